package cn.com.elrotor.mobile.zhengwu.views;

import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * 我关注的问政的一条，与投诉列表项相同
 */
@NotProguard
public class MyWenZhengFollowViewModel extends ZWItemViewModel {
}

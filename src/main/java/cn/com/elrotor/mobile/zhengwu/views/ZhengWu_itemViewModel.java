package cn.com.elrotor.mobile.zhengwu.views;

import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * 问政列表的一条，与投诉列表项相同
 */
@NotProguard
public class ZhengWu_itemViewModel extends ZWItemViewModel {
}

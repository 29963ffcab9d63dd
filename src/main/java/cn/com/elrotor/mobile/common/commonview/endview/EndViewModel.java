package cn.com.elrotor.mobile.common.commonview.endview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * 列表末尾“没有更多了”的数据
 */
public class EndViewModel extends BaseViewModel {
}

/*
 * Plain holder of the two counts, filled by the home and featured models.
 */
package cn.com.elrotor.mobile.xiangwen.home.views.summaryview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * 投诉统计：总数和已回复数
 */
public class SummaryViewModel extends BaseViewModel {
    public int total;
    public int replied;
}

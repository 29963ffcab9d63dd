/*
 * Data for one non-news search result: the title to show, plus the router inherited from
 * BaseViewModel.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * 搜索结果里新闻以外的条目（栏目、服务、标签、活动、领导、推荐）：标题，点击按router打开
 */
public class SearchResultItemViewModel extends BaseViewModel {
    public String title;
}

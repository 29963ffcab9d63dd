/*
 * Text-only search result view bound to ActivityViewModel; all its behaviour comes from
 * SearchResultItemView.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.activityview;

import android.content.Context;

import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.SearchResultItemView;

/**
 * 搜索结果：活动
 */
public class ActivityView extends SearchResultItemView<ActivityViewModel> {
    public ActivityView(Context context) {
        super(context);
    }
}

/*
 * Text-only search result view bound to SearchResultServiceViewModel; all its behaviour comes from
 * SearchResultItemView.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.serviceview;

import android.content.Context;

import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.SearchResultItemView;

/**
 * 搜索结果：服务
 */
public class SearchResultServiceView extends SearchResultItemView<SearchResultServiceViewModel> {
    public SearchResultServiceView(Context context) {
        super(context);
    }
}

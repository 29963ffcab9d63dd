/*
 * Text-only search result view bound to SearchResultChannelViewModel; all its behaviour comes from
 * SearchResultItemView.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.channelview;

import android.content.Context;

import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.SearchResultItemView;

/**
 * 搜索结果：栏目
 */
public class SearchResultChannelView extends SearchResultItemView<SearchResultChannelViewModel> {
    public SearchResultChannelView(Context context) {
        super(context);
    }
}

/*
 * Text-only search result view bound to RecommendViewModel; all its behaviour comes from
 * SearchResultItemView.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.recommendview;

import android.content.Context;

import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.SearchResultItemView;

/**
 * 搜索结果：推荐
 */
public class RecommendView extends SearchResultItemView<RecommendViewModel> {
    public RecommendView(Context context) {
        super(context);
    }
}

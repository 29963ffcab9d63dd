/*
 * Text-only search result view bound to LeaderViewModel; all its behaviour comes from
 * SearchResultItemView.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.leaderview;

import android.content.Context;

import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.SearchResultItemView;

/**
 * 搜索结果：领导
 */
public class LeaderView extends SearchResultItemView<LeaderViewModel> {
    public LeaderView(Context context) {
        super(context);
    }
}

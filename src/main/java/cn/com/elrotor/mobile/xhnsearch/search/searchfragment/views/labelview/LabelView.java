/*
 * Text-only search result view bound to LabelViewModel; all its behaviour comes from
 * SearchResultItemView.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.labelview;

import android.content.Context;

import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.SearchResultItemView;

/**
 * 搜索结果：标签
 */
public class LabelView extends SearchResultItemView<LabelViewModel> {
    public LabelView(Context context) {
        super(context);
    }
}

/*
 * Renders one gallery-style news list item and handles its tap. A tap opens the item's router
 * target, parses the stored JSON back into a News_list to add it to read history, then recolors
 * the title as read. Binding sets the title gray or to the normal title color from the saved read
 * flag for newsId. Rows shown in history mode skip the color change.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.tuji;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.router.IntentUtil;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.NewsListItemTujiBinding;
import com.evnedor.wxhn.newslist.readhistory.UpdateNewsListReadHistory;

/**
 * 图集
 */

@SuppressLint("ViewConstructor")
public class TujiView extends BaseNewsListItemView<NewsListItemTujiBinding, TujiViewModel> {
    public TujiView(Context context, boolean isHistory) {
        super(context, isHistory);
    }

    @Override
    public void onRootClick(View view) {
        IntentUtil.openRouter(view.getContext(), viewModel.router);
        // The view model keeps the whole list entry as a JSON string, so it is rebuilt here to
        // give read history the full record rather than just the id.
        News_list newsList = GsonUtils.fromLocalJson(viewModel.newsListString, News_list.class);
        UpdateNewsListReadHistory.Companion.addReadHistory(newsList);
        // The tapped view is passed so the title is recolored at once, without waiting for the row
        // to rebind.
        UpdateNewsListReadHistory.Companion.updateReadStatus(getContext(),viewModel.newsId, UpdateNewsListReadHistory.Companion.getReadTitleColor(),view);

    }


    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_tuji;
    }

    @Override
    public void setDataToView(TujiViewModel viewModel) {
        dataBinding.setViewModel(viewModel);
        // The check reads the isHistory flag from the viewModel field, while the read flag below
        // is looked up with the newsId of the parameter.
        if (!this.viewModel.isHistory) {
            // A saved read flag gives gray; otherwise the normal title color is set, so a recycled
            // row does not keep a previous item's gray.
            if (SharedPreferencesTools.getNewsReadHistory(viewModel.newsId)) {
                dataBinding.title.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
            } else {
                dataBinding.title.setTextColor(ContextCompat.getColor(getContext(), R.color.list_item_title_color));
            }
        }
    }
}

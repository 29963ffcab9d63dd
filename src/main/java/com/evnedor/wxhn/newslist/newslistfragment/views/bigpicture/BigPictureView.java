/*
 * Binds one big-picture news row. The title turns gray once its news ID is recorded as read,
 * except when the row is shown in history. A tap opens the row's router target, stores the item in
 * read history and updates its read state.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.bigpicture;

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
import com.evnedor.wxhn.newslist.databinding.NewsListItemBigPictureBinding;
import com.evnedor.wxhn.newslist.readhistory.UpdateNewsListReadHistory;

@SuppressLint("ViewConstructor")
public class BigPictureView extends BaseNewsListItemView<NewsListItemBigPictureBinding, BigPictureViewModel> {

    /**
     * The isHistory flag goes to the base item view, and setDataToView reads it back through
     * viewModel.isHistory to decide whether read-state tinting applies.
     */
    public BigPictureView(Context context, boolean isHistory) {
        super(context, isHistory);
    }

    @Override
    public void onRootClick(View view) {
        // 使用数据绑定中的数据进行跳转
        IntentUtil.startByRouter(view.getContext(), viewModel.router);

        //更新阅读历史
        UpdateNewsListReadHistory.INSTANCE.saveReadHistory(GsonUtils.fromLocalJson(viewModel.newsListString, News_list.class));
        // Runs after navigation and the history save, and passes the tapped view and the current
        // read mode along with the news ID.
        UpdateNewsListReadHistory.INSTANCE.setReadState(getContext(), viewModel.newsId, UpdateNewsListReadHistory.INSTANCE.getReadMode(), view);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_list_item_big_picture;
    }

    @Override
    public void setDataToView(BigPictureViewModel bigPictureViewModel) {
        dataBinding.setViewModel(bigPictureViewModel);
        // History rows keep the layout's title color; only regular list rows are recolored by read
        // state.
        if (!viewModel.isHistory) {
            if (SharedPreferencesTools.getNewsReadHistory(bigPictureViewModel.newsId)) {
                // Both branches set a color, so a reused view never keeps the gray of an earlier,
                // already read item.
                dataBinding.title.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
            } else {
                dataBinding.title.setTextColor(ContextCompat.getColor(getContext(), R.color.list_item_title_color));
            }
        }
    }
}

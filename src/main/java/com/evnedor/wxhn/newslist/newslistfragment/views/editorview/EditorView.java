/*
 * Shows a column banner row whose "more" and refresh controls fetch the next page of that column
 * through an EditorModel. Each successful result replaces the banner items. Clicks do nothing
 * until setDataToView has created the EditorModel, with this view as its callback.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.editorview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemLeaderEditorBinding;
import com.evnedor.wxhn.newslist.newslistfragment.views.editorbanner.EditorBannerItemViewModel;

import java.util.List;

@SuppressLint("ViewConstructor")
public class EditorView extends BaseNewsListItemView<ItemLeaderEditorBinding, EditorViewModel> implements View.OnClickListener, BaseCallbackInterface {

    /**
     * Null until setDataToView runs, so early clicks are ignored.
     */
    EditorModel editorModel;

    public EditorView(Context context, boolean isHistory) {
        super(context, isHistory);
        dataBinding.getMoreLayout.setClickable(true);
        // Both controls share clickListener, so either one loads the next page.
        dataBinding.getMoreLayout.setOnClickListener(clickListener);
        dataBinding.updateDataView.setOnClickListener(clickListener);
    }

    @Override
    public void onRootClick(View v) {

    }

    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (editorModel != null) {
                editorModel.loadEditorData();
            }
        }
    };

    @Override
    public void onSuccess(Object o) {
        if (o != null && o instanceof List) {
            // Clearing before adding means the banner shows only the latest page, not an
            // accumulated list.
            viewModel.bannerViewModel.getItemList().clear();
            viewModel.bannerViewModel.getItemList().addAll((List) o);
            dataBinding.editorBannerView.setData(viewModel.bannerViewModel);
        }
    }

    @Override
    public void onFailure(Object o) {

    }

    @Override
    public void onFinish() {
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_leader_editor;
    }

    @Override
    public void setDataToView(EditorViewModel editorViewModel) {
        dataBinding.editorBannerView.setData(editorViewModel.bannerViewModel);
        // The first banner item's newsId becomes the column ID sent as the ID query parameter, so
        // the banner list must hold at least one item here or get(0) throws.
        editorModel = new EditorModel(editorViewModel.channelId, ((EditorBannerItemViewModel) viewModel.bannerViewModel.getItemList().get(0)).newsId, this);
    }
}

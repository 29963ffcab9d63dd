/*
 * Vertical icon-over-label view for one share item. setData stores the ShareModel and fills the
 * views, and the click listener set in the constructor reads that stored model, so clicks before
 * setData do nothing.
 */
package com.elrotor.xhn.social_sdk_library.viewmodel;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;

/**
 * 分享弹窗中的一项：图标和名称，点击交给ShareModel的回调（收藏项先交给宿主）
 */
public class ShareView extends LinearLayout implements IView<ShareModel> {
    private final ImageView imageView;
    private final TextView titleView;
    private ShareModel viewModel;

    public ShareView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        imageView = new ImageView(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        addView(imageView);
        addView(titleView);
        setOnClickListener(v -> {
            if (viewModel == null) {
                return;
            }
            // For the favourite item the host is notified first and the item callback second, so
            // both run on one click when both are set.
            if (viewModel.sharePopupViewInterface != null) {
                viewModel.sharePopupViewInterface.onFavoriteClicked();
            }
            if (viewModel.shareCallback != null) {
                viewModel.shareCallback.onItemClick(viewModel.viewClickMark);
            }
        });
    }

    @Override
    public void setData(ShareModel data) {
        viewModel = data;
        imageView.setImageResource(data.imageRes);
        titleView.setText(data.title);
        if (data.sharePopupViewInterface != null) {
            // Selection reflects the LiveData value only at bind time. A null value counts as not
            // favourited, and later changes are not observed here.
            setSelected(Boolean.TRUE.equals(data.sharePopupViewInterface.getShoucangStatusLiveData().getValue()));
        }
    }

    @Override
    public void setActionListener(IActionListener listener) {
    }

    @Override
    public void setStyle(int resId) {
    }
}

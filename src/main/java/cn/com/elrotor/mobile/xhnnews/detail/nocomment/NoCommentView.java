/*
 * Renders the empty-comments item of the news detail page: it inflates news_detail_item_nocomment,
 * sets a fixed section title and forwards taps on ivGetShafa to the listener held by
 * NoCommentViewModel.
 */
package cn.com.elrotor.mobile.xhnnews.detail.nocomment;

import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.customview.BaseViewImpl;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.databinding.NewsDetailItemNocommentBinding;

public class NoCommentView extends BaseViewImpl<NewsDetailItemNocommentBinding, NoCommentViewModel> {


    public NoCommentView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.news_detail_item_nocomment;
    }

    @Override
    public void setDataToView(NoCommentViewModel viewModel) {
        dataBinding.titleLabel.titleText.setText("热门评论");
        // The listener is read from the view model at tap time, so a null model or listener makes
        // the tap do nothing instead of throwing.
        dataBinding.ivGetShafa.setOnClickListener(v -> handleClick(viewModel, v));
    }

    /**
     * Root clicks are ignored; only ivGetShafa reacts.
     */
    @Override
    public void onRootClick(View view) {

    }

    private static void handleClick(NoCommentViewModel viewModel, View view){
        if (viewModel != null && viewModel.onClickListener != null) {
            viewModel.onClickListener.onClick(view);
        }
    }
}

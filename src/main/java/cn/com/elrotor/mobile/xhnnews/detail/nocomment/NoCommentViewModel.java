/*
 * Carries the click listener that NoCommentView calls when ivGetShafa is tapped; the field is
 * public and may be null.
 */
package cn.com.elrotor.mobile.xhnnews.detail.nocomment;

import android.view.View;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

public class NoCommentViewModel extends BaseViewModel {
    public View.OnClickListener onClickListener;

    public NoCommentViewModel(
            View.OnClickListener onClickListener
    ){
        this.onClickListener = onClickListener;
    }
}

/*
 * A dialog with a title, optional content text, an optional custom image, a progress spinner, and
 * confirm and cancel buttons, styled by an alert type fixed at construction. Each setter stores
 * its value in a field and pushes it to the view only after onCreate has found the views. onCreate
 * then replays every stored value, so setters can be chained before or after show. Button clicks
 * go to the matching OnSweetClickListener, or dismiss the dialog when none is set. Only
 * PROGRESS_TYPE and CUSTOM_IMAGE_TYPE change the layout here.
 */
package cn.com.elrotor.mobile.base.widget.sweetalert;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.R;

/**
 * 提示对话框：普通、错误、成功、警告、自定义图片、加载中六种样式
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int CUSTOM_IMAGE_TYPE = 4;
    public static final int PROGRESS_TYPE = 5;

    /**
     * Fixed at construction. It decides whether the spinner replaces the confirm button and
     * whether the custom image may show.
     */
    private final int mAlertType;
    private String mTitleText;
    private String mContentText;
    private boolean mShowContent;
    private boolean mShowCancel;
    private String mCancelText;
    private String mConfirmText;
    private int mCustomImageRes;
    private TextView mTitleTextView;
    private TextView mContentTextView;
    private ImageView mCustomImage;
    private ProgressBar mProgress;
    private Button mConfirmButton;
    private Button mCancelButton;
    private OnSweetClickListener mCancelClickListener;
    /**
     * When a listener is null, its button just dismisses. When it is set, the listener is
     * responsible for dismissing the dialog.
     */
    private OnSweetClickListener mConfirmClickListener;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    public SweetAlertDialog(Context context, int alertType) {
        // The theme comes from R.style.alert_dialog. The back key cancels the dialog, but a touch
        // outside does not.
        super(context, R.style.alert_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        mAlertType = alertType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_dialog);
        mTitleTextView = (TextView) findViewById(R.id.title_text);
        mContentTextView = (TextView) findViewById(R.id.content_text);
        mCustomImage = (ImageView) findViewById(R.id.custom_image);
        mProgress = (ProgressBar) findViewById(R.id.progress);
        mConfirmButton = (Button) findViewById(R.id.confirm_button);
        mCancelButton = (Button) findViewById(R.id.cancel_button);
        mConfirmButton.setOnClickListener(this);
        mCancelButton.setOnClickListener(this);
        // Replays the values set before show; each setter now finds non-null views.
        setTitleText(mTitleText);
        setContentText(mContentText);
        // The cancel button stays hidden unless showCancelButton(true) was called, because
        // mShowCancel starts false.
        showCancelButton(mShowCancel);
        setCancelText(mCancelText);
        setConfirmText(mConfirmText);
        // With the default resource 0, the image is hidden.
        setCustomImage(mCustomImageRes);
        boolean progress = mAlertType == PROGRESS_TYPE;
        mProgress.setVisibility(progress ? View.VISIBLE : View.GONE);
        // In PROGRESS_TYPE the confirm button is hidden, leaving only the cancel button if it was
        // enabled.
        mConfirmButton.setVisibility(progress ? View.GONE : View.VISIBLE);
    }

    public SweetAlertDialog setTitleText(String text) {
        mTitleText = text;
        // A null title keeps whatever text the view already shows, so null cannot clear the title.
        if (mTitleTextView != null && mTitleText != null) {
            mTitleTextView.setText(mTitleText);
        }
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        mContentText = text;
        if (mContentTextView != null && mContentText != null) {
            // Non-null content set after the views exist also makes the content view visible; null
            // leaves the visibility as it was.
            showContentText(true);
            mContentTextView.setText(mContentText);
        }
        return this;
    }

    /**
     * Can hide content after setContentText, but a later setContentText with non-null text shows
     * it again.
     */
    public SweetAlertDialog showContentText(boolean isShow) {
        mShowContent = isShow;
        if (mContentTextView != null) {
            mContentTextView.setVisibility(mShowContent ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean isShow) {
        mShowCancel = isShow;
        if (mCancelButton != null) {
            mCancelButton.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        mCancelText = text;
        if (mCancelButton != null && mCancelText != null) {
            mCancelButton.setText(mCancelText);
        }
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        mConfirmText = text;
        if (mConfirmButton != null && mConfirmText != null) {
            mConfirmButton.setText(mConfirmText);
        }
        return this;
    }

    public SweetAlertDialog setCustomImage(int resourceId) {
        mCustomImageRes = resourceId;
        if (mCustomImage != null) {
            // The image shows only for CUSTOM_IMAGE_TYPE with a non-zero resource. In every other
            // type it stays hidden, even if a resource is given.
            if (mCustomImageRes != 0 && mAlertType == CUSTOM_IMAGE_TYPE) {
                mCustomImage.setImageResource(mCustomImageRes);
                mCustomImage.setVisibility(View.VISIBLE);
            } else {
                mCustomImage.setVisibility(View.GONE);
            }
        }
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view id are ignored.
        if (v.getId() == R.id.cancel_button) {
            if (mCancelClickListener != null) {
                mCancelClickListener.onClick(this);
            } else {
                dismiss();
            }
        } else if (v.getId() == R.id.confirm_button) {
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick(this);
            } else {
                dismiss();
            }
        }
    }
}

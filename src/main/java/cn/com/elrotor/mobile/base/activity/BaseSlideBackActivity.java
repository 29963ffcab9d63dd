/*
 * Builds on the swipe-back activity and adds an optional RxBus registration, a shared title-bar
 * setup and a progress dialog counted across callers. bindRxBus and unBindRxBus are paired through
 * the initRxBus flag. onDestroy dismisses the dialog and unregisters before the superclass tears
 * down.
 */
package cn.com.elrotor.mobile.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.activity.swipeback.app.SwipeBackActivity;
import cn.com.elrotor.mobile.base.widget.sweetalert.SweetAlertDialog;

/**
 * 可侧滑返回的Activity基类
 */
public class BaseSlideBackActivity extends SwipeBackActivity {
    public Context mContext;
    /** 通用标题栏右边的按钮（子类查找后使用） */
    public ImageButton common_right;
    /**
     * Records that register was called, so unBindRxBus, also called from onDestroy, only
     * unregisters an activity that was registered.
     */
    private boolean initRxBus;

    /**
     * 自定义对话框
     */
    private SweetAlertDialog mDialog;
    /**
     * Open-request counter: -1 means idle, 0 means one caller, and each further show while showing
     * adds one. Trace show, show, dismiss, dismiss: 0, 1, 0, then -1, and the second dismiss
     * closes the dialog.
     */
    private int dialogNum = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    public void bindRxBus() {
        initRxBus = true;
        RxBus.getDefault().register(this);
    }

    public void unBindRxBus() {
        if (initRxBus) {
            initRxBus = false;
            RxBus.getDefault().unRegister(this);
        }
    }

    /**
     * 通用标题栏：左边返回，右边隐藏
     */
    public void initCommonTitleBar(String title, View.OnClickListener listener) {
        // Passes 0 for both icons, so the left keeps its layout image and the right button stays
        // invisible.
        initCommonTitleBar(title, 0, View.VISIBLE, 0, View.INVISIBLE, listener);
    }

    /**
     * 通用标题栏（common_left、common_center、common_right）
     *
     * @param leftRes  左边图标，0为默认返回图标
     * @param rightRes 右边图标，0为不设置
     */
    public void initCommonTitleBar(String title, int leftRes, int leftVisibility, int rightRes, int rightVisibility, View.OnClickListener listener) {
        // Any of the three views may be absent from the layout; each one is skipped when
        // findViewById returns null.
        TextView center = findViewById(cn.com.elrotor.mobile.base.R.id.common_center);
        ImageView left = findViewById(cn.com.elrotor.mobile.base.R.id.common_left);
        ImageView right = findViewById(cn.com.elrotor.mobile.base.R.id.common_right);
        if (center != null) {
            center.setText(title);
        }
        if (left != null) {
            if (leftRes != 0) {
                left.setImageResource(leftRes);
            }
            left.setVisibility(leftVisibility);
            left.setOnClickListener(listener);
        }
        if (right != null) {
            if (rightRes != 0) {
                right.setImageResource(rightRes);
            }
            right.setVisibility(rightVisibility);
            // Both sides get the same listener, so it must tell the buttons apart by the clicked
            // view.
            right.setOnClickListener(listener);
        }
    }

    public void showCustomDialog(int titleId) {
        if (mDialog == null) {
            dialogNum = 0;
            mDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            mDialog.setTitleText(getString(titleId));
            mDialog.setCancelable(true);
            mDialog.show();
        } else if (mDialog.isShowing()) {
            dialogNum++;
        }
    }

    public void showCustomDialog(String title, boolean isCanCancel) {
        if (mDialog == null) {
            dialogNum = 0;
            mDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            mDialog.setTitleText(title);
            mDialog.setCancelable(isCanCancel);
            mDialog.show();
        } else if (mDialog.isShowing()) {
            dialogNum++;
        }
    }

    public void dismissCustomDialog() {
        if (mDialog != null) {
            if (dialogNum != -1) {
                dialogNum--;
                if (dialogNum < 0) {
                    mDialog.dismiss();
                    mDialog = null;
                    dialogNum = -1;
                }
            } else {
                mDialog.dismiss();
                mDialog = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // The field is cleared even when the dialog was not showing, so no dialog reference
        // outlives the activity.
        mDialog = null;
        unBindRxBus();
        super.onDestroy();
    }
}

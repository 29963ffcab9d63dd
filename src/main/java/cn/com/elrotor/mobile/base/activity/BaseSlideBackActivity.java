package cn.com.elrotor.mobile.base.activity;

import android.content.Context;
import android.os.Bundle;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.activity.swipeback.app.SwipeBackActivity;
import cn.com.elrotor.mobile.base.widget.sweetalert.SweetAlertDialog;

/**
 * 可侧滑返回的Activity基类
 */
public class BaseSlideBackActivity extends SwipeBackActivity {
    public Context mContext;
    private boolean initRxBus;

    /**
     * 自定义对话框
     */
    private SweetAlertDialog mDialog;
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
        mDialog = null;
        unBindRxBus();
        super.onDestroy();
    }
}

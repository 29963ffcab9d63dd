/*
 * Base fragment that provides a first-visible hook, an optional RxBus registration, a
 * DefaultTipsHelper for loading, empty and error states, and a counted progress dialog.
 * onFirstFragmentVisible runs from setUserVisibleHint or onCreateView while the fragment is
 * visible and isFirstNetworkRequestRunned is false. That flag is only read here, so a subclass
 * must set it to stop repeat calls. onCreateView returns contentView, so subclasses assign it
 * before calling super.
 */
package cn.com.elrotor.mobile.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.sweetalert.SweetAlertDialog;

public class BaseFragment extends Fragment {
    /**
     * Set in onAttach and cleared in onDetach, so it is null while the fragment is detached.
     */
    public Context mContext;
    private DefaultTipsHelper tips;
    private boolean initRxBus;
    /**
     * Returned by onCreateView and searched by findViewById; it stays null until a subclass
     * assigns it.
     */
    public View contentView;

    public int totalPages = -1;
    public int pageId = 0;

    /**
     * 自定义对话框
     */
    public SweetAlertDialog mDialog;
    /**
     * Same counting as the activity base: -1 is idle, 0 is one open request, and each extra show
     * while showing adds one.
     */
    private int dialogNum = -1;

    public boolean isFirstNetworkRequestRunned;
    public boolean isShangla = false, isXiala = false;

    public void bindRxBus() {
        initRxBus = true;
        Log.e("BaseFragment", getClass().toString());
        RxBus.getDefault().register(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before attachment; without an activity the hook is
        // skipped, and onCreateView gets another chance later.
        if (getActivity() == null) {
            return;
        }
        //判断Fragment是否正可见
        if (!isFirstNetworkRequestRunned && getUserVisibleHint()) {
            onFirstFragmentVisible();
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

    //用于判断第一次Fragment可见，目的是执行当前Fragment的网络请求
    protected void onFirstFragmentVisible() {

    }

    protected DefaultTipsHelper getTips() {
        return tips;
    }

    public View findViewById(int id) {
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(id);
    }

    public void hideLoading() {
        // Hides only when the helper reports it is loading.
        if (tips != null && tips.isLoading()) {
            tips.hideLoading();
        }
    }

    /**
     * Each initTips replaces the previous helper; until one is called, the show and hide wrappers
     * do nothing.
     */
    public void initTips(View view, DefaultTipsHelper.RefreshListener listener) {
        tips = new DefaultTipsHelper(mContext, view, listener);
    }

    public void initTips(View view, DefaultTipsHelper.RefreshListener listener, boolean forNewsList) {
        tips = new DefaultTipsHelper(mContext, view, listener, forNewsList);
    }

    public void initTips(View view, DefaultTipsHelper.RefreshListener listener, DefaultTipsHelper.NoDataListener noDataListener) {
        tips = new DefaultTipsHelper(mContext, view, listener, noDataListener);
    }

    public boolean isLoading() {
        if (tips != null) {
            return tips.isLoading();
        }
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Covers a fragment that is already visible when its view is created, including when the
        // earlier hint arrived before attachment.
        if (getUserVisibleHint() && !isFirstNetworkRequestRunned) {
            onFirstFragmentVisible();
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters when the view is destroyed, so a fragment whose view is recreated must call
        // bindRxBus again.
        unBindRxBus();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    public void showCustomDialog(int titleId) {
        // Delegates with a cancelable dialog; getString needs the fragment to be attached.
        showCustomDialog(getString(titleId), true);
    }

    public void showCustomDialog(String title, boolean isCanCancel) {
        if (mDialog == null) {
            dialogNum = 0;
            // Uses mContext, which is only set between onAttach and onDetach.
            mDialog = new SweetAlertDialog(mContext, 5);
            mDialog.setTitleText(title);
            mDialog.setCancelable(isCanCancel);
            mDialog.show();
        } else if (mDialog.isShowing()) {
            dialogNum++;
        }
    }

    public void showEmpty() {
        if (tips != null) {
            tips.showEmpty();
        }
    }

    public void showEmpty(int imageRes) {
        if (tips != null) {
            tips.showEmpty(imageRes);
        }
    }

    public void showError(boolean flag) {
        if (tips != null) {
            tips.showError(flag);
        }
    }

    public void showError(boolean flag, String errorMsg) {
        if (tips != null) {
            tips.showError(flag, errorMsg);
        }
    }

    public void showLoading(boolean flag) {
        if (tips != null) {
            tips.showLoading(flag);
        }
    }

    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // Null or empty messages are dropped without showing a toast.
            MyToast.show(getContext(), msg);
        }
    }

    public void unBindRxBus() {
        if (initRxBus) {
            initRxBus = false;
            RxBus.getDefault().unRegister(this);
        }
    }
}

/*
 * Overlays loading, error, empty and not-logged-in views on a target view. The first time a tip is
 * shown, the target is wrapped in a private FrameLayout subclass. Show methods hide the tips they
 * compete with, inflate a fresh view, pad it and add it above the target; hide methods detach
 * their view and clear its field, so at most one view per kind is tracked. Clicks on tips go to
 * the optional listeners passed at construction.
 */
package cn.com.elrotor.mobile.base.tips;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.R;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.MyToast;

/**
 * 默认的页面提示：把提示视图盖在目标视图上面
 */
public class DefaultTipsHelper implements TipsHelper {
    /**
     * Rows alternate between the left and right skeleton layouts, with even indexes taking the
     * left one, so eight rows give four of each.
     */
    private static final int SKELETON_ITEM_COUNT = 8;

    private final Context mContext;
    private final View mTargetView;
    private final RefreshListener mRefreshListener;
    private final NoDataListener mNoDataListener;
    private final ToLoginListener mToLoginListener;

    /**
     * Defaults to true, so first-page loading uses the skeleton unless a constructor or
     * setForNewsList turns it off.
     */
    private boolean mForNewsList = true;
    /**
     * Set by showLoading and cleared by hideLoading whether or not a loading view was shown;
     * isLoading reports only this flag.
     */
    private boolean mLoading;
    /**
     * Both paddings are applied when a tip is created, so changes affect only tips shown
     * afterwards.
     */
    private int mPaddingBottom;
    private int mNoNetWorkMarginTop;

    private View mLoadingView;
    private View mErrorView;
    private View mEmptyView;
    private View mNoLoginView;

    /**
     * 刷新（加载失败后点击重试）
     */
    public interface RefreshListener {
        void callRefresh();
    }

    /**
     * 无数据时点击
     */
    public interface NoDataListener {
        void noDataOnClick();
    }

    /**
     * 未登录时点击登录
     */
    public interface ToLoginListener {
        void toLogin();
    }

    public DefaultTipsHelper(Context context, View targetView, RefreshListener refreshListener) {
        this(context, targetView, refreshListener, null, null);
    }

    public DefaultTipsHelper(Context context, View targetView, RefreshListener refreshListener, boolean forNewsList) {
        this(context, targetView, refreshListener, null, null);
        // Assigned after delegation because the five-argument constructor leaves mForNewsList at
        // its default.
        mForNewsList = forNewsList;
    }

    public DefaultTipsHelper(Context context, View targetView, RefreshListener refreshListener, NoDataListener noDataListener) {
        this(context, targetView, refreshListener, noDataListener, null);
    }

    public DefaultTipsHelper(Context context, View targetView, RefreshListener refreshListener, NoDataListener noDataListener,
                             ToLoginListener toLoginListener) {
        mContext = context;
        mTargetView = targetView;
        mRefreshListener = refreshListener;
        mNoDataListener = noDataListener;
        mToLoginListener = toLoginListener;
    }

    @Override
    public void showLoading(boolean firstPage) {
        hideError();
        hideEmpty();
        hideNoLogin();
        mLoading = true;
        // Only a first-page load gets a visible view, and only if none is already shown, so
        // repeated calls don't stack overlays; later pages just set the flag.
        if (firstPage && mLoadingView == null) {
            mLoadingView = mForNewsList ? createSkeletonView() : inflate(R.layout.tips_loading);
            showTips(mLoadingView);
        }
    }

    @Override
    public void hideLoading() {
        mLoading = false;
        mLoadingView = hideTips(mLoadingView);
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }

    public void showError(boolean firstPage) {
        showError(firstPage, null);
    }

    @Override
    public void showError(boolean firstPage, String errorMsg) {
        showError(firstPage, errorMsg, 0);
    }

    @Override
    public void showError(boolean firstPage, String errorMsg, int imageRes) {
        hideLoading();
        // An error on a later page keeps the current content visible and only toasts errorMsg.
        if (!firstPage) {
            MyToast.show(mContext, errorMsg);
            return;
        }
        hideEmpty();
        hideError();
        mErrorView = inflate(R.layout.tips_error);
        // When Tools.isNetworkConnected returns false, the no-network string replaces the caller's
        // message; otherwise an empty message falls back to the load-failed string.
        if (!Tools.isNetworkConnected(mContext)) {
            errorMsg = mContext.getString(R.string.tips_no_network);
        } else if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = mContext.getString(R.string.tips_load_failed);
        }
        ((TextView) mErrorView.findViewById(R.id.tips_error_text)).setText(errorMsg);
        if (imageRes != 0) {
            ((ImageView) mErrorView.findViewById(R.id.tips_error_image)).setImageResource(imageRes);
        }
        // A retry shows the first-page loading view before calling back, so the overlay stays
        // until the caller hides it; with no listener, a tap does nothing.
        mErrorView.setOnClickListener(v -> {
            if (mRefreshListener != null) {
                showLoading(true);
                mRefreshListener.callRefresh();
            }
        });
        // Only the error view takes the top padding set by setNoNetWorkMarginTop.
        mErrorView.setPadding(0, mNoNetWorkMarginTop, 0, mPaddingBottom);
        showTips(mErrorView);
    }

    @Override
    public void hideError() {
        mErrorView = hideTips(mErrorView);
    }

    @Override
    public void showEmpty() {
        showEmpty(0);
    }

    @Override
    public void showEmpty(int imageRes) {
        showEmpty(imageRes, false, null);
    }

    @Override
    public void showEmpty(int imageRes, boolean showButton, String buttonText) {
        hideLoading();
        hideError();
        hideEmpty();
        mEmptyView = inflate(R.layout.tips_empty);
        if (imageRes != 0) {
            ((ImageView) mEmptyView.findViewById(R.id.tips_empty_image)).setImageResource(imageRes);
        }
        TextView button = mEmptyView.findViewById(R.id.tips_empty_button);
        // The button text and click listener are set only when showButton is true, and the
        // listener tolerates a null mNoDataListener.
        if (showButton) {
            button.setText(buttonText);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(v -> {
                if (mNoDataListener != null) {
                    mNoDataListener.noDataOnClick();
                }
            });
        }
        mEmptyView.setPadding(0, 0, 0, mPaddingBottom);
        showTips(mEmptyView);
    }

    @Override
    public void hideEmpty() {
        mEmptyView = hideTips(mEmptyView);
    }

    public void showNoLogin() {
        hideLoading();
        hideError();
        hideEmpty();
        hideNoLogin();
        mNoLoginView = inflate(R.layout.tips_no_login);
        // With no ToLoginListener, tapping the button does nothing.
        mNoLoginView.findViewById(R.id.tips_no_login_button).setOnClickListener(v -> {
            if (mToLoginListener != null) {
                mToLoginListener.toLogin();
            }
        });
        mNoLoginView.setPadding(0, 0, 0, mPaddingBottom);
        showTips(mNoLoginView);
    }

    @Override
    public void hideNoLogin() {
        mNoLoginView = hideTips(mNoLoginView);
    }

    @Override
    public void setPaddingBottom(int paddingBottom) {
        mPaddingBottom = paddingBottom;
    }

    public void setNoNetWorkMarginTop(int marginTop) {
        mNoNetWorkMarginTop = marginTop;
    }

    @Override
    public void setForNewsList(boolean forNewsList) {
        mForNewsList = forNewsList;
    }

    private View inflate(int layoutId) {
        // A null root means the layout's own root params are not applied; showTips supplies
        // MATCH_PARENT params instead.
        return LayoutInflater.from(mContext).inflate(layoutId, null, false);
    }

    /**
     * 新闻列表加载中显示骨架屏
     */
    private View createSkeletonView() {
        LinearLayout skeleton = new LinearLayout(mContext);
        skeleton.setOrientation(LinearLayout.VERTICAL);
        skeleton.setBackgroundColor(0xFFFFFFFF);
        for (int i = 0; i < SKELETON_ITEM_COUNT; i++) {
            LayoutInflater.from(mContext).inflate(i % 2 == 0 ? R.layout.fragment_news_list_skelton_left
                    : R.layout.fragment_news_list_skelton_right, skeleton, true);
        }
        // Being clickable, the skeleton consumes taps instead of letting them reach the target
        // beneath it, and its white background hides the target.
        skeleton.setClickable(true);
        return skeleton;
    }

    /**
     * 把目标视图换成一个FrameLayout（目标视图 + 提示视图）
     */
    private void showTips(View tipsView) {
        FrameLayout container = findContainer();
        // If the target has no parent, the tip view is created but never attached, and the hide
        // methods then find nothing to remove.
        if (container == null) {
            return;
        }
        // Added after the target, so the tip draws over it and fills the container.
        container.addView(tipsView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private View hideTips(View tipsView) {
        // Accepts null or detached views and always returns null, so callers detach and clear
        // their field in one assignment.
        if (tipsView != null && tipsView.getParent() instanceof ViewGroup) {
            ((ViewGroup) tipsView.getParent()).removeView(tipsView);
        }
        return null;
    }

    private FrameLayout findContainer() {
        if (!(mTargetView.getParent() instanceof ViewGroup)) {
            return null;
        }
        ViewGroup parent = (ViewGroup) mTargetView.getParent();
        // The private TipsContainer type marks a parent created here, so later tips reuse it
        // instead of wrapping the target again.
        if (parent instanceof TipsContainer) {
            return (FrameLayout) parent;
        }
        TipsContainer container = new TipsContainer(mContext);
        // The wrapper takes the target's old index and layout params, so the parent lays out the
        // same slot, and the target then fills the wrapper.
        ViewGroup.LayoutParams params = mTargetView.getLayoutParams();
        int index = parent.indexOfChild(mTargetView);
        // The target must leave its old parent before it can join the container, because a view
        // can have only one parent.
        parent.removeViewAt(index);
        parent.addView(container, index, params);
        container.addView(mTargetView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }

    private static class TipsContainer extends FrameLayout {
        TipsContainer(Context context) {
            super(context);
        }
    }
}

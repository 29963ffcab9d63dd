/*
 * Swaps a tab view for a refresh view with 500 ms slide animations and tracks whether the refresh
 * view is showing. hideRefresh can save that state, and showRefresh(true) later restores it and
 * clears it. Clicking the refresh view posts a refresh event on RxBus, and onNewsButtonUpdate
 * shows or hides the indicator view.
 */
package cn.com.elrotor.mobile.common.views;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import cn.com.elrotor.composebase.newslist.basenewslist.events.receive.MainActivityBottomItemNewsButtonRefreshEvent;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.common.rxbusevent.MainActivityBottomItemNewsButtonUpdateEvent;
import cn.com.elrotor.mobile.common.utils.CommonTools;

public class TabRefreshView {
    /**
     * Slides the refresh view in from one of its own heights above its place; hideRefreshAnim
     * slides it back up by the same amount.
     */
    private TranslateAnimation showRefreshAnim;
    private View tabView;
    private boolean refreshing;
    private TranslateAnimation hideRefreshAnim;
    /**
     * The tab view moves along the opposite direction, coming in from one of its own heights
     * below.
     */
    private TranslateAnimation showTabAnim;
    private TranslateAnimation hideTabAnim;
    /**
     * Set by hideRefresh(true) and read and cleared by showRefresh(true); hideRefresh(false)
     * leaves it untouched.
     */
    private boolean savedRefreshing;

    private final View refreshView;
    private final View refreshIndicator;

    public TabRefreshView(View tabView, View tabRefreshView, View tabRefreshIndicator) {
        this.tabView = tabView;
        this.refreshView = tabRefreshView;
        this.refreshIndicator = tabRefreshIndicator;
        // Animations are built once and reused on every swap; the click listener is also attached
        // here.
        initAnimations();
    }

    private void initAnimations() {
        showRefreshAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0);
        showRefreshAnim.setDuration(500);
        hideRefreshAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1.0f);
        hideRefreshAnim.setDuration(500);

        showTabAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0);
        showTabAnim.setDuration(500);
        hideTabAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.0f);
        hideTabAnim.setDuration(500);

        refreshView.setOnClickListener(this::onRefreshClick);
    }

    private void onRefreshClick(View view) {
        postRefreshEvent();
        CommonTools.handleViewClick(view);
    }

    private void postRefreshEvent() {
        RxBus.getInstance().post(new MainActivityBottomItemNewsButtonRefreshEvent());
    }

    public void hideRefresh(boolean shouldSaveRefreshingState) {
        // Does nothing unless the refresh view is currently showing. For example,
        // showRefresh(false) sets refreshing; hideRefresh(true) then saves true and clears
        // refreshing; showRefresh(true) shows the view again and clears the saved value.
        if (!refreshing) return;
        if (tabView == null || refreshView == null) return;

        refreshView.startAnimation(hideRefreshAnim);
        refreshView.setVisibility(View.GONE);

        tabView.startAnimation(showTabAnim);
        tabView.setVisibility(View.VISIBLE);

        if (shouldSaveRefreshingState) {
            savedRefreshing = refreshing;
        }
        refreshing = false;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void showRefresh(boolean shouldRestoreRefreshingState) {
        if (shouldRestoreRefreshingState) {
            // The restore path ignores the current refreshing value and acts only on the saved
            // state.
            if (!savedRefreshing || tabView == null) return;
            if (refreshView == null) return;

            refreshView.startAnimation(showRefreshAnim);
            refreshView.setVisibility(View.VISIBLE);

            tabView.startAnimation(hideTabAnim);
            // The tab becomes INVISIBLE rather than GONE, so it keeps its place in the layout.
            tabView.setVisibility(View.INVISIBLE);

            refreshing = true;
            savedRefreshing = false;
        } else {
            // The normal path does nothing if the refresh view is already showing.
            if (refreshing || tabView == null) return;
            if (refreshView == null) return;

            refreshView.startAnimation(showRefreshAnim);
            refreshView.setVisibility(View.VISIBLE);

            tabView.startAnimation(hideTabAnim);
            tabView.setVisibility(View.INVISIBLE);

            refreshing = true;
        }
    }

    public void onNewsButtonUpdate(MainActivityBottomItemNewsButtonUpdateEvent event) {
        // Events with skipUpdate are ignored, leaving the indicator as it was.
        if (event.skipUpdate) return;
        refreshIndicator.setVisibility(event.showIndicator ? View.VISIBLE : View.GONE);
    }

    /**
     * Later swaps animate the new view; the refreshing and saved state are kept as they are.
     */
    public void setTabView(View view) {
        this.tabView = view;
    }
}

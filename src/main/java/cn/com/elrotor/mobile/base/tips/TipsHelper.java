/*
 * Contract for a page's status overlays: callers switch loading, error and empty views on and off,
 * ask whether loading is showing, and set bottom padding and a news-list mode.
 */
package cn.com.elrotor.mobile.base.tips;

/**
 * 页面提示：加载中、加载失败、无数据、未登录
 */
public interface TipsHelper {

    void showLoading(boolean firstPage);

    void hideLoading();

    boolean isLoading();

    void showError(boolean firstPage, String errorMsg);

    void showError(boolean firstPage, String errorMsg, int imageRes);

    void hideError();

    void showEmpty();

    void showEmpty(int imageRes);

    void showEmpty(int imageRes, boolean showButton, String buttonText);

    void hideEmpty();

    void hideNoLogin();

    void setPaddingBottom(int paddingBottom);

    void setForNewsList(boolean forNewsList);
}

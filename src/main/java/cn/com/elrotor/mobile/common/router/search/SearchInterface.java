/*
 * Callback pair for a search box: one passes the entered keyword, the other clears the search.
 */
package cn.com.elrotor.mobile.common.router.search;

/**
 * Description  搜索框通信
 *
 */
public interface SearchInterface {
    void onSearch(String searchkeyword);

    void clearSearch();
}

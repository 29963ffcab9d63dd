/*
 * Loads or refreshes list data; the boolean varargs let callers leave out the isAiSmartData flag
 * entirely.
 */
package cn.com.elrotor.mobile.common.router.newslist;

public interface INewsListModelFactory {
    void load(boolean... isAiSmartData);

    void refresh(boolean... isAiSmartData);
}

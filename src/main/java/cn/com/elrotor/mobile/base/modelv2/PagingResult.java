/*
 * Plain holder for one page's flags: whether the page was empty, whether it was the first page,
 * and whether another page can follow.
 */
package cn.com.elrotor.mobile.base.modelv2;

/**
 * 分页加载的结果
 */
public class PagingResult {
    public PagingResult(boolean isEmpty, boolean isFirstPage, boolean hasNextPage) {
        this.isEmpty = isEmpty;
        this.isFirstPage = isFirstPage;
        this.hasNextPage = hasNextPage;
    }

    /** 本页数据是否为空 */
    public boolean isEmpty;
    /** 是否是第一页（刷新） */
    public boolean isFirstPage;
    /** 是否可以加载下一页 */
    public boolean hasNextPage;
}

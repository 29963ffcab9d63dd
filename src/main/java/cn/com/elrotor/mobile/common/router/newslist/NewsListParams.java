/*
 * Plain, all-public field set for one news list page. Unset fields keep Java defaults: strings are
 * null, ints are 0 and booleans are false, so readers must handle those values.
 */
package cn.com.elrotor.mobile.common.router.newslist;

/**
 * 新闻列表页参数（以json形式通过Bundle传给列表页）
 */
public class NewsListParams {
    public String title;
    public String classId;
    public String classUrl;
    public String classType;
    public String classStyle;
    public String lbo;
    /** 列表类型，见 {@link NewsListType} */
    public int listType;
    public int type;
    public String keyword;
    public String query;
    public String adapterStyle;
    public int displayStyle;
    public String didForAiRefresh;
    public String imageColumnId;
    public boolean localOnly;
    public String extraData;
    public String requestParamType;
    public String requestParamExp;
    public boolean showAiRefreshButton;
    public int tipsPaddingBottom;
}

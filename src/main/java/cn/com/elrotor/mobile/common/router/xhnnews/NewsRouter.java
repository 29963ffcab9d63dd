/*
 * Collects route path strings for news and related pages. Most are built by joining the news base
 * path with a page name. A few use their own bases, such as watch_tv, xhnsearch, newspaper,
 * wenzheng and xiangwen. It also holds one intent key, scrollToClassIdKey, which names the value
 * that picks the column to scroll to at start.
 */
package cn.com.elrotor.mobile.common.router.xhnnews;

/**
 * 新闻路由常量
 */
public final class NewsRouter {
    /**
     * Prefix for news-module routes; for example, newsDetail resolves to /xhnnews/detail.
     */
    private static final String basePath = "/xhnnews/";

    /** 新闻列表Fragment服务 */
    public static final String newsListFragmentService = basePath + "news_list_fragment_service";

    /**
     * 初始滚动到此classId对应栏目
     */
    public static final String scrollToClassIdKey = "scrollToClassId";

    /**
     * 首页服务
     */
    public static final String homepageService = basePath + "homepage_service";

    /**
     * 新闻详情页
     */
    public static final String newsDetail = basePath + "detail";

    /**
     * 专题列表等
     */
    public static final String specialTopic = basePath + "zhuanti";

    /**
     * 阅读器
     */
    public static final String newsReader = basePath + "reader";



    /**
     * 栏目
     */
    public static final String columnFirst = basePath + "cloumn/first";
    /**
     * Shares the cloumn/ segment with columnFirst, giving /xhnnews/cloumn/subColumnTab; that
     * spelling is part of the path string itself.
     */
    public static final String subColumnTab = basePath + "cloumn/subColumnTab";

    // 推荐视频
    public static final String recommendedVideos = basePath + "recommended_videos";
    /**
     * A separate route from recommendedVideos; the two strings differ only by the _V2 suffix.
     */
    public static final String recommendedVideosV2 = basePath + "recommended_videos_V2";

    // 订阅栏目面板
    public static final String subscribePanel = basePath + "dingyue/panel";
    public static final String gallery = basePath + "gallery"; // 图集页面
    public static final String pushList = basePath + "pushlist"; //推送消息列表页面
    public static final String channel = basePath + "channel"; //栏目切换
    public static final String channelBen = basePath + "channel_ben";
    public static final String serviceActivity = basePath + "serviceActivity";
    public static final String write = basePath + "write"; // 写文章页面
    /**
     * Base for watch-TV routes outside the /xhnnews/ group, so watchTvActivity becomes
     * /watch_tv/activity.
     */
    public static final String watchTvBase = "/watch_tv/";
    public static final String watchTvActivity = watchTvBase + "activity";

    /**
     * Reply routes sit under /xhnnews/xiangying/, for example /xhnnews/xiangying/cloumn.
     */
    public static final String replyColumn = basePath + "xiangying/cloumn";
    public static final String replyShow = basePath + "xiangying/show";
    // 搜索 老版本的Service
    public static final String searchRoute = "/xhnsearch/search";
    // 搜索 新版本的Service
    public static final String searchV2Route = "/xhnsearch/search_v2";

    private static final String replyPrefix = "xiangying/";
    private static final String columnPrefix = "cloumn/";
    private static final String subscribePrefix = "dingyue/";

    // 报纸
    public static final String newspaperBase = "/newspaper/";
    /**
     * A second newspaper base, told apart from newspaperBase by the xhn suffix.
     */
    public static final String newspaperXhnBase = "/newspaperxhn/";

    /**
     * Private base; only the full wenzheng routes built from it are public.
     */
    private static final String wenzhengBase = "/wenzheng/";
    public static final String wenzhengMyCommentFragment = wenzhengBase + "my_comment_fragment";
    public static final String wenzhengDetail = wenzhengBase + "detail";

    /**
     * Private base; only the full xiangwen routes built from it are public.
     */
    private static final String xiangwenBase = "/xiangwen/";
    public static final String xiangwenDetail = xiangwenBase + "detail";
    public static final String xiangwenTypeSelect = xiangwenBase + "typeSelect";
    /**
     * Private constructor: the class only holds constants and cannot be instantiated from outside.
     */
    private NewsRouter() {
    }
}

package cn.com.elrotor.mobile.base.router;

/**
 * 包含跳转到新闻或者如何详情公共属性参数
 */
public class BaseRouter {
    /**
     * The ids default to the string "-1" rather than null, so a router that was never filled in
     * still compares without a null check.
     */
    public String newsId = "-1";//新闻id  可能是newsId也可能是contentId等
    public String classId = "-1";//栏目id
    public int columnId = -1;
    public int isAtlas = -1; //1:图集/视频
    public String title = "";
    public String url = "";
    public String smallPicUrl = "";//分享时需要
    //摘要
    public String absContent = "";
    public int zt = 0;//ZhuantiPicNews 专题
    /**
     * These three fields have no initializer, so they start as 0, 0 and null.
     */
    public long publishTime;//发布时间
    public int from;//来源 定义在BaseRouterConstant
    public String classCn;//栏目中文名
    public boolean isOpenPl = false;//是否打开评论
    //IsBigPic==1代表显示上面的图，代表大图，否则数组第一个元素就是焦点图
    public int IsBigPic = 0;
    public String BigPic = "";//大图URL
    public String toppic = "";//主要是栏目里面的
    public int flag = 0;// flag == 11 视频新闻
    //是否从相关阅读跳转
    public boolean isFromRelated = false;
    /* 用于ai刷新新闻 */
    public String didForAiRefresh = "";//非空表示需要请求ai刷新
}

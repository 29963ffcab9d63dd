/*
 * A Serializable bag of public fields describing one news item for navigation and display.
 * Identifier strings default to "-1" and most text fields to "", so BaseViewModel.getBaseRouterId
 * and getBaseRouterClassId return "-1" for a router that was never filled in. classCn has no
 * default and starts as null.
 */
package cn.com.elrotor.mobile.base.customview;

import java.io.Serializable;

public class BaseRouter implements Serializable {
    /**
     * 新闻Id
     */
    public String newsId = "-1";

    /**
     * 新闻分类Id
     */
    public String classId = "-1";

    /**
     * 第三方来源 应用名
     */
    public String classCn;

    /**
     * 是否是图集
     * 非图集时为-1
     */
    public int isAtlas = -1;

    /**
     * 标题
     */
    public String title ="";

    /**
     * 新闻URL
     */
    public String url = "";

    /**
     * 小图
     */
    public String smallPicUrl = "";

    /**
     * 摘要
     */
    public String absContent = "";

    /**
     * 正文中涉及到的专题Id
     */
    public int zt = 0;

    /**
     * 是否开启跟帖
     */
    public boolean isOpenPl = false;

    /**
     * 0:不是焦点图, 1：是焦点图
     */
    public int IsBigPic = 0;
    /**
     * 焦点图的图片
     **/
    public String BigPic = "";
    /**
     * 主题图
     **/
    public String toppic = "";
    /**
     * 用于标记底部的类别
     */
    public int flag = 0;

    /**
     * 用于判断是否曝光，防止重复上报
     */
    public String didForAiRefresh = "";

    /**
     * witness_id
     */
    public String witnessJson = "";
    /**
     * 用于专题判断是否是问政稿件
     */
    public boolean isWZ = false;
    //用于区分问政新闻的类型
    public String isMedia = "0";

    /**
     * These collection fields, columnId and newsType start as null and the numeric ones as 0,
     * unlike the defaulted fields above, so readers must handle null.
     */
    public String collection_id;
    public String collection_url;
    public String collection_title;
    public String columnId;
    public long publishTime;
    public NewsType newsType;
    public int from;

    /**
     * The media fields default to "" rather than null.
     */
    public String mediaId = "";
    public String mediaName = "";
    public String mediaAvatar = "";
    public String mediaStyle = "";

}

/*
 * Gson model of a news list response. data holds the rows in value or in data, depending on the
 * source, plus the list time, page count, editor picks, leader news, a scrolling block and menu
 * entries. NewsItem is the one row type, reused by the editor, leader, gcdt and channel lists. It
 * can nest further NewsItems through channel, and can carry a VideoPackage, a Witness clip and a
 * Media account.
 */
package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import cn.com.elrotor.mobile.common.db.tables.NewsMenu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 新闻列表接口(wxhnpush.php get_news_list 等)的返回
 */
@NotProguard
public class NewsListBean extends BaseBean {

    /**
     * Null when the response has no data key, so read it only after a null check.
     */
    @Expose
    @SerializedName("data")
    public NewsListData data;

    @NotProguard
    public static class NewsListData {
        /**
         * 新湖南的新闻列表
         */
        @Expose
        @SerializedName("value")
        public List<NewsItem> value;
        /**
         * 云平台的新闻列表
         */
        @Expose
        @SerializedName("data")
        public List<NewsItem> data;
        /**
         * 本次列表的时间，加载更多时作rtime带回
         */
        @Expose
        @SerializedName("lasttime")
        public String lasttime;
        /**
         * The page count arrives as a string; parse it before any numeric comparison, and expect
         * null when it is absent.
         */
        @Expose
        @SerializedName("totalpages")
        public String totalpages;
        /**
         * 编辑推荐(轮播)
         */
        @Expose
        @SerializedName("editor")
        public List<NewsItem> editor;
        /**
         * 领导新闻
         */
        @Expose
        @SerializedName("leader")
        public List<NewsItem> leader;
        /**
         * 滚动动态
         */
        @Expose
        @SerializedName("gcdt")
        public Gcdt gcdt;
        /**
         * 栏目的功能菜单
         */
        @Expose
        @SerializedName("menu")
        public List<NewsMenu> menu;
    }

    /**
     * A scrolling block: one picture plus its own list of news rows.
     */
    @NotProguard
    public static class Gcdt {
        @Expose
        @SerializedName("pic")
        public String pic;
        @Expose
        @SerializedName("data")
        public List<NewsItem> data;
    }

    @NotProguard
    public static class NewsItem {
        @Expose
        @SerializedName("ID")
        public String iD;
        @Expose
        @SerializedName("tid")
        public String tId;
        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("Url")
        public String url;
        @Expose
        @SerializedName("ypic")
        public String ypic;
        @Expose
        @SerializedName("IsAtlas")
        public String isAtlas;
        /**
         * Declared as Integer rather than int, so a missing key leaves null instead of 0; unboxing
         * without a check would throw.
         */
        @Expose
        @SerializedName("reply")
        public Integer reply;
        @Expose
        @SerializedName("biaoqian")
        public String biaoqian;
        @Expose
        @SerializedName("from")
        public String from;
        /**
         * Typed as Object, so Gson builds whatever the JSON holds: an object becomes a map, a
         * number a Double, a string a String. It never becomes a LivePackage, so callers must
         * convert it themselves.
         */
        @Expose
        @SerializedName("live")
        public Object live;
        @Expose
        @SerializedName("PublishTime")
        public String publishTime;
        @Expose
        @SerializedName("ClassCn")
        public String classCn;
        @Expose
        @SerializedName("ClassID")
        public String classId;
        /**
         * Flags such as IsPic and IsBigPic are kept as strings and compared as text, not as
         * booleans.
         */
        @Expose
        @SerializedName("IsPic")
        public String isPic;
        @Expose
        @SerializedName("IsBigPic")
        public String isBigPic;
        @Expose
        @SerializedName("BigPic")
        public String bigPic;
        /**
         * Three image slots for rows that show several pictures; any of them may be null.
         */
        @Expose
        @SerializedName("ImageUrl1")
        public String imageUrl1;
        @Expose
        @SerializedName("ImageUrl2")
        public String imageUrl2;
        @Expose
        @SerializedName("ImageUrl3")
        public String imageUrl3;
        @Expose
        @SerializedName("pushtime")
        public String pushtime;
        @Expose
        @SerializedName("replynumber")
        public String replynumber;
        @Expose
        @SerializedName("show")
        public String show;
        @Expose
        @SerializedName("location")
        public String location;
        @Expose
        @SerializedName("title_tag")
        public String titleTag;
        @Expose
        @SerializedName("title_tag_color")
        public String titleTagColor;
        @Expose
        @SerializedName("title_tag_bg_color")
        public String titleTagBackgroundColor;
        /**
         * 精选的栏目推荐
         */
        @Expose
        @SerializedName("channel")
        public List<NewsItem> channel;
        /**
         * When the key is present, Gson builds VideoPackage through its no-argument constructor,
         * so fields missing from the JSON keep their empty-string defaults.
         */
        @Expose
        @SerializedName("video")
        public VideoPackage video;
        @Expose
        @SerializedName("witness")
        public Witness witness;
        /**
         * AI刷新栏目里新闻的did：已读上报和请求robot时用
         */
        @Expose
        @SerializedName("did")
        public String did;
        /**
         * 新湖南号发布的新闻：号的id、名称、头像和样式
         */
        @Expose
        @SerializedName("media")
        public Media media;
    }

    /**
     * Account of the publisher behind a news row; style is kept as a raw string and not
     * interpreted here.
     */
    public static class Media {
        @Expose
        @SerializedName("account_id")
        public String accountId;
        @Expose
        @SerializedName("account_name")
        public String accountName;
        @Expose
        @SerializedName("avatar")
        public String avatar;
        @Expose
        @SerializedName("style")
        public String style;
    }
}

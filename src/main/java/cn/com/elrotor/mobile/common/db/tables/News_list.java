/*
 * Serializable news item used in lists and stored through OrmLite for its annotated fields, while
 * channel, videoPackage, witness, did and media live only in memory. parseNewsList converts API
 * NewsItem objects into News_list, using safe int and long parsing. getFavItemType picks a
 * favourite row layout from the picture flags, and getRouter copies the fields needed for
 * navigation.
 */
package cn.com.elrotor.mobile.common.db.tables;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.beans.VideoPackage;
import cn.com.elrotor.mobile.common.beans.Witness;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表的一条新闻(收藏 Shoucang、专题 Zhuanti_data 的基类)
 */
public class News_list implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 收藏列表的条目类型 */
    public static final int ITEM_TYPE_NORMAL = 0;
    public static final int ITEM_TYPE_PIC = 1;
    public static final int ITEM_TYPE_BIG_PIC = 2;
    public static final int ITEM_TYPE_ATLAS = 3;
    public static final int ITEM_TYPE_VIDEO = 4;

    /**
     * A generated id, where 0 means the row has not been saved yet.
     */
    @DatabaseField(generatedId = true, columnName = "id")
    public int id;
    @DatabaseField(columnName = "newsID")
    public String newsID = "";
    /**
     * The column is named classId, and ShoucangUtil filters favourites on it.
     */
    @DatabaseField(columnName = "classId")
    public String ClassID = "";
    @DatabaseField
    public String ClassCn = "";
    @DatabaseField
    public String title = "";
    @DatabaseField
    public String Url = "";
    @DatabaseField
    public String pic = "";
    @DatabaseField
    public int IsAtlas;
    @DatabaseField
    public int IsPic;
    @DatabaseField
    public int IsBigPic;
    @DatabaseField
    public String BigPic = "";
    @DatabaseField
    public String ImageUrl1 = "";
    @DatabaseField
    public String ImageUrl2 = "";
    @DatabaseField
    public String ImageUrl3 = "";
    @DatabaseField
    public long PublishTime;
    @DatabaseField
    public String pushtime = "";
    @DatabaseField
    public int reply;
    @DatabaseField
    public String replynumber = "";
    @DatabaseField
    public String show = "";//阅读数
    @DatabaseField
    public String biaoqian = "";//标签
    @DatabaseField
    public String location = "";
    @DatabaseField
    public String titleTag = "";
    @DatabaseField
    public String titleTagColor = "";
    @DatabaseField
    public String titleTagBackgroundColor = "";
    /**
     * parseNewsList sets this to 1 only when building items inside a topic, and to 0 otherwise.
     */
    @DatabaseField(columnName = "zt")
    public int zt;//1 专题

    /**
     * This field and the four below have no DatabaseField, so they are not stored and come back
     * null from the database.
     */
    public List<NewsListBean.NewsItem> channel;//精选栏目推荐
    public VideoPackage videoPackage;
    public Witness witness;
    public String did;//AI刷新栏目的新闻did
    public NewsListBean.Media media;//发布的新湖南号

    public BaseRouter getRouter() {
        BaseRouter router = new BaseRouter();
        router.newsId = this.newsID;
        router.classId = this.ClassID;
        router.isAtlas = this.IsAtlas;
        router.title = this.title;
        router.url = this.Url;
        router.smallPicUrl = this.pic;
        router.zt = this.zt;
        router.publishTime = this.PublishTime;
        router.classCn = this.ClassCn;
        router.IsBigPic = this.IsBigPic;
        router.BigPic = this.BigPic;
        router.didForAiRefresh = this.did;
        return router;
    }

    /**
     * 收藏条目的类型：视频、图集、大图、有图、无图
     */
    public static int getFavItemType(int isAtlas, int isBigPic, int isPic) {
        // isAtlas is checked before the picture flags: 4 is video and 1 is atlas. Then isBigPic
        // and isPic are checked in that order. For example, isAtlas 0, isBigPic 1 and isPic 1 give
        // ITEM_TYPE_BIG_PIC (2).
        if (isAtlas == 4) {
            return ITEM_TYPE_VIDEO;
        } else if (isAtlas == 1) {
            return ITEM_TYPE_ATLAS;
        } else if (isBigPic == 1) {
            return ITEM_TYPE_BIG_PIC;
        } else if (isPic == 1) {
            return ITEM_TYPE_PIC;
        }
        return ITEM_TYPE_NORMAL;
    }

    public static List<News_list> parseChannelRecommend(List<NewsListBean.NewsItem> channel) {
        return parseNewsList(channel);
    }

    public static List<News_list> parseNewsList(List<NewsListBean.NewsItem> items) {
        // With no fallback classId, items that lack their own classId end up with a null ClassID.
        return parseNewsList(items, null, false);
    }

    /**
     * 接口返回的新闻转成列表用的News_list
     *
     * @param classId   条目未带栏目id时使用的栏目id
     * @param isZhuanti 专题里的新闻
     */
    public static List<News_list> parseNewsList(List<NewsListBean.NewsItem> items, String classId, boolean isZhuanti) {
        List<News_list> list = new ArrayList<>();
        // A null input gives an empty list, never null.
        if (items == null) {
            return list;
        }
        for (NewsListBean.NewsItem item : items) {
            if (item == null) {
                // Null items are skipped, so the output can be shorter than the input.
                continue;
            }
            News_list news = new News_list();
            news.newsID = item.iD;
            // The item's own classId wins, and the fallback is used only when that is null or
            // empty.
            news.ClassID = !TextUtils.isEmpty(item.classId) ? item.classId : classId;
            news.ClassCn = item.classCn;
            news.title = item.title;
            news.Url = item.url;
            news.pic = item.ypic;
            // Flags arrive as strings. " 4 " becomes 4, and empty or non-numeric text becomes 0.
            news.IsAtlas = toInt(item.isAtlas);
            news.IsPic = toInt(item.isPic);
            news.IsBigPic = toInt(item.isBigPic);
            news.BigPic = item.bigPic;
            news.ImageUrl1 = item.imageUrl1;
            news.ImageUrl2 = item.imageUrl2;
            news.ImageUrl3 = item.imageUrl3;
            news.PublishTime = toLong(item.publishTime);
            news.pushtime = item.pushtime;
            // A missing reply count becomes 0.
            news.reply = item.reply == null ? 0 : item.reply;
            news.replynumber = item.replynumber;
            news.show = item.show;
            news.biaoqian = item.biaoqian;
            news.location = item.location;
            news.titleTag = item.titleTag;
            news.titleTagColor = item.titleTagColor;
            news.titleTagBackgroundColor = item.titleTagBackgroundColor;
            // zt comes only from the isZhuanti argument, never from the item.
            news.zt = isZhuanti ? 1 : 0;
            news.channel = item.channel;
            // A missing video is replaced by an empty VideoPackage, so videoPackage is never null
            // after parsing. witness and media may still be null.
            news.videoPackage = item.video != null ? item.video : new VideoPackage();
            news.witness = item.witness;
            news.did = item.did;
            news.media = item.media;
            list.add(news);
        }
        return list;
    }

    private static int toInt(String value) {
        try {
            // The value is trimmed before parsing. Null, empty, non-numeric or out-of-range text
            // all give 0 instead of throwing.
            return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long toLong(String value) {
        try {
            // Same rules as toInt but for long, for example "1700" becomes 1700 and "x" becomes 0.
            return TextUtils.isEmpty(value) ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

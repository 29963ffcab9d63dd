/*
 * Holds the data for a big-picture topic card as plain fields with getters and setters, plus three
 * inner types: a title tag, a topic with its news list, and a collection with a count and item
 * lists. The title, title_tag, topic, more_pic and collection fields start non-null, while the
 * other object fields start null. Because the topic starts non-null, readers can call getTopic()
 * unless a setter was given null. The inner types are non-static, so each instance is tied to an
 * enclosing ZhuantiBigPicViewModel.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.zhuantidatu;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel;

import java.util.ArrayList;
import java.util.List;

@NotProguard
public class ZhuantiBigPicViewModel extends BaseViewModel {

    /**
     * This field is public, so the view reads it directly, and it starts as an empty builder
     * rather than null.
     */
    public SpannableStringBuilder title = new SpannableStringBuilder();
    private Title_tag title_tag = new Title_tag();
    private String ad_tag;
    private String tid;

    private Topic topic = new Topic();
    private String url;
    private String class_name;
    private String description;
    /**
     * Primitive fields default to zero until set, so an unset publish time, comment count or
     * support count reads as 0.
     */
    private long publish_time;
    private String class_icon;
    private String news_type;
    /**
     * Unlike comment_number and support_number, the read count is kept as text.
     */
    private String read_number;
    private int comment_number;
    private int support_number;
    private String picture_url;
    private String class_id;
    private String ui_type;
    private List<String> more_pic = new ArrayList<>();
    private Collection collection = new Collection();

    public List<String> getMore_pic() {
        return more_pic;
    }

    /**
     * Setters store the given reference directly. Later changes to a list passed in show through
     * the getter, and passing null replaces the empty default.
     */
    public void setMore_pic(List<String> more_pic) {
        this.more_pic = more_pic;
    }

    public String getAd_tag() {
        return ad_tag;
    }

    public void setAd_tag(String ad_tag) {
        this.ad_tag = ad_tag;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public String getUi_type() {
        return ui_type;
    }

    public void setUi_type(String ui_type) {
        this.ui_type = ui_type;
    }

    public String getNews_type() {
        return news_type;
    }

    public void setNews_type(String news_type) {
        this.news_type = news_type;
    }

    public String getRead_number() {
        return read_number;
    }

    public void setRead_number(String read_number) {
        this.read_number = read_number;
    }

    public Title_tag getTitle_tag() {
        return title_tag;
    }

    public void setTitle_tag(Title_tag title_tag) {
        this.title_tag = title_tag;
    }

    public int getComment_number() {
        return comment_number;
    }

    public void setComment_number(int comment_number) {
        this.comment_number = comment_number;
    }

    public int getSupport_number() {
        return support_number;
    }

    public void setSupport_number(int support_number) {
        this.support_number = support_number;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_icon() {
        return class_icon;
    }

    public void setClass_icon(String class_icon) {
        this.class_icon = class_icon;
    }

    public Topic getTopic() {
        return topic;
    }

    /**
     * ZhuantiBigPicView chains getTopic().getNews() without checking the topic, so it relies on
     * this value being non-null.
     */
    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public Collection getCollection() {
        return collection;
    }

    public void setCollection(Collection collection) {
        this.collection = collection;
    }

    /**
     * All three fields start null and are only stored and returned, with no checks.
     */
    public class Title_tag {

        private String tag;
        private List<String> tags;
        private String text;

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * The fields are public with no accessors; count starts at 0 and all three lists start empty.
     */
    @NotProguard
    public class Collection {
        public String collection_ui_type;
        public int count = 0;
        public List<String> images = new ArrayList<>();
        /**
         * The news list accepts any BaseViewModel, while textViewModels is typed to
         * ZhuantiTextViewModel like Topic's news.
         */
        public List<BaseViewModel> news = new ArrayList<>();
        public List<ZhuantiTextViewModel> textViewModels = new ArrayList<>();

    }

    /**
     * Only the news list starts non-null; title and picUrls stay null until set. getNews supplies
     * the list that ZhuantiBigPicView copies into its adapter list.
     */
    public class Topic {
        private String title;
        private List<String> picUrls;
        private List<ZhuantiTextViewModel> news = new ArrayList<>();

        public List<String> getPicUrls() {
            return picUrls;
        }

        public void setPicUrls(List<String> picUrls) {
            this.picUrls = picUrls;
        }

        public List<ZhuantiTextViewModel> getNews() {
            return news;
        }

        public void setNews(List<ZhuantiTextViewModel> news) {
            this.news = news;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

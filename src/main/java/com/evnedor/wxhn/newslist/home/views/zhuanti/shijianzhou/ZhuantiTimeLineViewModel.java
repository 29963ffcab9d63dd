/*
 * A data holder for a timeline topic, with nested Topic, Collection and Title_tag types that
 * describe its items, grouping and tag. The constructor creates the title, the picture list and
 * all three nested objects, so their getters return non-null values until a setter stores null.
 * Setters store whatever they are given without checks. ZhuantiTimeLineView reads its picture_url,
 * tid and topic text items while binding.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.shijianzhou;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Getters return the stored objects themselves, so a caller that changes a returned list or nested
 * object changes this model.
 */
@NotProguard
public class ZhuantiTimeLineViewModel extends BaseViewModel {
    private String ad_tag;
    private String class_icon;
    private String class_id;
    private String class_name;
    private Collection collection;
    private int comment_number;
    private String description;
    private List<String> more_pic;
    private String news_type;
    private String picture_url;
    private long publish_time;
    private String read_number;
    private int support_number;
    private String tid;
    private Title_tag title_tag;
    private Topic topic;
    private String ui_type;
    private String url;
    /**
     * title is public and starts as an empty builder, so views can append styled text without a
     * null check.
     */
    public SpannableStringBuilder title;

    /**
     * The nested types are inner, non-static classes, so they can only be created through an
     * instance like this one; the constructor does it with the implicit this.
     */
    public ZhuantiTimeLineViewModel(){
        // The list starts empty, so readers see zero pictures rather than null until setMore_pic
        // replaces it.
        more_pic = new ArrayList<>();
        title = new SpannableStringBuilder();
        collection = new Collection();
        // A default Topic gives getTopic().getTextItems() an empty list, which is what the view
        // passes to its adapter when no items were set.
        topic = new Topic();
        title_tag = new Title_tag();
    }

    public String getAd_tag() {
        return ad_tag;
    }

    public String getClass_icon() {
        return class_icon;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public Collection getCollection() {
        return collection;
    }

    public int getComment_number() {
        return comment_number;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getMore_pic() {
        return more_pic;
    }

    public String getNews_type() {
        return news_type;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public long getPublish_time() {
        return publish_time;
    }

    public String getRead_number() {
        return read_number;
    }

    public int getSupport_number() {
        return support_number;
    }

    public String getTid() {
        return tid;
    }

    public Title_tag getTitle_tag() {
        return title_tag;
    }

    public Topic getTopic() {
        return topic;
    }

    public String getUi_type() {
        return ui_type;
    }

    public String getUrl() {
        return url;
    }

    public void setAd_tag(String ad_tag) {
        this.ad_tag = ad_tag;
    }

    public void setClass_icon(String class_icon) {
        this.class_icon = class_icon;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setCollection(Collection collection) {
        this.collection = collection;
    }

    public void setComment_number(int comment_number) {
        this.comment_number = comment_number;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMore_pic(List<String> more_pic) {
        this.more_pic = more_pic;
    }

    public void setNews_type(String news_type) {
        this.news_type = news_type;
    }

    public void setPicture_url(String picture_url) {
        this.picture_url = picture_url;
    }

    public void setPublish_time(long publish_time) {
        this.publish_time = publish_time;
    }

    public void setRead_number(String read_number) {
        this.read_number = read_number;
    }

    public void setSupport_number(int support_number) {
        this.support_number = support_number;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTitle_tag(Title_tag title_tag) {
        this.title_tag = title_tag;
    }

    /**
     * Passing null here makes getTopic() return null, and the view's getTopic().getTextItems()
     * call would then throw.
     */
    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public void setUi_type(String ui_type) {
        this.ui_type = ui_type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Topic is inner, so creating one from outside needs an enclosing instance, for example
     * model.new Topic().
     */
    public class Topic {
        /**
         * imageUrls has no initial value and stays null until setImageUrls is called, unlike
         * textItems.
         */
        private List<String> imageUrls;
        private List<ZhuantiTextViewModel> textItems = new ArrayList<>();
        private String topicName;

        public List<String> getImageUrls() {
            return imageUrls;
        }

        public List<ZhuantiTextViewModel> getTextItems() {
            return textItems;
        }

        public String getTopicName() {
            return topicName;
        }


        public void setImageUrls(List<String> imageUrls) {
            this.imageUrls = imageUrls;
        }

        /**
         * This replaces the list object itself, so an adapter built earlier from the old list
         * keeps showing the old items.
         */
        public void setTextItems(List<ZhuantiTextViewModel> textItems) {
            this.textItems = textItems;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }
    }
    @NotProguard
    public class Collection {
        public String collection_ui_type;
        public int count = 0;
        public List<String> images = new ArrayList<>();
        public List<BaseViewModel> news = new ArrayList<>();
        public List<ZhuantiTextViewModel> textViewModels = new ArrayList<>();
    }

    /**
     * A default Title_tag holds null for tags, type and name until its setters are called.
     */
    public class Title_tag {
        private List<String> tags;
        private String type;
        private String name;

        public List<String> getTags() {
            return tags;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

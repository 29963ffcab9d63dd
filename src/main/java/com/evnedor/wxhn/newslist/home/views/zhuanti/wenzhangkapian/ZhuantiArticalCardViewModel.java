/*
 * Holds a topic article card: a styled title, a tid, a Topic with a count and its text news, and a
 * Collection with a count and generic news entries. Topic and Collection both start empty with
 * count 0, and the card's setters replace them whole rather than copying into them.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.wenzhangkapian;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题文章卡片：专题标题、首条新闻和文章数
 */
@NotProguard
public class ZhuantiArticalCardViewModel extends BaseViewModel {

    public SpannableStringBuilder title = new SpannableStringBuilder();
    private String tid;
    private Topic topic = new Topic();
    private Collection collection = new Collection();

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public Topic getTopic() {
        return topic;
    }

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
     * Non-static inner class, so creating one from outside needs an existing card, as in card.new
     * Collection(); the same holds for Topic.
     */
    @NotProguard
    public class Collection {
        public int count = 0;
        public List<BaseViewModel> news = new ArrayList<>();
    }

    public class Topic {
        public int count = 0;
        private List<ZhuantiTextViewModel> news = new ArrayList<>();

        public List<ZhuantiTextViewModel> getNews() {
            return news;
        }

        public void setNews(List<ZhuantiTextViewModel> news) {
            this.news = news;
        }
    }
}

/*
 * Single-image horizontal topic block holding a title span, the topic id, a tag holder and a Topic
 * with the entries. title_tag and topic are created with the model, so their getters return
 * objects until a setter passes null, and the entry list inside Topic starts empty. Title_tag and
 * Topic are inner classes, not static ones, so a new one needs an enclosing instance, as in
 * outer.new Topic().
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.dantuhenghua;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题单图横滑：标题、标签和专题新闻
 */
@NotProguard
public class ZhuantiSinglePictureHorizontalScrollViewModel extends BaseViewModel {

    public SpannableStringBuilder title = new SpannableStringBuilder();
    private String tid;
    private Title_tag title_tag = new Title_tag();
    private Topic topic = new Topic();

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public Title_tag getTitle_tag() {
        return title_tag;
    }

    public void setTitle_tag(Title_tag title_tag) {
        this.title_tag = title_tag;
    }

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    /**
     * Each field stays null until set, so readers must handle a tag with no text or colours.
     */
    public class Title_tag {
        //标签文字、文字颜色、背景色
        private String text;
        private String tag;
        private List<String> tags;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }

    public class Topic {
        private List<ZhuantiTextViewModel> textItems = new ArrayList<>();

        public List<ZhuantiTextViewModel> getTextItems() {
            return textItems;
        }

        /**
         * Stores the caller's list as it is, so later changes to that list are visible here.
         */
        public void setTextItems(List<ZhuantiTextViewModel> textItems) {
            this.textItems = textItems;
        }
    }
}

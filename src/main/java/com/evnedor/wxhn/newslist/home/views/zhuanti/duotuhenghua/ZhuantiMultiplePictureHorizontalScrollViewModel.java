/*
 * Multi-image horizontal topic block holding a title span, the topic id and a Topic whose entry
 * list starts empty. topic is created with the model, so getTopic returns an object until setTopic
 * passes null. Topic is an inner class, so creating another one needs an enclosing instance.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.duotuhenghua;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题多图横滑：标题和专题新闻
 */
@NotProguard
public class ZhuantiMultiplePictureHorizontalScrollViewModel extends BaseViewModel {

    public SpannableStringBuilder title = new SpannableStringBuilder();
    private String tid;
    private Topic topic = new Topic();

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

    public class Topic {
        private List<ZhuantiTextViewModel> textItems = new ArrayList<>();

        public List<ZhuantiTextViewModel> getTextItems() {
            return textItems;
        }

        public void setTextItems(List<ZhuantiTextViewModel> textItems) {
            this.textItems = textItems;
        }
    }
}

/*
 * Holds a featured block's title span and type, plus the nested item model that its entries use;
 * subclasses add their own entry lists. Both spans start empty, so the getters return a builder
 * until a setter passes null. type stays 0 until setType changes it, and 0 is the value that shows
 * the icon.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuan;

import android.text.SpannableStringBuilder;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * 精选模块的数据
 */
public class JingXuanViewModel extends BaseViewModel {

    private SpannableStringBuilder filterTitle = new SpannableStringBuilder();
    //0 时显示标题前的图标
    private int type;

    public SpannableStringBuilder getFilterTitle() {
        return filterTitle;
    }

    public void setFilterTitle(SpannableStringBuilder filterTitle) {
        this.filterTitle = filterTitle;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 精选中的一条新闻
     */
    public static class JingXuanItemViewModel extends BaseViewModel {
        /**
         * getTitleSpan and setTitle read and write this one field even though their names differ.
         */
        private SpannableStringBuilder title = new SpannableStringBuilder();
        private String pic;
        //新闻本身的条目数据（普通新闻、视频等）
        private BaseViewModel newsViewModel;

        public SpannableStringBuilder getTitleSpan() {
            return title;
        }

        public void setTitle(SpannableStringBuilder title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public BaseViewModel getNewsViewModel() {
            return newsViewModel;
        }

        /**
         * Keeps the reference exactly as given.
         */
        public void setNewsViewModel(BaseViewModel newsViewModel) {
            this.newsViewModel = newsViewModel;
        }
    }
}

/*
 * Holds the address of a column's top picture, read by TopPicView; it is null until setPic is
 * called.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.toppic;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

/**
 * 栏目顶部的大图
 */
public class TopPicViewModel extends BaseViewModel {
    private String pic;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}

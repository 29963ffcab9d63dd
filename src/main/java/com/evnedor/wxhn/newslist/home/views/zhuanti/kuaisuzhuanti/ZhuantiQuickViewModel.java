/*
 * Holds a quick topic card's data: a title, a tid and a Topic whose items list holds the topic's
 * text entries, starting empty; all fields are public and filled from outside.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.kuaisuzhuanti;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 快速专题：专题标题和轮播的专题新闻
 */
@NotProguard
public class ZhuantiQuickViewModel extends BaseViewModel {

    public String title;
    public String tid;
    public Topic topic = new Topic();

    public static class Topic {
        public List<ZhuantiTextViewModel> items = new ArrayList<>();
    }
}

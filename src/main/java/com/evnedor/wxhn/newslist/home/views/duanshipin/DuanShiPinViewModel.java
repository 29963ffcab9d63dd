/*
 * Data for the horizontally scrolling short-video module. datas starts as an empty list, so a
 * module without videos has nothing to loop over instead of hitting null.
 */
package com.evnedor.wxhn.newslist.home.views.duanshipin;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.beans.Witness;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页短视频横滑模块的数据
 */
public class DuanShiPinViewModel extends BaseViewModel {

    public String id;
    public String title;
    //有值时点击打开此链接，否则打开短视频详情
    public String schemeUrl;
    public List<Witness> datas = new ArrayList<>();

    public String getTitle() {
        return title;
    }
}

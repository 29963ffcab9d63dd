/*
 * Data for a list card, with type holding the card kind. title is LiveData so observers see
 * changes to it, the other fields are plain, and items starts empty.
 */
package com.evnedor.wxhn.newslist.home.views.listcard;

import androidx.lifecycle.MutableLiveData;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡片列表(24小时热点 type=28 / 市州精选 type=32)
 */
public class ListcardViewModel extends BaseViewModel {
    public int type;
    public MutableLiveData<String> title = new MutableLiveData<>();
    public String headerTitle;
    public String cityTitle;
    public String cityName;
    public String desc;
    public String iconUrl;
    public String pic;
    public List<BaseViewModel> items = new ArrayList<>();
}

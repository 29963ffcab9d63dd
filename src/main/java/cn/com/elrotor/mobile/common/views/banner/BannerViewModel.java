/*
 * Holds the ad list for the carousel and a back reference to the BannerView that last received it
 * through setData.
 */
package cn.com.elrotor.mobile.common.views.banner;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.db.tables.News_ad;

import java.util.ArrayList;

/**
 * 列表头部轮播图
 */
public class BannerViewModel extends BaseViewModel {

    private ArrayList<News_ad> adList = new ArrayList<>();
    // 绑定的轮播控件，用于页面可见时开关自动轮播
    private transient BannerView bannerView;

    public ArrayList<News_ad> getAdList() {
        return adList;
    }

    public void setNewsAdList(ArrayList<News_ad> list) {
        // Null becomes an empty list, so getAdList never returns null; a non-null list is stored
        // as given.
        adList = list == null ? new ArrayList<>() : list;
    }

    public BannerView getBannerView() {
        return bannerView;
    }

    void setBannerView(BannerView bannerView) {
        this.bannerView = bannerView;
    }
}

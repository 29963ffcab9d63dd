/*
 * Wraps a BannerView for the page header. setData copies an ad list into a new BannerViewModel and
 * hands it to the banner, and start turns on automatic scrolling. getView returns the banner for
 * callers to add to their layout.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.widget;

import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.common.db.tables.News_ad;
import cn.com.elrotor.mobile.common.views.banner.BannerView;
import cn.com.elrotor.mobile.common.views.banner.BannerViewModel;

import java.util.ArrayList;

/**
 * 问政页头部轮播图
 */
public class ServicesBannerView {
    private final BannerView bannerView;

    /**
     * @param isZhengWu 政务版（appid 47），与其它版本共用同一轮播
     */
    public ServicesBannerView(Context context, ArrayList<News_ad> newsAdList, boolean isZhengWu) {
        bannerView = new BannerView(context, null);
    }

    public View getView() {
        return bannerView;
    }

    public void setData(ArrayList<News_ad> list) {
        BannerViewModel viewModel = new BannerViewModel();
        // The list is copied, so later changes to the caller's list don't reach the banner until
        // setData is called again.
        viewModel.setNewsAdList(new ArrayList<>(list));
        bannerView.setData(viewModel);
    }

    /**
     * 开始自动轮播
     */
    public void start() {
        bannerView.setAutoScrollStatus(true);
    }
}

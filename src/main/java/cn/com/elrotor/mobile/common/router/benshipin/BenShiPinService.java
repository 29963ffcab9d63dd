/*
 * Declares navigation for the ben video screens: opening the detail, player and home pages from a
 * context, optionally passing a view model to the detail page, and building an ARouter Postcard
 * for a route path.
 */
package cn.com.elrotor.mobile.common.router.benshipin;

import android.content.Context;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import com.alibaba.android.arouter.facade.Postcard;

public interface BenShiPinService {
    void openDetail(Context context, String newsUrl); //详情页面
    void openPlayer(Context context, String path); //播放器page
    void openDetailWithModel(Context context, String newsUrl, BaseViewModel model); //详情页面
    void openHome(Context context);
    Postcard createPostcard(String path);
}

/*
 * A Serializable item model shared by BaseView subclasses. It holds a BaseRouter plus display
 * flags and collection and topic fields, with plain getters and setters. The two router-id
 * overrides never return null while the router's ids are set: they read the router's newsId and
 * classId, or give "" when no router is set.
 */
package cn.com.elrotor.mobile.base.customview;

import androidx.annotation.NonNull;

import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel;

import java.io.Serializable;

/**
 * 所有BaseView使用的ViewModel的基类
 */
public class BaseViewModel extends BaseComposableModel implements Serializable {

    public BaseRouter router;
    public boolean isShouCang = false;
    public boolean isHistory;

    public String newsListString;
    /**
     * Defaults to true, so the bottom line shows unless a caller turns it off; the other booleans
     * default to false.
     */
    public boolean isShowBottomLine = true;
    public boolean isTopCityView = false;

    //专题Id
    public String zhuanti_id;

    public String collection_id;
    public String collection_title;

    public long PublishTime;
    public String collection_url;

    /**
     * Defaults to "", while the other string fields here start as null.
     */
    public String ypic = "";

    public boolean isHistory() {
        return isHistory;
    }


    public String getNewsListString() {
        return newsListString;
    }


    public boolean isShowBottomLine() {
        return isShowBottomLine;
    }


    public boolean isTopCityView() {
        return isTopCityView;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    public void setShowBottomLine(boolean showBottomLine) {
        isShowBottomLine = showBottomLine;
    }

    public void setTopCityView(boolean topCityView) {
        isTopCityView = topCityView;
    }

    public void setNewsListString(String newsListString) {
        this.newsListString = newsListString;
    }

    public BaseRouter getRouter() {
        return router;
    }

    public boolean isShouCang() {
        return isShouCang;
    }

    public String getZhuanti_id() {
        return zhuanti_id;
    }

    public void setRouter(BaseRouter router) {
        this.router = router;
    }

    public void setShouCang(boolean shouCang) {
        isShouCang = shouCang;
    }
    public void setZhuanti_id(String zhuanti_id) {
        this.zhuanti_id = zhuanti_id;
    }

    @Override
    @NonNull
    public String getBaseRouterId() {
        // With a fresh BaseRouter this yields "-1"; with router null it yields "".
        if (router != null)
            return router.newsId;
        return "";
    }

    @Override
    @NonNull
    public String getBaseRouterClassId() {
        if (router != null)
            return router.classId;
        return "";
    }
}

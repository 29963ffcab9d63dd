/*
 * Declares the contract between the WenZheng item screen and its loader. View lists the callbacks
 * that display results or states, and Presenter lists the load calls. Presenter extends
 * BasePresenterInterface with the nested View as its type, so implementations are bound to these
 * callbacks. Inside this class, View means the nested interface, not android.view.View.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean;

import android.content.Context;

import cn.com.elrotor.mobile.base.presenter.BasePresenterInterface;
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface;
import cn.com.elrotor.mobile.common.db.tables.News_ad;
import cn.com.elrotor.mobile.zhengwu.bean.wenzheng.MyFollowWenZhengListPackage;
import cn.com.elrotor.mobile.zhengwu.bean.wenzheng.PublicServicePackage;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.data.WZData;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.data.WenZhengData;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.data.WenZhengTypeNewsData;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.data.ZhengWuLboData;

import java.util.List;

/**
 * A holder class only; it has no members besides its two nested interfaces.
 */
public class IWenZhengItemContract {
    /**
     * 新闻子列表模块
     */

    public interface View extends BaseViewInterface {

        /**
         * 新闻列表数据
         *
         * @param wenZhengData
         */
        void showWenZheng(WenZhengData wenZhengData);

        /**
         * 显示入口
         *
         * @param appentrancePackage
         */
        void showAppentrance(AppentrancePackage appentrancePackage);

        /**
         * 显示Lbo
         *
         * @param zhengWuLboData
         */
        void showLbo(ZhengWuLboData zhengWuLboData);

        /**
         * 显示列表
         *
         * @param wzData
         */
        void showWzData(WZData wzData);

        /**
         * 显示广告
         *
         * @param dataBeanXList
         */
        void showAds(List<News_ad> dataBeanXList);

        /**
         * 无数据状态
         */
        void onNoData();

        /**
         * 无更多数据状态
         */
        void onNoMore();



        /**
         * 显示正在加载dialog
         */
        void showLoading();

        /**
         * 显示我的关注列表
         *
         * @param followListPackage
         */
        void showMyFollowList(MyFollowWenZhengListPackage followListPackage);

        /**
         * 网络请求错误信息
         */
        void showError(String errorMsg);

        /**
         * Takes the same element type that WenZhengTypeNewsPackage holds in its data list.
         */
        void showTypeNews(List<WenZhengTypeNewsData> listData);

        /**
         * Takes the whole PublicServicePackage rather than its inner data, unlike showWenZheng and
         * showLbo, which take the unwrapped data objects.
         */
        void showPublicService(PublicServicePackage publicServicePackage);

        /**
         * Takes a plain message string, kept apart from showError.
         */
        void showMessage(String message);

        /**
         * 完成刷新
         */
        void finishRefresh();

        /**
         * 隐藏加载
         */
        void hideLoading();

    }

    /**
     * presenter
     */
    public interface Presenter extends BasePresenterInterface<View> {

        /**
         * 加载新闻列表
         */
        void loadNews(Context context, int index);

        /**
         * 加载数据
         */
        void loadData();
    }

}

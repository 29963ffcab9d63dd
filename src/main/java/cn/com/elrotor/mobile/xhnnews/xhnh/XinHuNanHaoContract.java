/*
 * Declares the callbacks a reading-circle screen implements so the presenter can push pages of
 * accounts, an end-of-data state, a failure bean and the end of loading to it.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh;

import cn.com.elrotor.mobile.base.presenter.BaseViewInterface;
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhBean;
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.ZMTNews;

import java.util.List;

/**
 * 新湖南号阅读圈
 */
public interface XinHuNanHaoContract {

    interface View extends BaseViewInterface {
        /**
         * 结束刷新、加载更多和加载中状态
         */
        void finishLoadingState();

        /**
         * 剪贴板中有新的链接时提示推荐
         */
        void checkClipboardUrl();

        /**
         * 没有(更多)数据
         */
        void showLoadEnd(boolean isFirstPage);

        /**
         * isFirstPage is true when the data came from page 0, that is a refresh, and false for any
         * later page.
         */
        void showData(boolean isFirstPage, List<ZMTNews> data);

        /**
         * 请求失败
         */
        void showXhnhData(XhnhBean cacheAndError);
    }
}

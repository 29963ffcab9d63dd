/*
 * Presenter for the complaint page that turns WenZhengModel results into calls on the view: the
 * carousel and its ads, the entry grid, and complaint list pages. Every callback checks the
 * attached view for null first, so results that arrive after detach are dropped. All failures go
 * to showError with the server message, and the onFinish hooks are empty.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.presenter;

import android.content.Context;

import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.common.db.tables.News_ad;
import cn.com.elrotor.mobile.zhengwu.db.table.ZhengwuMainLbo;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.AppentrancePackage;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.IWenZhengItemContract;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.WZListPackage;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.WenZhengLboPackage;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.model.WenZhengModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 问政页面的Presenter：轮播、入口、投诉列表
 */
public class IWenZhengPresenter extends BasePresenter<IWenZhengItemContract.View> implements IWenZhengItemContract.Presenter {
    private final WenZhengModel model = new WenZhengModel();
    /**
     * Sent as classid when the carousel loads.
     */
    private final String columnId;

    public IWenZhengPresenter(IWenZhengItemContract.View view, String columnId) {
        // The view is attached in the constructor, so the presenter can be used right away.
        attachView(view);
        this.columnId = columnId;
    }

    /**
     * 加载轮播
     */
    @Override
    public void loadData() {
        // showLoading is called only if a view is attached at call time.
        if (view != null) {
            view.showLoading();
        }
        model.getLbo(columnId, new BaseCallbackInterface<WenZhengLboPackage>() {
            @Override
            public void onSuccess(WenZhengLboPackage lboPackage) {
                if (view == null) {
                    return;
                }
                // The same package feeds the carousel and, after toAds, the ad banner. Null data
                // gives an empty ad list rather than null.
                view.showLbo(lboPackage.data);
                view.showAds(toAds(lboPackage.data == null ? null : lboPackage.data.getNews_top()));
            }

            @Override
            public void onFailure(WenZhengLboPackage lboPackage) {
                if (view != null) {
                    view.showError(lboPackage.message);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 加载入口
     */
    public void loadContent(Context context) {
        model.getAppentrance(new BaseCallbackInterface<AppentrancePackage>() {
            @Override
            public void onSuccess(AppentrancePackage appentrancePackage) {
                if (view != null) {
                    view.showAppentrance(appentrancePackage);
                }
            }

            @Override
            public void onFailure(AppentrancePackage appentrancePackage) {
                if (view != null) {
                    view.showError(appentrancePackage.message);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 加载投诉列表
     *
     * @param page 页码，从0开始
     */
    public void loadPage(Context context, int page) {
        // page is zero-based; WenZhengModel sends page+1.
        model.getWenZhengList(page, new BaseCallbackInterface<WZListPackage>() {
            @Override
            public void onSuccess(WZListPackage listPackage) {
                if (view == null) {
                    return;
                }
                // A null page or a null list becomes onNoData. An empty but non-null list still
                // goes to showWzData.
                if (listPackage.data == null || listPackage.data.getData() == null) {
                    view.onNoData();
                } else {
                    view.showWzData(listPackage.data);
                }
            }

            @Override
            public void onFailure(WZListPackage listPackage) {
                if (view != null) {
                    view.showError(listPackage.message);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void loadNews(Context context, int index) {
        // index is used as the zero-based page number.
        loadPage(context, index);
    }

    /**
     * 轮播转为广告，供轮播图显示
     */
    private static List<News_ad> toAds(List<ZhengwuMainLbo> lboList) {
        // Returns an empty list, never null, so showAds always receives a list.
        List<News_ad> ads = new ArrayList<>();
        if (lboList == null) {
            return ads;
        }
        for (ZhengwuMainLbo lbo : lboList) {
            News_ad ad = new News_ad();
            ad.adID = lbo.getId();
            ad.ADName = lbo.getTitle();
            ad.ImgUrl = lbo.getPic();
            ad.LinkUrl = lbo.getUrl();
            // Numeric fields are stored as strings. For example, a classId of 12 becomes "12".
            ad.ADType = String.valueOf(lbo.getIsAtlas());
            ad.classid = String.valueOf(lbo.getClassId());
            ad.classCn = lbo.getClassCn();
            // The cast narrows the value to int; values outside the int range don't keep their
            // value.
            ad.publishTime = (int) lbo.getPublishTime();
            ads.add(ad);
        }
        return ads;
    }
}

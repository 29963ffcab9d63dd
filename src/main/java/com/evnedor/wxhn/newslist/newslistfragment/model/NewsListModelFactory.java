/*
 * Picks a data source for a news list from an int type and routes every page request to it. The
 * constructor fixes the NewsListType and, except for the POI search type, builds one model and
 * registers the given listener on it; the default news channel may also get a second AI refresh
 * model on the same listener. load and refresh go to the route-provided map service for GaodePoi,
 * otherwise to the main model, or to the AI model when the caller passes true first. loadFirstPage
 * starts the initial data and updateItem forwards changes to the main model.
 */
package com.evnedor.wxhn.newslist.newslistfragment.model;

import android.util.Log;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.modelv2.IBaseModelListener;
import cn.com.elrotor.mobile.common.basicdata.welcome.WelcomeInstance;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.gaodemapservice.IGaodeMapService;
import cn.com.elrotor.mobile.common.router.newslist.INewsListModelFactory;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;

import com.evnedor.wxhn.newslist.newslistfragment.model.apimodels.AiRefreshModel;
import com.evnedor.wxhn.newslist.newslistfragment.model.apimodels.HuatiModel;
import com.evnedor.wxhn.newslist.newslistfragment.model.apimodels.LocalPoiModel;
import com.evnedor.wxhn.newslist.newslistfragment.model.apimodels.NewsModel;
import com.evnedor.wxhn.newslist.newslistfragment.model.apimodels.PushModel;
import com.evnedor.wxhn.newslist.newslistfragment.model.apimodels.ReadHistoryModel;
import com.evnedor.wxhn.newslist.newslistfragment.model.apimodels.ShoucangModel;
import com.evnedor.wxhn.newslist.newslistfragment.model.apimodels.XiangxiangLeaderNewsModel;
import com.evnedor.wxhn.newslist.newslistfragment.model.apimodels.XiangzhengModel;
import com.evnedor.wxhn.newslist.newslistfragment.model.apimodels.ZhuantiModel;

import java.util.List;

public class NewsListModelFactory implements INewsListModelFactory {
    /**
     * Passed as the list id to PushModel for type 4.
     */
    private final static String PUSH_LIST_ID = "-1000";
    final NewsListType type;
    private String keyword;
    /**
     * Null for type -1, where gaodeMapService serves every request instead.
     */
    private INewsListModel model;
    /**
     * Created only in the default branch and only for channels that the welcome data marks as AI
     * refresh; null otherwise.
     */
    private INewsListModel aiRefreshModel;
    IBaseModelListener<List<BaseViewModel>> listener;
    IGaodeMapService gaodeMapService;

    /**
     * @param newsListType 栏目类型
     * @param id           栏目ID
     * @param parent_id    父栏目ID
     * @param keyword      搜索关键字
     */
    public NewsListModelFactory(int newsListType, String parent_id, String id, String keyword, String linkUrl, IBaseModelListener<List<BaseViewModel>> listener) {
        this.keyword = keyword;
        this.listener = listener;
        // Any value not listed, such as 0 or 3, falls to the default news channel.
        switch (newsListType) {
            case -1:
                this.type = NewsListType.GaodePoi;
                // Looked up by route path; this branch sets no model, so the listener is handed to
                // the service on each searchPoi call instead.
                gaodeMapService = RouteServiceManager.provide(IGaodeMapService.class, "/gaodemap/gaodemapsearch");
                break;
            case -2:
                this.model = new LocalPoiModel(keyword);
                this.type = NewsListType.LocalPoi;
                break;
            case 1:
                this.model = new XiangzhengModel(id);
                this.type = NewsListType.XiangZheng;
                break;
            case 2:
                this.model = new ShoucangModel();
                this.type = NewsListType.ShouChang;
                break;
            case 4:
                this.model = new PushModel(PUSH_LIST_ID);
                this.type = NewsListType.PushList;
                break;
            case 5:
                this.model = new HuatiModel(id);
                this.type = NewsListType.HuaTi;
                break;
            case 8:
                this.model = new ZhuantiModel(id, linkUrl);
                this.type = NewsListType.ZhuanTi;
                break;
            case 10:
                this.model = new XiangxiangLeaderNewsModel(id);
                this.type = NewsListType.XiangxiangLeaderNews;
                break;
            case 11:
                this.model = new ReadHistoryModel();
                this.type = NewsListType.ReadHistory;
                break;
            default:
                if (WelcomeInstance.getInstance(BaseApplication.INSTANCE).isAiRefreshChannel(id)) {
                    aiRefreshModel = new AiRefreshModel(id);
                    // Registered with the same listener as the main model, so results from both
                    // models arrive at one callback.
                    aiRefreshModel.register(listener);

                }
                this.model = new NewsModel(parent_id, id, linkUrl);
                this.type = NewsListType.News;
                break;
        }
        // Skipped only for -1, the one branch that leaves model null.
        if (this.model != null) {
            this.model.register(listener);
        }
    }

    /**
     * The News type asks the model for its cached data and then loads; every other type goes
     * through refresh, which for GaodePoi starts a new POI search.
     */
    public void loadFirstPage() {
        if (type == NewsListType.News) {
            model.getCachedDataAndLoad();
        } else {
            refresh();
        }
    }

    @Override
    public void load(boolean... isAiSmartData) {
        if (type == NewsListType.GaodePoi) {
            // For GaodePoi the varargs flag is ignored and the service pages its own search.
            gaodeMapService.loadMorePoi();
        } else {
            // Only a first argument of true goes to aiRefreshModel, and only when that model
            // exists; calling with no arguments, with false, or on a channel without it uses the
            // main model.
            if (isAiSmartData != null && isAiSmartData.length > 0 && isAiSmartData[0] && aiRefreshModel != null) {
                aiRefreshModel.load();
            } else {
                model.load();
            }
        }

    }

    @Override
    public void refresh(boolean... isAiSmartData) {
        if (type == NewsListType.GaodePoi) {
            // Each refresh starts a new search with the keyword fixed in the constructor.
            gaodeMapService.searchPoi(keyword, listener);
        } else {
            if (isAiSmartData != null && isAiSmartData.length > 0 && isAiSmartData[0] && aiRefreshModel != null) {
                aiRefreshModel.refresh();
            } else {
                model.refresh();
            }
        }
    }

    /**
     * aiRefreshModel is not updated here; for GaodePoi, which has no model, the call only logs an
     * error.
     */
    public void updateItem(BaseViewModel viewModel) {
        if (model != null) {
            model.updateItem(viewModel);
        } else {
            Log.e("NewsListModel", "NewsListFragmentModel is null");
        }
    }
}

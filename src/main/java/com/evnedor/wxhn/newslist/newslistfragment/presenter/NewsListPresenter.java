/*
 * Keeps the ordered list of row view models behind a news list screen and drives its loading. A
 * banner model fills index 0 through bannerCallback, and cached rows follow: extra data, menu
 * entries, and a city list built from a Dingyue_list record. News pages arrive from the model
 * factory through onLoadFinish or onLoadFail, which this class receives as the factory's listener.
 * The loading flag is set by onResume, requestRefresh and loadMore and cleared by both listener
 * callbacks, which keeps list requests from overlapping. After each change the view is told to
 * redraw or to show an error, an empty state or an end footer.
 */
package com.evnedor.wxhn.newslist.newslistfragment.presenter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.modelv2.IBaseModelListener;
import cn.com.elrotor.mobile.base.modelv2.MvvmBaseModel;
import cn.com.elrotor.mobile.base.modelv2.PagingResult;
import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface;
import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.db.tables.NewsMenu;
import cn.com.elrotor.mobile.common.model.NewsBannerModel;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.common.router.video.IVideoManagerService;
import cn.com.elrotor.mobile.common.rxbusevent.AiRefreshButtonUpdateEvent;
import cn.com.elrotor.mobile.common.views.banner.BannerViewModel;
import cn.com.elrotor.mobile.network.beans.BaseBean;

import com.evnedor.wxhn.newslist.newslistfragment.model.NewsListModelFactory;
import com.evnedor.wxhn.newslist.newslistfragment.model.apimodels.AiRefreshModel;
import com.evnedor.wxhn.newslist.newslistfragment.utils.NewsListConverterUtil;
import com.evnedor.wxhn.newslist.home.views.titlelableview.TitleLabelViewModel;
import com.evnedor.wxhn.newslist.newslistfragment.views.utils.NewsUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsListPresenter extends BasePresenter<NewsListPresenter.INewsListView> implements IBaseModelListener<List<BaseViewModel>> {
    public static final int STYLE_LARGE = 11;
    public static final int STYLE_SMALL = 2;
    private static final String TAG = "NewsListPresenter";

    private NewsBannerModel bannerModel;
    private boolean localOnly;
    private String extraData;
    private NewsListModelFactory modelFactory;
    private String classId;

    /**
     * Layout: an optional BannerViewModel at index 0, then the rows from addCachedItems, then
     * loaded pages in arrival order; every banner helper checks index 0 only.
     */
    private List<BaseViewModel> viewModels = new ArrayList<>();
    /**
     * Set from the latest AiRefreshModel batch alone, so it is not a running total.
     */
    private int refreshCount = 0; // ai 刷新了多少条新闻
    private IVideoManagerService videoService = RouteServiceManager.provide(IVideoManagerService.class, "/video_manager/service");
    /**
     * True from the moment a list request starts until onLoadFinish or onLoadFail runs; banner
     * requests never clear it.
     */
    private boolean loading = false;
    /**
     * True when the most recent finished page came from an AiRefreshModel; a successful banner
     * update resets it to false.
     */
    private boolean aiRefresh = false;

    public NewsListPresenter(int displayStyle, String didForAiRefresh, String classId, String imageColumnId, boolean localOnly, String extraData,
                             String requestParamType, String requestParamExp) {
        this.classId = classId;
        this.localOnly = localOnly;
        this.extraData = extraData;
        // bannerCallback is declared further down, but field initializers run before the
        // constructor body, so it is already non-null here.
        bannerModel = new NewsBannerModel(imageColumnId, requestParamExp, bannerCallback);
        modelFactory = new NewsListModelFactory(displayStyle, didForAiRefresh, classId, requestParamType, requestParamExp, this);
    }

    private BaseCallbackInterface bannerCallback = new BaseCallbackInterface() {
        @Override
        public void onFailure(Object object) {
            if (object instanceof BaseBean) {
                BaseBean baseBean = (BaseBean) object;
                Toast.makeText(BaseApplication.INSTANCE, baseBean.message, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onSuccess(Object object) {
            // Drops the old banner first so repeated banner loads replace index 0 instead of
            // stacking; if the new list is empty or no view is attached, the list is left with no
            // banner.
            if (viewModels.size() > 0 && viewModels.get(0) instanceof BannerViewModel) {
                viewModels.remove(0);
            }
            if (object instanceof List && view != null && ((List) object).size() > 0) {
                viewModels.addAll(0, (List) object);
                //更新list
                aiRefresh = false;
                view.refreshList();
            }
        }

        @Override
        public void onFinish() {

        }
    };

    /**
     * The call order sets the row order: extra rows, then menu rows, then the city list, each
     * appended after whatever is already in the list.
     */
    private void addCachedItems() {
        addExtraItems();
        addMenuItems();
        addDingyueItems();
    }

    private void addExtraItems() {
        if (!TextUtils.isEmpty(extraData)) {
            viewModels.addAll(NewsListConverterUtil.parseExtraItems(extraData));
        }
    }

    private void addMenuItems() {
        if (!TextUtils.isEmpty(classId)) {
            List<NewsMenu> menuList = NewsMenu.getNewsMenuList(classId);
            if (menuList != null && menuList.size() > 0) {
                viewModels.addAll(NewsListConverterUtil.buildFunctionMenuList((ArrayList<NewsMenu>) NewsMenu.getNewsMenuList(classId)));
            }
        }
    }

    private void addDingyueItems() {
        // The city list is skipped for local-only lists and for class ids that are empty or not
        // all digits, because the id is parsed as an int for the database lookup.
        if (!localOnly && !TextUtils.isEmpty(classId) && TextUtils.isDigitsOnly(classId)) {
            Dingyue_list dingyue = NewsDBHelper.findByClassID(Integer.parseInt(classId));
            if (NewsUtil.shouldShowDingyue(dingyue)) {
                viewModels.addAll(NewsListConverterUtil.buildCityList(dingyue));
            }
        }
    }

    /**
     * Ignored while a request is in flight; the pull-down flag is wrapped in a one-element array
     * because both loaders take a boolean array.
     */
    public void requestRefresh(boolean isPullDown) {
        if (!loading) {
            loading = true;
            modelFactory.refresh(new boolean[]{isPullDown});
            bannerModel.loadNews(new boolean[]{isPullDown});
        }
    }

    public String getDidAt(int index) {
        // Out-of-range indexes and rows without a router yield an empty string instead of
        // throwing.
        if (index >= 0 && index < viewModels.size() && viewModels.get(index).router != null) {
            Log.d("getDidByIndex", "" + viewModels.get(index).router.title);
            return viewModels.get(index).router.didForAiRefresh;
        } else {
            return "";
        }
    }

    public List<BaseViewModel> getItems() {
        return viewModels;
    }

    public boolean canLoadMoreAi() {
        // More AI results are offered only when a view is attached, the last page came from
        // AiRefreshModel and at least one content row exists.
        return view != null && aiRefresh && NewsListConverterUtil.countContentItems(viewModels) > 0;
    }

    public boolean isAiRefresh() {
        return aiRefresh;
    }

    public boolean endsWithTitleLabel() {
        return viewModels != null && viewModels.size() > 0 && viewModels.get(viewModels.size() - 1) instanceof TitleLabelViewModel;
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Only the banner model is released here; the factory's list models are not touched.
        bannerModel.destroy();
    }

    @Override
    public void onLoadFail(MvvmBaseModel model, String errorMsg, PagingResult... pagingResults) {
        if (view != null) {
            // No rows at all gives the empty-list error; otherwise the first paging result decides
            // between a first-page and a load-more error, and that branch expects at least one
            // paging result.
            if (viewModels == null || viewModels.size() == 0) {
                view.showEmptyError(errorMsg);
            } else if (pagingResults[0].isFirstPage) {
                view.showFirstPageError(errorMsg);
            } else {
                view.showLoadMoreError(errorMsg);
            }
        }
        //提示ai刷新按钮可点击
        if (view != null && model instanceof AiRefreshModel) {
            RxBus.getDefault().post(new AiRefreshButtonUpdateEvent(true));
        }
        // Cleared last, so a refresh or load-more can start again after a failure.
        loading = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // 列表为空时加载内容，否则刷新UI即可
        if (viewModels == null || viewModels.size() == 0) {
            // Only a resume with an empty list and no load in flight starts loading; other resumes
            // just redraw an active view.
            if (!loading) {
                loading = true;
                // This overload returns a list at once, so any banner rows it gives sit at index 0
                // ahead of the cached rows and the first network page.
                List bannerViewModels = bannerModel.loadNews();
                if (bannerViewModels.size() > 0) {
                    viewModels.addAll(bannerViewModels);
                }
                addCachedItems();
                modelFactory.loadFirstPage();
            }
        } else {
            if (view != null && viewModels.size() > 0) {
                if (view.isActive()) {
                    view.refreshList();
                }
            }
        }
    }

    public void loadMore() {
        if (!loading) {
            loading = true;
            // The factory is told whether the last page came from AiRefreshModel.
            modelFactory.load(aiRefresh);
        }
    }

    public boolean isVideoPlaying() {
        return videoService != null && videoService.isPlaying();
    }

    /**
     * Acts only when index 0 holds a banner whose view exists; resumeBannerScroll and
     * setBannerAutoScroll use the same guard.
     */
    public void pauseBannerScroll() {
        if (viewModels.size() > 0 && viewModels.get(0) instanceof BannerViewModel) {
            if (((BannerViewModel) viewModels.get(0)).getBannerView() != null) {
                ((BannerViewModel) viewModels.get(0)).getBannerView().setAutoScrollStatus(false);
            }
        }
    }

    public void resumeBannerScroll() {
        if (viewModels.size() > 0 && viewModels.get(0) instanceof BannerViewModel) {
            if (((BannerViewModel) viewModels.get(0)).getBannerView() != null) {
                ((BannerViewModel) viewModels.get(0)).getBannerView().setAutoScrollStatus(true);
            }
        }
    }

    /**
     * Returns null for out-of-range indexes or rows without a router; each hit logs the router
     * title.
     */
    public BaseRouter getRouterAt(int index) {
        if (index >= 0 && index < viewModels.size() && viewModels.get(index).router != null) {
            Log.d("getRouterByIndex", "" + viewModels.get(index).router.title);
            return viewModels.get(index).router;
        } else {
            return null;
        }
    }

    /**
     * An empty list shows the empty state; with rows present, hasFooter set and hasMore false, the
     * end footer is shown, so at most one of the two fires per call.
     */
    private void updateEmptyState(boolean hasMore, boolean hasFooter) {
        if (viewModels == null || viewModels.size() == 0) {
            if (view != null) {
                view.showEmpty();
            }
        }
        if (hasFooter && viewModels != null && viewModels.size() > 0 && !hasMore) {
            if (view != null) {
                view.showFooterLoading(true);
            }
        }
    }

    public int getRefreshCount() {
        return refreshCount;
    }

    public void setBannerAutoScroll(boolean status) {
        if (viewModels.size() > 0 && viewModels.get(0) instanceof BannerViewModel) {
            if (((BannerViewModel) viewModels.get(0)).getBannerView() != null) {
                ((BannerViewModel) viewModels.get(0)).getBannerView().setAutoScrollStatus(status);
            }
        }
    }

    public void removeItem(BaseViewModel item) {
        // Matches by reference rather than equals, and breaks right after removing, because
        // continuing a for-each over a list it just changed would throw
        // ConcurrentModificationException.
        for (BaseViewModel viewModel : viewModels) {
            if (item == viewModel) {
                viewModels.remove(item);
                if (view != null) {
                    if (viewModels.size() > 0) {
                        view.refreshList();
                    } else {
                        view.showEmpty();
                    }
                }
                // The factory hears about the removed row only after the view has been updated.
                modelFactory.updateItem(item);
                break;
            }
        }
    }

    @Override
    public void onLoadFinish(MvvmBaseModel model, List<BaseViewModel> loadedViewModels, PagingResult... pagingResults) {
        // A result without paging info only ends the loading state; rows and aiRefresh stay as
        // they were.
        if (pagingResults == null || pagingResults.length == 0) {
            loading = false;
            return;
        }
        aiRefresh = model instanceof AiRefreshModel;
        // 首页要清空，如果有banner，不清空
        if (pagingResults[0].isFirstPage) {
            // A first page replaces the list but keeps a leading banner: [banner, 3 menu rows, 20
            // news] becomes [banner], then the cached rows are re-added and the new page is
            // appended.
            if (viewModels.size() > 0 && viewModels.get(0) instanceof BannerViewModel) {
                List<BaseViewModel> array = new ArrayList<>();
                array.addAll(viewModels.subList(0, 1));
                viewModels.clear();
                viewModels.addAll(array);
            } else {
                viewModels.clear();
            }
            addCachedItems();
        }

        // An empty page appends nothing but still reaches updateEmptyState with hasMore false, so
        // a list that already has rows gets the end footer.
        if (!pagingResults[0].isEmpty) {
            viewModels.addAll(loadedViewModels);
        }
        if (aiRefresh) {
            // Counted over this batch only, so each AI refresh reports its own size rather than a
            // total.
            refreshCount = NewsListConverterUtil.countContentItems(loadedViewModels);
            if (view != null) {
                view.showRefreshCount();
            }
        }
        if (view != null) {
            view.refreshList();
        }
        updateEmptyState(!pagingResults[0].isEmpty, true);

        loading = false;

    }

    /**
     * Callbacks the presenter drives; showFooterLoading receives true to mark the end of the list,
     * and isActive decides whether a resume redraws.
     */
    public interface INewsListView extends BaseViewInterface {
        void refreshList();

        void showEmpty();

        void showEmptyError(String errorMsg);

        void showFooterLoading(boolean isEnd);

        void showLoadMoreError(String errorMsg);

        void showFirstPageError(String errorMsg);

        void showRefreshCount();

        boolean isActive();
    }

    /**
     * Builds the presenter for ViewModelProvider from params, ignoring the requested class; the
     * returned cast is unchecked.
     */
    public static class NewsListViewModelFactory implements ViewModelProvider.Factory {
        private NewsListParams params;

        public NewsListViewModelFactory(NewsListParams params) {
            this.params = params;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new NewsListPresenter(params.displayStyle, params.didForAiRefresh, params.classId, params.imageColumnId, params.localOnly, params.extraData, params.requestParamType, params.requestParamExp);
        }
    }
}

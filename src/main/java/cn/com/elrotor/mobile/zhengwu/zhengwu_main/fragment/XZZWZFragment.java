/*
 * Builds a government Q&A screen that stacks a header, an ad banner, a four-column grid of entry
 * shortcuts, an optional embedded news list and a paged list of complaint items inside a
 * pull-to-refresh layout. init creates the adapter helper and presenter, builds the views and tips
 * helper, then calls refreshData, which asks the presenter for every section. The presenter
 * answers through the View callbacks (showAds, showAppentrance, showWzData, showError and others),
 * and each one updates its section and ends the loading and refresh state. pageId and isXiala are
 * shared between refreshData, the load-more listener and showWzData to decide whether a page
 * replaces or extends the list.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.local.localselection.GridSpacingItemDecoration;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderView;
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderViewModel;
import cn.com.elrotor.mobile.common.actionbar.views.ActionBar;
import cn.com.elrotor.mobile.common.db.tables.News_ad;
import cn.com.elrotor.mobile.common.router.loginutil.LoginService;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.rxbusevent.XZZRefreshEvent;
import cn.com.elrotor.mobile.common.views.ScrollDisabledRecyclerView;
import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.bean.wenzheng.MyFollowWenZhengListPackage;
import cn.com.elrotor.mobile.zhengwu.bean.wenzheng.PublicServicePackage;
import cn.com.elrotor.mobile.zhengwu.views.ZWAppentranceItemViewModel;
import cn.com.elrotor.mobile.zhengwu.views.ZWItemViewModel;
import cn.com.elrotor.mobile.zhengwu.zhengwu_gongkai.TouSuBaoLiaoActivity;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter.AppentranceAdapter;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.AppentrancePackage;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.IWenZhengItemContract;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.data.WZData;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.data.WenZhengData;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.data.WenZhengTypeNewsData;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.data.ZhengWuLboData;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.presenter.IWenZhengPresenter;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.widget.AdapterHelper;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.widget.ServicesBannerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 问政页面。
 */
public class XZZWZFragment extends BaseMvpFragment<IWenZhengPresenter>
        implements IWenZhengItemContract.View, View.OnClickListener {
    /**
     * Backing list for the entry grid adapter; showAppentrance refills it in place so the adapter
     * keeps the same list reference.
     */
    private List<ZWAppentranceItemViewModel> appentranceItems = new ArrayList<>();
    private String title = "";
    /**
     * Not read or written by any method here; paging mode is tracked in isXiala instead.
     */
    private boolean xialaFlag = false;
    /**
     * Backing list attached to the complaint RecyclerView through adapterHelper; showWzData clears
     * it only on a refresh and otherwise appends to it.
     */
    private List<ZWItemViewModel> wenZhengItems = new ArrayList<>();
    /**
     * The same list instance is handed to the banner in initBanner and later refilled in place by
     * showAds.
     */
    private ArrayList<News_ad> newsAdList = new ArrayList<>();
    private String columnId = "";
    private String classId = "";
    private String newsColumnId = "";
    private ScrollDisabledRecyclerView tousuRecyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    private IWenZhengPresenter presenter;
    private AdapterHelper adapterHelper;
    private RecyclerView horizontalRecyclerView;
    private AppentranceAdapter appentranceAdapter;
    private RelativeLayout listTitleLayout, tousuLayout;
    private ServicesBannerView servicesBannerView;
    private TipsHelper tipsHelper;
    private FrameLayout headViewContainer;
    private LoginService loginService;
    private TextView moreTousuButton, moreNewsButton;
    private FragmentHeaderView headerView;

    /**
     * Ends whichever pull action is active, so one call serves refresh, load-more and error paths
     * alike; tipsHelper must already exist, which init guarantees by creating it before the first
     * refreshData.
     */
    private void hideLoadingAndFinishRefresh() {
        tipsHelper.hideLoading();
        if (smartRefreshLayout != null && smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        }
        if (smartRefreshLayout != null && smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Resets to page 0 in replace mode before any request, so the next showWzData result clears
     * the old items instead of appending to them.
     */
    private void refreshData() {
        isXiala = true;
        this.pageId = 0;
        presenter.loadData();
        presenter.loadPage(getActivity(), pageId);
        presenter.loadContent(getContext());
        // Posts a refresh event on the RxBus so that other subscribers can reload together with
        // this screen.
        RxBus.getInstance().post(new XZZRefreshEvent());
    }

    private void initBanner() {
        // The third argument is true only when the appid string resource equals "47".
        servicesBannerView = new ServicesBannerView(mContext, newsAdList, getResources().getString(R.string.appid).equals("47"));
        headViewContainer = contentView.findViewById(R.id.head_view);
        headViewContainer.addView(servicesBannerView.getView());
    }

    /**
     * Needs adapterHelper to be non-null because it calls attach on it, which is why init creates
     * the helper before calling this method.
     */
    private void initViews() {
        loginService = RouteServiceManager.provide(LoginService.class, "/user_service/login_util");
        horizontalRecyclerView = contentView.findViewById(R.id.horizontal_recyclerview);
        if (horizontalRecyclerView != null) {
            // Four columns, and the spacing decoration below uses the same count so that the gaps
            // line up with the grid.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext,
                    4, LinearLayoutManager.VERTICAL, false);
            horizontalRecyclerView.setLayoutManager(layoutManager);
            //设置item之间的间隔
            GridSpacingItemDecoration decoration =
                    new GridSpacingItemDecoration(4, (int) mContext.getResources().getDimension(R.dimen.x15), true);
            horizontalRecyclerView.addItemDecoration(decoration);
            appentranceAdapter = new AppentranceAdapter(mContext, appentranceItems);
            horizontalRecyclerView.setAdapter(appentranceAdapter);
        }

        // The news section is shown only when the IsShowNews resource is true and newsColumnId is
        // non-empty; otherwise news_layout keeps its layout-defined visibility.
        if (getResources().getBoolean(R.bool.IsShowNews)) {
            if (newsColumnId != null && !newsColumnId.isEmpty()) {
                contentView.findViewById(R.id.news_layout).setVisibility(View.VISIBLE);
                INewsListFragmentService service = RouteServiceManager.provide(INewsListFragmentService.class, "/newslist/news_list_fragment_service");
                if (service != null) {
                    Fragment newsListFragment = service.createNewsListFragment("", newsColumnId, "", 0, "", false, false, 0, true, "", "");
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    // Uses the child fragment manager, so the embedded news list follows this
                    // fragment's lifecycle; replace keeps only one instance in content_fl.
                    transaction.replace(R.id.content_fl, newsListFragment);
                    transaction.commit();
                }
            }
        }

        tousuRecyclerView = contentView.findViewById(R.id.tousu_recyclerview);
        //设置固定大小
        tousuRecyclerView.setHasFixedSize(true);
        //创建线性布局
        LinearLayoutManager tousuRvLayoutManager = new LinearLayoutManager(mContext);
        //给RecyclerView设置布局管理器
        tousuRecyclerView.setLayoutManager(tousuRvLayoutManager);

        smartRefreshLayout = contentView.findViewById(R.id.smartLayout);
        // Load-more is off, so only pull-to-refresh is active on this layout.
        smartRefreshLayout.setEnableLoadMore(false);
        adapterHelper.attach(wenZhengItems, tousuRecyclerView);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                isXiala = false;
                pageId++;
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });

        listTitleLayout = contentView.findViewById(R.id.list_title_layout);
        tousuLayout = contentView.findViewById(R.id.tousu_layout);
        moreTousuButton = contentView.findViewById(R.id.more_tousu_btn);
        if (moreTousuButton != null) {
            moreTousuButton.setOnClickListener(this);
        }
        moreNewsButton = contentView.findViewById(R.id.more_news_btn);
        if (moreNewsButton != null) {
            moreNewsButton.setOnClickListener(this);
        }
        initBanner();
    }


    @Override
    protected int setContentView() {
        return R.layout.fragment_xzz_zhengwu_main;
    }

    @Override
    public void init() {
        adapterHelper = new AdapterHelper(mContext);
        presenter = new IWenZhengPresenter(this, columnId);
        title = getArguments().getString("title", "问政");
        initViews();
        // Retry in the tips view reruns refreshData, and its action button opens the publish page.
        tipsHelper = new DefaultTipsHelper(mContext, tousuRecyclerView, this::refreshData, XZZWZFragment::openPublishPage);
        refreshData();
    }

    private static void openPublishPage() {
        ARouter.getInstance().build("/zhengwu/publish")
                .navigation();
    }

    @Override
    public void showLoading() {
        tipsHelper.showLoading(true);
    }

    @SuppressLint("CheckResult")
    @Override
    public void showAds(List<News_ad> newAdList) {
        if (servicesBannerView != null) {
            // The subscription is scheduled on the main thread, so the banner update runs on a
            // later main-loop turn. The hideLoadingAndFinishRefresh call below does not wait for
            // it.
            Observable.just(newAdList)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<News_ad>>() {
                        @Override
                        public void accept(@NonNull List<News_ad> newsAds) throws Exception {
                            if (newsAds != null) {
                                // Clears the list before copying, so a new response replaces the
                                // old ads rather than adding to them. A null list leaves both the
                                // banner and the container unchanged.
                                newsAdList.clear();
                                XZZWZFragment.this.newsAdList.addAll(newsAds);
                                if (newsAdList != null && !newsAdList.isEmpty()) {
                                    servicesBannerView.setData(newsAdList);
                                    servicesBannerView.start();
                                    headViewContainer.setVisibility(View.VISIBLE);
                                } else {
                                    headViewContainer.setVisibility(View.GONE);
                                }
                            }
                        }
                    });

        }
        hideLoadingAndFinishRefresh();
    }

    @Override
    public void showLbo(ZhengWuLboData result) {
    }

    @Override
    public void showPublicService(PublicServicePackage servicePackage) {

    }

    @Override
    public void showAppentrance(AppentrancePackage appentrancePackage) {
        // An empty or missing entry list leaves the grid and its top_enter_layout container as
        // they were, so an earlier result stays on screen.
        if (appentrancePackage.data != null && appentrancePackage.data.getData() != null && !appentrancePackage.data.getData().isEmpty()) {
            appentranceItems.clear();
            appentranceItems.addAll(appentrancePackage.data.getData());
            appentranceAdapter.notifyDataSetChanged();
            contentView.findViewById(R.id.top_enter_layout).setVisibility(View.VISIBLE);
        }
        hideLoadingAndFinishRefresh();
    }

    @SuppressLint("CheckResult")
    @Override
    public void showWzData(WZData wenZheng) {
        // Deferred to the main thread in the same way as showAds, so the list update happens after
        // hideLoadingAndFinishRefresh below has already run.
        Observable.just(wenZheng)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WZData>() {
                    @Override
                    public void accept(@NonNull WZData wenZheng) throws Exception {
                        tipsHelper.hideLoading();
                        // Example: after a refresh, pageId is 0 and isXiala is true. A page of 10
                        // items clears the list, adds the 10 items and sets pageId to 1. An empty
                        // page shows the empty view with a "我要报料" action if the list has no items,
                        // or a "no more" toast if it already has some.
                        if (wenZheng.getData().size() > 0) {
                            if (isXiala) {
                                wenZhengItems.clear();
                            }
                            pageId++;
                            wenZhengItems.addAll(wenZheng.getData());
                            adapterHelper.notifyData(wenZhengItems);
                        } else {
                            if (wenZhengItems.isEmpty()) {
                                tipsHelper.showEmpty(R.mipmap.bg_no_baoliao, true, "我要报料");
                            } else {
                                MyToast.show(mContext, "没有更多了！");
                            }
                        }
                    }
                });
        hideLoadingAndFinishRefresh();
    }

    @Override
    public void showWenZheng(WenZhengData wenZheng) {
    }

    @Override
    public void showTypeNews(List<WenZhengTypeNewsData> typeNewsList) {

    }

    @Override
    public void finishRefresh() {
    }

    @Override
    public void showMyFollowList(MyFollowWenZhengListPackage wzListPackage) {
    }

    /**
     * Ends the pull state first, then shows the error state in the tips view and also a toast with
     * the same text.
     */
    @Override
    public void showError(String message) {
        hideLoadingAndFinishRefresh();
        tipsHelper.showError(false, message);
        MyToast.show(mContext, message);
    }

    @Override
    public void showMessage(String msg) {
        // Only changes the tips view; unlike showError, it does not end refresh or load-more and
        // shows no toast.
        tipsHelper.showError(true, msg);
    }

    @Override
    public void onNoData() {
        hideLoadingAndFinishRefresh();
    }

    @Override
    public void onNoMore() {
        MyToast.show(getActivity(), "没有更多了！");
        hideLoadingAndFinishRefresh();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Configures the header with no tab layout and not as the home page, and uses the title
        // read in init as the action bar title.
        FragmentHeaderViewModel headerViewModel = new FragmentHeaderViewModel();
        headerViewModel.tabLayoutType = FragmentHeaderViewModel.TabLayoutType.None;
        headerViewModel.isHomePage = false;
        headerViewModel.showLargerBg = getResources().getBoolean(R.bool.is_show_larger_bg);
        ActionBar.ActionBarParams actionBarParams = headerViewModel.actionBarParams;
        actionBarParams.configArrayRes = R.array.action_bar_config_for_other_tabs;
        actionBarParams.title = title;
        if (getResources().getBoolean(R.bool.is_show_other_topbar_bg)) {
            // The top-bar background is replaced only when the is_show_other_topbar_bg resource is
            // true; otherwise the header keeps its default background.
            headerViewModel.actionBarParams.backgroundRes = R.drawable.other_topbar_bg;
        }
        // Inserted at index 0 of the root LinearLayout, so the header sits above all the content
        // inflated from the layout.
        headerView = new FragmentHeaderView(this.getContext(), headerViewModel);
        ((LinearLayout) this.findViewById(R.id.zw_root_view)).addView(headerView, 0);
    }

    /**
     * Both "more" buttons use this method as their listener, and the view id picks the target.
     * Complaints open TouSuBaoLiaoActivity, while news routes to a column tab page with the
     * classId and a fixed title.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.more_tousu_btn) {
            startActivity(new Intent(getActivity(), TouSuBaoLiaoActivity.class));

        } else if (id == R.id.more_news_btn) {
            ARouter.getInstance().build("/xhnnews/cloumn/subColumnTab").withString("classid", classId).withString("title","政务新闻").navigation();
        }
    }
}

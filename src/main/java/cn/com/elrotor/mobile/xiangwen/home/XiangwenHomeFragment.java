/*
 * Builds a home screen whose header (an action bar, a grid pager, a broadcast view and a banner)
 * sits above a tabbed ViewPager inside a nested scroll view, all wrapped by a pull-to-refresh
 * layout. Pulling down calls viewModel.refresh(), and onNetworkResponded hands items 1 to 3 of a
 * refreshed list to the header views that onViewCreated created. Scrolling adds each scroll delta
 * to scrollOffset, moves the header up by that amount and decides whether the in-tab complaint
 * button is visible. Both complaint images share onClick, which opens the complaint type screen.
 */
package cn.com.elrotor.mobile.xiangwen.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.ViewModelProvider;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.mvvm.view.MvvmFragment;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderView;
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderViewModel;
import cn.com.elrotor.mobile.common.router.loginutil.LoginService;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.complaint.XiangWenComplaintTypeActivity;
import cn.com.elrotor.mobile.xiangwen.databinding.FragmentXiangwenHomeBinding;
import cn.com.elrotor.mobile.xiangwen.home.views.banner.XiangwenBannerView;
import cn.com.elrotor.mobile.xiangwen.home.views.banner.XiangwenBannerViewModel;
import cn.com.elrotor.mobile.xiangwen.home.views.broadcastview.BroadcastView;
import cn.com.elrotor.mobile.xiangwen.home.views.broadcastview.BroadcastViewModel;
import cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager.GridViewPagerView;
import cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager.GridViewPagerViewModel;

import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class XiangwenHomeFragment extends MvvmFragment<FragmentXiangwenHomeBinding, XiangWenHomeViewModel, BaseViewModel> implements View.OnClickListener {
    FragmentHeaderView headerView;
    BroadcastView broadcastView;

    protected LoginService loginService =
            RouteServiceManager.provide(LoginService.class, "/user_service/login_util");

    /**
     * Running sum of scroll deltas, which equals scrollY minus the starting scroll; from the top,
     * scrolling 0→120→80 leaves 80 and the header moves up 80px.
     */
    int scrollOffset = 0;
    /**
     * Created in onViewCreated; onNetworkResponded dereferences it and this field, so data must
     * not arrive before the view is created.
     */
    GridViewPagerView gridViewPagerView;
    XiangwenBannerView bannerView;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_xiangwen_home;
    }

    /**
     * 加载更多
     */
    private void onLoadMore(RefreshLayout refreshlayout) {
        viewModel.loadNextPage();
    }

    /**
     * 下拉刷新
     */
    private void onPullRefresh(RefreshLayout refreshlayout) {
        viewModel.refresh();
    }

    /**
     * Given to initTips as the reload callback and runs the same refresh as a pull-down.
     */
    private void reloadData() {
        viewModel.refresh();
    }

    @Override
    public void onClick(View view) {
        // Only the two complaint ids open the complaint type screen; clicks from any other view do
        // nothing.
        if (view.getId() == R.id.i_want_complaint_in_tablayout || view.getId() == R.id.i_want_complaint_image) {
            view.getContext().startActivity(new Intent(view.getContext(), XiangWenComplaintTypeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // True only when scrolled to the bottom of the range, content height minus viewport height
        // (3000 − 1800 gives scrollY 1200); the status bar then turns white when shown and
        // transparent when hidden.
        if (viewDataBinding.nestedScrollView.getScrollY() == viewDataBinding.nestedScrollView.getChildAt(0).getMeasuredHeight() - viewDataBinding.nestedScrollView.getMeasuredHeight()) {
            getActivity().getWindow().setStatusBarColor(hidden ? Color.TRANSPARENT : Color.WHITE);
        }
    }

    @Override
    public void onNetworkResponded(ArrayList<BaseViewModel> xiangWenHomeViewModels, boolean refresh) {
        // Both indicators are stopped before any check, so a load-more reply or a short list still
        // ends the spinner.
        viewDataBinding.smartRefreshLayout.finishRefresh();
        viewDataBinding.smartRefreshLayout.finishLoadMore(0);
        // Only a refresh with at least four models updates the header, and index 0 is not used
        // here; the casts assume grid, broadcast and banner sit at 1, 2 and 3, and another order
        // throws ClassCastException.
        if (!refresh || xiangWenHomeViewModels.size()<4) {
            return;
        } else {
            gridViewPagerView.setData((GridViewPagerViewModel) xiangWenHomeViewModels.get(1));
            broadcastView.setData((BroadcastViewModel) xiangWenHomeViewModels.get(2));
            bannerView.setData((XiangwenBannerViewModel) xiangWenHomeViewModels.get(3));
        }
    }

    /**
     * View.setOnScrollChangeListener needs API 23, hence the M requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onViewCreated() {


        broadcastView = new BroadcastView(getContext());
        viewDataBinding.smartRefreshLayout.setOnLoadMoreListener(this::onLoadMore);
        viewDataBinding.smartRefreshLayout.setRefreshHeader(new MaterialHeader(getActivity()));
        viewDataBinding.smartRefreshLayout.setOnRefreshListener(this::onPullRefresh);
        initTips(viewDataBinding.smartRefreshLayout,this::reloadData,new boolean[]{false});
        // 将头部高度固定为测量后的高度
        viewDataBinding.topRootLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers this until after layout, when getMeasuredHeight is set; run
                // earlier it would read 0. The FrameLayout params assume the parent is a
                // FrameLayout.
                FrameLayout.LayoutParams linearlParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewDataBinding.topRootLayout.getMeasuredHeight());
                viewDataBinding.topRootLayout.setLayoutParams(linearlParams);
            }
        });

        viewDataBinding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                viewModel.refresh();
            }
        });

        initActionBar();

        gridViewPagerView = new GridViewPagerView(getContext());
        bannerView = new XiangwenBannerView(getContext());

        // Inserting at index 1 needs a child already at index 0, since ViewGroup.addView throws
        // IndexOutOfBoundsException for an index past the child count.
        viewDataBinding.topBarLayout.addView(gridViewPagerView,1);
        viewDataBinding.topBar2Layout.addView(broadcastView,1);
        // Index 2 is valid only because the broadcast view was just added at index 1, so these two
        // calls must stay in this order.
        viewDataBinding.topBar2Layout.addView(bannerView,2);
        viewDataBinding.viewPager.setAdapter(new XiangWenHomeFragmentAdapter(getChildFragmentManager()));
        // Links the tab layout to the ViewPager so that selecting a tab and swiping pages stay in
        // step.
        ViewPager1Delegate.Companion.install(viewDataBinding.viewPager, viewDataBinding.tabLayout);
        viewDataBinding.smartRefreshLayout.setEnableLoadMore(false);

        // 滚动时平移头部，并更新悬浮投诉按钮
        viewDataBinding.nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Adding each delta instead of reading scrollY makes the header move by exactly
                // the distance scrolled.
                scrollOffset = scrollOffset + (scrollY - oldScrollY);
                viewDataBinding.topRootLayout.setTranslationY(scrollOffset * -1);
                XiangwenHomeFragment.this.updateHeaderOnScroll(scrollY);
            }
        });
        viewDataBinding.complaintInTabImage.setOnClickListener(this);
        viewDataBinding.complaintImage.setOnClickListener(this);

        // 刷新头部颜色设为白色
        if(viewDataBinding.smartRefreshLayout.getRefreshHeader() instanceof ClassicsHeader){
            ((ClassicsHeader) viewDataBinding.smartRefreshLayout.getRefreshHeader()).setAccentColor(getResources().getColor(android.R.color.white));
        }
        // 状态栏撑开布局
        viewDataBinding.tabViewPagerLayout.post(new Runnable() {
            @Override
            public void run() {
                // The spacer takes the status bar height, and the tab pager gets the refresh
                // layout height minus it (2000 − 80 = 1920), so the tabs fill the screen below the
                // status bar.
                LinearLayout.LayoutParams linearlParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Tools.getStatusBarHeight(getContext()));
                viewDataBinding.statusBarLayout.setLayoutParams(linearlParams);
                viewDataBinding.tabViewPagerLayout.getLayoutParams().height = viewDataBinding.smartRefreshLayout.getMeasuredHeight() - Tools.getStatusBarHeight(getContext());
                viewDataBinding.tabViewPagerLayout.requestLayout();
            }

        });
        // Keeps up to three pages on each side of the current tab alive instead of recreating
        // them.
        viewDataBinding.viewPager.setOffscreenPageLimit(3);
        viewDataBinding.nestedScrollView.setBackToTopView(viewDataBinding.backTopView);
    }


    private void updateHeaderOnScroll(int scrollY) {
        // Fraction of the top bar scrolled past; 150 of 500px gives 0.3. A zero height yields
        // Infinity or NaN in float division, not an exception.
        float alphaPercent = (float)scrollY /(float) viewDataBinding.topBarLayout.getHeight();
        // Shrinks x17 linearly as the bar scrolls away and never goes below x10.
        int margin = (int) (getResources().getDimensionPixelSize(R.dimen.x17) * (1 - alphaPercent));
        if (margin < getResources().getDimensionPixelSize(R.dimen.x10)) {
            margin = getResources().getDimensionPixelSize(R.dimen.x10);
        }
        viewDataBinding.complaintInTabImage.setVisibility(alphaPercent > 0.3 ? View.VISIBLE : View.GONE);
        // Decides the final visibility: the in-tab complaint image shows only when scrolled
        // exactly to the bottom, the same test onHiddenChanged uses.
        if (scrollY == viewDataBinding.nestedScrollView.getChildAt(0).getMeasuredHeight() - viewDataBinding.nestedScrollView.getMeasuredHeight()) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewDataBinding.complaintInTabImage.setVisibility(View.VISIBLE);
        } else {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewDataBinding.complaintInTabImage.setVisibility(View.GONE);
        }
    }

    private void initActionBar() {

        FragmentHeaderViewModel fragmentHeaderViewModel = new FragmentHeaderViewModel();
        fragmentHeaderViewModel.showSearch = false;//不显示搜索框
        fragmentHeaderViewModel.tabLayoutType = FragmentHeaderViewModel.TabLayoutType.None;
        fragmentHeaderViewModel.actionBarParams.configArrayRes = R.array.action_bar_config_for_xiangwen;//区别于首页的默认配置
        fragmentHeaderViewModel.actionBarParams.showBackground = false;

        // Inserted at index 0 so the header is the first child of the action bar layout.
        headerView = new FragmentHeaderView(getContext(),
                fragmentHeaderViewModel);
        viewDataBinding.actionBarLayout.addView(headerView, 0);
    }

    @Override
    protected boolean isAutoEnableLoadMore() {
        // Matches setEnableLoadMore(false) in onViewCreated; this screen only refreshes.
        return false;
    }

    @Override
    public XiangWenHomeViewModel createViewModel() {
        // Scoped to this fragment through the application's AndroidViewModelFactory, so the same
        // instance survives configuration changes.
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.INSTANCE)).get(XiangWenHomeViewModel.class);
    }

    @Override
    protected String getFragmentTag() {
        return "XiangwenHomeFragment";
    }
}

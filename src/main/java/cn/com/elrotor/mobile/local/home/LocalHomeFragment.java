/*
 * Shows a two-page ViewPager of local content under a custom header, and keeps the header's city
 * label and channel label styled to match the page on screen. Header taps, swipes (onPageSelected)
 * and RxBus jump events all move the pager. switchTabPage styles the channel label and
 * updateCityTextStyle styles the city label, so they are always called together with opposite
 * flags. Tapping the city on page 0 opens LocalSelectionPopupWindow and hides some header
 * controls, and onDismiss restores them. initHeader creates headerView and pagerAdapter, which the
 * click handlers, onDismiss, setUserVisibleHint and the popup offset runnable all read.
 */
package cn.com.elrotor.mobile.local.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.rxbusevent.JumpToNavigationItemPageIndexEvent;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.mvvm.view.MvvmFragment;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderView;
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderViewModel;
import cn.com.elrotor.mobile.local.R;
import cn.com.elrotor.mobile.local.databinding.FragmentLocalMainBinding;
import cn.com.elrotor.mobile.local.localselection.LocalSelectionPopupWindow;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Listens for dismissal of the city selection popup and for page changes of its own pager, so the
 * header follows both.
 */
public class LocalHomeFragment extends MvvmFragment<FragmentLocalMainBinding, MvvmBaseViewModel, Object> implements PopupWindow.OnDismissListener, ViewPager.OnPageChangeListener {

    FragmentManager fragmentManager;
    FragmentHeaderView headerView;
    LocalHomeFragmentAdapter pagerAdapter;

    @Override
    public MvvmBaseViewModel createViewModel() {
        return null;
    }

    @Override
    protected String getFragmentTag() {
        return "LocalMainFragment";
    }

    @Override
    protected boolean isAutoEnableLoadMore() {
        return false;
    }

    /**
     * Builds the header, wires its click targets to the pager, attaches the adapter, and starts
     * with the city label highlighted to match page 0.
     */
    private void initHeader() {
        FragmentHeaderViewModel headerViewModel = new FragmentHeaderViewModel();
        headerViewModel.isHomePage = false;
        //不显示TabLayout
        headerViewModel.tabLayoutType = FragmentHeaderViewModel.TabLayoutType.None;
        headerViewModel.actionBarParams.configArrayRes = R.array.action_bar_config_for_local;
        headerViewModel.actionBarParams.title = "长沙";
        // The background is inverted from the resource flag: when only the home page may show a
        // top bar background, this bar shows none.
        headerViewModel.actionBarParams.showBackground = !BaseApplication.INSTANCE.getResources().getBoolean(R.bool.is_only_homepage_show_topbar_bg);
        /**
         * 其他tab页面添加背景
         */
        if (getResources().getBoolean(R.bool.is_show_other_topbar_bg)) {
            headerViewModel.actionBarParams.backgroundRes = R.drawable.other_topbar_bg;
        }
        headerView = new FragmentHeaderView(getContext(), headerViewModel);
        // Index 0 puts the header ahead of any other child in the container.
        viewDataBinding.headerContainer.addView(headerView, 0);
        headerView.findViewInHeader(R.id.city_selection_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 点击城市切换弹出layout
                 */
                if (viewDataBinding.viewPager.getCurrentItem() == 0) {
                    LocalSelectionPopupWindow.getInstance(getContext()).showAsDropDown(headerView.findViewInHeader(R.id.top_bar));
                    viewDataBinding.topBgLayout.findViewById(R.id.iv_common_top_bg).setVisibility(View.VISIBLE);
                    ((AppCompatImageView) headerView.findViewById(R.id.local_arrow)).setImageResource(R.drawable.local_arrow_up);
                    headerView.findViewInHeader(R.id.news_head_search_l).setVisibility(View.INVISIBLE);
                    headerView.findViewInHeader(R.id.action_bar_avatar_id).setVisibility(View.INVISIBLE);
                    headerView.findViewInHeader(R.id.xianji_rongmeiti).setVisibility(View.GONE);
                }
                /***
                 * 并切换到此城市
                 */
                switchTabPage(false);
                updateCityTextStyle(true);

            }
        });
        headerView.findViewInHeader(R.id.location_indicator).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /***
                 * 并切换到此城市
                 */
                switchTabPage(false);
                updateCityTextStyle(true);

            }
        });
        headerView.findViewInHeader(R.id.xianji_rongmeiti).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 并切换到此频道
                 */
                switchTabPage(true);
                updateCityTextStyle(false);
            }
        });
        pagerAdapter = new LocalHomeFragmentAdapter(getChildFragmentManager());
        viewDataBinding.viewPager.setAdapter(pagerAdapter);
        updateCityTextStyle(true);
        // Registering here makes onDismiss run each time the popup closes, whoever closes it.
        LocalSelectionPopupWindow.getInstance(getContext()).setOnDismissListener(this);

    }

    /**
     * True gives dark bold text for the selected state, false gives grey regular text; for
     * example, selecting page 1 calls this with false and the city turns 0xFF505154, not bold.
     */
    private void updateCityTextStyle(boolean b) {
        if (b) {
            ((TextView) headerView.findViewInHeader(R.id.city_name)).setTextColor(0xFF191F24);
            ((TextView) headerView.findViewInHeader(R.id.city_name)).getPaint().setFakeBoldText(true);
        } else {
            ((TextView) headerView.findViewInHeader(R.id.city_name)).setTextColor(0xFF505154);
            ((TextView) headerView.findViewInHeader(R.id.city_name)).getPaint().setFakeBoldText(false);
        }
    }

    /**
     * True selects page 1 and highlights the channel label, false selects page 0 and greys it.
     * When the item actually changes, setCurrentItem fires onPageSelected, which applies the same
     * styles again.
     */
    private void switchTabPage(boolean tab2) {
        if (tab2) {
            viewDataBinding.viewPager.setCurrentItem(1);
            ((TextView) headerView.findViewInHeader(R.id.xianji_rongmeiti)).setTextColor(0xFF191F24);
            ((TextView) headerView.findViewInHeader(R.id.xianji_rongmeiti)).getPaint().setFakeBoldText(true);
        } else {
            viewDataBinding.viewPager.setCurrentItem(0);
            ((TextView) headerView.findViewInHeader(R.id.xianji_rongmeiti)).setTextColor(0xFF505154);
            ((TextView) headerView.findViewInHeader(R.id.xianji_rongmeiti)).getPaint().setFakeBoldText(false);
        }
    }


    public FragmentHeaderView getHeaderView() {
        return headerView;
    }

    /**
     * NavigationBar单击后跳转到指定频道的事件
     */
    @Subscribe
    public void onJumpToPageIndex(final JumpToNavigationItemPageIndexEvent event) {
        // Only events for navigation item "4" are handled; the page index is applied 100 ms later,
        // and onPageSelected then restyles the header.
        if (event.getNavigationItemId().equals("4")) {
            viewDataBinding.viewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewDataBinding.viewPager.setCurrentItem(event.getPageIndex());
                }
            }, 100);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_local_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and removed in onDestroy, so events reach the fragment across its
        // whole lifetime, even while its view is absent.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * The arrow flips back at once, but the controls hidden by the city tap return, and the top
     * background shown then is hidden, only after 500 ms.
     */
    @Override
    public void onDismiss() {
        ((AppCompatImageView) headerView.findViewById(R.id.local_arrow)).setImageResource(R.drawable.local_arrow_down);
        /**
         * 延迟恢复顶部控件的显示
         */
        headerView.findViewInHeader(R.id.news_head_search_l).postDelayed(new Runnable() {
            @Override
            public void run() {
                headerView.findViewInHeader(R.id.news_head_search_l).setVisibility(View.VISIBLE);
                headerView.findViewInHeader(R.id.action_bar_avatar_id).setVisibility(View.VISIBLE);
                headerView.findViewInHeader(R.id.xianji_rongmeiti).setVisibility(View.VISIBLE);
                viewDataBinding.topBgLayout.findViewById(R.id.iv_common_top_bg).setVisibility(View.GONE);
            }
        }, 500);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 1 highlights the channel and position 0 the city; any other position leaves
        // both grey.
        switchTabPage(position == 1);
        updateCityTextStyle(position == 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    protected void onViewCreated() {
        fragmentManager = getChildFragmentManager();
        initHeader();
        // Added after initHeader has set the adapter, so header restyling tracks every page change
        // from here on.
        viewDataBinding.viewPager.addOnPageChangeListener(this);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e("LocalHomeFragment", getArguments().getString("title") + "setUserVisibleHint-------" + this + "---------" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view or adapter exists; then only the fragment's own hint
        // is set.
        if (null == pagerAdapter || null == viewDataBinding ||null == viewDataBinding.viewPager) {
            return;
        }
        // Passes the visibility hint on to the child fragment of the current page, if that
        // fragment has been created.
        Fragment idx = pagerAdapter.getExistingFragment(viewDataBinding.viewPager, viewDataBinding.viewPager.getCurrentItem());
        if (idx != null) {
            idx.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /**
         * 头部布局完成后，按其高度设置城市选择弹窗的偏移
         */
        viewDataBinding.viewPager.post(new Runnable() {
            @Override
            public void run() {
                LocalSelectionPopupWindow.instance.setOffset(headerView.getMeasuredHeight() - getResources().getDimensionPixelOffset(R.dimen.x9));
            }
        });

    }

    @Override
    public void onNetworkResponded(ArrayList<Object> adapterDatas, boolean isFirstPage) {

    }
}

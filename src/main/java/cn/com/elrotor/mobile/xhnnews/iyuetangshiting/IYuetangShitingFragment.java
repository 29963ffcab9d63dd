/*
 * Shows a header with a tab strip above a NoScrollViewPager whose pages come from
 * IYuetangNewsIndicatorAdapter. init builds the header and finds the pager. It also wires a tips
 * helper whose retry calls model.refresh, records firstTabFlag and binds RxBus. onLoadFinish
 * copies the entries into the list shared with the adapter, then creates or reattaches the adapter
 * and binds the tab strip. It then logs the current column and, 100 ms later, reselects
 * currentPosition, limited to the last page. The page listener keeps currentPosition up to date,
 * and onHiddenChanged uses it to pass visibility to the current child fragment.
 */
package cn.com.elrotor.mobile.xhnnews.iyuetangshiting;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.mvvm.model.PagingResult;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.widget.NoScrollViewPager;
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderView;
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderViewModel;
import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.rxbusevent.WebNoScrollEvent;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.main.NewsPresenter;
import cn.com.elrotor.mobile.xhnnews.main.widget.BaseNewsIndicatorFragment;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class IYuetangShitingFragment extends BaseNewsIndicatorFragment<NewsPresenter>implements IBaseModelListener<ArrayList<Dingyue_list>> {
    private FragmentHeaderView headerView;
    private NoScrollViewPager viewPager;
    /**
     * The same list object is handed to the adapter, so clear and addAll in onLoadFinish change
     * the adapter's data in place.
     */
    private ArrayList<Dingyue_list> dingyueList = new ArrayList<>();
    private IYuetangNewsIndicatorAdapter indicatorAdapter;
    private TipsHelper tipsHelper;
    /**
     * Index of the selected page. It is updated in onPageSelected and kept across reloads so the
     * selection can be restored.
     */
    public int currentPosition = 0;
    public IYuetangShitingFragment(){

    }
    @Override
    public void refreshData() {
        // Only jumps back to the first page; no data is reloaded.
        viewPager.setCurrentItem(0);
    }

    @Subscribe
    public void onWebNoScrollEvent(WebNoScrollEvent webNoScrollEvent){
        // Lets a WebNoScrollEvent turn swiping between pages off or on.
        viewPager.setScrollable(webNoScrollEvent.isScrollable());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Static, so it is shared by every instance. init only ever sets it to true, and nothing here
     * resets it.
     */
    protected static boolean firstTabFlag = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logcat.D("CloudNewsIndicatorFragment", "onHiddenChanged-------" + this + "---------" + hidden);
        super.onHiddenChanged(hidden);
        // The cached fragment is null when the page was never instantiated or has been collected,
        // so it is checked before use.
        if (indicatorAdapter != null && indicatorAdapter.getCachedFragment(currentPosition) != null) {
            // The visible state is the inverse of hidden, so the child page learns when this
            // fragment is shown or hidden.
            indicatorAdapter.getCachedFragment(currentPosition).setUserVisibleHint(!hidden);
        }
    }

    @Override
    public void onLoadFinish(@Nullable MvvmBaseModel<?, ?> model, ArrayList<Dingyue_list> viewData, PagingResult... pagings) {
        dingyueList.clear();
        // A null viewData throws here. An empty result skips everything below, so the pager is
        // neither rebuilt nor reselected.
        dingyueList.addAll(viewData);
        if (dingyueList != null && dingyueList.size() > 0) {
            if (this.indicatorAdapter != null) {
                // For an existing adapter, the adapter is set again and the tab strip is rebound
                // so that the tabs are rebuilt from the new titles.
                indicatorAdapter.notifyDataSetChanged();
                viewPager.setAdapter(indicatorAdapter);
                headerView.getTabLayout().setViewPager(viewPager);
            } else {
                // Uses the child fragment manager so the pages are nested in this fragment. The
                // title argument becomes the adapter's tabTag, and missing arguments throw.
                indicatorAdapter = new IYuetangNewsIndicatorAdapter(getContext(), getChildFragmentManager(), dingyueList,getArguments().getString("title"));
                viewPager.setAdapter(indicatorAdapter);
                headerView.getTabLayout().setViewPager(viewPager);
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                        Logcat.I("onPageScrollStateChanged:" + state + "---");

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        Logcat.I("onPageScrolled:" + position + "---" + positionOffset + "---" + positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        Logcat.I("onPageSelected:" + position + "---");
                        currentPosition = position;
                        // The monitoring event name is the column id of the newly selected page.
                        Monitor.getInstance().onEvent(String.valueOf(dingyueList.get(currentPosition).getColumnId()));

                    }
                });
                // Theme updates for the tab strip are bound to the view lifecycle, so they stop
                // when the view is destroyed.
                ThemeManager.getInstance().observeSmartTabLayout(getViewLifecycleOwner(), headerView.getTabLayout(), indicatorAdapter, viewPager);
            }
            // Bounds check so that a position left over from a longer list is not used to index
            // the new one.
            if (dingyueList != null && currentPosition < dingyueList.size() && currentPosition >= 0) {
                Monitor.getInstance().onEvent(String.valueOf(dingyueList.get(currentPosition).getColumnId()));
            }
            // 延迟选中当前位置，超出范围时选中最后一项
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Example: with currentPosition 5 and a reload returning 3 entries,
                            // page 2 is selected. Otherwise the saved position is selected without
                            // animation.
                            if (currentPosition > (dingyueList.size() - 1)) {
                                viewPager.setCurrentItem(dingyueList.size() - 1);
                            } else {
                                viewPager.setCurrentItem(currentPosition, false);
                            }
                        }
                    }, 100);
        }
    }

    @Override
    public void onLoadFail(MvvmBaseModel model, BaseBean baseBean, PagingResult... pagings) {

    }
    /**
     * Created at field initialisation with this fragment as listener; the tips helper's retry
     * calls its refresh.
     */
    IYuetangShitingModel model = new IYuetangShitingModel(this);
    @Override
    public void init() {
        FragmentHeaderViewModel headerViewModel = new FragmentHeaderViewModel();
        // No back button, and the tabs use the FragmentTabHost layout type.
        headerViewModel.showBack = false;
        headerViewModel.tabLayoutType = FragmentHeaderViewModel.TabLayoutType.FragmentTabHost;
        headerViewModel.actionBarParams.configArrayRes = R.array.action_bar_config_for_other_tabs;
        headerViewModel.actionBarParams.title = "视听";
        // The top bar background is set only when the is_show_other_topbar_bg resource is true.
        if (getResources().getBoolean(R.bool.is_show_other_topbar_bg)) {
            headerViewModel.actionBarParams.backgroundRes = R.drawable.other_topbar_bg;
        }

        // The header is inserted at index 0 of rootview so it sits above the pager from the
        // layout.
        headerView = new FragmentHeaderView(getContext(), headerViewModel);
        ((LinearLayout) findViewById(R.id.rootview)).addView(headerView, 0);

        viewPager = (NoScrollViewPager) findViewById(R.id.fragment_indicaor_viewpager);
        this.findViewById(R.id.iv_new_column_note).setVisibility(View.GONE);
        // Each tab is inflated from custom_tab_layout, with its title in custom_tab_title.
        headerView.getTabLayout().setCustomTabView(R.layout.custom_tab_layout,R.id.custom_tab_title);

        /**
         * 关闭标题样式随选中变化
         */
        headerView.getTabLayout().setChangeTitleStyleEnable(false);
        // The tips helper is attached to the pager, and its refresh callback asks the model to
        // load the entries again.
        tipsHelper = new DefaultTipsHelper(getContext(), viewPager, new DefaultTipsHelper.RefreshListener() {
            @Override
            public void callRefresh() {
                model.refresh();
            }
        });
        Bundle bundle = getArguments();
        // getInt returns 0 for a missing key, so any arguments Bundle without an index entry also
        // sets firstTabFlag.
        if (bundle != null && bundle.getInt("index") == 0) {
            firstTabFlag = true;
        }
        bindRxBus();
    }

    @Override
    protected int setContentView() {
        // Supplies the layout that holds rootview, the pager and iv_new_column_note, which init
        // looks up.
        return R.layout.cloud_fragment_news_indicator;
    }
}

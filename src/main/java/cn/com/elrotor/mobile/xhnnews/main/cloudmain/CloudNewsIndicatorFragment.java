/*
 * Hosts the news tab as a header with a tab strip above a ViewPager whose pages are the user's
 * subscribed columns. init builds the header and pager, then loadChannels asks
 * CloudDingyueListModel for the columns. Its callback fills channels and calls refreshTabs, which
 * creates or refreshes the adapter and restores currentPosition after a 100 ms delay. The same
 * channels list is passed to the adapter and read by the page listener and the jump helpers, and
 * each rebuild clears and refills it rather than replacing it. RxBus handlers reload the hotspot
 * banner, refresh tabs, jump to a column by id, toggle the new-column badge and lock swiping.
 */
package cn.com.elrotor.mobile.xhnnews.main.cloudmain;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.model.NoRefreshCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.NoNetworkActivity;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.NoScrollViewPager;
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderView;
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderViewModel;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager;
import cn.com.elrotor.mobile.common.beans.Tab;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.router.loginutil.ILoginService;
import cn.com.elrotor.mobile.common.rxbusevent.DingyueChangeEvent;
import cn.com.elrotor.mobile.common.rxbusevent.DisNewColumnEvent;
import cn.com.elrotor.mobile.common.rxbusevent.HuodongEvent;
import cn.com.elrotor.mobile.common.rxbusevent.JumpColumnEvent;
import cn.com.elrotor.mobile.common.rxbusevent.JumpNewsChannelEvent;
import cn.com.elrotor.mobile.common.rxbusevent.ShowNewColumnEvent;
import cn.com.elrotor.mobile.common.rxbusevent.WebNoScrollEvent;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.dingyue.NewsIndicatorAdapter;
import cn.com.elrotor.mobile.xhnnews.dingyue.clouddingyue.CloudDingyueListModel;
import cn.com.elrotor.mobile.xhnnews.dingyue.clouddingyue.DingyueActivity;
import cn.com.elrotor.mobile.xhnnews.main.NewsPresenter;
import cn.com.elrotor.mobile.xhnnews.main.widget.BaseNewsIndicatorFragment;
import cn.com.elrotor.mobile.xhnnews.main.widget.HotspotManager;
import cn.com.elrotor.mobile.xhnnews.main.widget.HotspotSmallView;

import java.util.ArrayList;

public class CloudNewsIndicatorFragment extends BaseNewsIndicatorFragment<NewsPresenter> {

    /**
     * Static, so the value is shared by every instance; init reads it to choose between the
     * first-tab and the regular news-tab action bar configuration.
     */
    protected static boolean firstTab = true;
    /**
     * Channel id reserved for the subscription entry: indexOfChannel opens DingyueActivity for it
     * instead of returning a page index.
     */
    public static final String DINGYUE_CHANNEL_ID = "10086";
    private NewsIndicatorAdapter<Dingyue_list> adapter;
    private NoScrollViewPager viewPager;
    private ImageView newColumnNote;
    private TipsHelper tipsHelper;
    private FragmentHeaderView headerView;
    private HotspotManager hotspotManager;
    /**
     * 城市版下的，订阅的栏目列表
     */
    private ArrayList<Dingyue_list> channels = new ArrayList<>();
    /**
     * Holds the list returned by the last fetchCloudColumns call; onFailure falls back to it only
     * when channels is still empty.
     */
    private ArrayList<Dingyue_list> cachedChannels = new ArrayList<>();

    private ILoginService loginService;

    /**
     * 记录下当前页面位置，以便删除栏目后跳转到原来的页面
     */
    public int currentPosition = 0;

    /**
     * 新闻页签的名称，取自配置中 id 为 2 的页签
     */
    private String tabName = "";

    //栏目列表请求
    private final CloudDingyueListModel listModel = new CloudDingyueListModel();

    /**
     * Resolves the login service through VocServiceLoader when the fragment is constructed.
     */
    public CloudNewsIndicatorFragment() {
        loginService = VocServiceLoader.load(ILoginService.class);
    }
    /**
     * Needs the inflated layout because it looks up R.id.mHotspotView; init calls it after
     * loadChannels, and onHuodongEvent reuses the manager it creates.
     */
    private void initHotspot() {
        hotspotManager = new HotspotManager(mContext, (HotspotSmallView) findViewById(R.id.mHotspotView));
        hotspotManager.loadHuodong();
    }

    @Override
    protected int setContentView() {
        return R.layout.cloud_fragment_news_indicator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logcat.D("CloudNewsIndicatorFragment", "onHiddenChanged-------" + this + "---------" + hidden);
        super.onHiddenChanged(hidden);
        // Forwards the host's visibility to the child page currently shown, passing the inverse of
        // hidden as its user-visible hint; nothing happens before the adapter exists or when that
        // page has not been created.
        if (adapter != null && adapter.getExistingFragment(viewPager, currentPosition) != null) {
            adapter.getExistingFragment(viewPager, currentPosition).setUserVisibleHint(!hidden);
        }
    }


    /**
     * 跳转对应频道
     */
    private void handleJumpChannel() {

        String jumpChannelId = SharedPreferencesTools.getJumpNewsChannel();

        // A pending jump id is left in preferences; it is cleared right away so the jump is done
        // only once, even if the id matches nothing.
        if (!TextUtils.isEmpty(jumpChannelId)) {
            SharedPreferencesTools.setJumpNewsChannel("");
            int position = indexOfChannel(jumpChannelId);
            // Only positive indexes move the pager: -1 (no match, empty list or the subscription
            // id) and index 0 leave the current page as it is. For example, an id matching the
            // third column gives 2 and selects that page.
            if (position > 0) {
                viewPager.setCurrentItem(position);
            }
        }
    }

    /**
     * 通过id跳转栏目，放在延时中执行
     */
    private void selectChannelById(final String id) {

        // Matches ids case-insensitively and stops at the first hit, switching without animation;
        // an empty or unknown id leaves the pager unchanged.
        if (channels != null && channels.size() > 0 && !TextUtils.isEmpty(id)) {
            for (int i = 0; i < channels.size(); i++) {
                if (channels.get(i).getClassId().equalsIgnoreCase(id)) {
                    viewPager.setCurrentItem(i, false);
                    return;
                }
            }
        }
    }

    private int indexOfChannel(String channelId) {
        // Side effect: the subscription id opens DingyueActivity with the slide-in animation and
        // reports -1, so callers never switch pages for it.
        if (DINGYUE_CHANNEL_ID.equals(channelId)) {
            Intent intent = new Intent(getActivity(), DingyueActivity.class);
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_top, R.anim.scale_out);
            return -1;
        }

        // Returns the index of the first column whose class id equals channelId ignoring case, or
        // -1 when the list is empty, the id is empty or nothing matches.
        if (channels.size() > 0 && !TextUtils.isEmpty(channelId)) {
            for (Dingyue_list channel : channels) {
                if (channel.getClassId().equalsIgnoreCase(channelId)) {
                    return channels.indexOf(channel);
                }
            }
        }
        return -1;
    }

    private void refreshTabs() {
        // Refills the list in place from the locally subscribed columns; if that yields nothing,
        // the whole block below is skipped and the pager keeps its previous state.
        channels.clear();
        channels.addAll(CloudDingyueListModel.getSubscribedColumns(getContext()));

        if (channels != null && channels.size() > 0) {
            // On later calls the existing adapter is notified and then set again, and the tab
            // strip is rebound, so the tabs are rebuilt for the new column list.
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
                viewPager.setAdapter(adapter);
                headerView.getTabLayout().setViewPager(viewPager);

            } else {
                // The first non-empty load creates the adapter, so the page listener and theme
                // observer below are registered only once.
                this.adapter = new NewsIndicatorAdapter<>(getContext(), getChildFragmentManager(), channels, "新闻");
                viewPager.setAdapter(this.adapter);
                // Keeps up to five pages on each side of the current one alive.
                viewPager.setOffscreenPageLimit(5);
                headerView.getTabLayout().setViewPager(viewPager);
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageScrollStateChanged(int arg0) {
                        Logcat.I("onPageScrollStateChanged:" + arg0 + "---");
                    }

                    @Override
                    public void onPageScrolled(int arg0, float arg1, int arg2) {
                        Logcat.I("onPageScrolled:" + arg0 + "---" + arg1 + "---" + arg2);
                    }

                    @Override
                    public void onPageSelected(int arg0) {
                        Logcat.I("onPageSelected:" + arg0 + "---");
                        // Remembered so refreshTabs and onHiddenChanged can find the current page
                        // again; every selection is also reported to Monitor with the column title
                        // and class id.
                        currentPosition = arg0;

                        Monitor.getInstance().onEvent("news_list", Monitor.buildParams(
                                new Pair<String, String>("title", channels.get(currentPosition).getTitle()),
                                new Pair<String, String>("class_id", "" + channels.get(currentPosition).getClassId())
                        ));

                    }
                });
                //监听皮肤变化 顶部tab布局中字体颜色的变化
                ThemeManager.getInstance().observeSmartTabLayout(getViewLifecycleOwner(), headerView.getTabLayout(), adapter, viewPager);
            }
            //延时恢复选中的页面，位置越界时选中最后一个
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Clamps a stale position after columns were removed: with 4 columns and
                    // currentPosition 6, page 3 is selected with the default animation; an
                    // in-range position is restored without animation.
                    if (currentPosition > channels.size() - 1) {
                        viewPager.setCurrentItem(channels.size() - 1);
                    } else {
                        viewPager.setCurrentItem(currentPosition, false);
                    }
                }
            }, 100);

        }
    }

    @Override
    public void refreshData() {
        // Returns the pager to the first column.
        viewPager.setCurrentItem(0);
    }

    @Override
    public void init() {
        // With this resource flag set, the first load restores page 1, the second column, instead
        // of page 0.
        if (getResources().getBoolean(R.bool.isBenShiPin)){
            currentPosition = 1;
        }
        tabName = "新闻";

        if (AppConfigInstance.getInstance().getConfig() != null && AppConfigInstance.getInstance().getConfig().getTabs() != null && AppConfigInstance.getInstance().getConfig().getTabs().size() > 0) {
            // There is no break, so if several configured tabs have id 2 the last one's name wins;
            // without a config or tabs the title stays 新闻.
            for (int i = 0; i < AppConfigInstance.getInstance().getConfig().getTabs().size(); i++) {
                if (TextUtils.equals(((Tab) AppConfigInstance.getInstance().getConfig().getTabs().get(i)).getId(), "2")) {
                    tabName = ((Tab) AppConfigInstance.getInstance().getConfig().getTabs().get(i)).getName();
                }
            }
        }

        FragmentHeaderViewModel headerViewModel = new FragmentHeaderViewModel();
        headerViewModel.tabLayoutType = FragmentHeaderViewModel.TabLayoutType.FragmentTabHost;
        headerViewModel.actionBarParams.hasTabLayout = true;
        headerViewModel.actionBarParams.showBackground = !getResources().getBoolean(R.bool.is_show_larger_bg);
        // Chooses the action bar layout from the static firstTab flag.
        headerViewModel.actionBarParams.configArrayRes = firstTab ? R.array.action_bar_config_for_first_tab : R.array.action_bar_config_for_news_tabs;
        headerViewModel.showLargerBg = getResources().getBoolean(R.bool.is_show_larger_bg);
        headerViewModel.actionBarParams.title = tabName;
        if (getResources().getBoolean(R.bool.is_show_other_topbar_bg)) {
            headerViewModel.actionBarParams.backgroundRes = R.drawable.other_topbar_bg;
        }
        headerView = new FragmentHeaderView(getContext(), headerViewModel);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.rootview);
        // Inserting the header at index 0 places it above the pager in the root layout.
        linearLayout.addView(headerView, 0);

        viewPager = (NoScrollViewPager) findViewById(R.id.fragment_indicaor_viewpager);
        newColumnNote = (ImageView) findViewById(R.id.iv_new_column_note);
        newColumnNote.setOnClickListener(clickListener);

        headerView.getTabLayout().setCustomTabView(R.layout.custom_tab_layout, R.id.custom_tab_title);
        headerView.getTabLayout().setTabOptions(true, false);

        headerView.getBtnDingyue().setOnClickListener(clickListener);

        // The tips helper wraps viewPager, so it must be created after the pager is found and
        // before loadChannels, which calls showLoading on it; its retry reloads the channels.
        tipsHelper = new DefaultTipsHelper(getContext(), viewPager, new DefaultTipsHelper.RefreshListener() {
            @Override
            public void callRefresh() {
                loadChannels();
            }
        });

        // Runs after the header exists, because the callback reaches refreshTabs, which binds
        // headerView's tab layout to the pager.
        loadChannels();

        initHotspot();

        // Called last, after the pager, the badge and the hotspot manager that the @Subscribe
        // handlers use have all been set.
        bindRxBus();
    }

    /**
     * Every callback first returns if the fragment is no longer added, so no view or activity is
     * touched after detachment.
     */
    NoRefreshCallbackInterface refreshCallback = new NoRefreshCallbackInterface() {
        @Override
        public void onSuccess(Object successData) {
            if (!isAdded()) {
                return;
            }else {

                tipsHelper.hideLoading();

                channels.clear();
                // The column list is read from the model after the fetch, and refreshTabs then
                // reloads it once more before rebuilding the tabs.
                channels.addAll(CloudDingyueListModel.getSubscribedColumns(getActivity()));
                refreshTabs();
            }
        }

        @Override
        public void onFailure(Object failureData) {
            if (!isAdded()) {
                return;
            }else {
                tipsHelper.hideLoading();
                // failureData is cast to BaseBean; its message is both toasted and passed to the
                // error tips.
                String msg = ((BaseBean) failureData).message;
                MyToast.show(getActivity(), msg);
                // Falls back to the cached columns only when nothing is shown yet, so an existing
                // tab list is never replaced on failure.
                if (channels.size() == 0 && cachedChannels.size() > 0) {
                    channels.addAll(cachedChannels);
                    refreshTabs();
                }
                // The first argument is true only when no columns could be shown at all, even
                // after the cache fallback.
                tipsHelper.showError(channels.size() == 0, msg);
            }
        }

        @Override
        public void onFinish() {
            if (!isAdded()) {
                return;
            }
            // Applies any jump id stored in preferences; it relies on channels, which the other
            // callbacks fill.
            handleJumpChannel();
        }

        @Override
        public void onNoRefresh() {
            if (!isAdded()) {
                return;
            }else {
                tipsHelper.hideLoading();
                channels.clear();
                channels.addAll(CloudDingyueListModel.getSubscribedColumns(getActivity()));
                refreshTabs();
            }
        }
    };

    private void loadChannels() {
        // Shows the loading tips before the request; each callback except onFinish hides them
        // again.
        tipsHelper.showLoading(true);
        cachedChannels = listModel.fetchCloudColumns(getActivity(), refreshCallback);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Dispatches on the clicked view's id; in init it is set on the header's subscription
            // button and on the new-column badge.
            int id = v.getId();
            if (id == R.id.iv_top_no_network) {
                startActivity(new Intent(getActivity(), NoNetworkActivity.class));

            } else if (id == R.id.tv_reload) {
                loadChannels();

            } else if (id == R.id.btn_dingyue || id == R.id.iv_new_column_note) {
                Intent intent = new Intent(getActivity(), DingyueActivity.class);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_in_top, R.anim.scale_out);

                // Opening the subscription page also dismisses the new-column badge.
                newColumnNote.setVisibility(View.GONE);
            }
        }
    };


    @Subscribe
    public void onHuodongEvent(HuodongEvent event) {
        // Reloads the hotspot banner through the manager created in initHotspot.
        hotspotManager.loadHuodong();
    }

    @Subscribe
    public void onDingyueChangeEvent(DingyueChangeEvent event) {
        refreshTabs();
        // The selection is posted with the same 100 ms delay as the restore posted by refreshTabs,
        // but later, so it runs after that restore and the changed column ends up selected.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                selectChannelById(event.getColumnId());
            }
        }, 100);
    }

    @Subscribe
    public void onDisNewColumnEvent(DisNewColumnEvent event) {
        newColumnNote.setVisibility(View.GONE);
    }

    @Subscribe
    public void onShowNewColumnEvent(ShowNewColumnEvent event) {
        newColumnNote.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onJumpColumnEvent(JumpColumnEvent event) {
        // Deferred by 100 ms, matching the other id-based selections.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                selectChannelById(event.getColumnId());
            }
        }, 100);
    }

    /**
     * 跳转到指定id的频道，订阅入口的id不在此处理
     */
    @Subscribe
    public void onJumpNewsChannelEvent(JumpNewsChannelEvent event) {
        // The subscription id is excluded, so indexOfChannel does not open DingyueActivity here;
        // unlike handleJumpChannel, index 0 is a valid target.
        if (!event.getChannelId().equals(DINGYUE_CHANNEL_ID)) {
            int position = indexOfChannel(event.getChannelId());
            if (position >= 0) {
                viewPager.setCurrentItem(position);
            }
        }
    }

    /**
     * 按事件设置 viewPager 是否可以滑动
     */
    @Subscribe
    public void onWebNoScrollEvent(WebNoScrollEvent event) {
        // Locks or unlocks swiping between columns as the event requests.
        viewPager.setScrollable(event.isScrollable());
    }

    public void refreshAndSelectDefault() {
        refreshTabs();
        // Rebuilds the tabs and then, after the restore posted by refreshTabs, selects the column
        // with class id 31721 if it is in the list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                selectChannelById("31721");
            }
        }, 100);
    }

}

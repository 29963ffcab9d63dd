package cn.com.elrotor.mobile.wxhn.main.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.AppConfigFinishEvent;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.beans.AppConfigData;
import cn.com.elrotor.mobile.common.beans.Tab;
import cn.com.elrotor.mobile.common.beans.TabTextColor;
import cn.com.elrotor.mobile.common.router.xhnmedia.JumpToMediaTabIndexEvent;
import cn.com.elrotor.mobile.common.router.xhnmessage.IMessageService;
import cn.com.elrotor.mobile.common.router.xhnmedia.XhnmediaRouter;
import cn.com.elrotor.mobile.common.rxbusevent.BottomBarChangeEvent;
import cn.com.elrotor.mobile.common.rxbusevent.BottomBarChangeFinish;
import cn.com.elrotor.mobile.common.rxbusevent.JumpColumnEvent;
import cn.com.elrotor.mobile.common.rxbusevent.JumpMediaEvent;
import cn.com.elrotor.mobile.common.rxbusevent.JumpNewsChannelEvent;
import cn.com.elrotor.mobile.common.rxbusevent.JumpServiceEvent;
import cn.com.elrotor.mobile.common.rxbusevent.JumpTabMsgEvent;
import cn.com.elrotor.mobile.common.rxbusevent.JumpToLocalEvent;
import cn.com.elrotor.mobile.common.rxbusevent.JumpWitnessHomeEvent;
import cn.com.elrotor.mobile.common.rxbusevent.JumpZhengWuEvent;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.utils.NetworkUtil;
import cn.com.elrotor.mobile.wxhn.MainActivityV2;
import cn.com.elrotor.mobile.wxhn.main.H5ServiceFragment;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;
import cn.com.elrotor.mobile.wxhn.widget.bottombar.BottomBarItem;
import cn.com.elrotor.mobile.wxhn.widget.bottombar.BottomBarLayout;
import cn.com.elrotor.mobile.xhnnews.dingyue.clouddingyue.DingyueActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the bottom tabs and their fragments from the app config. tabIds, tabClasses, tabTitles,
 * fragments and tabItems are all indexed by the position of a visible tab. The instance receives
 * RxBus events from construction until destroy().
 */
public class BottomBarManager {
    public static final int DEFAULT_TAB_INDEX = 0;
    public static final int MESSAGE_TAB_INDEX = 2;
    public TabTextColor tabTextColor;
    /**
     * Static, so these hold the last built tabs across instances until loadTabs rebuilds them.
     */
    private static Class[] tabClasses;
    private int [] tabIds;
    private static String[] tabTitles;
    /**
     * -1 until the first successful switchFragment.
     */
    private int selectedIndex = -1;
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<BottomBarItem> tabItems = new ArrayList<>();
    private List<Tab> tabs = new ArrayList<>();
    private Context context;
    private FragmentManager fragmentManager;
    private BottomBarLayout bottomBarLayout;
    private final boolean isH5Model;
    /**
     * Serialized config of the last rebuild. loadTabs compares against it to skip rebuilding when
     * nothing changed.
     */
    public String lastConfigJson;

    public BottomBarManager(Context context, BottomBarLayout bottomBarLayout, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        this.context = context;
        isH5Model = context.getResources().getBoolean(R.bool.isH5Model);
        this.bottomBarLayout = bottomBarLayout;
        RxBus.getDefault().register(this);
    }

    @Subscribe
    public void onAppConfigFinish(AppConfigFinishEvent event) {
        loadTabs(true);
    }

    @Subscribe
    public void onJumpTabMsg(JumpTabMsgEvent event) {
        // NEW_TASK is required because the activity is started from the application context.
        // CLEAR_TOP returns to the existing main screen before the tab is chosen.
        Intent intent = new Intent(BaseApplication.INSTANCE, MainActivityV2.class);
        BaseApplication.INSTANCE.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        // A tabType of 0 or less only brings the main screen forward. Otherwise the first tab
        // whose id matches is selected.
        if (event != null && event.getTabType() > 0 && getTabIds() != null) {
            for (int i = 0; i < getTabIds().length; i++) {
                if(getTabIds()[i]==event.getTabType()) {
                    bottomBarLayout.setCurrentItem(i);
                    break;
                }
            }
        }
    }

    @Subscribe
    public void onJumpToLocal(JumpToLocalEvent event) {
        Class[] tabClasses = getTabClasses();
        // Tabs are matched by class-name substring. There is no break, so the last matching tab
        // ends up selected.
        for (int i = 0; i < tabClasses.length; i++) {
            if (tabClasses[i].getName().contains("LocalHomeFragment")) {
                bottomBarLayout.setCurrentItem(i);
            }
        }
    }

    @Subscribe
    public void onJumpNewsChannel(JumpNewsChannelEvent event) {

        if ("10086".equals(event.getChannelId())) {
            //跳转到订阅页面
            Intent intent = new Intent(this.context,DingyueActivity.class);
            this.context.startActivity(intent);
            ((Activity)context).overridePendingTransition(R.anim.slide_in_top,R.anim.scale_out);
            return;
        }


        // The channel id is both written to preferences and posted as a JumpColumnEvent, so it
        // reaches the news tab either way.
        Class[] tabClasses = getTabClasses();
        for (int i = 0; i < tabClasses.length; i++) {
            if (tabClasses[i].getName().contains("NewsIndicatorFragment")) {
                SharedPreferencesTools.setJumpNewsChannel(event.getChannelId());
                bottomBarLayout.setCurrentItem(i);
                JumpColumnEvent myEvent = new JumpColumnEvent();
                myEvent.setColumnId(event.getChannelId());
                RxBus.getDefault().post(myEvent);
            }
        }
    }

    @Subscribe
    public void onJumpWitnessHome(JumpWitnessHomeEvent event) {
        jumpToMediaTab(0);
    }

    @Subscribe
    public void onJumpMedia(JumpMediaEvent event) {
        jumpToMediaTab(event.getIndex());
    }

    @Subscribe
    public void onJumpService(JumpServiceEvent event) {

        // Selects the first tab with id 5. Without one, the same feature opens as a separate
        // routed page.
        for (int i = 0; i < getTabClasses().length; i++) {
            if (getTabIds()[i] == 5) {
                bottomBarLayout.setCurrentItem(i);
                return;
            }
        }
        ARouter.getInstance().build("/zhengwu/mycomplaint").withBoolean("isNeedUid", false)
                .withString("title", "服务").navigation();
    }

    @Subscribe
    public void onJumpZhengWu(JumpZhengWuEvent event) {
        for (int i = 0; i < getTabClasses().length; i++) {

            if (getTabIds()[i] == 4) {
                bottomBarLayout.setCurrentItem(i);
                return;
            }
        }

        // Without a tab with id 4, the fallback page opens only for appid "47". For any other
        // appid the event does nothing.
        if (context.getResources().getString(com.xiangxue.network.R.string.appid).equals("47")) {
            ARouter.getInstance().build("/zhengwu/mycomplaint")
                    .withString("title", "政务").navigation();
        }

    }

    /**
     * Only applies when sIsXinhunan is set. If no fragment exists at the media position yet, the
     * index is left in pendingMediaTabIndex, because no fragment would receive the event.
     */
    private void jumpToMediaTab(int index) {
        if (BaseApplication.sIsXinhunan) {
            Class[] tabClasses = getTabClasses();
            for (int i = 0; i < tabClasses.length; i++) {
                if (tabClasses[i].getName().contains("MediaFragment")) {
                    Fragment fragment = getFragments().get(i);
                    if (fragment == null) {
                        // fragment 还没生成
                        XhnmediaRouter.pendingMediaTabIndex = index;
                    } else {
                        RxBus.getDefault().post(new JumpToMediaTabIndexEvent(index));
                    }
                    bottomBarLayout.setCurrentItem(i);
                }
            }
        }
    }

    /**
     * Tabs come from the app config when it has at least one tab. With no config and network
     * status -2, the local defaults are used. In every other case this returns and leaves the
     * current tabs unchanged.
     */
    public void loadTabs(boolean isNeedRefreshTabs) {
        List<Tab> tabInfo = null;
        AppConfigData tabsData = AppConfigInstance.getInstance().getAppConfigData();
        boolean isDataNotNull = tabsData != null && tabsData.getTabs() != null && tabsData.getTabs().size() > 0;
        if (isDataNotNull) {
            tabInfo = tabsData.getTabs();
        } else if (NetworkUtil.getNetworkStatus(context) == -2) {
            // 无网络时使用本地默认的标签
            tabInfo = new ArrayList<>();
            for (int i = 0; i < AppThemeUtil.INSTANCE.getTypeIds().length; i++) {
                tabInfo.add(new Tab(null, null, null, String.valueOf(AppThemeUtil.INSTANCE.getTypeIds()[i]), false, true, "", AppThemeUtil.INSTANCE.getTabTitles()[i], null));
            }
        } else {
            return;
        }
        //配置文件是否已更新
        boolean tabUpdate = !GsonUtils.toJson(tabsData).equals(lastConfigJson);
        // An identical config rebuilds nothing and posts no BottomBarChangeFinish.
        // isNeedRefreshTabs only controls whether that event is posted.
        if (tabUpdate) {
            lastConfigJson = GsonUtils.toJson(tabsData);
            tabs = tabInfo;
            tabTextColor = tabsData == null ? null : tabsData.getTabTextColor();
            List<Integer> tabIdsList = new ArrayList<>();
            List<Boolean> webAppIdList = new ArrayList<>();
            List<String> tabNameList = new ArrayList<>();
            //内容Tab
            for (Tab tab : this.tabs) {
                // Hidden tabs are left out, so the arrays below hold visible tabs only. Tab ids
                // must be numeric, or Integer.valueOf throws NumberFormatException.
                if (tab.isShow()) {
                    tabIdsList.add(Integer.valueOf(tab.getId()));
                    webAppIdList.add(tab.isH5());
                    tabNameList.add(tab.getName());
                    if (!BaseApplication.sIsXinhunan && Integer.valueOf(tab.getId()) == 3 && !tab.isH5() && tab.getShortVideo() != null) {
                        tab.getShortVideo().size();
                    }
                }
            }

            // The three arrays share one index. For example, the third visible tab's id, fragment
            // class and title all sit at [2].
            tabIds = new int[tabIdsList.size()];
            tabClasses = new Class[tabIdsList.size()];
            tabTitles = new String[tabIdsList.size()];
            for (int i = 0; i < tabIdsList.size(); i++) {
                tabIds[i] = tabIdsList.get(i);
                tabClasses[i] = AppThemeUtil.getFragmentClass(tabIdsList.get(i), webAppIdList.get(i));
                tabTitles[i] = tabNameList.get(i);
            }

            refreshTabs();
            if (isNeedRefreshTabs) {
                RxBus.getDefault().post(new BottomBarChangeFinish());
            }
        }
    }

    /**
     * 更新标签图标
     */
    private void updateTabIcons() {
        // Filters to visible tabs again so that index i lines up with bottom-bar item i.
        List<Tab> tabDrawables = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).isShow()) {
                tabDrawables.add(tabs.get(i));
            }
        }
        for (int i = 0; i < tabDrawables.size(); i++) {
            String iconNormal = tabDrawables.get(i).getIconNormal();
            String iconSelected = tabDrawables.get(i).getIconSelected();
            // Both URLs must be present. Otherwise the item keeps the icon resources chosen in
            // createTabItem.
            if (!TextUtils.isEmpty(iconNormal) && !TextUtils.isEmpty(iconSelected)) {
                BottomBarItem tab = bottomBarLayout.getBottomItem(i);
                if (tab != null) {
                    tab.setNormalIcon(iconNormal);
                    tab.setSelectIcon(iconSelected);
                    tab.loadNormalIcon();
                    tab.loadSelectedIcon();
                }
            }
        }
    }


    public void switchFragment(int fromIndex, int toIndex) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Flushes earlier commitAllowingStateLoss work so that isAdded and findFragmentByTag below
        // see fragments added by previous switches.
        fragmentManager.executePendingTransactions();
        // An out-of-range toIndex does nothing at all, and selectedIndex stays as it was.
        if (fragments.size() > 0 && fragments.size() > toIndex) {
            // A fragment added earlier is only shown. A new one is added under its tab title as
            // tag, so later switches can find it by that tag.
            if (fragments.get(toIndex).isAdded() || fragmentManager.findFragmentByTag(tabTitles[toIndex]) != null) {
                transaction.hide(fragments.get(fromIndex)).show(fragments.get(toIndex));
                Logcat.D("transaction.hide-" + fragments.get(fromIndex).getClass().getSimpleName());
                Logcat.D("transaction.show-" + fragments.get(toIndex).getClass().getSimpleName());
            } else {
                // Skips hiding when there is no previous tab, as with the initial -1.
                if (fromIndex >= 0) {
                    transaction.hide(fragments.get(fromIndex));
                }
                transaction.add(com.evnedor.wxhn.activity.R.id.fl_content, fragments.get(toIndex), tabTitles[toIndex]);
                Logcat.D("transaction.add-" + fragments.get(toIndex).getClass().getSimpleName());
            }
            setSelectedIndex(toIndex);
            transaction.commitAllowingStateLoss();
            if (fromIndex > 0 && fragments.size() > fromIndex && fragments.get(fromIndex) != null) {
                fragments.get(fromIndex).setUserVisibleHint(false);
            }
            if (toIndex > 0 && fragments.size() > toIndex && fragments.get(toIndex) != null) {
                fragments.get(toIndex).setUserVisibleHint(true);
            }
            // Opening a tab that shows a flag badge stores that flag for the tab id. addTabItems
            // then keeps the badge hidden until the server sends a different flag.
            if (tabItems.get(toIndex) != null && tabItems.get(toIndex).getMsg() != null) {
                SharedPreferencesTools.setServiceTag(tabIds[toIndex], this.tabs.get(toIndex).getFlag());
                tabItems.get(toIndex).hideMsg();
            }

            Monitor.getInstance().onEvent("tabbar", Monitor.buildParams(new Pair<>("channel_name", tabTitles[toIndex])));
        }
    }

    /**
     * Unregisters before clearing state so that no later bus event touches the emptied lists. With
     * fragmentManager null, createFragments skips removing old fragments.
     */
    public void destroy() {
        RxBus.getDefault().unregister(this);
        bottomBarLayout.removeAllViews();
        fragments.clear();
        fragmentManager = null;
    }

    /**
     * 刷新主页
     */
    private void refreshTabs() {
        // Order matters. Fragments are created first, items are built next, and updateTabIcons
        // then looks up the items just added. BottomBarChangeEvent fires only after all three
        // steps.
        createFragments();
        addTabItems();
        updateTabIcons();
        RxBus.getDefault().post(new BottomBarChangeEvent());

    }

    /**
     * 添加导航项
     */
    private void addTabItems() {
        if (bottomBarLayout.getChildCount() > 0) {
            // Removes items from the last one down, so the indices still to be removed stay valid.
            for (int i = bottomBarLayout.getChildCount() - 1; i >= 0; i--) {
                bottomBarLayout.removeItem(i);
                tabItems.clear();
            }
        }

        for (int index = 0; index < tabClasses.length; index++) {
            BottomBarItem tabItem = createTabItem(index);
            bottomBarLayout.addItem(tabItem);
            //判断消息提示的下标对应的标识服务器和本地是否相等,不相等则显示消息提示红点,相等则不显示红点
            if (!TextUtils.isEmpty(tabs.get(index).getFlag()) && !tabs.get(index).getFlag().equals(SharedPreferencesTools.getServiceTag(tabIds[index]))) {
                tabItem.setMsg(tabs.get(index).getFlag());
            }
            tabItems.add(tabItem);
        }
        // 消息tab的角标显示未读消息数
        if (tabItems.size() > MESSAGE_TAB_INDEX) {
            ARouter.getInstance().navigation(IMessageService.class).bindBadgeViews(context, null, tabItems.get(MESSAGE_TAB_INDEX).getMsgView());
        }
        bottomBarLayout.refreshItems();
    }

    private BottomBarItem createTabItem(int index) {
        int normalIconRes, selectedIconRes;
        // In H5 model, icons are chosen by tab id. Otherwise they are chosen by position.
        if (isH5Model) {
            normalIconRes = AppThemeUtil.getTabDrawableRes(tabIds[index]);
            selectedIconRes = AppThemeUtil.getTabSelectedDrawableRes(tabIds[index]);
        } else {
            normalIconRes = AppThemeUtil.getNormalIconRes(index);
            selectedIconRes = AppThemeUtil.getSelectedIconRes(index);
        }
        BottomBarItem.Builder builder = new BottomBarItem.Builder(context);
        // With isBenShiPin, the second tab has no title text and uses a larger icon.
        if (index == 1 && BaseApplication.INSTANCE.getResources().getBoolean(com.xiangxue.network.R.bool.isBenShiPin)) {
            builder.setTitleTextSize(0);
            builder.setIconWidth(context.getResources().getDimensionPixelSize(R.dimen.x47));
            builder.setIconHeight(context.getResources().getDimensionPixelSize(R.dimen.x47));
        } else {
            builder.setTitleTextSize(context.getResources().getDimensionPixelSize(com.evnedor.wxhn.activity.R.dimen.tab_text_size));
            builder.setIconWidth(context.getResources().getDimensionPixelSize(com.evnedor.wxhn.activity.R.dimen.tab_icon_width));
            builder.setIconHeight(context.getResources().getDimensionPixelSize(com.evnedor.wxhn.activity.R.dimen.tab_icon_height));
        }
        builder.setMarginTop(context.getResources().getDimensionPixelSize(R.dimen.x7));

        // Config colors are used only when both are non-empty. Otherwise both colors fall back to
        // the resources.
        if (tabTextColor == null || TextUtils.isEmpty(tabTextColor.getNormal()) || TextUtils.isEmpty(tabTextColor.getSelected())) {
            builder.setTitleNormalColorRes(R.color.tab_text_color);
            builder.setTitleSelectedColorRes(R.color.tab_text_color_focus);
        } else {
            builder.setTitleNormalColor(tabTextColor.getNormal());
            builder.setTitleSelectedColor(tabTextColor.getSelected());
        }
        // Lottie JSON is picked by position. Any exception, such as an array shorter than the tab
        // count, is swallowed and the item is built without animation.
        try {
            if (BaseApplication.sIsXinhunan) {
                builder.setLottieJson(context.getResources().getStringArray(R.array.xhn_lottie_list)[index]);
            } else if (context.getResources().getBoolean(com.xiangxue.network.R.bool.isBenShiPin)) {
                builder.setLottieJson(context.getResources().getStringArray(R.array.cloud_lottie_list)[index]);
            }
        } catch (Exception e) {
        }


        return builder.create(normalIconRes, selectedIconRes, tabTitles[index]);
    }

    /**
     * 创建所有fragment，并移除fragmentManager中已有的fragment
     */
    private void createFragments() {
        // Each tab class needs an accessible no-arg constructor. If instantiation fails, the stack
        // trace is printed and the fragments list keeps its old contents, because the new list is
        // built before anything is removed.
        try {
            List<Fragment> createFragments = new ArrayList<>();

            for (int i = 0; i < tabClasses.length; i++) {
                Fragment fragment = (Fragment) tabClasses[i].newInstance();
                Bundle bundle = new Bundle();
                bundle.putString("title", tabTitles[i]);
                bundle.putInt("index", i);

                if (BaseApplication.sIsXinhunan) {
                    if (H5ServiceFragment.class.getName().equals(tabClasses[i].getName())) {
                        // Test environment uses the h5-cloud host; otherwise dev-cas. The
                        // non-Xinhunan branch below follows the same rule and also passes the tab
                        // id and appid.
                        if (BaseNetworkApi.isTestEnvironment()) {
                            bundle.putString("url", "https://h5-cloud.example/service/#/pages/rmt/index");
                        } else {
                            bundle.putString("url", "http://dev-cas.example/service/#/pages/index/indexV2");
                        }
                    }

                } else {
                    bundle.putInt("type", tabIds[i]);
                    if (!BaseNetworkApi.isTestEnvironment()) {
                        bundle.putString("url", "http://dev-cas.example/app/?page=" + tabIds[i] + "&appid=" + context.getResources().getString(com.xiangxue.network.R.string.appid));
                    } else {
                        bundle.putString("url", "https://h5-cloud.example/app/?page=" + tabIds[i] + "&appid=" + context.getResources().getString(com.xiangxue.network.R.string.appid));
                    }
                }
                fragment.setArguments(bundle);
                createFragments.add(fragment);
            }

            // 移除已添加的旧fragment
            if (fragmentManager != null && fragmentManager.getFragments().size() > 0) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                fragmentManager.executePendingTransactions();
                // Removes every fragment the manager holds, not only ones created here, before the
                // new list replaces the old.
                for (Fragment fragment : fragmentManager.getFragments()) {
                    transaction.remove(fragment);
                }
                transaction.commitAllowingStateLoss();
            }

            fragments.clear();
            fragments.addAll(createFragments);
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
    }

    private int[] getTabIds() {
        return tabIds;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    private void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public Class[] getTabClasses() {
        return tabClasses;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    /**
     * Selects only when position < size - 1. For example, with 5 fragments, positions 0–3 switch
     * and 4 is ignored.
     */
    public void selectTab(int position) {
        if (fragments.size() - 1 > position) {
            bottomBarLayout.setCurrentItem(position);
        }
    }
}

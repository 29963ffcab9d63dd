/*
 * Main tabbed screen: BottomBarManager manages the bottom bar tabs and their fragments, and
 * TabRefreshView drives a refresh button over the news tab. onCreateView inflates the layout and
 * registers with RxBus. onViewCreated builds the bottom bar, the hotspot loader and message
 * notification, and onDestroyView unregisters. Tab changes go through the bar listener, which
 * switches fragments and toggles the refresh button, and onResume consumes a tab index passed in
 * the arguments. handleBackKey tries nested back handlers first, then a return to tab 0, then a
 * double press to exit.
 */
package cn.com.elrotor.mobile.wxhn.main;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.fragment.fragmentbackhandler.BackHandlerHelper;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager;
import cn.com.elrotor.mobile.common.router.xiangwen.XiangWenService;
import cn.com.elrotor.mobile.common.rxbusevent.BenShiPinSubmitEvent;
import cn.com.elrotor.mobile.common.rxbusevent.BottomBarChangeFinish;
import cn.com.elrotor.mobile.common.rxbusevent.HuodongEvent;
import cn.com.elrotor.mobile.common.rxbusevent.JumpQXRMEvent;
import cn.com.elrotor.mobile.common.rxbusevent.MainActivityBottomItemNewsButtonUpdateEvent;
import cn.com.elrotor.mobile.common.rxbusevent.NoAiRefreshEvent;
import cn.com.elrotor.mobile.common.rxbusevent.VideoPlayEvent;
import cn.com.elrotor.mobile.common.rxbusevent.message.MessageRefreshEvent;
import cn.com.elrotor.mobile.common.tuiguang.TuiGuangManager;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.common.utils.NotificationTipsDialog;
import cn.com.elrotor.mobile.common.views.TabRefreshView;
import cn.com.elrotor.mobile.video.VideoPlayer;
import cn.com.elrotor.mobile.wxhn.main.message.MessageNotifyManager;
import cn.com.elrotor.mobile.wxhn.main.utils.BottomBarManager;
import cn.com.elrotor.mobile.wxhn.widget.bottombar.BottomBarItem;
import cn.com.elrotor.mobile.xhnmedia.benshipin.BenShiPinFragment;
import cn.com.elrotor.mobile.xhnnews.main.NewsIndicatorFragment;
import cn.com.elrotor.mobile.xhnnews.main.widget.HotspotManager;

import com.evnedor.wxhn.activity.databinding.ActivityMainBinding;

public class MainFragment extends Fragment {
    private ActivityMainBinding binding;
    /**
     * Created only in setupTabIcons when the Xinhunan flag is set and tab 0 exists, so it may stay
     * null.
     */
    private TabRefreshView tabRefreshView;
    /**
     * Time of the back press that last showed the exit toast; a second press within 2000 ms of it
     * finishes the activity.
     */
    private long lastBackPressTime = 0;
    private BottomBarManager bottomBarManager;


    private TuiGuangManager tuiGuangManager = new TuiGuangManager();

    private void initTabs() {

        // With the tabs flag set, the refresh row is shown and its filler gets a weight of tab
        // count minus one, so 5 tab classes give weight 4; otherwise the tab widget and the
        // refresh row are hidden.
        if (getResources().getBoolean(R.bool.tabs)) {
            binding.refreshLlMain.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.gotopLlFill.getLayoutParams();
            params.weight = bottomBarManager.getTabClasses().length - 1;
            binding.gotopLlFill.setLayoutParams(params);
        } else {
            binding.bottomBarLayout.findViewById(android.R.id.tabs).setVisibility(View.GONE);
            binding.refreshLlMain.setVisibility(View.GONE);
        }

    }

    private void onBottomBarChanged(BottomBarItem bottomBarItem, int oldPosition, int newPosition) {
        Log.e("test_", "mBottomBarLayout change");

        // Selecting the current tab again does nothing here; repeat taps are handled by the click
        // listeners set in setupTabIcons.
        if (oldPosition == newPosition)
            return;
        bottomBarManager.switchFragment(oldPosition, newPosition);
        // Tab 0 shows the in-tab refresh button and any other tab hides it.
        if (newPosition == 0) {
            setTabRefreshVisible(true);
        } else {
            updateRefreshTab(true);
        }
        // 判断标题栏文字颜色是该深色还是浅色
        setStatusBarDark(false);

        // Notifies video listeners with false on every real tab change.
        RxBus.getDefault().post(new VideoPlayEvent(false));
    }

    private void onNewsTabClick(View v) {
        try {
            // A tap on the selected news tab posts NoAiRefreshEvent only when tab 0 holds a
            // NewsIndicatorFragment and no refresh is running; otherwise tab 0 is selected, which
            // the change listener ignores if it is already current. Exceptions are printed and
            // swallowed.
            if (bottomBarManager.getSelectedIndex() == 0 && !tabRefreshView.isRefreshing()) {
                if (bottomBarManager.getFragments().get(bottomBarManager.getSelectedIndex()) instanceof NewsIndicatorFragment) {
                    RxBus.getDefault().post(new NoAiRefreshEvent());
                }
            } else {
                binding.bottomBarLayout.setCurrentItem(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onBenShiPinTabClick(View v) {
        // Same pattern for tab 1: a repeat tap posts BenShiPinSubmitEvent when that tab holds a
        // BenShiPinFragment, otherwise tab 1 is selected.
        if (bottomBarManager.getSelectedIndex() == 1) {
            if (bottomBarManager.getFragments().get(bottomBarManager.getSelectedIndex()) instanceof BenShiPinFragment)
                RxBus.getDefault().post(new BenShiPinSubmitEvent());
        } else {
            binding.bottomBarLayout.setCurrentItem(1);
        }
    }


    private void setStatusBarDark(boolean darkMode) {
        // The status bar mode changes only for layouts flagged as deep background.
        if (getResources().getBoolean(R.bool.isDeepBackground)) {
            ImmersedStatusbarUtils.init(getActivity(), darkMode, false, false);
        }
    }

    /**
     * 显示tab内屏刷新按钮
     */
    private void setTabRefreshVisible(boolean withAnim) {
        // Shown only while tab 0 is selected, so a late event cannot bring the button up on
        // another tab.
        if (tabRefreshView != null && bottomBarManager.getSelectedIndex() == 0) {
            tabRefreshView.showRefresh(withAnim);
        }
    }

    private void initMessageNotify() {
        MessageNotifyManager.Companion.getMessageDialogInfo(getContext());
    }

    private HotspotManager hotspotManager;

    private void init() {

        // bottomBarManager must exist before initBottomBar and setupTabIcons use it, so it is
        // created first.
        bottomBarManager = new BottomBarManager(getContext(), binding.bottomBarLayout, getChildFragmentManager());
        initHotspot();
        initBottomBar();
        initMessageNotify();

    }


    /**
     * 更新刷新按钮显示
     */
    private void updateRefreshTab(boolean withAnim) {
        if (tabRefreshView != null) {
            tabRefreshView.hideRefresh(withAnim);
        }
        // Besides the animated button, the whole refresh row is hidden.
        CommonTools.hideView(binding.refreshLl);


    }

    private void showBenShiPinGuide() {
        if (getResources().getBoolean(com.xiangxue.network.R.bool.isBenShiPin)) {
            // Shown once: the stored guide flag and the guide resource must both be true, and a
            // tap hides the overlay and stores false so it stays hidden later.
            if (SharedPreferencesTools.getBenShiPinGuide() && getResources().getBoolean(R.bool.isShowGuide)) {
                binding.benshipinGuide.setVisibility(View.VISIBLE);

                binding.benshipinGuide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.benshipinGuide.setVisibility(View.GONE);
                        SharedPreferencesTools.setBenShiPinGuide(false);
                    }
                });
            }
        }
    }

    /**
     * 初始化热点图
     */
    private void initHotspot() {
        // Without a context hotspotManager stays null, and onHuodongEvent then skips reloading.
        if (getContext() == null)
            return;
        hotspotManager = new HotspotManager(getContext());
        hotspotManager.loadHuodong();
    }


    /**
     * 下排菜单栏创建
     */
    private void initBottomBar() {
        // The listener is set even when there is no icon config; tabs, layout and icons are built
        // only when the config is present.
        binding.bottomBarLayout.setOnItemSelectedListener((item, oldIndex, newIndex) -> {
            onBottomBarChanged(item, oldIndex, newIndex);
        });
        if (AppConfigInstance.getInstance().getAppIconConfig() != null) {
            //加载内页tab栏
            bottomBarManager.loadTabs(false);
            initTabs();
            setupTabIcons();
        }
    }

    private void setupTabIcons() {

        if (BaseApplication.sIsXinhunan) {
            View newsView = binding.bottomBarLayout.getBottomItem(0);
            // 判断是否使用换肤后的mipmap下的图片
            try {
                // When the config has a tab refresh icon URL, remote icons and the configured
                // selected text color are used; otherwise bundled mipmaps and the fixed #e70012
                // are used. A bad color string makes parseColor throw, and the catch prints it.
                if ((AppConfigInstance.getInstance().getAppIconConfig() != null
                        && AppConfigInstance.getInstance().getAppIconConfig().getIconRefresh() != null
                        && !TextUtils.isEmpty(AppConfigInstance.getInstance().getAppIconConfig().getIconRefresh().getIconTabRefresh()))) {
                    CommonTools.loadImage(getContext(), AppConfigInstance.getInstance().getAppIconConfig().getIconRefresh().getIconTabRefresh(), binding.refreshImageView);
                    CommonTools.loadImage(getContext(), AppConfigInstance.getInstance().getAppIconConfig().getIconRefresh().getIconRefreshIndicator(), binding.refreshIndicator);
                    binding.tabTextView.setTextColor(Color.parseColor(bottomBarManager.tabTextColor.getSelected()));
                } else {
                    binding.refreshImageView.setImageResource(R.mipmap.icon_tab_refresh);
                    binding.refreshIndicator.setImageResource(R.mipmap.icon_refresh_indicator);
                    binding.tabTextView.setTextColor(Color.parseColor("#e70012"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (newsView != null) {

                // Built only when item 0 exists; the click listener set here sends taps on tab 0
                // through onNewsTabClick.
                tabRefreshView = new TabRefreshView(binding.bottomBarLayout.getBottomItem(0), binding.refreshLl, binding.refreshIndicator);
                newsView.setOnClickListener(v -> onNewsTabClick(v));
            }
        }

        if (getResources().getBoolean(com.xiangxue.network.R.bool.isBenShiPin)) {
            View benshipinView = binding.bottomBarLayout.getBottomItem(1);
            //换肤处理
            ThemeManager.getInstance().observeThemeTextColor((LifecycleOwner) getContext(), binding.tabTextView);
            if (benshipinView != null) {
                benshipinView.setOnClickListener(v -> onBenShiPinTabClick(v));
            }
        }
    }


    public boolean handleBackKey(int keyCode, KeyEvent event) {
        if (!isAdded()) {
            return false;
        }
        // Keys other than back return false. When the video player consumes the back press, this
        // also returns false and the activity applies its default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !VideoPlayer.getInstance().onBackPressed()) {
            // Back handling order: child back handlers first, then a switch to tab 0 from any
            // other tab, then the double press to exit.
            if (BackHandlerHelper.handleBackPress(this)) {
                return true;
            }

            if (bottomBarManager.getSelectedIndex() != 0) {
                binding.bottomBarLayout.setCurrentItem(0);

                return true;
            }

            // Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500 ms
            // is within 2000 ms and finishes the activity, while one at 12500 ms shows the toast
            // again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                MyToast.show(BaseApplication.INSTANCE, "再按一次退出" + getContext().getString(R.string.application_name));
                lastBackPressTime = System.currentTimeMillis();
                return true;
            } else {
                getActivity().finish();
            }
            return true;
        }

        return false;
    }

    /**
     * 点击底部菜单跳某个页面
     *
     * @param tab 这个位置上的tab，大于等于0时生效
     */
    public void selectTab(int tab) {
        // Negative indexes such as the -1 default are ignored, as are calls made before the view
        // binding exists or while the Xinhunan flag is off.
        if (BaseApplication.sIsXinhunan && tab >= 0) {
            if (binding != null) {
                binding.bottomBarLayout.setCurrentItem(tab);
            }
        }
    }

    public void selectTousuTab(int tab) {
        if (BaseApplication.sIsXinhunan && tab >= 0) {
            if (binding != null) {
                binding.bottomBarLayout.setCurrentItem(tab);

                // After switching tabs, the complaint detail is opened through the service with an
                // empty argument.
                VocServiceLoader.load(XiangWenService.class).openDetail("");
            }
        }
    }

    @Subscribe
    public void onBottomBarChangeFinish(BottomBarChangeFinish bottomBarChangeFinish) {
        // Rebuilds the tab layout and icons after the bar changes, but only once tabRefreshView
        // exists; errors during the rebuild are ignored.
        try {
            if (tabRefreshView != null) {
                initTabs();
                setupTabIcons();
            }
        } catch (Exception e) {
        }

    }

    @Subscribe
    public void onMessageRefresh(MessageRefreshEvent event) {
    }

    @Subscribe
    public void onHuodongEvent(HuodongEvent huodongEvent) {
        // Null when initHotspot ran without a context.
        if (hotspotManager != null)
            hotspotManager.loadHuodong();
    }


    @Subscribe
    public void onJumpQXRMEvent(JumpQXRMEvent jumpQXRMEvent) {
        bottomBarManager.selectTab(2);
    }

    @Subscribe
    public void onNewsButtonUpdate(MainActivityBottomItemNewsButtonUpdateEvent updateEvent) {
        if (tabRefreshView != null) {
            tabRefreshView.onNewsButtonUpdate(updateEvent);
        }

        // A top update changes nothing more; otherwise isLeft shows the refresh button (still only
        // on tab 0) and false hides it, both without animation.
        if (updateEvent.isTop) {
        } else {
            if (updateEvent.isLeft) {
                setTabRefreshVisible(false);
            } else {
                updateRefreshTab(false);
            }

            if (tabRefreshView != null) {
                tabRefreshView.onNewsButtonUpdate(updateEvent);
            }
        }
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout comes from the cn.com.elrotor resource class, while the imported R refers to
        // the loginutil resources.
        binding = DataBindingUtil.inflate(inflater, cn.com.elrotor.R.layout.activity_main, container, false);

        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers run only
        // while the view and its binding exist.
        RxBus.getDefault().register(this);
        NotificationTipsDialog.show(getActivity());
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the tab manager and the shared video player when the fragment itself is
        // destroyed.
        bottomBarManager.destroy();
        VideoPlayer.getInstance().release();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Consumes the tab request once by resetting the index to -1, so later resumes do not
        // switch tabs again. Only indexes above 0 act: index 2 with tousu false calls
        // selectTab(2), while 0 or -1 leave the tab unchanged.
        if (getArguments() != null && getArguments().containsKey("index") && getArguments().getInt("index") > 0) {
            if (getArguments().getBoolean("tousu", false)) {
                selectTousuTab(getArguments().getInt("index", -1));
            } else {
                selectTab(getArguments().getInt("index"));
            }
            getArguments().putInt("index", -1);
        }
        if (tuiGuangManager != null)
            tuiGuangManager.check(getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init and the guide run only while the fragment is attached, since both read resources
        // and init uses the child fragment manager.
        if (isAdded()) {
            init();
            showBenShiPinGuide();
        }
    }
}

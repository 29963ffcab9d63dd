/*
 * Robolectric tests of startup: the privacy agreement on SplashActivity, the hand-off to
 * MainActivityV2 with bottom tabs from the stub server's config, locating into a city, and the
 * checks the main screen runs when it opens. Before each test a new StubServer is started and its
 * port put in the wxhn.server.url system property, and the cached instances of four API classes
 * are cleared. Tests seed the server's Store or the shared preferences before building activities.
 * waitFor polls while idling the main looper and asserts at the end. Process-wide state that a
 * test sets, such as system properties and the city live data, is undone in finally.
 */
package cn.com.elrotor.mobile.wxhn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.network.xhn.AppInfomationApi;
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;
import cn.com.elrotor.mobile.wxhn.widget.bottombar.BottomBarLayout;
import cn.com.elrotor.mobile.xhnmedia.main.MediaFragment;
import cn.com.elrotor.mobile.xhnnews.main.NewsIndicatorFragment;

import com.elrotor.xhn.social_sdk_library.WebPageActivity;
import com.evnedor.wxhn.activity.R;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import stubserver.StubServer;

/**
 * 启动：隐私协议（暂不同意关闭、同意存 privacy_policy_pref_key_v2 后申请权限进主页），再次启动直接进主页；
 * 主页底部tab来自服务器配置，点tab切换页面；主页启动时的检查：配置中有新版本时弹升级框，令牌过期（20001）清除登录；
 * 登录用户进入主页时弹出消息通知，开启推广的应用打开推广页
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // Each of these four API classes keeps a static field named instance, which is set back to
        // null after the server URL property has been changed.
        for (Class<?> api : new Class<?>[]{XhnRmtApi.class, ApixhncloudApi.class, TuiGuangApi.class, AppInfomationApi.class}) {
            Field instance = api.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * At most 100 rounds of 50 ms sleep plus a main-looper idle, roughly 5 seconds, then the final
     * assert fails.
     */
    static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void disagreeClosesTheSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // setup() shows the agreement, so the latest dialog is that agreement.
        Dialog agreement = ShadowDialog.getLatestDialog();
        Button disagree = agreement.findViewById(R.id.btnCancelConfirm);
        assertEquals("暂不同意", disagree.getText().toString());
        disagree.performClick();
        // Declining shows the privacy_policy_enable_toast string, finishes the splash and leaves
        // the agreement flag false.
        assertEquals(BaseApplication.INSTANCE.getString(R.string.privacy_policy_enable_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(splash.get().isFinishing());
        assertFalse(SharedPreferencesTools.getCommonDataBoolean("privacy_policy_pref_key_v2", false));
    }

    @Test
    public void agreeStoresTheKeyAndOpensTheMainScreenWithTheServersTabs() throws Exception {
        // The six permissions are granted up front, so the permission step can continue to the
        // main screen.
        shadowOf(BaseApplication.INSTANCE).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.CAMERA);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        // 应用的“已同意”初始化读的就是这个键
        assertTrue(SharedPreferencesTools.getCommonDataBoolean("privacy_policy_pref_key_v2", false));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_get_permissions).performClick();
        // The main screen intent comes from the splash's shadow, since the splash started it.
        Intent main = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivityV2.class.getName(), main.getComponent().getClassName());

        // 配置由同意后的初始化拉取
        waitFor(() -> AppConfigInstance.getInstance().getAppConfigData() != null);
        SharedPreferencesTools.cancelGuide(BaseApplication.INSTANCE, "showhelp_8_0"); // 引导页见 GuideTest
        // The main screen is built from the exact intent the splash produced.
        ActivityController<MainActivityV2> mainController = Robolectric.buildActivity(MainActivityV2.class, main).setup();
        MainActivityV2 activity = mainController.get();
        BottomBarLayout bar = activity.findViewById(R.id.mBottomBarLayout);
        // Waiting for item 4 ensures the config-driven bar exists. This app's bar then shows 新闻
        // first and 湘问 at index 4.
        waitFor(() -> bar.getBottomItem(4) != null);
        assertEquals("新闻", bar.getBottomItem(0).getTitleView().getText().toString());
        assertEquals("湘问", bar.getBottomItem(4).getTitleView().getText().toString());
        // The 新闻 page is tagged by its title in the tab host's child fragment manager.
        waitFor(() -> activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("新闻") instanceof NewsIndicatorFragment);
        // Index 1 switches to the 视听 page.
        bar.getBottomItem(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("视听") instanceof MediaFragment);

        // 再次启动：不弹协议，直接进主页
        mainController.pause().stop().destroy();
        Dialog shown = ShadowDialog.getLatestDialog();
        Intent again = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
        assertEquals(MainActivityV2.class.getName(), again.getComponent().getClassName());
        // The same dialog object as before shows that the second splash opened no agreement
        // dialog, while the flag stored earlier sent it straight to the main screen.
        assertTrue(shown == ShadowDialog.getLatestDialog());
    }

    // 主页启动时定位（已允许定位权限）：定位到株洲，本地页签切到株洲
    @Test
    public void theStartLocatesAndTheLocalTabFollowsTheLocatedCity() throws Exception {
        // The location is given as latitude/longitude and a comma-separated address through system
        // properties. Because these are process-wide, they are cleared in finally.
        System.setProperty("baidu.location", "27.83,113.13");
        System.setProperty("baidu.location.address", "中国,湖南省,株洲市,天元区,长江北路");
        try {
            shadowOf(BaseApplication.INSTANCE).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION);
            // This test skips the splash, so the config is refreshed and awaited here directly.
            AppConfigInstance.getInstance().refresh();
            waitFor(() -> AppConfigInstance.getInstance().getAppConfigData() != null);
            SharedPreferencesTools.cancelGuide(BaseApplication.INSTANCE, "showhelp_8_0");
            ActivityController<MainActivityV2> main = Robolectric.buildActivity(MainActivityV2.class).setup();
            MainActivityV2 activity = main.get();
            // The stored location city must become 株洲, without the 市 in the address.
            waitFor(() -> "株洲".equals(SharedPreferencesTools.getLocationAddress()[0]));
            BottomBarLayout bar = activity.findViewById(R.id.mBottomBarLayout);
            waitFor(() -> bar.getBottomItem(2) != null);
            // Index 2 is the local tab. Its city_name must follow the located city.
            bar.getBottomItem(2).performClick();
            waitFor(() -> activity.findViewById(R.id.city_name) != null
                    && "株洲".equals(((TextView) activity.findViewById(R.id.city_name)).getText().toString()));
            main.pause().stop().destroy();
        } finally {
            System.clearProperty("baidu.location");
            System.clearProperty("baidu.location.address");
            // Resets the live city to empty values so later tests do not inherit 株洲.
            ChangeCityColumnLiveData.getInstance().changeCity("", "");
        }
    }

    @Test
    public void theMainScreenOffersTheNewVersionAndClearsAnExpiredLogin() throws Exception {
        // Raises the version in the stub's stored config. The wait below only passes once the
        // refreshed config reports version code 2.
        server.store().appConfigs.get("4").put("android_version_code", 2);
        server.store().appConfigs.get("4").put("android_version_name", "2.0");
        AppConfigInstance.getInstance().refresh();
        waitFor(() -> AppConfigInstance.getInstance().getAppConfigData() != null
                && AppConfigInstance.getInstance().getAppConfigData().androidVersionCode == 2);
        // commit() writes the uid and the "expired-token" token synchronously before the activity
        // reads them.
        BaseApplication.INSTANCE.getSharedPreferences("USERINFO", 0).edit()
                .putString("uid", "10001").putString("oauth_token", "expired-token").commit();
        SharedPreferencesTools.setCommonDataBoolean("has_requested_location_permission", true);
        // With no pop messages queued, the latest alert dialog is the update dialog.
        server.store().popMessages.clear(); // 没有待弹的消息

        ActivityController<MainActivityV2> main = Robolectric.buildActivity(MainActivityV2.class).setup();
        // The main screen's check must log the user out.
        waitFor(() -> !SharedPreferencesTools.isLogin());
        android.app.AlertDialog update = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // The update title is built as V followed by the version name.
        assertEquals("发现新版本 V2.0", shadowOf(update).getTitle().toString());
        main.pause().stop().destroy();
    }

    @Test
    public void theMainScreenShowsTheMessagePopUpsAndOpensTheCampaign() throws Exception {
        Store.Account account = server.store().accounts.get("13800000000");
        // Gives the seeded account a token that never expires and a points user keyed by that
        // token, then stores the same uid and token as the logged-in user.
        account.token = "token-10001";
        account.tokenExpires = Long.MAX_VALUE;
        server.store().pointsUsers.put(account.token, new Store.PointsUser("湘江读者"));
        BaseApplication.INSTANCE.getSharedPreferences("USERINFO", 0).edit()
                .putString("uid", "10001").putString("oauth_token", account.token).commit();
        AppInfoManager.INSTANCE.refresh();
        // Waits until the refreshed app info reports promotion as enabled.
        waitFor(AppInfoManager::isPromoteEnabled);
        SharedPreferencesTools.cancelGuide(BaseApplication.INSTANCE, "showhelp_8_0");

        MainActivityV2 activity = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        // peek leaves the intent in place; get then consumes it for the checks.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent campaign = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), campaign.getComponent().getClassName());
        // The campaign URL carries the stored uid as userCode.
        assertTrue(campaign.getStringExtra("url").endsWith("usergrow/h5/promote.html?userCode=10001"));
        waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("长沙发布给你发来一条消息", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Unlike the expired-token case, a valid token keeps the user logged in.
        assertTrue(SharedPreferencesTools.isLogin());
    }
}

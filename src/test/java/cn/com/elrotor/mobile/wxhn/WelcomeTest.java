package cn.com.elrotor.mobile.wxhn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.basicdata.welcome.DownloadManager;
import cn.com.elrotor.mobile.common.beans.AppConfigData;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.wxhn.main.MainFragment;
import cn.com.elrotor.mobile.wxhn.main.adapter.MainFragmentPagerAdapter;

import com.elrotor.xhn.social_sdk_library.WebPageActivity;
import com.evnedor.wxhn.activity.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import stubserver.StubServer;

/**
 * 再次启动（同意过协议、看过引导）主页先显示服务器配置的启动广告：图片或视频，“跳过”倒计时，点广告打开其页面，之后进入主页
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        Field instance = ApixhncloudApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private MainActivityV2 start(String adID) throws Exception {
        ((List<Map<String, Object>>) server.store().appConfigs.get("4").get("welcome_ads")).removeIf(ad -> !adID.equals(ad.get("adID")));
        AppConfigInstance.getInstance().refresh();
        StartTest.waitFor(() -> {
            AppConfigData config = AppConfigInstance.getInstance().getAppConfigData();
            return config != null && config.welcomeAds.size() == 1 && adID.equals(config.welcomeAds.get(0).adID);
        });
        SharedPreferencesTools.setCommonDataBoolean("privacy_policy_pref_key_v2", true);
        SharedPreferencesTools.cancelGuide(BaseApplication.INSTANCE, "showhelp_8_0");
        SharedPreferencesTools.setIsFirst();
        Intent main = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivityV2.class, main).setup().get();
    }

    private static void assertMainScreen(MainActivityV2 activity) {
        MainFragmentPagerAdapter screens = (MainFragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter();
        assertEquals(1, screens.getCount());
        assertTrue(screens.getItem(0) instanceof MainFragment);
    }

    // 首次启动看过引导；再次启动（新进程，本次配置未到）用上次保存的配置显示启动广告
    @SuppressWarnings("unchecked")
    @Test
    public void afterTheGuideTheNextStartShowsTheAdOfTheKeptConfig() throws Exception {
        ((List<Map<String, Object>>) server.store().appConfigs.get("4").get("welcome_ads")).removeIf(ad -> !"1".equals(ad.get("adID")));
        AppConfigInstance.getInstance().refresh();
        StartTest.waitFor(() -> AppConfigInstance.getInstance().getAppConfigData() != null
                && AppConfigInstance.getInstance().getAppConfigData().welcomeAds.size() == 1);
        Robolectric.buildActivity(MainActivityV2.class).setup().get().findViewById(R.id.guide_start_view).performClick();
        Field instance = AppConfigInstance.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);

        MainActivityV2 activity = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        ViewFlipper flipper = activity.findViewById(R.id.vf_main);
        StartTest.waitFor(() -> flipper.getDisplayedChild() == 1);
        assertEquals("跳过\n3", ((TextView) activity.findViewById(R.id.tv_count_down_middle)).getText().toString());
    }

    @Test
    public void aPictureAdCountsDownAndSkipOpensTheMainScreen() throws Exception {
        MainActivityV2 activity = start("1");
        ViewFlipper flipper = activity.findViewById(R.id.vf_main);
        StartTest.waitFor(() -> flipper.getDisplayedChild() == 1);
        TextView count = activity.findViewById(R.id.tv_count_down_middle);
        assertEquals("跳过\n3", count.getText().toString());
        assertEquals("广告", ((TextView) activity.findViewById(R.id.tv_welcome_video_ad)).getText().toString());
        StartTest.waitFor(() -> count.getText().toString().equals("跳过\n2"));
        activity.findViewById(R.id.fl_count_down_middle).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertMainScreen(activity);
    }

    @Test
    public void aDownloadedVideoAdPlaysAndATapOpensItsPage() throws Exception {
        String local = BaseApplication.INSTANCE.getCacheDir() + "/ad2.mp4";
        // 上次启动已下载好的视频
        DownloadManager.Companion.savePath("http://localhost:" + server.port() + "/videos/ad2.mp4", local);
        ShadowMediaPlayer.MediaInfo video = new ShadowMediaPlayer.MediaInfo(15000, 0);
        video.scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(local), video);
        MainActivityV2 activity = start("2");
        assertEquals(2, ((ViewFlipper) activity.findViewById(R.id.vf_main)).getDisplayedChild());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("跳过\n15", ((TextView) activity.findViewById(R.id.tv_count_down_middle)).getText().toString());
        activity.findViewById(R.id.welcome_video_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://localhost:" + server.port() + "/news/1002.html", page.getStringExtra("url"));
        assertMainScreen(activity);
    }

    // 视频广告没有视频：不停在启动页，进入主页
    @SuppressWarnings("unchecked")
    @Test
    public void aVideoAdWithoutItsVideoGoesOnToTheMainScreen() throws Exception {
        ((List<Map<String, Object>>) server.store().appConfigs.get("4").get("welcome_ads")).forEach(ad -> ad.remove("video"));
        MainActivityV2 activity = start("2");
        StartTest.waitFor(() -> ((ViewPager) activity.findViewById(R.id.view_pager)).getAdapter().getCount() == 1);
        assertMainScreen(activity);
    }
}

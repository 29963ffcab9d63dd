/*
 * Checks that ThemeManager recolours a registered title view after AppConfigInstance refreshes the
 * app config from a StubServer. It also checks that withdrawing the news_top_bg section both
 * clears the cached theme in SharedPreferences and returns the title to a default colour. Both
 * tests share the server, whose store keeps changes between them, so each test sets news_top_bg
 * for app id "4" to the state it needs before refreshing. ApixhncloudApi's singleton is cleared
 * before each test so it is rebuilt against the server URL.
 */
package cn.com.elrotor.mobile.common.basicdata.theme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * 换肤：应用配置从后台取回后，注册了主题的控件换成配置里的颜色
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeFromAppConfigTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
    }

    @Before
    public void resetApi() throws Exception {
        // Api是单例：按这个地址重新创建；appId在类加载时取自应用，测试进程里的类可能早于应用加载
        Field instance = ApixhncloudApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        BaseNetworkApi.appId = BaseApplication.sAppId;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 200 times, sleeping 20 ms and idling the main looper so posted updates reach the
     * view. It returns without failing and leaves that to the assertion that follows.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void registeredViewTakesTheColourOfTheServersConfig() throws Exception {
        Map<String, Object> newsTopBg = new HashMap<>();
        newsTopBg.put("color_column_text_selected", "#FF1E6FD9");
        // The config map for app id "4" must already exist in the store; only its news_top_bg
        // entry is replaced.
        server.store().appConfigs.get("4").put("news_top_bg", newsTopBg);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TextView title = new TextView(activity);
        ThemeManager.getInstance().observeTitleColor(activity, title);

        AppConfigInstance.getInstance().refresh();
        waitFor(() -> title.getCurrentTextColor() == 0xFF1E6FD9);

        assertEquals(0xFF1E6FD9, title.getCurrentTextColor());
    }

    // 后台撤下头部主题：清掉缓存的主题，控件回到默认颜色
    @Test
    public void themeWithdrawnByTheServerFallsBackToTheDefaults() throws Exception {
        server.store().appConfigs.get("4").remove("news_top_bg");
        // A cached theme is written first so the test can see the refresh clear it.
        SharedPreferencesTools.setNewsTopbg(BaseApplication.INSTANCE, "{\"color_column_text_selected\":\"#FF1E6FD9\"}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TextView title = new TextView(activity);
        // Starting the title in the themed colour means the wait can only end once the default is
        // applied.
        title.setTextColor(0xFF1E6FD9);
        ThemeManager.getInstance().observeTitleColor(activity, title);

        AppConfigInstance.getInstance().refresh();
        waitFor(() -> title.getCurrentTextColor() == 0xFF191F24);

        assertEquals(0xFF191F24, title.getCurrentTextColor());
        assertEquals("", SharedPreferencesTools.getNewsTopbg(activity));
    }
}

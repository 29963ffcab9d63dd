/*
 * Checks PointsInfo against a StubServer seeded with one user under token-1, whose two records
 * dated today are worth 5 and 2 points. Before each test the TuiGuangApi, AppInfomationApi and
 * PushApi singletons are cleared so they rebuild against the server URL, and AppInfoManager
 * refreshes so that user growth can switch on. Each test writes a login into SP_USER, waits for
 * isUserGrowEnabled, then refreshes PointsInfo and waits for the result. The second test also
 * listens on RxBus for the LoginEvent sent when the token is unknown.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhn.AppInfomationApi;
import cn.com.elrotor.mobile.network.xhn.PushApi;
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/**
 * 积分：登录用户从后台刷新积分；statecode 20004(登录过期)时清除用户并发出LoginEvent(false)
 */
@RunWith(RobolectricTestRunner.class)
public class PointsInfoTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        Store.PointsUser user = new Store.PointsUser("小湘");
        user.records.add(new Store.PointsRecord("sign", 5, LocalDate.now().toString()));
        user.records.add(new Store.PointsRecord("share", 2, LocalDate.now().toString()));
        // The store keys points users by the oauth_token the app sends, which is how
        // login("token-1") reaches this user.
        server.store().pointsUsers.put("token-1", user);
    }

    @Before
    public void useServer() throws Exception {
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // Api是单例：按这个地址重新创建；appId取自启动后的应用
        for (Class<?> api : new Class<?>[]{TuiGuangApi.class, AppInfomationApi.class, PushApi.class}) {
            Field instance = api.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        BaseNetworkApi.appId = BaseApplication.sAppId;
        AppInfoManager.INSTANCE.refresh();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static void login(String token) {
        // commit writes synchronously, so the refresh that follows already sees uid and token.
        BaseApplication.INSTANCE.getSharedPreferences(SharedPreferencesTools.SP_USER, Context.MODE_PRIVATE).edit()
                .putString("uid", "1001").putString("oauth_token", token).commit();
    }

    /**
     * Polls up to 200 times, idling the main looper and sleeping 50 ms, then asserts, so a timeout
     * fails the test here.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void pointsOfTheLoggedInUser() throws Exception {
        login("token-1");
        await(AppInfoManager::isUserGrowEnabled);
        PointsInfo.getInstance().refresh();
        // 5 + 2 = 7 valid points from today's two records.
        await(() -> PointsInfo.getInstance().getValidPoints() == 7);
        assertEquals(server.store().pointRules.size(), PointsInfo.getInstance().getRuleCount());
    }

    public static class LoginListener {
        final List<Boolean> events = new ArrayList<>();

        @Subscribe
        public void onLogin(LoginEvent event) {
            events.add(event.isLogin);
        }
    }

    @Test
    public void expiredLoginClearsTheUser() throws Exception {
        // token-gone is not in the store, so the server answers as it does for an expired login.
        login("token-gone");
        LoginListener listener = new LoginListener();
        RxBus.getInstance().register(listener);
        await(AppInfoManager::isUserGrowEnabled);
        PointsInfo.getInstance().refresh();
        await(() -> listener.events.contains(false));
        assertFalse(SharedPreferencesTools.isLogin());
        // After the expiry the user is logged out and the points read -1.
        assertEquals(-1, PointsInfo.getInstance().getValidPoints());
        RxBus.getInstance().unregister(listener);
    }
}

/*
 * Checks TodaySign and the sign icon against a StubServer started fresh for every test, so each
 * test sees its own store. Setup points the app at the server, clears the TuiGuangApi,
 * AppInfomationApi and TodaySign singletons, gives the router an application context, refreshes
 * AppInfoManager and waits until user growth is enabled. The tests then log in, either by writing
 * prefs through signIn or through a real UserLoginModel login, refresh TodaySign and poll its
 * state. The last test follows the sign icon's click to the started web page.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.loginutil.model.UserLoginModel;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.actionbar.views.ActionBarTodaySign;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhn.AppInfomationApi;
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/**
 * 每日签到：今天有签到积分才算已签到（昨天的不算）；登录得到的令牌用户成长体系也认；点签到图标打开积分页
 */
@RunWith(RobolectricTestRunner.class)
public class TodaySignTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // TodaySign也重置：别的测试留下的“已签到”会让签到的等待在回答到达之前就通过
        for (Class<?> api : new Class<?>[]{TuiGuangApi.class, AppInfomationApi.class, TodaySign.class}) {
            Field instance = api.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Sets the router's internal context field to the application, so navigation started by
        // the sign icon has a context to use.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, BaseApplication.INSTANCE);
        BaseNetworkApi.appId = BaseApplication.sAppId;
        AppInfoManager.INSTANCE.refresh();
        await(() -> AppInfoManager.isUserGrowEnabled());
    }

    @After
    public void stopServer() {
        server.stop();
        // Clears the login written during the test so the next one starts logged out.
        SharedPreferencesTools.clearUserInfo(null);
    }

    /**
     * Polls up to 200 times with main-looper idles and 20 ms sleeps, then asserts the condition,
     * so a timeout fails here.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Seeds one user with a single 5-point sign record on signDate under the given token, logs
     * that token in through SP_USER and asks TodaySign to reload.
     */
    private void signIn(String token, String signDate) {
        Store.PointsUser user = new Store.PointsUser("小湘");
        user.records.add(new Store.PointsRecord("sign", 5, signDate));
        server.store().pointsUsers.put(token, user);
        BaseApplication.INSTANCE.getSharedPreferences(SharedPreferencesTools.SP_USER, 0).edit()
                .putString("uid", "1001").putString("oauth_token", token).commit();
        TodaySign.getInstance().refresh();
    }

    @Test
    public void signedOnlyWithTodaysSignInPoints() throws Exception {
        signIn("token-today", LocalDate.now().toString());
        await(() -> TodaySign.getInstance().isTodaySigned());
        // The second login replaces the first token in prefs, so the refresh sees only yesterday's
        // record and the state must drop back to unsigned.
        signIn("token-yesterday", LocalDate.now().minusDays(1).toString());
        await(() -> !TodaySign.getInstance().isTodaySigned());
    }

    @Test
    public void theTokenOfARealLogInIsKnownToTheUserGrowSystem() throws Exception {
        // XhnRmtApi is cleared only in this test, the one that performs a real login against this
        // test's server.
        Field instance = XhnRmtApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Store.PointsUser user = new Store.PointsUser("湘江读者");
        user.records.add(new Store.PointsRecord("sign", 5, LocalDate.now().toString()));
        server.store().pointsUsers.put("10001", user); // 账号的积分按uid记
        // The callbacks stay empty; the test waits on isLogin instead.
        new UserLoginModel(BaseApplication.INSTANCE).login("13800000000", "123456", new BaseCallbackInterface<UserLoginPackage>() {
            public void onSuccess(UserLoginPackage data) {
            }

            public void onFailure(UserLoginPackage data) {
            }

            public void onFinish() {
            }
        });
        await(SharedPreferencesTools::isLogin);
        // Once the login has stored its credentials, TodaySign must find the record kept under the
        // uid.
        TodaySign.getInstance().refresh();
        await(() -> TodaySign.getInstance().isTodaySigned());
    }

    @Test
    public void theSignIconOpensThePointsPage() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActionBarTodaySign sign = new ActionBarTodaySign(activity);
        sign.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity returns the intent the application recorded as started by the
        // click.
        Intent web = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        assertEquals(AppInfoManager.INSTANCE.getAppInfoData().getPointsUrl(), web.getStringExtra("url"));
        assertFalse(web.getStringExtra("url").isEmpty());
        // Opening the URL checks that it points to a page the server actually serves, answering
        // 200.
        assertEquals(200, ((HttpURLConnection) new URL(web.getStringExtra("url")).openConnection()).getResponseCode());
    }
}

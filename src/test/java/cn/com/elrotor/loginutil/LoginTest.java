/*
 * Runs the login module against a local StubServer under Robolectric. Before each test the server
 * starts, the wxhn.server.url property points at it, the cached XhnRmtApi instance is cleared and
 * stored user info is wiped. The same wipe runs after each test. callback() stores every package
 * in results, success or failure alike, and await takes them out one at a time. Each request must
 * therefore be awaited before the next is read.
 */
package cn.com.elrotor.loginutil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.loginutil.bean.UserInfoPackage;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.loginutil.bean.UserModifyPwdPackage;
import cn.com.elrotor.loginutil.model.UserLoginModel;
import cn.com.elrotor.loginutil.model.UserModifyPwdModel;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.router.loginutil.ILoginService;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * 登录：密码错误被服务器拒绝；密码正确时登录信息存入USERINFO；令牌过期（20001）时校验登录状态清除登录并发LoginEvent；
 * 修改密码须原密码
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StubServer server;
    /**
     * Filled by the callbacks and drained by await in arrival order.
     */
    private final List<Object> results = new ArrayList<>();
    /**
     * Filled by onLoginEvent only while this test object is registered on RxBus.
     */
    private final List<LoginEvent> events = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // The cached API instance is cleared by reflection so the next request is built after the
        // property above is set.
        Field instance = XhnRmtApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SharedPreferencesTools.clearUserInfo(null);
    }

    @After
    public void stopServer() {
        server.stop();
        SharedPreferencesTools.clearUserInfo(null);
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        events.add(event);
    }

    private <T> BaseCallbackInterface<T> callback() {
        // onSuccess and onFailure both store the package, so tests tell the outcomes apart by
        // fields such as message, statecode or errorID.
        return new BaseCallbackInterface<T>() {
            public void onSuccess(T data) {
                results.add(data);
            }

            public void onFailure(T data) {
                results.add(data);
            }

            public void onFinish() {
            }
        };
    }

    private Object await() throws InterruptedException {
        // Waits at most 500 rounds of 10 ms, about 5 seconds, idling the main looper so posted
        // callbacks run. If nothing arrives, remove(0) throws IndexOutOfBoundsException and the
        // test fails there.
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return results.remove(0);
    }

    @Test
    public void wrongPasswordRefusedThenLoginStoredUntilTokenExpires() throws Exception {
        UserLoginModel model = new UserLoginModel(BaseApplication.INSTANCE);
        model.login("13800000000", "654321", callback());
        // Password 654321 is refused with the message checked below, and nothing is stored.
        UserLoginPackage refused = (UserLoginPackage) await();
        assertEquals("手机号或密码错误", refused.message);
        assertFalse(SharedPreferencesTools.isLogin());

        model.login("13800000000", "123456", callback());
        await();
        // After the accepted login, uid, oauth_token and nickname in USERINFO match the stub
        // account. The expected token is read from the stub store.
        assertEquals("10001", SharedPreferencesTools.getUserInfo("uid"));
        assertEquals(server.store().accounts.get("13800000000").token, SharedPreferencesTools.getUserInfo("oauth_token"));
        assertEquals("湘江读者", SharedPreferencesTools.getUserInfo("nickname"));

        // 启动时的登录校验（MainActivityV2经VocServiceLoader取ILoginService）
        ILoginService loginService = VocServiceLoader.load(ILoginService.class);
        loginService.login(BaseApplication.INSTANCE, callback());
        // With a live token the check returns statecode 1 and the user stays logged in.
        assertEquals(1, ((UserInfoPackage) await()).statecode);
        assertTrue(SharedPreferencesTools.isLogin());

        // Registering just before expiry means only events from the expiring check are recorded.
        RxBus.getInstance().register(this);
        // Setting tokenExpires to 0 makes the next check come back with errorID 20001, as asserted
        // below.
        server.store().accounts.get("13800000000").tokenExpires = 0;
        loginService.login(BaseApplication.INSTANCE, callback());
        UserInfoPackage expired = (UserInfoPackage) await();
        // A further idle runs anything still queued on the main looper before the subscriber is
        // removed.
        shadowOf(Looper.getMainLooper()).idle();
        RxBus.getInstance().unregister(this);
        assertEquals(20001, expired.errorID);
        assertFalse(SharedPreferencesTools.isLogin());
        // Exactly one event is expected, with isLogin false.
        assertEquals(1, events.size());
        assertFalse(events.get(0).isLogin);
    }

    @Test
    public void changePasswordNeedsTheOldOne() throws Exception {
        UserLoginModel login = new UserLoginModel(BaseApplication.INSTANCE);
        login.login("13800000000", "123456", callback());
        await();
        UserModifyPwdModel modify = new UserModifyPwdModel(BaseApplication.INSTANCE);
        // The wrong old password 111111 is refused with a message, while the right one, 123456,
        // returns statecode 1.
        modify.modifyPwd("111111", "abcdef", callback());
        assertEquals("原密码错误", ((UserModifyPwdPackage) await()).message);
        modify.modifyPwd("123456", "abcdef", callback());
        assertEquals(1, ((UserModifyPwdPackage) await()).statecode);

        // Clearing the stored login and signing in again with abcdef shows the server now holds
        // the new password.
        SharedPreferencesTools.clearUserInfo(null);
        login.login("13800000000", "abcdef", callback());
        await();
        assertTrue(SharedPreferencesTools.isLogin());
    }
}

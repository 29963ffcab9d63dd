/*
 * Calls TuiGuangModel.fetchTuiGuang twice for the same user against a stub server. The first reply
 * asks for an immediate jump and is not yet promoted; the second is already promoted. Class setup
 * sets the base URL, clears TuiGuangApi's cached instance so it is rebuilt with that address, and
 * registers a points user for "token-2". The fetch helper turns the asynchronous callback into a
 * blocking wait on the test thread.
 */
package cn.com.elrotor.mobile.common.tuiguang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi;

import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/**
 * 推广：第一次取到推广页并要求立即跳转，之后为已推广
 */
@RunWith(RobolectricTestRunner.class)
public class TuiGuangModelTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // Api是单例：按这个地址重新创建
        Field instance = TuiGuangApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // If the instance were not cleared, an Api built earlier in the process would keep an
        // older server address.
        instance.set(null, null);
        // The reply's user name "小湘" comes from this entry, which the server finds through the
        // token saved in preferences by the test.
        server.store().pointsUsers.put("token-2", new Store.PointsUser("小湘"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static TuiGuangBean.DataBean fetch(String userCode) throws InterruptedException {
        // Success and failure both put their bean in the queue, so the statecode check is what
        // tells them apart. A poll that times out returns null, and the test then fails at the
        // next line.
        BlockingQueue<TuiGuangBean> results = new LinkedBlockingQueue<>();
        new TuiGuangModel().fetchTuiGuang(userCode, new BaseCallbackInterface<TuiGuangBean>() {
            @Override
            public void onSuccess(TuiGuangBean successData) {
                results.add(successData);
            }

            @Override
            public void onFailure(TuiGuangBean failureData) {
                results.add(failureData);
            }

            @Override
            public void onFinish() {
            }
        });
        TuiGuangBean bean = results.poll(10, TimeUnit.SECONDS);
        assertEquals(1, bean.statecode);
        return bean.getData();
    }

    @Test
    public void promotionPageOnceThenPromoted() throws Exception {
        BaseApplication.INSTANCE.getSharedPreferences(SharedPreferencesTools.SP_USER, Context.MODE_PRIVATE).edit()
                .putString("uid", "2002").putString("oauth_token", "token-2").commit();
        TuiGuangBean.DataBean first = fetch("2002");
        assertFalse(first.isHasPromoted());
        assertEquals(1, first.getJumpNow());
        assertEquals("小湘", first.getUserName());
        assertTrue(first.getUrl().contains("userCode=2002"));

        // The stub server's store keeps the promotion from the first call, so the same user now
        // reads as promoted with jumpNow 0.
        TuiGuangBean.DataBean second = fetch("2002");
        assertTrue(second.isHasPromoted());
        assertEquals(0, second.getJumpNow());
    }
}

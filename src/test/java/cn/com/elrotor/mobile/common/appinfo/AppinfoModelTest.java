/*
 * Runs AppinfoModel.loadAppInfo against a StubServer and checks both outcomes. Before each test
 * the server URL is set, the AppInfomationApi and PushApi singletons are cleared by reflection so
 * they are rebuilt on next use, and BaseNetworkApi.appId is taken from the application. load()
 * turns the asynchronous callbacks into a queue that the test polls with a timeout. After the
 * server's app entries are removed, the test also waits for an error report to appear in the
 * server's store.
 */
package cn.com.elrotor.mobile.common.appinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhn.AppInfomationApi;
import cn.com.elrotor.mobile.network.xhn.PushApi;

import java.lang.reflect.Field;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * 应用信息：推广、积分开关；后台不认识的应用返回statecode 0，失败的请求加密上报到后台
 */
@RunWith(RobolectricTestRunner.class)
public class AppinfoModelTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
    }

    @Before
    public void useServer() throws Exception {
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // Api是单例：按这个地址重新创建；appId取自启动后的应用
        for (Class<?> api : new Class<?>[]{AppInfomationApi.class, PushApi.class}) {
            Field instance = api.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        BaseNetworkApi.appId = BaseApplication.sAppId;
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static BlockingQueue<Object> load() {
        // The queue holds Object because success puts the DataBean and failure puts the whole
        // AppInfoBean.
        BlockingQueue<Object> results = new LinkedBlockingQueue<>();
        new AppinfoModel().loadAppInfo(new BaseCallbackInterface<AppInfoBean>() {
            @Override
            public void onSuccess(AppInfoBean successData) {
                results.add(successData.getData());
            }

            @Override
            public void onFailure(AppInfoBean failureData) {
                results.add(failureData);
            }

            // onFinish is ignored; each test reads only one result per load.
            @Override
            public void onFinish() {
            }
        });
        return results;
    }

    @Test
    public void flagsOfTheAppAndAReportedFailure() throws Exception {
        // poll returns null if nothing arrives within 10 seconds.
        AppInfoBean.DataBean flags = (AppInfoBean.DataBean) load().poll(10, TimeUnit.SECONDS);
        assertEquals(1, flags.getIsPoints());
        assertEquals(1, flags.getIsPromote());
        // The points URL is expected to sit on the same local server base.
        assertTrue(flags.getPointsUrl().startsWith("http://localhost:" + server.port() + "/"));

        // Removing every app entry makes the next lookup unknown to the server.
        server.store().appInfos.clear();
        AppInfoBean failure = (AppInfoBean) load().poll(10, TimeUnit.SECONDS);
        assertEquals(0, failure.statecode);
        // The report can land after the failure callback, so the test waits up to 100 × 50 ms for
        // it.
        for (int i = 0; i < 100 && server.store().errorReports.isEmpty(); i++) {
            Thread.sleep(50);
        }
        JSONObject report = new JSONObject(server.store().errorReports.get(0));
        assertTrue(report.getString("url").contains("/usergrow/api/v2/apps/appInfo"));
        // The request parameters are expected to carry app id 4, the id the running application
        // supplies.
        assertEquals("appid=4", report.getString("requestParams"));
        assertTrue(report.getString("response").contains("no such app"));
    }
}

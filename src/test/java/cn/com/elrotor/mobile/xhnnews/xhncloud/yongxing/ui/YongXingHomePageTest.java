/*
 * Checks YongXingHomePage: it loads the "url" argument into its web view and fills the column
 * strip with four cloud-platform columns subscribed by default. Tapping the second column must
 * post one JumpNewsChannelEvent with channel id "2" on RxBus, which the test collects through its
 * @Subscribe method. The static sIsXinhunan flag is forced false for the test and restored before
 * the final assertion.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.yongxing.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.rxbusevent.JumpNewsChannelEvent;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xhncloud.yongxing.adapter.YongXingTabLayoutRvAdapter;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * 永兴栏目首页：加载网址，栏目条为云平台订阅的栏目，点栏目跳到该新闻频道
 */
@RunWith(RobolectricTestRunner.class)
public class YongXingHomePageTest {
    private static StubServer server;
    /**
     * Channel ids received by onJump; an instance field, so each test instance starts empty.
     */
    private final List<String> jumps = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // Cleared after the base URL property is set, so the API is created again against the stub
        // server.
        Field instance = ApixhncloudApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * RxBus delivers here only while this instance is registered, between register and unRegister
     * below.
     */
    @Subscribe
    public void onJump(JumpNewsChannelEvent event) {
        jumps.add(event.getChannelId());
    }

    /**
     * Up to 300 rounds of 10 ms main-looper advance plus 10 ms real sleep; on timeout or interrupt
     * it returns without failing and lets the caller's assertions report it, then runs any tasks
     * still queued.
     */
    private static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsThePageShowsTheSubscribedColumnsAndJumpsToOne() {
        // The flag is static and shared across tests, so its value is saved for restoring at the
        // end.
        boolean xinhunan = BaseApplication.sIsXinhunan;
        // 云平台的县级页面
        BaseApplication.sIsXinhunan = false;
        // Copies the application's app id into the network layer's static field before the page
        // makes its first request.
        BaseNetworkApi.appId = BaseApplication.sAppId;
        String url = "http://localhost:" + server.port() + "/news/1001.html";
        Bundle args = new Bundle();
        args.putString("url", url);
        YongXingHomePage page = new YongXingHomePage();
        page.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The X5WebView's inner view is cast to the platform WebView so ShadowWebView can report
        // the last loaded URL.
        assertEquals(url, shadowOf((android.webkit.WebView) ((X5WebView) page.getView().findViewById(R.id.webView)).getView()).getLastLoadedUrl());

        // 菜单前四个栏目默认订阅（第一个固定）
        RecyclerView tabs = page.getView().findViewById(R.id.tab_layout_rv);
        YongXingTabLayoutRvAdapter adapter = (YongXingTabLayoutRvAdapter) tabs.getAdapter();
        // Waits for exactly four columns; the title check then pins their order.
        waitUntil(() -> adapter.getData().size() == 4);
        List<String> titles = new ArrayList<>();
        for (Dingyue_list column : adapter.getData()) {
            titles.add(column.getTitle());
        }
        assertEquals("[要闻, 湖南, 图片, 编辑推荐]", titles.toString());

        // Registered only after the columns have loaded, so only the tap's event is recorded.
        RxBus.getDefault().register(this);
        // View holders exist only after the RecyclerView has laid out, which the looper advances
        // allow.
        waitUntil(() -> tabs.findViewHolderForAdapterPosition(1) != null);
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> !jumps.isEmpty());
        RxBus.getDefault().unRegister(this);
        BaseApplication.sIsXinhunan = xinhunan;
        // "[2]" means exactly one jump, to channel "2", the second column, "湖南".
        assertEquals("[2]", jumps.toString());
    }
}

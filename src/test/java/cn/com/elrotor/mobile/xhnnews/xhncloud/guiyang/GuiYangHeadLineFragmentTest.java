/*
 * Checks that GuiYangHeadLineFragment loads the "url" argument into its X5WebView when attached,
 * and that a pull-to-refresh loads the same URL again. One StubServer serves the page for the
 * whole class and is stopped after all tests.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.guiyang;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import cn.com.elrotor.mobile.common.x5webview.X5WebView;
import cn.com.elrotor.mobile.xhnnews.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StubServer;

/**
 * 贵阳头条：加载参数里的网址，下拉刷新重新加载
 */
@RunWith(RobolectricTestRunner.class)
public class GuiYangHeadLineFragmentTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server pick a free port, which is read back through port() when building
        // the URL.
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void loadsTheHeadlinesPageAndReloadsOnPullToRefresh() {
        String url = "http://localhost:" + server.port() + "/news/1001.html";
        Bundle args = new Bundle();
        args.putString("url", url);
        GuiYangHeadLineFragment fragment = new GuiYangHeadLineFragment();
        fragment.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        X5WebView x5 = fragment.getView().findViewById(R.id.webView);
        // The X5WebView's inner view is cast to the platform WebView so Robolectric's
        // ShadowWebView can report the last URL loaded.
        ShadowWebView web = shadowOf((android.webkit.WebView) x5.getView());
        assertEquals(url, web.getLastLoadedUrl());

        // Loading about:blank first changes the last loaded URL, so the next assertion only passes
        // if the refresh really loaded url again.
        x5.loadUrl("about:blank");
        ((SmartRefreshLayout) fragment.getView().findViewById(R.id.web_page_smartLayout)).autoRefresh();
        // Runs any work the refresh posted to the main looper before the URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, web.getLastLoadedUrl());
    }
}

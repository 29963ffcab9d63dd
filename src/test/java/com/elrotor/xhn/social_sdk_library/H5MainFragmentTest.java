/*
 * Tests that the H5 tab fragments load the URL given in their arguments and load it again on pull
 * to refresh. Each fragment is attached to a plain AppCompatActivity, and the URL it loaded is
 * read from Robolectric's ShadowWebView of the platform WebView behind its X5WebView. A StubServer
 * on a free port serves the page for the whole class.
 */
package com.elrotor.xhn.social_sdk_library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cn.com.elrotor.mobile.common.x5webview.X5WebView;
import cn.com.elrotor.mobile.wxhn.main.H5ServiceFragment;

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
 * H5底部栏目（H5MainFragment、服务栏目H5ServiceFragment）：加载栏目网址，下拉刷新重新加载
 */
@RunWith(RobolectricTestRunner.class)
public class H5MainFragmentTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        // Set before any fragment is created, so anything built afterwards that reads this
        // property uses the stub server's port.
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private void loadsAndReloadsOnPullToRefresh(Fragment fragment) {
        String url = "http://localhost:" + server.port() + "/news/1001.html";
        // 底部栏目创建H5栏目时带的参数
        Bundle args = new Bundle();
        args.putString("title", "服务");
        args.putString("url", url);
        fragment.setArguments(args);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        X5WebView x5 = fragment.getView().findViewById(R.id.webView);
        // X5WebView's getView is cast to the platform WebView because only that type has a
        // Robolectric shadow that records loaded URLs.
        ShadowWebView web = shadowOf((android.webkit.WebView) x5.getView());
        assertEquals(url, web.getLastLoadedUrl());

        // Loading a blank page first means the second assertion can only pass if the refresh loads
        // the tab's URL again.
        x5.loadUrl("about:blank");
        SmartRefreshLayout refreshLayout = fragment.getView().findViewById(R.id.web_page_smartLayout);
        refreshLayout.autoRefresh();
        // Runs the refresh work queued on the main looper before the URL is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, web.getLastLoadedUrl());
    }

    @Test
    public void h5TabsLoadTheirPageAndReloadOnPullToRefresh() {
        loadsAndReloadsOnPullToRefresh(new H5MainFragment());
        loadsAndReloadsOnPullToRefresh(new H5ServiceFragment());
    }
}

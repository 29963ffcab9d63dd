/*
 * Opens SystemWebViewActivity against a stub server and checks three things. The WebView loads the
 * given URL, the title view shows the title extra, and the "vmobile" JavaScript interface answers
 * with the saved login or a guest. The class-level setup starts the server on a free port and
 * points the app's base-URL system property at it. The answer helper calls the bridge, idles the
 * main looper so the posted reply runs, then parses the JSON argument out of the javascript: URL
 * the WebView loaded last.
 */
package cn.com.elrotor.mobile.common.systemwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StubServer;

/**
 * 系统webview页面：打开后台的新闻网页，网页经JS桥vmobile取用户信息（登录与未登录）
 */
@RunWith(RobolectricTestRunner.class)
public class SystemWebViewActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the OS pick a free port, which port() reads back for the base URL.
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static JSONObject answer(ShadowWebView web) throws Exception {
        // 网页调用 window.vmobile.getUserInfoForVote()，应用回调网页的 setUserInfoForVote(info)
        ((SystemWebviewJavascriptInterface) web.getJavascriptInterface("vmobile")).getUserInfoForVote();
        shadowOf(Looper.getMainLooper()).idle();
        // The bridge replies by loading a javascript: URL, so after the call the last loaded URL
        // is the callback, not the page.
        String js = web.getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:setUserInfoForVote("));
        // Removes the "javascript:setUserInfoForVote(" prefix and the final ")". For example,
        // "javascript:setUserInfoForVote({...})" becomes "{...}".
        return new JSONObject(js.substring("javascript:setUserInfoForVote(".length(), js.length() - 1));
    }

    @Test
    public void opensTheServersPageAndTheBridgeAnswersWhoIsLoggedIn() throws Exception {
        String url = "http://localhost:" + server.port() + "/news/1001.html";
        // 路由 /common/systemwebview 带的参数
        Intent intent = new Intent(BaseApplication.INSTANCE, SystemWebViewActivity.class)
                .putExtra("url", url).putExtra("title", "活动");
        SystemWebViewActivity activity = Robolectric.buildActivity(SystemWebViewActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals(url, web.getLastLoadedUrl());
        assertEquals("活动", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());

        // 后台的网页：新闻的标题，脚本向JS桥要用户信息
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains(server.store().newsById("1001").title));
            assertTrue(html.contains("window.vmobile.getUserInfoForVote()"));
        }

        // commit writes synchronously, so the bridge sees the uid, nickname and token on its next
        // call.
        BaseApplication.INSTANCE.getSharedPreferences(SharedPreferencesTools.SP_USER, 0).edit()
                .putString("uid", "10001").putString("nickname", "湘江").putString("oauth_token", "t-10001").commit();
        JSONObject user = answer(web);
        assertEquals("1", user.getString("status"));
        assertEquals("10001", user.getString("uid"));
        assertEquals("湘江", user.getString("username"));
        assertEquals(BaseApplication.INSTANCE.getString(R.string.appid), user.getString("appid"));

        // Once the user info is cleared, the same bridge call reports status "0" and an empty uid.
        SharedPreferencesTools.clearUserInfo(activity);
        JSONObject guest = answer(web);
        assertEquals("0", guest.getString("status"));
        assertEquals("", guest.getString("uid"));
    }
}

/*
 * Tests WebPageActivity against a local StubServer: the page it loads, the vmobile JavaScript
 * bridge, the share dialog items, the page's file input, scheme links and the long picture share.
 * open routes through ARouter with the application context, takes the started Intent from the
 * application's shadow and builds the activity from it. find walks a view tree to reach the
 * X5WebView and dialog items, and idle drains the main looper after each navigation or click.
 * Waits on server round trips loop up to 100 times with 50 ms sleeps until a condition holds. The
 * server and system property are shared by all tests; setUp resets the XhnRmtApi instance and
 * ARouter's context before each one.
 */
package com.elrotor.xhn.social_sdk_library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elrotor.loginutil.activity.LoginActivity;
import cn.com.elrotor.loginutil.activity.SettingFontSizeActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.MD5Tools;
import cn.com.elrotor.mobile.common.rxbusevent.LongPicEvent;
import cn.com.elrotor.mobile.common.x5webview.SchemeUtil;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elrotor.xhn.social_sdk_library.viewmodel.ShareView;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import device.DeviceConsole;
import device.DeviceRunner;

import stubserver.StubServer;

/**
 * 应用内网页：后台的新闻网页与JS桥vmobile，分享弹窗（平台、复制链接、收藏、字号），长图分享，scheme链接
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageActivityTest {
    private static StubServer server;
    /**
     * The stub server's page for news 1001; built in setUp because the port is only known after
     * the server has started.
     */
    private String url;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        url = "http://localhost:" + server.port() + "/news/1001.html";
        // Sets XhnRmtApi's static instance field to null by reflection before each test, so no
        // instance from an earlier test is kept.
        Field instance = XhnRmtApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // ARouter只初始化一次：不带Context的导航用本测试的应用
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, BaseApplication.INSTANCE);
    }

    /**
     * Runs everything queued on the main looper; called after each navigation and click so posted
     * work and dialogs exist before they are checked.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 按路由打开网页（useNativeShare：分享弹窗带收藏） */
    private WebPageActivity open(boolean useNativeShare) {
        // Navigating with the application context only records a started activity on the
        // application's shadow; idle lets the route's posted work finish before the Intent is
        // fetched.
        ARouter.getInstance().build("/social_sdk_library/web").withString("url", url)
                .withBoolean("useNativeShare", useNativeShare).navigation(BaseApplication.INSTANCE);
        idle();
        Intent intent = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        // Building from the captured Intent gives the activity the url and useNativeShare extras
        // exactly as the route set them.
        return Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search returning the first view that is an instance of type, the start view
     * included. When text is given, the first TextView in that view's own subtree must show
     * exactly that text; for example, find(dialog, ShareView.class, "收藏") passes over ShareViews
     * whose first label reads anything else. Returns null when nothing matches.
     */
    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || find(view, TextView.class, null) != null
                && text.contentEquals(((TextView) find(view, TextView.class, null)).getText()))) {
            return view;
        }
        // The instanceof check sits in the loop condition, so for a view that is not a ViewGroup
        // the body never runs and the method falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** 点标题栏的分享按钮，再点分享弹窗中的一项 */
    private static void share(WebPageActivity activity, String item) {
        // Click, then idle so the share dialog is showing; the item is searched in the latest
        // dialog's decor view, then idle again so the item's action completes.
        activity.findViewById(R.id.web_page_share_iv).performClick();
        idle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ShareView.class, item).performClick();
        idle();
    }

    @Test
    public void opensTheServersPageAndTheBridgeSendsGuestsToLogin() throws Exception {
        WebPageActivity activity = open(false);
        // find returns the view with id webView itself when it is already an X5WebView, otherwise
        // its first X5WebView descendant.
        X5WebView x5 = (X5WebView) find(activity.findViewById(R.id.webView), X5WebView.class, null);
        ShadowWebView web = shadowOf((android.webkit.WebView) x5.getView());
        assertEquals(url, web.getLastLoadedUrl());
        // Reads the page straight from the stub server and checks it contains the title the
        // server's store holds for news 1001.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(server.store().newsById("1001").title));
        }

        // 未登录时网页调用 vmobile.getUserInfo()：转去登录页
        ((JSObject) web.getJavascriptInterface("vmobile")).getUserInfo();
        // Lets the bridge's posted navigation run before the started activity is read.
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // 网页调用 vmobile.checkUpdate()：交给升级服务检查
        ((JSObject) web.getJavascriptInterface("vmobile")).checkUpdate();
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBridgeGivesAUsersInfoToThePageAndSendsAnExpiredTokenToLogin() throws Exception {
        // Logs in an account from the stub store: a token valid for one hour (3600_000 ms), with
        // uid and oauth_token written to SP_USER by commit, which writes synchronously before the
        // activity opens.
        stubserver.Store.Account account = server.store().accounts.get("13800000000");
        account.token = "t-bridge";
        account.tokenExpires = System.currentTimeMillis() + 3600_000;
        BaseApplication.INSTANCE.getSharedPreferences(SharedPreferencesTools.SP_USER, 0).edit()
                .putString("uid", account.uid).putString("oauth_token", account.token).commit();
        WebPageActivity activity = open(false);
        X5WebView x5 = (X5WebView) find(activity.findViewById(R.id.webView), X5WebView.class, null);
        ShadowWebView web = shadowOf((android.webkit.WebView) x5.getView());
        JSObject bridge = (JSObject) web.getJavascriptInterface("vmobile");

        // 已登录：向后台核对用户后把用户信息交给网页的setUserInfo
        bridge.getUserInfo();
        // getUserInfo waits on the stub server; the loop sleeps 50 ms and drains the looper up to
        // 100 times (about 5 seconds) until the WebView's last load is a javascript:setUserInfo(
        // call.
        for (int i = 0; i < 100 && !web.getLastLoadedUrl().startsWith("javascript:setUserInfo("); i++) {
            Thread.sleep(50);
            idle();
        }
        // The argument of that call is JSON carrying the account's uid, and its nickname under the
        // key username.
        assertTrue(web.getLastLoadedUrl().contains("\"uid\":\"" + account.uid + "\""));
        assertTrue(web.getLastLoadedUrl().contains("\"username\":\"" + account.nickname + "\""));

        // 登录已过期（20001）：清除本机用户并转去登录页
        account.tokenExpires = 0;
        bridge.getUserInfo();
        // Same polling pattern, this time until the stored login has been cleared.
        for (int i = 0; i < 100 && SharedPreferencesTools.isLogin(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(!SharedPreferencesTools.isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void favouriteIsRefusedForGuestsAndStoredOnTheServerForUsers() throws Exception {
        // open(true) so the share dialog includes the 收藏 item.
        WebPageActivity activity = open(true);
        share(activity, "收藏");
        assertTrue(ShadowToast.showedToast("您还未登录,请先登录"));
        assertEquals(LoginActivity.class.getName(), shadowOf(BaseApplication.INSTANCE).getNextStartedActivity().getComponent().getClassName());
        // A guest's favourite must stop at the login prompt without reaching the server's store.
        assertTrue(server.store().favourites.isEmpty());

        // The login is written directly into preferences; the second 收藏 click then goes to the
        // server and is polled until the 收藏成功 toast appears.
        BaseApplication.INSTANCE.getSharedPreferences(SharedPreferencesTools.SP_USER, 0).edit()
                .putString("uid", "10001").putString("oauth_token", "t-10001").commit();
        share(activity, "收藏");
        for (int i = 0; i < 100 && !ShadowToast.showedToast("收藏成功"); i++) {
            Thread.sleep(50);
            idle();
        }
        // The stored newsId is MD5Tools.getMD5Str of the page URL, and the stored url is the page
        // URL itself.
        assertEquals(MD5Tools.getMD5Str(url), server.store().favourites.get(0).newsId);
        assertEquals(url, server.store().favourites.get(0).url);
        assertTrue(activity.getShoucangStatusLiveData().getValue());

        // 再打开这一页：显示已收藏
        WebPageActivity again = open(true);
        // The second activity gets its favourite state from the server asynchronously, so it is
        // polled until the value is TRUE.
        for (int i = 0; i < 100 && !Boolean.TRUE.equals(again.getShoucangStatusLiveData().getValue()); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(again.getShoucangStatusLiveData().getValue());
    }

    @Test
    public void shareSheetSendsToThePlatformsClientCopiesTheLinkAndOpensTheTextSize() {
        WebPageActivity activity = open(false);
        // No package com.tencent.mm is installed in this test's environment yet, so sharing to 微信
        // shows 分享失败.
        share(activity, "微信");
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // Registering com.tencent.mm with the package manager's shadow makes the second attempt
        // send an ACTION_SEND Intent aimed at that package with the page URL as EXTRA_TEXT.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(BaseApplication.INSTANCE.getPackageManager()).installPackage(wechat);
        share(activity, "微信");
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals(url, sent.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // 复制链接 puts the page URL in the first clip item; 字号设置 then starts SettingFontSizeActivity
        // through the application context.
        share(activity, "复制链接");
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        share(activity, "字号设置");
        assertEquals(SettingFontSizeActivity.class.getName(), shadowOf(BaseApplication.INSTANCE).getNextStartedActivity().getComponent().getClassName());
    }

    /** 网页的文件输入向浏览器要一个该类型（accept）的文件，点底部菜单的一项；返回网页收到的地址 */
    private static Uri[] fileInput(WebPageActivity activity, String accept, String item, int resultCode, Intent data) {
        android.webkit.WebView page = (android.webkit.WebView) ((X5WebView) find(activity.findViewById(R.id.webView), X5WebView.class, null)).getView();
        // One-slot array so the lambda can write to it; it starts as Uri.EMPTY, so a callback that
        // passes null is seen as null.
        Uri[][] received = {{Uri.EMPTY}};
        // Calls the chrome client's onShowFileChooser directly with a FileInput from DeviceConsole
        // carrying the accept type, then clicks the named item in the sheet that opens.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, files -> received[0] = files, new DeviceConsole.FileInput(accept));
        idle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, item).performClick();
        idle();
        // Items that start an activity for result are answered with resultCode and data; when
        // nothing was started request is null and no result is delivered.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        if (request != null) {
            shadowOf(activity).receiveResult(request.intent, resultCode, data);
        }
        return received[0];
    }

    @Test
    public void thePagesFileInputGetsTheCamerasPhotoOrVideoOrAPickedFileAndNothingWhenCancelled() throws Exception {
        BaseApplication app = BaseApplication.INSTANCE;
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 手机的相机应用
        DeviceRunner.installCamera(app);
        WebPageActivity activity = open(false);

        // 拍照、拍视频：相机写进应用经FileProvider给出的缓存文件，网页收到该地址
        Uri[] photo = fileInput(activity, "image/*", "拍照", Activity.RESULT_OK, null);
        assertEquals("content", photo[0].getScheme());
        assertEquals(app.getPackageName() + ".fileprovider", photo[0].getAuthority());
        assertTrue(photo[0].getPath().endsWith(".jpg"));
        Uri[] video = fileInput(activity, "video/*", "拍视频", Activity.RESULT_OK, null);
        assertEquals(app.getPackageName() + ".fileprovider", video[0].getAuthority());
        assertTrue(video[0].getPath().endsWith(".mp4"));

        // 选取：图库选中的文件；取消，或相机没拍：网页收到null
        Uri picked = Uri.parse("content://media/external/images/media/1");
        // 选取 hands the page the URI from the result's data unchanged; 取消, or a camera result of
        // RESULT_CANCELED, gives the page null instead of an array.
        assertArrayEquals(new Uri[]{picked}, fileInput(activity, "image/*", "选取", Activity.RESULT_OK, new Intent().setData(picked)));
        assertNull(fileInput(activity, "image/*", "取消", Activity.RESULT_OK, null));
        assertNull(fileInput(activity, "image/*", "拍照", Activity.RESULT_CANCELED, null));
    }

    @Test
    public void schemeLinksOpenTheirPageAndUnknownSchemesAreRefused() {
        // An http URL opens WebPageActivity with the URL as its url extra; an unknown scheme shows
        // 无法打开该链接 and starts nothing.
        SchemeUtil.openUri(BaseApplication.INSTANCE, Uri.parse(url));
        idle();
        Intent intent = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));

        SchemeUtil.openUri(BaseApplication.INSTANCE, Uri.parse("unknown://news/1001"));
        idle();
        assertEquals("无法打开该链接", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(BaseApplication.INSTANCE).getNextStartedActivity());
    }

    @Test
    public void theLongPictureOfThePageGoesToThePictureShareSheet() throws Exception {
        WebPageActivity activity = open(false);
        X5WebView x5 = (X5WebView) find(activity.findViewById(R.id.webView), X5WebView.class, null);
        // Robolectric的WebView不排版网页：由测试给出内核排好的网页大小（宽360、高2400），其余交给原来的内核
        android.webkit.WebView page = (android.webkit.WebView) x5.getView();
        // mProvider holds the WebView's backing implementation; a dynamic proxy over its
        // interfaces returns 360 for getContentWidth and 2400 for getContentHeight and forwards
        // every other call to the original by reflection.
        Object engine = ReflectionHelpers.getField(page, "mProvider");
        ReflectionHelpers.setField(page, "mProvider", Proxy.newProxyInstance(engine.getClass().getClassLoader(),
                engine.getClass().getInterfaces(), (proxy, method, args) -> "getContentWidth".equals(method.getName()) ? 360
                        : "getContentHeight".equals(method.getName()) ? 2400 : method.invoke(engine, args)));

        // 源码中没有发出LongPicEvent的地方：直接交给页面的订阅方法
        activity.onLongPicEvent(new LongPicEvent());
        // Polls up to 100 times, 50 ms apart, until the latest dialog contains a
        // SharePicPopupView.
        View sheet = null;
        for (int i = 0; i < 100 && sheet == null; i++) {
            Thread.sleep(50);
            idle();
            sheet = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), SharePicPopupView.class, null);
        }
        // 整页长图，下接二维码
        Bitmap picture = ((BitmapDrawable) ((ImageView) find(sheet, ImageView.class, null)).getDrawable()).getBitmap();
        assertEquals(360, picture.getWidth());
        assertTrue(picture.getHeight() > 2400);
        // With no 微信 package installed in this test, sharing the picture fails with 分享失败 just as
        // the link share did.
        find(sheet, TextView.class, "微信").performClick();
        idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Tests how xhnscheme URIs are routed. One test cold-starts SplashActivity with a VIEW intent for
 * a POI list link, passes the agreement and permission dialogs, and follows the started intents
 * into PoiListActivity and PoiDetailActivity, whose data comes from a local stub server. The other
 * test calls SchemeUtil.handleScheme and X5WebView.interceptUrl directly and reads the started
 * activities back from the application shadow. Before each test the network layer is pointed at
 * the stub and router state is reset. The waitUntil here moves the looper clock forward and never
 * asserts.
 */
package cn.com.elrotor.mobile.wxhn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.elrotor.composebase.autoservice.handlers.SchemeHandlerInstance;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.x5webview.SchemeUtil;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnmedia.witness.submit.WitnessSubmitActivity;
import cn.com.elrotor.mobile.xiangwen.complaint.XiangWenComplaintTypeActivity;

import com.evnedor.wxhn.activity.R;
import com.evnedor.wxhn.gaodemap.lifeservice.PoiDetailActivity;
import com.evnedor.wxhn.gaodemap.lifeservice.PoiListActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * 链接：在应用外点 xhnscheme 链接，启动页（同意协议、权限后）打开链接指向的页面，如周边的POI列表，点一处看地址、电话和评分；
 * 发布菜单和网页里的链接打开各自的页面；没有页面或不是本应用scheme的链接不处理
 */
@RunWith(RobolectricTestRunner.class)
public class SchemeLinkTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // The base URL below is built from server.port(), so it follows whatever port the stub
        // server reports.
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // Only the ApixhncloudApi cached instance is reset in this class.
        Field instance = ApixhncloudApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Copies the application's id into the network layer, which another test class may have
        // changed.
        BaseNetworkApi.appId = BaseApplication.sAppId;
        // ARouter只初始化一次：导航用的Context换成本测试的应用
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, BaseApplication.INSTANCE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Up to 500 rounds: each one advances the main looper clock by 10 ms, so delayed tasks due in
     * that span run, then sleeps 10 ms of real time. It returns quietly on timeout or interrupt,
     * so a miss shows up at the caller's next step, such as a null from tappable.
     */
    private static void waitUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 屏幕上显示这段文字的、可点的那一层 */
    private static View tappable(View view, String text) {
        // On an exact text match it climbs to the nearest ancestor with an OnClickListener. If
        // none has one, it stops at the top-most View and returns that.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tappable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Intent nextStarted() {
        // Idling first lets posted startActivity calls run. getNextStartedActivity consumes the
        // intent and returns null when none is left.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
    }

    @Test
    public void aLinkOpensTheNearbyPlacesFromTheStartAndAPlaceShowsItsAddressPhoneAndScore() {
        // The permissions are granted before the splash asks for them.
        shadowOf(BaseApplication.INSTANCE).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
        Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("xhnscheme://route/gaodemap/gaode_poi_list?searchKeyword=美食&searchId=500"))).setup();
        // The agreement dialog comes first, then the permission dialog, the same order StartTest
        // uses.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_get_permissions).performClick();

        Intent poiList = nextStarted();
        assertEquals(PoiListActivity.class.getName(), poiList.getComponent().getClassName());
        // Robolectric does not launch started activities itself, so the captured intent is used to
        // build the list activity.
        Activity list = Robolectric.buildActivity(PoiListActivity.class, poiList).setup().get();
        // The list's title shows the searchKeyword from the link, 美食.
        assertEquals("美食", ((TextView) list.findViewById(R.id.common_center)).getText().toString());
        View content = list.findViewById(R.id.content_fl);
        // Each poll measures and lays out the content at 480 by 2000 pixels, so rows added after
        // the data arrives get a layout pass and can be found.
        waitUntil(() -> {
            content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            content.layout(0, 0, 480, 2000);
            return tappable(content, "火宫殿(坡子街店)") != null;
        });
        tappable(content, "火宫殿(坡子街店)").performClick();

        // Clicking the place started the detail activity, which is built from that intent.
        Activity detail = Robolectric.buildActivity(PoiDetailActivity.class, nextStarted()).setup().get();
        assertEquals("火宫殿(坡子街店)", ((TextView) detail.findViewById(R.id.common_center)).getText().toString());
        assertEquals("长沙市天心区坡子街127号", ((TextView) detail.findViewById(R.id.poi_detail_address)).getText().toString());
        assertEquals("0731-81234560", ((TextView) detail.findViewById(R.id.poi_detail_phone)).getText().toString());
        // The score is shown with the 评分 prefix, one space, then the value.
        assertEquals("评分 4.5", ((TextView) detail.findViewById(R.id.poi_detail_score)).getText().toString());
    }

    @Test
    public void thePublishMenusAndAPagesLinksOpenTheirScreensOthersAreNotHandled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The handlers are registered before any handleScheme call in this test.
        SchemeHandlerInstance.init();
        assertTrue(SchemeUtil.handleScheme(activity, Uri.parse("xhnscheme://openComplaintsPage")));
        assertEquals(XiangWenComplaintTypeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // 网页里点的链接
        assertTrue(X5WebView.interceptUrl("xhnscheme://openWitnessSubmitPage"));
        assertEquals(WitnessSubmitActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(SchemeUtil.handleScheme(activity, Uri.parse("xhnscheme://route/xhnnews/detail?newsID=1001&classid=1")));
        // The newsID query parameter is passed on as a string extra.
        assertEquals("1001", nextStarted().getStringExtra("newsID"));

        // 没有这个页面；别的应用的scheme
        assertFalse(SchemeUtil.handleScheme(activity, Uri.parse("xhnscheme://route/nothing/here")));
        assertFalse(SchemeUtil.handleScheme(activity, Uri.parse("otherapp://route/xhnnews/detail?newsID=1001")));
        // Earlier intents were already consumed by nextStarted, so null shows that neither
        // rejected link started anything.
        assertNull(nextStarted());
    }
}

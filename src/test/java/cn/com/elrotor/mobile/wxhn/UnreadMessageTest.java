package cn.com.elrotor.mobile.wxhn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.network.xhn.XhnapiApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.wxhn.main.utils.BottomBarManager;
import cn.com.elrotor.mobile.wxhn.widget.bottombar.BottomBarLayout;

import com.evnedor.wxhn.activity.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;
import stubserver.StubServer;

/**
 * 未读消息数：主页启动时由消息服务向服务器取数（别人对我评论的回复和点赞），显示在底部消息tab的角标上
 */
@RunWith(RobolectricTestRunner.class)
public class UnreadMessageTest {

    @Test
    public void theMainScreenFetchesTheUnreadCountIntoTheBadge() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
            for (Class<?> api : new Class<?>[]{XhnapiApi.class, ApixhncloudApi.class}) {
                Field instance = api.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
            Store.Account me = server.store().accounts.get("13800000000");
            me.token = "message-token";
            me.tokenExpires = Long.MAX_VALUE;
            BaseApplication.INSTANCE.getSharedPreferences("USERINFO", 0).edit()
                    .putString("uid", me.uid).putString("oauth_token", me.token).commit();
            SharedPreferencesTools.setCommonDataBoolean("has_requested_location_permission", true);
            Store.NewsComment mine = comment("1", "", me.uid);
            mine.likedBy.add("20002");
            server.store().newsComments.add(mine);
            server.store().newsComments.add(comment("2", "1", "20002"));
            server.store().newsComments.add(comment("3", "1", me.uid));
            AppConfigInstance.getInstance().refresh();
            StartTest.waitFor(() -> AppConfigInstance.getInstance().getAppConfigData() != null);
            SharedPreferencesTools.cancelGuide(BaseApplication.INSTANCE, "showhelp_8_0");

            ActivityController<MainActivityV2> main = Robolectric.buildActivity(MainActivityV2.class).setup();
            BottomBarLayout bar = main.get().findViewById(R.id.mBottomBarLayout);
            StartTest.waitFor(() -> bar.getBottomItem(BottomBarManager.MESSAGE_TAB_INDEX) != null
                    && "2".equals(bar.getBottomItem(BottomBarManager.MESSAGE_TAB_INDEX).getMsgView().getText().toString()));
            // the badge is drawn over the icon's top right corner, on the bar
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            TextView badge = bar.getBottomItem(BottomBarManager.MESSAGE_TAB_INDEX).getMsgView();
            Rect icon = onScreen(((ViewGroup) badge.getParent()).getChildAt(0));
            assertTrue(onScreen(badge).contains(icon.right - 1, icon.top) && onScreen(bar).contains(onScreen(badge)));
            main.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static Store.NewsComment comment(String id, String replyTo, String uid) {
        return new Store.NewsComment(id, "1", replyTo, 0, uid, uid, "", "评论" + id, 1700000000L, "", new ArrayList<>());
    }
}

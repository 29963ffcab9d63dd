/*
 * Checks WatchTvFragment against the stub server: two ended programs in the replay grid, two
 * upcoming ones in the marquee, two entrances, four banner news items, and the replay "more" link
 * opening WatchTvLiveActivity with type "3". A separately built type "1" WatchTvLiveActivity must
 * list only the one program on air. Class setup points the network layer at the stub server,
 * clears the cached CgiApi and ApixhncloudApi instances, and registers a do-nothing login provider
 * route when the user module's route group is absent. The test waits for app config before
 * creating the fragment, then waits on every network-driven view with waitUntil.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.router.loginutil.LoginService;
import cn.com.elrotor.mobile.common.views.marqueeview.MarqueeView;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter.WatchTvLiveListAdapter;
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter.WatchTvRvAdapter;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.tmall.ultraviewpager.UltraViewPager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * 观看电视：联播回顾、预告直播、入口和轮播图从后台取来显示；回顾、直播列表按节目时间分
 */
@RunWith(RobolectricTestRunner.class)
public class WatchTvFragmentTest {
    private static StubServer server;

    /** 登录服务属用户模块（未在构建中），页面只取其实例 */
    public static class NoLoginService implements LoginService {
        public void init(Context context) {}
        public void openLoginPage(Context context, Bundle data) {}
        public void loadAvatar(Context context, ImageView imageView, int placeHolcderId, boolean refresh) {}
        public Fragment createLoginFragment(Context context) { return null; }
        public void loadImage(Context context, ImageView imageView, String url) {}
        public void loadImageResource(Context context, ImageView imageView, int resId, int color) {}
        public void loadUserHead(Context context, ImageView imageView, int borderColor, int placeHolderId) {}
        public void loadUserHeadIcon(Context context, ImageView imageView, String iconUrl) {}
    }

    @BeforeClass
    @SuppressWarnings("unchecked")
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // Both cached API instances are cleared after the base URL property is set, so they are
        // created again against the stub server.
        for (Class<?> api : new Class<?>[]{CgiApi.class, ApixhncloudApi.class}) {
            Field instance = api.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // 用户模块的路由组在构建中时用真正的LoginUtil
        if (WatchTvFragmentTest.class.getClassLoader().getResource("com/alibaba/android/arouter/routes/ARouter$$Group$$user_service.class") == null) {
            Field routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
            routes.setAccessible(true);
            ((Map<String, RouteMeta>) routes.get(null)).put("/user_service/login_util",
                    RouteMeta.build(RouteType.PROVIDER, NoLoginService.class, "/user_service/login_util", "user_service", null, -1, Integer.MIN_VALUE));
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 300 rounds, each advancing the main looper 10 ms and sleeping 10 ms of real
     * time, so about 3 s at most. It returns quietly on timeout or interrupt, leaving the caller's
     * assertions to fail, and always ends with an idle that runs tasks still queued.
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
    public void showsReplaysUpcomingEntrancesAndBannerThenTheLists() {
        // Copies the application's app id into the network layer's static field before the first
        // request is made.
        BaseNetworkApi.appId = BaseApplication.sAppId;
        AppConfigInstance.getInstance().refresh();
        // The fragment is created only after config data has arrived, so nothing it reads from the
        // config is still missing.
        waitUntil(() -> AppConfigInstance.getInstance().getAppConfigData() != null);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WatchTvFragment fragment = new WatchTvFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View view = fragment.getView();
        RecyclerView grid = view.findViewById(R.id.mRecyclerView);
        WatchTvRvAdapter adapter = (WatchTvRvAdapter) grid.getAdapter();
        // All three must hold together: two replays, a banner view that exists and has an adapter,
        // and two entrances. The banner is looked up again on each check because it may not be in
        // the view tree until its data arrives.
        waitUntil(() -> adapter.getData().size() == 2 && view.findViewById(R.id.ultra_viewpager) != null
                && ((UltraViewPager) view.findViewById(R.id.ultra_viewpager)).getAdapter() != null
                && ((RecyclerView) view.findViewById(R.id.entrance_recyclerview)).getAdapter().getItemCount() == 2);
        UltraViewPager banner = view.findViewById(R.id.ultra_viewpager);

        // 回顾：已结束的节目，最近结束的在前；预告：未开始的，最早开始的在前
        assertEquals("午间新闻", adapter.getData().get(0).getTitle());
        assertEquals("湖南新闻联播", adapter.getData().get(1).getTitle());
        MarqueeView marquee = view.findViewById(R.id.mMarqueeView);
        assertEquals(View.VISIBLE, view.findViewById(R.id.yugaoView).getVisibility());
        // One marquee child per upcoming program, so two children means both upcoming programs are
        // shown.
        assertEquals(2, marquee.getChildCount());
        assertTrue(((TextView) marquee.getChildAt(0)).getText().toString().startsWith("乡村振兴直播间"));
        // 轮播图：直播栏目(live_cate_id)的新闻
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner adapter holds four items from the live category's news.
        assertEquals(4, banner.getAdapter().getCount());

        // 联播回顾的“更多”打开回顾列表；直播列表只有正在播的节目
        view.findViewById(R.id.huigu_ll).performClick();
        // The intent is read without idling, so the click must start the activity straight away.
        Intent intent = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        assertEquals(WatchTvLiveActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("type"));
        // Built directly with type "1" instead of through a click, to check the live list on its
        // own.
        WatchTvLiveActivity live = Robolectric.buildActivity(WatchTvLiveActivity.class,
                new Intent(activity, WatchTvLiveActivity.class).putExtra("type", "1")).setup().get();
        WatchTvLiveListAdapter liveAdapter = (WatchTvLiveListAdapter) ((RecyclerView) live.findViewById(R.id.recyclerview)).getAdapter();
        // Waits for exactly one item, so programs that have ended or not started must be left out.
        waitUntil(() -> liveAdapter.getData().size() == 1);
        assertEquals("县长访谈", liveAdapter.getData().get(0).getTitle());
    }
}

package cn.com.elrotor.mobile.xhnnews.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.main.widget.HotspotSmallView;

import com.elrotor.xhn.social_sdk_library.WebPageActivity;

import com.evnedor.wxhn.newslist.newslistfragment.NewsListFragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * 新湖南新闻页签：栏目tab取自后台的栏目列表，每个tab是一个新闻列表；活动小图标点开活动页
 */
@RunWith(RobolectricTestRunner.class)
public class NewsIndicatorFragmentTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        for (Class<?> api : new Class<?>[]{XhnRmtApi.class, ApixhncloudApi.class}) {
            Field instance = api.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static void waitUntil(BooleanSupplier condition) {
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

    // 栏目表在各测试间共用：用完清空
    @After
    public void clearColumns() {
        List<Dingyue_list_xhn> old = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getRuntimeDao(Dingyue_list_xhn.class).queryForAll();
        NewsDBHelper.getInstance(BaseApplication.INSTANCE).getRuntimeDao(Dingyue_list_xhn.class).delete(old);
    }

    private NewsIndicatorFragment open() {
        clearColumns();
        BaseApplication.sIsXinhunan = true;
        BaseNetworkApi.appId = BaseApplication.sAppId;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsIndicatorFragment fragment = new NewsIndicatorFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void channelTabsComeFromTheServerAndEachIsANewsList() {
        NewsIndicatorFragment fragment = open();
        ViewPager pager = fragment.getView().findViewById(R.id.mViewPager);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);

        // 后台的前四个栏目默认订阅
        PagerAdapter adapter = pager.getAdapter();
        assertEquals(4, adapter.getCount());
        assertEquals("要闻", adapter.getPageTitle(0));
        assertEquals("湖南", adapter.getPageTitle(1));
        assertEquals("图片", adapter.getPageTitle(2));
        assertEquals("编辑推荐", adapter.getPageTitle(3));
        Fragment page = (Fragment) adapter.instantiateItem(pager, 0);
        assertTrue(page instanceof NewsListFragment);
    }

    // ARouter只初始化一次：导航用的Context换成本测试的应用
    static void routeFromThisApplication() throws Exception {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, BaseApplication.INSTANCE);
    }

    @Test
    public void theCampaignHotspotShowsAndOpensItsPage() throws Exception {
        routeFromThisApplication();
        String pic = "http://localhost:" + server.port() + "/images/huodong.png";
        SharedPreferencesTools.setHuodong(BaseApplication.INSTANCE, "{\"small\":{\"ID\":\"7\",\"pic\":\"" + pic
                + "\",\"url\":\"https://example.org/huodong\",\"router\":{\"isAtlas\":6,\"title\":\"活动\",\"url\":\"https://example.org/huodong\"}}}");
        NewsIndicatorFragment fragment = open();
        HotspotSmallView hotspot = fragment.getView().findViewById(R.id.mHotspotView);
        assertEquals(View.VISIBLE, hotspot.getVisibility());

        hotspot.findViewById(R.id.ivHotpot).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://example.org/huodong", intent.getStringExtra("url"));
    }
}

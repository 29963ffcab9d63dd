/*
 * Checks that the audio-visual tab builds one pager page per column of the cloud menu, including a
 * column the test adds to the stub server's store. One stub server serves the whole class, and the
 * ApixhncloudApi instance is reset before each test. The fragment is added right after creation
 * with a title argument. The test then polls until the pager has an adapter and checks its titles
 * and the type of the third page.
 */
package cn.com.elrotor.mobile.xhnnews.iyuetangshiting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xiangwen.home.XiangwenHomeFragment;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/**
 * 视听页签：栏目取自云平台菜单（type=shiting），每个栏目一页新闻列表
 */
@RunWith(RobolectricTestRunner.class)
public class IYuetangShitingFragmentTest {
    private static StubServer server;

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
    public void resetApi() throws Exception {
        // Reset per test, unlike the server, so no client built in an earlier test is reused.
        Field instance = ApixhncloudApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void theTabsAreTheServersAudioVisualColumns() throws Exception {
        // 问政栏目（xhn_2638）在新湖南app里是问政首页
        server.store().channels.put("xhn_2638", new Store.Channel("xhn_2638", "问政"));
        // Listing the channel id in shitingColumns adds it as a column; the assertions expect it
        // third, after the two columns checked first.
        server.store().shitingColumns.add("xhn_2638");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // 与主页一样：创建页签（其栏目随即开始加载）后马上添加
        IYuetangShitingFragment fragment = new IYuetangShitingFragment();
        Bundle args = new Bundle();
        args.putString("title", "视听");
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ViewPager pager = fragment.getView().findViewById(R.id.fragment_indicaor_viewpager);
        // Up to 200 rounds, each a 20 ms real sleep followed by 20 ms of looper time; the adapter
        // stays null until the menu response has been handled.
        for (int i = 0; i < 200 && pager.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("图片", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("编辑推荐", pager.getAdapter().getPageTitle(1).toString());
        // The cast reaches IYuetangNewsIndicatorAdapter.getItem; the added column's page must be a
        // XiangwenHomeFragment.
        assertTrue(((IYuetangNewsIndicatorAdapter) pager.getAdapter()).getItem(2) instanceof XiangwenHomeFragment);
    }
}

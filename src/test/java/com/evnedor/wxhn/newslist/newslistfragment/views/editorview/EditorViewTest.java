/*
 * Checks the "换一批" button of EditorView. Clicking it fetches the next page of the column from the
 * stub server and replaces the banner cards. The model starts with one card, whose newsId gives
 * the column id. The test waits for the card list to change size, then expects three cards with a
 * different first id and a ViewPager adapter of three pages. startServer points CgiApi at the
 * class's server by clearing its cached instance.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.editorview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.network.xhn.CgiApi;

import com.evnedor.wxhn.newslist.newslistfragment.views.editorbanner.EditorBannerItemViewModel;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * 专栏：点“换一批”从后台取专栏的下一页，卡片换成新取到的新闻
 */
@RunWith(RobolectricTestRunner.class)
public class EditorViewTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        Field instance = CgiApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void updateShowsTheNextPageOfTheColumn() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditorViewModel model = new EditorViewModel();
        model.channelId = "1";
        EditorBannerItemViewModel first = new EditorBannerItemViewModel();
        // 专栏ID取自第一张卡片
        first.newsId = "1";
        first.title.append("专栏");
        model.bannerViewModel.getItemList().add(first);
        EditorView view = new EditorView(activity, false);
        view.setData(model);

        view.dataBinding.updateDataView.performClick();
        // Up to 100 rounds of 50 ms of real sleep and a looper drain, stopping as soon as the list
        // no longer holds exactly one card. Any other size ends the wait, and the assertion then
        // requires exactly three.
        for (int i = 0; i < 100 && model.bannerViewModel.getItemList().size() == 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(3, model.bannerViewModel.getItemList().size());
        assertNotEquals("1", model.bannerViewModel.getItemList().get(0).newsId);
        // The pager is the banner view's first child, and its adapter count must follow the
        // model's new card list.
        ViewPager pager = (ViewPager) view.dataBinding.editorBannerView.getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
    }
}

/*
 * Robolectric test that starts a stub HTTP server, points the app's API singletons and ARouter at
 * it, then drives two UI paths into GalleryActivity. The first path taps a picture-set row in a
 * news list fragment; the second taps the second photo of a comment on the comment page. Helpers
 * click a view, capture the intent it starts and build the started activity from that intent.
 * Network results arrive off the main thread, so waitFor polls while advancing the main looper.
 */
package cn.com.elrotor.mobile.xhnnews.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.network.xhn.XhnapiApi;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.comment.CommentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evnedor.wxhn.newslist.home.views.tuji.TujiView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;
import stubserver.StubServer;

/**
 * 看图：图片栏目里的图集（标题、三张图）点开看它的图；评论里的照片点开从点的那张看起，可左右翻看
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server choose a free port; the chosen port is read back through
        // server.port().
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // Nulls the static instance field of both API classes so a cached instance from an earlier
        // test is not reused with this test's server URL; the property above is set first.
        for (Class<?> api : new Class<?>[]{CgiApi.class, XhnapiApi.class}) {
            Field instance = api.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // ARouter's internal static context is set to the application by reflection so navigation
        // in the test has a context to start activities from.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, BaseApplication.INSTANCE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds, each advancing the looper clock 20 ms and sleeping 10 ms of real
        // time: about 6 s simulated and 3 s real before the final assertion fails.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** 点了这一行里的视图后打开的看图页 */
    private static GalleryActivity tapped(View view) {
        view.performClick();
        // Idling runs the work the click posted; the started intent is then read from the
        // application's shadow.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume so its views exist.
        return Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
    }

    /** 一行里手指点得到的第一个视图 */
    private static View clickable(View view) {
        // Depth-first: children are searched only while the view itself has no click listener, so
        // the first listener found in child order wins.
        for (int i = 0; !view.hasOnClickListeners() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // Returns null for a leaf, or for a group with no clickable descendant.
        return view.hasOnClickListeners() ? view : null;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Both measure specs are 0 (UNSPECIFIED); the 1000 by 5000 layout makes the RecyclerView
        // create child views, which getChildAt and findViewById need.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    @Test
    public void aPictureSetAndACommentsPhotosOpenInTheGallery() throws Exception {
        NewsListParams params = new NewsListParams();
        params.classId = "3";
        params.listType = NewsListType.News.getValue();
        Fragment pictures = RouteServiceManager.provide(INewsListFragmentService.class, "/newslist/news_list_fragment_service")
                .getNewsListFragment(params);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pictures).commitNow();
        // Expects exactly 4 items from the stub server for this list.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 4);
        // Casts the first laid-out row to TujiView; a row of another type fails here.
        TujiView item = (TujiView) laidOut(activity.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals("组图：长沙启动新一轮城市更新", item.dataBinding.titleText.getText().toString());
        GalleryActivity set = tapped(clickable(item));
        // One pager page with index text "1/1": the set opens with a single image.
        assertEquals(1, ((ViewPager) set.findViewById(R.id.gallery_view_pager)).getAdapter().getCount());
        assertEquals("1/1", ((TextView) set.findViewById(R.id.gallery_index)).getText().toString());

        String base = "http://localhost:" + server.port() + "/images/";
        // Adds a comment on news 1001 carrying two photo URLs served by the stub server.
        server.store().newsComments.add(new Store.NewsComment("901", "1001", "", 0, "10002", "网友", "", "现场照片", 1700000000L, "",
                Arrays.asList(base + "p1.png", base + "p2.png")));
        ARouter.getInstance().build("/comment/act").withString("news_id", "1001").withString("title", "一篇新闻").navigation();
        shadowOf(Looper.getMainLooper()).idle();
        CommentActivity comments = Robolectric.buildActivity(CommentActivity.class,
                shadowOf(BaseApplication.INSTANCE).getNextStartedActivity()).setup().get();
        // laidOut runs on every poll because rows loaded later only get views after a new layout.
        waitFor(() -> laidOut(comments.findViewById(R.id.comment_recyclerview)).findViewById(R.id.mNineGridLayout) != null);
        ViewGroup photos = laidOut(comments.findViewById(R.id.comment_recyclerview)).findViewById(R.id.mNineGridLayout);
        // Tapping child 1, the second photo, must open on page 1; the index text reads current
        // item plus one over the count, here "2/2".
        GalleryActivity gallery = tapped(photos.getChildAt(1));
        ViewPager pager = gallery.findViewById(R.id.gallery_view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", ((TextView) gallery.findViewById(R.id.gallery_index)).getText().toString());
        // Changing the page updates the index text at once, with no looper idle.
        pager.setCurrentItem(0);
        assertEquals("1/2", ((TextView) gallery.findViewById(R.id.gallery_index)).getText().toString());
    }
}

/*
 * Checks that routing "/leader/commonactivity" with a title and classid produces an intent that
 * opens LeaderFragmentActivity, showing the title in its header and a news list of ten items from
 * the stub server. The server's base URL is put in a system property once per class, and resetApi
 * clears the cached ApixhncloudApi before each test so it is built again rather than reused. The
 * list arrives asynchronously, so the test polls with real sleeps and main-looper advances until
 * the list is full.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnnews.R;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * 乡乡领导：路由/leader/commonactivity打开，列出云平台app/getleadernews的领导新闻
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderFragmentActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        // Set before any test runs, so an API instance created afterwards can pick up the stub
        // server's address.
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetApi() throws Exception {
        // The static instance field is cleared with set(null, null), forcing the next use to
        // create a new instance.
        Field instance = ApixhncloudApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void listsTheLeadersNewsOfTheColumn() throws Exception {
        ARouter.getInstance().build("/leader/commonactivity").withString("title", "领导活动").withString("classid", "400")
                .navigation(BaseApplication.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        // The activity is built from the routed intent so its extras are exactly what the route
        // carried.
        LeaderFragmentActivity activity = Robolectric.buildActivity(LeaderFragmentActivity.class, intent).setup().get();
        assertEquals("领导活动", ((TextView) activity.findViewById(R.id.common_center)).getText().toString());

        RecyclerView list = null;
        // Up to 200 rounds, each sleeping 20 ms of real time for network threads and advancing the
        // main looper 20 ms to deliver results, roughly 4 s in all; the loop stops early once a
        // RecyclerView with an adapter holding 10 or more items is found.
        for (int i = 0; i < 200 && (list == null || list.getAdapter().getItemCount() < 10); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The RecyclerView is searched for again each round because the fragment may create it
            // or set its adapter only after data arrives.
            list = recyclerView(activity.findViewById(R.id.news_list_fragment_id));
        }
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /**
     * Depth-first search returning the first RecyclerView that already has an adapter, or null if
     * none exists below view.
     */
    private static RecyclerView recyclerView(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            return (RecyclerView) view;
        }
        // The instanceof check sits in the loop condition, so a plain View skips the loop and
        // falls through to null; a RecyclerView without an adapter is itself searched.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recyclerView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

/*
 * Opens the Xiangzheng column screen with column rows stored in the local database. It checks the
 * screen's title, its second tab, the leaders' news list loaded from the stub server, and
 * subscribing. Subscription state comes from the stored column. flag 1 shows the column as already
 * subscribed and refuses unsubscribing, while subscribing sets noLogin to 1. column seeds rows,
 * open starts the screen from the parent name and id, and recyclerView finds the list inside the
 * fragment's view.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.xhnnews.R;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * 湘政栏目页：领导专栏列出后台get_leader_list的新闻，另一页签为时政要闻；点订阅后栏目记为已订阅
 */
@RunWith(RobolectricTestRunner.class)
public class XiangzhengColumnActivityTest {
    private StubServer server;

    // 每个测试一个后台（不复用上个测试留下的连接）
    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // Clears the CgiApi singleton so it is rebuilt with this test's server URL.
        Field instance = CgiApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    // 栏目表在各测试间共用：用完清空
    @After
    public void clearColumns() {
        server.stop();
        // Deletes every column row, both those written by column and those changed by subscribing.
        NewsDBHelper.getInstance(BaseApplication.INSTANCE).getRuntimeDao(Dingyue_list.class)
                .delete(NewsDBHelper.getInstance(BaseApplication.INSTANCE).getRuntimeDao(Dingyue_list.class).queryForAll());
    }

    /**
     * Writes the row with createOrUpdate, so seeding the same id again replaces it. noLogin starts
     * at 0, so a test can see whether subscribing set it.
     */
    private static void column(String id, String title, int flag) {
        Dingyue_list column = new Dingyue_list();
        column.setClassid(id);
        column.setTitle(title);
        column.setLbo("");
        column.setFlag(flag);
        column.setNoLogin(0);
        NewsDBHelper.getInstance(BaseApplication.INSTANCE).getRuntimeDao(Dingyue_list.class).createOrUpdate(column);
    }

    @Test
    public void listsTheLeadersNewsAndSubscribesTheColumn() throws Exception {
        // Column 400 is the screen's own column, and 2637 is expected as its second tab, titled
        // from the stored row.
        column("400", "湘政", 0);
        column("2637", "时政要闻", 0);
        XiangzhengColumnActivity activity = open();
        assertEquals("湘政", ((TextView) activity.findViewById(R.id.activity_coulumn_title)).getText().toString());
        ViewPager pager = activity.findViewById(R.id.fragment_indicaor_viewpager);
        assertEquals("时政要闻", pager.getAdapter().getPageTitle(1).toString());

        RecyclerView leaders = recyclerView(activity.findViewById(R.id.news_list_fragment_id));
        // Polls up to 200 times, sleeping 20 ms and advancing the main looper 20 ms each round,
        // and stops once the list has 10 rows. The list is looked up again each round because the
        // fragment may not have created it yet, so it can still be null.
        for (int i = 0; i < 200 && (leaders == null || leaders.getAdapter() == null || leaders.getAdapter().getItemCount() < 10); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            leaders = recyclerView(activity.findViewById(R.id.news_list_fragment_id));
        }
        // The stub server's leader list is expected to give exactly 10 rows.
        assertEquals(10, leaders.getAdapter().getItemCount());

        TextView subscribe = activity.findViewById(R.id.activity_coulumn_subscribe);
        assertEquals("订阅", subscribe.getText().toString());
        // The click updates both the button text and the stored column at once, with no idle or
        // wait.
        subscribe.performClick();
        assertEquals("已订阅", subscribe.getText().toString());
        assertEquals(1, NewsDBHelper.getColumnById(BaseApplication.INSTANCE, 400).getNoLogin());
    }

    @Test
    public void aDefaultColumnCannotBeUnsubscribed() {
        // flag 1 makes the column show as subscribed; clicking then refuses with a toast and
        // leaves noLogin at 0.
        column("400", "湘政", 1);
        column("2637", "时政要闻", 0);
        TextView subscribe = open().findViewById(R.id.activity_coulumn_subscribe);
        assertEquals("已订阅", subscribe.getText().toString());
        subscribe.performClick();
        assertEquals("该频道为默认频道,不能取消订阅", ShadowToast.getTextOfLatestToast());
        assertEquals(0, NewsDBHelper.getColumnById(BaseApplication.INSTANCE, 400).getNoLogin());
    }

    /**
     * Starts the screen with the parent name and id matching the row seeded for column 400.
     */
    private static XiangzhengColumnActivity open() {
        Intent intent = new Intent(BaseApplication.INSTANCE, XiangzhengColumnActivity.class)
                .putExtra("ParentName", "湘政").putExtra("ParentID", "400");
        return Robolectric.buildActivity(XiangzhengColumnActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search that returns the first RecyclerView at or under view. It returns null
     * when there is none or view is null, since instanceof is false for null.
     */
    private static RecyclerView recyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recyclerView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

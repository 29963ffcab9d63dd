/*
 * Robolectric tests drive the search screen end to end against a local stub server. The header's
 * search box is clicked, the started intent it produces is captured and used to build the search
 * activity, then a keyword is typed and submitted and the resulting RecyclerView is polled until
 * the expected row count arrives. Each test starts its own server on a free port, points the app
 * at it through a system property, and resets cached API and router state first. One test follows
 * a result into its web page; the other shows that a blank keyword empties the list.
 */
package cn.com.elrotor.mobile.xhnsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderView;
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderViewModel;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.xhnsearch.search.SearchActivity;

import com.elrotor.xhn.social_sdk_library.WebPageActivity;

import java.lang.reflect.Field;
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
 * 搜索：从头部搜索框经路由打开搜索页，输入关键字列出后台搜到的新闻，点一条打开它的页面；关键字为空时清空结果
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; server.port() reads the chosen one back for
        // the base URL and for the expected page URL.
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // Nulls CgiApi's static instance field through reflection so that an instance from an
        // earlier test, built against another port, does not carry over.
        Field instance = CgiApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Gives the router's internal context the application object, which is why started intents
        // are read from shadowOf(BaseApplication.INSTANCE) rather than from the host activity.
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, BaseApplication.INSTANCE);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls at most 300 times, sleeping 10 ms and then running pending main-looper tasks, so about
     * 3 seconds in all. Callbacks posted to the main thread run only when idle() is called. The
     * final assertTrue fails the test if the condition never became true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** 点头部的搜索框，按路由打开搜索页，输入关键字点“搜索”，返回结果列表 */
    private RecyclerView searchFromTheHeader(Activity[] opened, String keyword) throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentHeaderViewModel model = new FragmentHeaderViewModel();
        model.tabLayoutType = FragmentHeaderViewModel.TabLayoutType.None;
        model.actionBarParams.configArrayRes = cn.com.elrotor.mobile.common.R.array.action_bar_config_for_first_tab;
        FragmentHeaderView header = new FragmentHeaderView(host, model);
        host.setContentView(header);
        // The route may start the activity after the click returns, so the test waits until an
        // intent is queued.
        header.findViewById(R.id.text_search_layout).performClick();
        waitFor(() -> shadowOf(BaseApplication.INSTANCE).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so a later peek in the same
        // test only sees activities started afterwards.
        Intent start = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        Activity search = Robolectric.buildActivity(SearchActivity.class, start).setup().get();
        // The activity is handed back through the array because the method's return value is the
        // list.
        opened[0] = search;
        ((EditText) search.findViewById(R.id.search_edit)).setText(keyword);
        search.findViewById(R.id.search_button).performClick();
        return search.findViewById(cn.com.elrotor.mobile.base.R.id.recyclerview);
    }

    @Test
    public void aKeywordListsTheServersNewsAndATapOpensItsPage() throws Exception {
        // 最新的一条是链接新闻(isAtlas 6)，点开进应用内浏览器；普通新闻的原生详情页/xhnnews/detail没有源码
        server.store().news.add(new Store.News("9001", "1", "张家界旅游专页", "张家界", System.currentTimeMillis() / 1000,
                "images/news/9001.png", "6", ""));
        // The added item is timestamped now, in seconds, so it sorts ahead of the seeded news.
        Activity[] search = new Activity[1];
        RecyclerView list = searchFromTheHeader(search, "张家界");
        // The seeded store gives 3 matches for this keyword (see the other test), and the added
        // item makes 3 + 1 = 4.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Rows are only created during layout, so the list is measured and laid out at 480 by 2000
        // before getChildAt(0) is read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        ViewGroup first = (ViewGroup) list.getChildAt(0);
        assertEquals("张家界旅游专页", ((TextView) ((ViewGroup) first.getChildAt(0)).getChildAt(0)).getText().toString());

        first.performClick();
        waitFor(() -> shadowOf(BaseApplication.INSTANCE).peekNextStartedActivity() != null);
        Intent page = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        assertEquals(WebPageActivity.class.getName(), page.getComponent().getClassName());
        // The expected page URL is the server base URL followed by news/9001.html, passed in the
        // "url" extra.
        assertEquals("http://localhost:" + server.port() + "/news/9001.html", page.getStringExtra("url"));
    }

    @Test
    public void anEmptyKeywordClearsTheResults() throws Exception {
        Activity[] search = new Activity[1];
        RecyclerView list = searchFromTheHeader(search, "张家界");
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        ((EditText) search[0].findViewById(R.id.search_edit)).setText("  ");
        search[0].findViewById(R.id.search_button).performClick();
        // A single idle() is enough here, so clearing the results does not wait for a server
        // reply.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getAdapter().getItemCount());
    }
}

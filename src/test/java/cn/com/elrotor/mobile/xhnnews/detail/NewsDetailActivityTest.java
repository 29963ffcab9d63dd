/*
 * Drives the news detail flow under Robolectric against a local stub server. The first test hosts
 * a routed news list fragment and clicks its second row. The intent this records is built into the
 * detail activity, whose WebView HTML is then inspected. Each test starts its own StubServer,
 * points the app at it through the wxhn.server.url property, nulls the static CgiApi instance so
 * one cached by an earlier test is not reused, and sets ARouter's static context to the current
 * application. The jsCallback bridge methods are then invoked by reflection to check the pages and
 * the floating player they open.
 */
package cn.com.elrotor.mobile.xhnnews.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioPlayerService;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.wxhn.speech.audiofloat.AudioPlayerService;
import cn.com.elrotor.mobile.xhnnews.comment.CommentActivity;
import cn.com.elrotor.mobile.xhnnews.comment.detail.CommentDetailMvpActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evnedor.wxhn.newslist.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import stubserver.Store;
import stubserver.StubServer;

/**
 * 新闻详情：点列表里的普通新闻经路由打开原生详情页，显示后台的正文和评论，页面里的链接打开评论页；点喇叭朗读正文
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {
    /**
     * Assigned at the start of each test; stopServer calls stop on it with no null check, so every
     * test must set it first.
     */
    private StubServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls the condition up to 500 times, about 5 seconds in all. Each round advances the paused
     * main looper by 10 ms and sleeps the real thread 10 ms so results from network threads can be
     * posted. On timeout it returns without failing and leaves the later assertions to fail. In
     * every case it drains the looper once more so tasks posted by the last delivery run.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Calls a bridge method by name, using the no-argument overload when type is null and the
     * one-parameter overload otherwise. It then runs pending main-looper tasks and returns the
     * next activity intent the application recorded, or null if none was started. getMethod only
     * finds public methods, so the named bridge method must be public.
     */
    private static Intent started(Object bridge, String method, Class<?> type, Object arg) throws Exception {
        Method call = type == null ? bridge.getClass().getMethod(method) : bridge.getClass().getMethod(method, type);
        call.setAccessible(true);
        if (type == null) {
            call.invoke(bridge);
        } else {
            call.invoke(bridge, arg);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
    }

    @Test
    public void tappingANewsOpensItsTextAndCommentsAndTheCommentPages() throws Exception {
        server = StubServer.start(0);
        // Port 0 lets the stub server pick a free port, so the URL is built from server.port()
        // after start and must be set before any API client is created.
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        Field instance = CgiApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The field is static, so set is called with a null target.
        instance.set(null, null);
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        // ARouter keeps its context in the static mContext of _ARouter; pointing it at
        // BaseApplication.INSTANCE makes routed starts show up in that application's shadow, which
        // getNextStartedActivity reads.
        context.set(null, BaseApplication.INSTANCE);
        // The body of news 1002 has two lines split by a newline; the assertion below expects each
        // line as its own paragraph element.
        server.store().newsTexts.put("1002", "正文第一段\n正文第二段");
        // Comment id 9 on news 1002 is reused later: it is passed to toCommentReply and expected
        // back as the reply_id extra.
        server.store().newsComments.add(new Store.NewsComment("9", "1002", "", 0, "u1", "张三", "", "说得好",
                1717200000L, "", new ArrayList<>()));

        NewsListParams params = new NewsListParams();
        params.classId = "1";
        params.listType = NewsListType.News.getValue();
        Fragment fragment = RouteServiceManager.provide(INewsListFragmentService.class, "/newslist/news_list_fragment_service")
                .getNewsListFragment(params);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        // More than one row is needed because position 1 is clicked next, and that row is expected
        // to be news 1002.
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        // findViewByPosition returns null for a row that is not laid out, so at least two rows
        // must be on screen here.
        list.getLayoutManager().findViewByPosition(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1002", intent.getStringExtra("newsID"));

        // Robolectric only records started activities, so the recorded intent is used to create
        // the detail activity itself.
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf((WebView) detail.webView.getView());
        // The shadow's last loadDataWithBaseURL call stays null until the page renders its HTML,
        // which signals that text and comments have arrived.
        waitUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        String html = web.getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<p>正文第一段</p><p>正文第二段</p>"));
        assertTrue(html.contains("说得好"));

        // jsCallback is the name under which the page's JavaScript interface is registered;
        // calling its methods directly replaces clicks inside the HTML.
        Object bridge = web.getJavascriptInterface("jsCallback");
        Intent comments = started(bridge, "onClickToComment", null, null);
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("1002", comments.getStringExtra("news_id"));
        Intent replies = started(bridge, "toCommentReply", String.class, "9");
        assertEquals(CommentDetailMvpActivity.class.getName(), replies.getComponent().getClassName());
        assertEquals("9", replies.getStringExtra("reply_id"));
        // int.class selects the primitive-int overload and invoke unboxes the 0; related item 0 is
        // expected to open news 1001.
        Intent related = started(bridge, "onClickXiangguan", int.class, 0);
        assertEquals("1001", related.getStringExtra("newsID"));
    }

    @Test
    public void theSpeakerIconReadsTheTextAloudInTheFloatingPlayer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        Field instance = CgiApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, BaseApplication.INSTANCE);
        // Resets the shared speech players before this test opens the detail page.
        cn.com.elrotor.mobile.wxhn.speech.SpeechTest.resetPlayers();
        server.store().newsTexts.put("1002", "正文第一段\n正文第二段");
        // Opens the detail page by route path rather than by a list click; navigation only records
        // the intent, which the next lines build into an activity.
        ARouter.getInstance().build("/xhnnews/detail").withString("newsID", "1002").withString("classid", "1").navigation();
        shadowOf(Looper.getMainLooper()).idle();
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class,
                shadowOf(BaseApplication.INSTANCE).getNextStartedActivity()).setup().get();
        ShadowWebView web = shadowOf((WebView) detail.webView.getView());
        waitUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        // The HTML must contain the speaker icon wired to jsCallback.onClickAudio, which the test
        // then calls directly.
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("class=\"audio-btn-icon\" onclick=\"jsCallback.onClickAudio()\""));

        Method audio = web.getJavascriptInterface("jsCallback").getClass().getMethod("onClickAudio");
        audio.setAccessible(true);
        audio.invoke(web.getJavascriptInterface("jsCallback"));
        IAudioPlayerService player = RouteServiceManager.provide(IAudioPlayerService.class, "/audio/audioplayerservice");
        // This test seeds no title, so the expected title comes from the stub server's own data
        // for news 1002.
        assertEquals("株洲开展防汛演练", player.getAudioData().getTitle());
        // The two lines are expected with a blank line between them; trim drops surrounding
        // whitespace before comparison.
        assertEquals("正文第一段\n\n正文第二段", player.getAudioData().getContent().trim());
        // The play-state value is unboxed to int, so a null value would throw instead of failing
        // the assertion.
        assertEquals(1, (int) player.getPlayState().getValue());
        // The cast to AudioPlayerService reaches the floating view, whose title text must match
        // the audio data.
        assertEquals("株洲开展防汛演练", ((TextView) ((AudioPlayerService) player).getFloatingView().findViewById(R.id.tvTitle)).getText().toString());
    }
}

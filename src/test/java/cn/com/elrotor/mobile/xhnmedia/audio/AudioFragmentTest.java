package cn.com.elrotor.mobile.xhnmedia.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.network.xhn.CgiApi;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evnedor.wxhn.activity.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.Store;

/**
 * 今日新闻音频：列表从后台取来（第一页缓存），点一条朗读、读完接着读下一条，通知栏显示正在读的新闻并可关闭；没有网络时提示并停止
 */
@RunWith(RobolectricTestRunner.class)
public class AudioFragmentTest {
    /** 2026-12-11 08:00 北京时间 */
    private static final long TODAY = 1796947200L;
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        Field instance = CgiApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, BaseApplication.INSTANCE);
        cn.com.elrotor.mobile.wxhn.speech.SpeechTest.resetPlayers();
        server.store().news.clear();
        // 今天11条（每条一段短文），昨天1条
        for (int i = 0; i < 11; i++) {
            server.store().news.add(new Store.News("t" + i, "1", "今日新闻" + i, "摘要" + i, TODAY - i * 600L, "images/news/1001.png", "0", ""));
            server.store().newsTexts.put("t" + i, "第" + i + "条新闻的正文。");
        }
        server.store().news.add(new Store.News("y1", "1", "昨日新闻", "摘要", TODAY - 86400L, "images/news/1001.png", "0", ""));
    }

    @After
    public void stopServer() {
        server.stop();
    }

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

    private static View open() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Postcard route = ARouter.getInstance().build("/speech/audio_fragment");
        LogisticsCenter.completion(route);
        Fragment fragment = (Fragment) route.getDestination().newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View view = fragment.getView();
        // 列表头 + 10条
        waitUntil(() -> list(view).getAdapter().getItemCount() == 11);
        list(view).measure(0, 0);
        list(view).layout(0, 0, 1000, 5000);
        return view;
    }

    private static RecyclerView list(View view) {
        return view.findViewById(R.id.audio_recyclerview);
    }

    private static String title(View view) {
        return ((TextView) view.findViewById(R.id.sound_play_title)).getText().toString();
    }

    private static Notification notification() {
        NotificationManager manager = (NotificationManager) BaseApplication.INSTANCE.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(1001);
    }

    private static String notificationTitle() {
        View shown = notification().contentView.apply(BaseApplication.INSTANCE, new FrameLayout(BaseApplication.INSTANCE));
        return ((TextView) shown.findViewById(R.id.notify_title)).getText().toString();
    }

    @Test
    public void readsTheChosenNewsThenTheNextAndCloseInTheNotificationStops() throws Exception {
        View view = open();
        assertEquals("今日新闻0", ((TextView) list(view).getChildAt(1).findViewById(R.id.audio_list_title)).getText().toString());
        List<String> titles = new ArrayList<>();
        ((TextView) view.findViewById(R.id.sound_play_title)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                titles.add(s.toString());
            }
        });
        // 手机关了动画（同设备控制台）：播放条转盘的长动画不再在一次 idle 里把时钟走完
        ValueAnimator.setDurationScale(0f);
        list(view).getChildAt(8).performClick();
        assertEquals("今日新闻7", title(view));
        assertEquals("今日新闻7", notificationTitle());
        // 朗读按字数用时（15个字），播放条上暂停时停在这一条，继续后读完才换下一条
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.findViewById(R.id.sound_play_fl).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(Arrays.asList("今日新闻7"), titles);
        view.findViewById(R.id.sound_play_fl).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("今日新闻7", title(view));
        // 读完一条接着读下一条，读完最后一条停止
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(Arrays.asList("今日新闻7", "今日新闻8", "今日新闻9", ""), titles);
        assertNull(notification());
        // 通知栏的关闭：暂停中也停止
        list(view).getChildAt(1).performClick();
        view.findViewById(R.id.sound_play_fl).performClick();
        assertEquals("今日新闻0", notificationTitle());
        BaseApplication.INSTANCE.sendBroadcast(new Intent("CLOSE_ACTION"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", title(view));
        assertNull(notification());
    }

    @Test
    public void theFirstPageIsCachedForWhenTheServerFails() throws Exception {
        open();
        server.stop();
        View again = open();
        assertEquals("今日新闻9", ((TextView) list(again).getChildAt(10).findViewById(R.id.audio_list_title)).getText().toString());
    }

    @Test
    public void withoutNetworkItSaysSoAndStops() throws Exception {
        View view = open();
        ConnectivityManager cm = (ConnectivityManager) BaseApplication.INSTANCE.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        view.findViewById(R.id.sound_play_fl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络连接不可用，请检查手机网络信号", ShadowToast.getTextOfLatestToast());
        assertEquals("", title(view));
    }
}

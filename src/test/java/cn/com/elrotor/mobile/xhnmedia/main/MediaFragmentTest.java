package cn.com.elrotor.mobile.xhnmedia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.router.xhnmedia.JumpToMediaTabIndexEvent;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.wxhn.main.utils.AppThemeUtil;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.audio.AudioFragment;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailActivity;
import cn.com.elrotor.mobile.xhnmedia.witness.home.WitnessHomeFragment;
import cn.com.elrotor.mobile.xhnmedia.witness.submit.WitnessSubmitActivity;

import com.evnedor.wxhn.newslist.newslistfragment.NewsListFragment;
import com.evnedor.wxhn.newslist.newslistfragment.views.video.VideoView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/**
 * 视听tab（主页底部tab类型3）：见证页列出后台的见证视频、按频道筛选、打开详情和投稿；跳到视频页是视频栏目的视频新闻；音频页是今日新闻音频
 */
@RunWith(RobolectricTestRunner.class)
public class MediaFragmentTest {
    private StubServer server;
    private ViewPager pager;
    private Fragment media;
    private ActivityController<FragmentActivity> host;

    @Before
    public void openTheTab() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        Field instance = CgiApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, BaseApplication.INSTANCE);
        media = (Fragment) AppThemeUtil.getFragmentClass(3, false).newInstance();
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, media).commitNow();
        pager = media.getView().findViewById(R.id.media_view_pager);
    }

    @After
    public void stopServer() {
        host.destroy();
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private Fragment page(int index) {
        RxBus.getDefault().post(new JumpToMediaTabIndexEvent(index));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(index, pager.getCurrentItem());
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    private static Intent started() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
    }

    @Test
    public void theWitnessPageListsTheVideosByChannelAndOpensADetailAndTheSubmitScreen() throws Exception {
        assertTrue(page(0) instanceof WitnessHomeFragment);
        RecyclerView videos = media.getView().findViewById(R.id.witness_recyclerview);
        ViewGroup tabs = media.getView().findViewById(R.id.witness_channel_tabs);
        waitFor(() -> videos.getAdapter().getItemCount() == 3 && tabs.getChildCount() == 3);
        assertEquals("美景", ((TextView) tabs.getChildAt(2)).getText().toString());
        tabs.getChildAt(2).performClick();
        waitFor(() -> videos.getAdapter().getItemCount() == 2);
        videos.measure(0, 0);
        videos.layout(0, 0, 1000, 2000);
        assertEquals("岳麓山的红枫", ((TextView) videos.getChildAt(0).findViewById(R.id.witness_video_title)).getText().toString());
        videos.getChildAt(1).performClick();
        Intent detail = started();
        assertEquals(WitnessDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("index"));
        shadowOf(BaseApplication.INSTANCE).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA);
        media.getView().findViewById(R.id.fab).performClick();
        assertEquals(WitnessSubmitActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void theVideoPageListsTheVideoColumn() throws Exception {
        RecyclerView list = ((NewsListFragment) page(1)).getView().findViewById(com.evnedor.wxhn.newslist.R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        assertTrue(list.getChildAt(0) instanceof VideoView);
        assertEquals("株洲视频：启动新一轮城市更新", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void theAudioPageIsTodaysNewsAudio() throws Exception {
        AudioFragment audio = (AudioFragment) page(2);
        RecyclerView list = audio.getView().findViewById(com.evnedor.wxhn.activity.R.id.audio_recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() > 1);
    }
}

/*
 * Checks end to end that a video news entry from the stub server becomes a VideoViewModel in a
 * channel list and plays muted inside the item. The test starts its own server, points CgiApi at
 * it by clearing its cached instance, seeds one channel and one news entry, and registers media
 * info for the video URL. Registering the media info lets Robolectric's MediaPlayer shadow prepare
 * the video. A connected Wi-Fi network is reported before the fragment is attached. After the
 * first item loads, the test taps play on the rendered view and inspects the player the model
 * holds. The server is stopped in finally even when an assertion fails.
 */
package com.evnedor.wxhn.newslist.newslistfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;
import cn.com.elrotor.mobile.network.xhn.CgiApi;

import com.evnedor.wxhn.newslist.newslistfragment.views.video.VideoView;
import com.evnedor.wxhn.newslist.newslistfragment.views.video.VideoViewModel;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import stubserver.Store;
import stubserver.StubServer;

/**
 * 新闻列表里的视频新闻：后台发来的视频条目显示为视频条目，点播放在条目里静音播放后台的视频
 */
@RunWith(RobolectricTestRunner.class)
public class NewsListVideoTest {

    @Test
    public void aVideoNewsFromTheServerPlaysInTheList() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            String base = "http://localhost:" + server.port() + "/";
            System.setProperty("wxhn.server.url", base);
            Field instance = CgiApi.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            server.store().channels.put("77", new Store.Channel("77", "视频"));
            server.store().news.add(new Store.News("7701", "77", "湘江夜景", "", 1717200000L, "images/news/7701.png", "4", ""));
            // The shadow media player only prepares data sources registered in advance. This one
            // gets a 60000 ms duration and no preparation delay, at the URL the item is expected
            // to play.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "videos/7701.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));

            NewsListParams params = new NewsListParams();
            params.classId = "77";
            params.listType = NewsListType.News.getValue();
            Fragment fragment = RouteServiceManager.provide(INewsListFragmentService.class, "/newslist/news_list_fragment_service")
                    .getNewsListFragment(params);
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Sets this activity's ConnectivityManager to report an active, connected Wi-Fi
            // network before the list is attached.
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            NewsListFragment list = (NewsListFragment) fragment;
            // Polls up to 500 rounds of 10 ms of looper time plus 10 ms of real sleep until the
            // first page arrives. If the page never arrives, getItem(0) below fails.
            for (int i = 0; i < 500 && list.adapter.getItemCount() == 0; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
            }
            assertTrue(list.adapter.getItem(0) instanceof VideoViewModel);

            // findViewByPosition returns a view only for a laid-out position; position 0 is
            // expected to be bound as a VideoView.
            VideoView item = (VideoView) list.binding.recyclerView.getLayoutManager().findViewByPosition(0);
            assertEquals("湘江夜景", item.dataBinding.uiVideoPlayer.titleText.getText().toString());
            // A 60 second video is shown as minutes and seconds, "01:00".
            assertEquals("01:00", item.dataBinding.uiVideoPlayer.durationLabel.getText().toString());
            item.dataBinding.uiVideoPlayer.playButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            VideoViewModel model = (VideoViewModel) list.adapter.getItem(0);
            assertNotNull(model.videoPlayer);
            assertTrue(model.videoPlayer.isPlaying());
            // 列表里的视频静音播放
            View player = ((ViewGroup) model.videoPlayer.getPlayerView()).getChildAt(0);
            assertTrue(((xyz.doikki.videoplayer.player.VideoView) player).isMute());
        } finally {
            server.stop();
        }
    }
}

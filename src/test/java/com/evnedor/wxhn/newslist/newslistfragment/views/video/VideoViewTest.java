/*
 * Drives a single VideoView outside any list. The test binds a model with a 75 second video,
 * checks the title and "01:15" label, taps play, and follows the player the model holds. Before
 * binding, the media shadow gets info for the URL so playback can prepare, and a connected Wi-Fi
 * network is reported. A second tap must reuse the same player instance. A VideoHideEvent posted
 * on RxBus must stop the player and clear model.videoPlayer.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.common.router.video.IVideoPlayerService;
import cn.com.elrotor.mobile.common.rxbusevent.video.VideoHideEvent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

/**
 * 列表里的视频条目：显示封面标题和时长，点播放后由播放服务在条目里播放，滑出可见范围时关闭
 */
@RunWith(RobolectricTestRunner.class)
public class VideoViewTest {

    @Test
    public void tappingPlayPlaysTheVideoInTheItem() {
        String url = "http://localhost:8080/video/1.mp4";
        // A duration of 75000 ms and zero preparation delay let the shadow player prepare this URL
        // without any network access.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(75000, 0));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        VideoViewModel model = new VideoViewModel();
        model.title = "湘江夜景";
        model.videoPackage.title = model.title;
        model.videoPackage.video.url = url;
        // 75 seconds is 1 minute 15 seconds, which the label shows as "01:15".
        model.videoPackage.video.duration = 75;
        VideoView view = new VideoView(activity, false);
        view.setPositionInRecyclerView(0);
        view.setData(model);

        assertEquals("湘江夜景", view.dataBinding.uiVideoPlayer.titleText.getText().toString());
        assertEquals("01:15", view.dataBinding.uiVideoPlayer.durationLabel.getText().toString());

        view.dataBinding.uiVideoPlayer.playButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(model.videoPlayer);
        // 播放器加在条目的播放容器里，正在播放这条视频
        assertSame(model.videoPlayer.getPlayerView(), view.dataBinding.playerContainer.getChildAt(1));
        IVideoPlayerService player = model.videoPlayer;
        assertTrue(player.isPlaying());

        // 再点同一条目的标题区：重新播放这条视频，换下的视频不回调正在开始播放的条目
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        view.dataBinding.uiVideoPlayer.rootLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(player, model.videoPlayer);
        assertTrue(player.isPlaying());

        // 条目滑出可见范围：关闭播放，条目放开播放器
        RxBus.getDefault().post(new VideoHideEvent(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isPlaying());
        assertNull(model.videoPlayer);
    }
}

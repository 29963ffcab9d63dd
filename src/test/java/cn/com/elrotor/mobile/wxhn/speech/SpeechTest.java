package cn.com.elrotor.mobile.wxhn.speech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.autoservice.audiofloat.AudioFloatBean;
import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioPlayerService;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.widget.floatingview.weight.FloatingView;
import cn.com.elrotor.mobile.common.router.speech.ISpeechTtsPlayerService;
import cn.com.elrotor.mobile.common.router.speech.ISpeechTtsToolsService;
import cn.com.elrotor.mobile.wxhn.speech.audiofloat.AudioPlayerService;

import com.evnedor.wxhn.activity.R;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * 文章朗读：长文按2048字在句号处分段依次合成、暂停与恢复；选择播报员；浮动播放器随播放状态变化并可关闭；音频地址用MediaPlayer播放
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechTest {

    @Before
    public void useThisApplication() throws Exception {
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, BaseApplication.INSTANCE);
        resetPlayers();
    }

    /** 播放服务是进程内单例（ARouter的provider、AudioPlayerManager）：每个测试用这次的Application重新创建 */
    public static void resetPlayers() throws Exception {
        Field providers = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers");
        providers.setAccessible(true);
        ((java.util.Map<?, ?>) providers.get(null)).clear();
        Field manager = Class.forName("cn.com.elrotor.mobile.wxhn.speech.audiofloat.AudioPlayerManager").getDeclaredField("instance");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void aTextLongerThan2048CharactersIsReadInPiecesCutAtFullStops() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 80; i++) {
            text.append(String.format("第%02d句", i)).append("新闻内容新闻内容新闻内容新闻内容新闻内容新闻内容新闻内容新闻内容，内容。");
        }
        List<int[]> pieces = new ArrayList<>();
        boolean[] completed = {false};
        ISpeechTtsPlayerService player = RouteServiceManager.provide(ISpeechTtsPlayerService.class, "/speech/speechplayerservice");
        player.setParameter(text.toString(), new SynthesizerListener() {
            public void onSpeakBegin() {
                pieces.add(new int[]{0});
            }

            public void onSpeakProgress(int percent, int beginPos, int endPos) {
                pieces.get(pieces.size() - 1)[0] = endPos;
            }

            public void onCompleted(SpeechError error) {
                completed[0] = error == null;
            }

            public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            }

            public void onSpeakPaused() {
            }

            public void onSpeakResumed() {
            }

            public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
            }
        });
        player.start();
        idle(60);
        assertEquals(ISpeechTtsPlayerService.STATE_PLAYING, player.getState());
        player.pause();
        int read = pieces.get(0)[0];
        idle(600);
        assertEquals(ISpeechTtsPlayerService.STATE_PAUSED, player.getState());
        assertEquals(read, pieces.get(0)[0]);
        player.resume();
        idle(3200);
        // 第一段在2048字内最后一个句号处断开（51句 x 40字），其余为第二段
        assertEquals(2, pieces.size());
        assertEquals(2040, pieces.get(0)[0]);
        assertEquals(3200 - 2040, pieces.get(1)[0]);
        assertEquals(true, completed[0]);
    }

    @Test
    public void theChosenAnnouncerIsKeptAndReported() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ISpeechTtsToolsService tools = RouteServiceManager.provide(ISpeechTtsToolsService.class, "/speech/speechservice");
        String[] chosen = new String[2];
        tools.checkEngine(activity, (name, value) -> {
            chosen[0] = name;
            chosen[1] = value;
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // 点一位试听，再确定
        shadowOf(dialog).clickOnItem(3);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);
        assertEquals("小峰—男青、中英、普通话", chosen[0]);
        assertEquals("vixf", chosen[1]);
        String[] saved = tools.getVoicers(activity);
        assertEquals("小峰—男青、中英、普通话", saved[0]);
        assertEquals("vixf", saved[1]);
    }

    @Test
    public void theFloatingPlayerFollowsThePlayStateAndCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IAudioPlayerService service = RouteServiceManager.provide(IAudioPlayerService.class, "/audio/audioplayerservice");
        service.startAudio(activity, new AudioFloatBean(1, "1001", "", "今日要闻", "湖南今天晴转多云，气温十五到二十三度。"));
        FloatingView floating = ((AudioPlayerService) service).getFloatingView();
        assertEquals("今日要闻", ((TextView) floating.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(1, (int) service.getPlayState().getValue());
        floating.findViewById(R.id.ivPlay).performClick();
        idle(60);
        assertEquals(2, (int) service.getPlayState().getValue());
        floating.findViewById(R.id.ivPlay).performClick();
        assertEquals(1, (int) service.getPlayState().getValue());
        idle(60);
        // 读完即停止
        assertEquals(0, (int) service.getPlayState().getValue());
        floating.findViewById(R.id.ivClose).performClick();
        idle(1);
        assertNull(((AudioPlayerService) service).getFloatingView());
        assertNull(service.getAudioData());
    }

    @Test
    public void anAudioUrlPlaysWithTheMediaPlayerUntilItEnds() {
        String url = "http://localhost/audio/1.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60_000, 100));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IAudioPlayerService service = RouteServiceManager.provide(IAudioPlayerService.class, "/audio/audioplayerservice");
        List<Integer> states = new ArrayList<>();
        service.getPlayState().observeForever(states::add);
        service.startAudio(activity, new AudioFloatBean(2, "", "新闻早班车", url));
        idle(1);
        // 准备好后开始播放，放完停止
        assertEquals(Arrays.asList(0, 1, 0), states);
    }
}

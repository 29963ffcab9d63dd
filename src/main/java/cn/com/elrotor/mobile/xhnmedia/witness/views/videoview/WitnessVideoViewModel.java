package cn.com.elrotor.mobile.xhnmedia.witness.views.videoview;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.beans.Witness;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 列表中可播放的见证视频
 */
public class WitnessVideoViewModel extends BaseViewModel {
    public Witness witness;
    public VideoView videoView;//正在播放该视频的播放器

    public void stop() {
        if (videoView != null) {
            videoView.release();
        }
    }
}

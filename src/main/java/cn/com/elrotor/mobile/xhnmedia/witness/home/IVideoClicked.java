package cn.com.elrotor.mobile.xhnmedia.witness.home;

/**
 * 见证视频列表中点击视频的回调
 */
public interface IVideoClicked {
    void openVideoDetail(int position);
}

/*
 * Checks picked media for zero duration before editing and shows a non-cancelable notice dialog. A
 * stored duration of zero triggers a probe of the file itself, and containsInvalidVideo applies
 * that check across a list.
 */
package cn.com.elrotor.mobile.qiniu.common;

import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import cn.com.elrotor.mobile.qiniu.short_video.R;
import cn.com.elrotor.mobile.qiniu.videoedit.choose.bean.VideoFileBean;

import java.util.List;

public class VideoEditUtil {
    /**
     * 判断给定的媒体文件是否有效. <br/>
     * 目前只检测时长<br/>
     * @param fileBean 文件bean
     * @return false:有效或不确定  true:无效，时长为零
     */
    public static boolean isInvalidVideo(VideoFileBean fileBean) {
        boolean ret = false;
        long duration = fileBean.getDuration();
        // A nonzero stored duration is trusted without opening the file; only zero forces a
        // metadata probe.
        if (duration == 0) {
            MediaMetadataRetriever mMetadataRetriever = new MediaMetadataRetriever();
            try {
                mMetadataRetriever.setDataSource(fileBean.getFilePath());
            } catch (Exception e) {
                //无法获取时长的文件一般来说是无效文件
                return true;
            }
            String durationStr = mMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            try { mMetadataRetriever.release(); } catch (Exception e) { e.printStackTrace(); }

            // The duration string is in milliseconds. Missing metadata or a value of 0 marks the
            // file invalid, and a non-numeric value makes Integer.valueOf throw
            // NumberFormatException.
            if (TextUtils.isEmpty(durationStr)) {
                ret = true;
            } else if (0 == Integer.valueOf(durationStr)) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * 遍历媒体文件列表，是否包含无效文件. <br/>
     * 目前只靠时长检测<br/>
     *
     * @param fileBeanLst 媒体文件列表
     * @return true:包含   false:不包含
     */
    public static boolean containsInvalidVideo(List<VideoFileBean> fileBeanLst) {
        boolean ret = false;
        // Stops at the first invalid entry; an empty list returns false.
        for (VideoFileBean fileBean : fileBeanLst) {
            ret = isInvalidVideo(fileBean);
            if (ret == true) {
                break;
            }
        }
        return ret;
    }

    public static void showMessageDialog(Context context, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ConfirmDialogStyle);
        builder.setMessage(msg);
        // The dialog is not cancelable, so only the button closes it; the button has no listener
        // and just dismisses.
        builder.setCancelable(false);
        builder.setPositiveButton("知道了", null);
        builder.show();
    }
}

/*
 * Declares one route-service call that starts the video feature from a caller's Context.
 */
package cn.com.elrotor.mobile.common.router.video;

import android.content.Context;

/**
 * 视频路由服务接口
 */

public interface IVideoService {

    void startVideo(Context context);
}

/*
 * A BaseVideoController subclass with no layout of its own (its layout id is 0) that returns false
 * when asked whether to show a network warning.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.controller;

import android.content.Context;

import androidx.annotation.NonNull;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * 抖音式竖屏视频的控制器：本身没有布局，界面由加入的控制组件（封面、加载中）提供
 */
public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public boolean showNetWarning() {
        return false;
    }
}

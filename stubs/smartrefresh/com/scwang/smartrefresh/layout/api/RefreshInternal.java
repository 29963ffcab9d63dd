// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served): com.scwang.smartrefresh.layout.api.RefreshInternal
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Only three of the library's callbacks are kept, and its drag, release and color hooks are
 * absent.
 */
public interface RefreshInternal {
    @NonNull
    View getView();

    /**
     * 刷新布局状态变化时回调，头部/底部据此更新显示
     */
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

    /**
     * 刷新/加载结束时回调
     * @return 结束后继续停留显示的毫秒数
     */
    int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);
}

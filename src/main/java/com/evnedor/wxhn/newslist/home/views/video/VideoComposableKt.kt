/*
 * Hosts a classic Android video view inside Compose and keeps it in step with the list's
 * lifecycle. The factory builds a VideoViewBen or a VideoView from a resource flag and the item's
 * benType, then hands it the item. The update callback stores that view in videoView, replacing
 * the placeholder. A LaunchedEffect then forwards resume, pause and destroy to it and decides
 * whether autoplay starts or the shared player resets.
 */
@file:JvmName("VideoComposableKt")

package com.evnedor.wxhn.newslist.home.views.video

import android.util.Log
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.video.VideoPlayer

import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.banner.BannerView

/**
 * Log tag shared by every log call below.
 */
const val TAG = "VideoComposable"

@Composable
fun VideoItem(item: VideoViewModel) {
    val context = LocalContext.current
    // A placeholder until AndroidView's update callback swaps in the real video view, which the
    // effect's casts rely on.
    var videoView: View = remember {
        View(context)
    }
    AndroidView(
        factory = {
            if (BaseApplication.INSTANCE!!.resources.getBoolean(R.bool.isBenShiPin) && item.benType != 1) {
                VideoViewBen(it, false).also { view ->
                    view.data = item
                }
            } else {
                VideoView(it, false).also { view ->
                    view.data = item
                }
            }
        }, update = {
            videoView = it
        }
    )
    // 状态或可见性变化时 同步 播放器生命周期
    LaunchedEffect(
        item.composableStatus.value,
        item.isFirstCompletelyVisibleItemInLazyColumn.value,
        item.isFirstVisibleItemInLazyColumn.value,
    ) {
        // The effect restarts, cancelling its previous run, whenever the status or either
        // visibility flag changes.
        when (item.composableStatus.value) {
            ComposableStatus.ON_RESUMED -> {
                // The cast choice here tests benType == 0, not the factory's != 1.
                if (BaseApplication.INSTANCE!!.resources.getBoolean(R.bool.isBenShiPin) && item.benType == 0) {
                    (videoView as VideoViewBen).onResume()
                } else {
                    (videoView as VideoView).onResume()
                }
                Log.d(TAG, "onResume" + item.title)
            }

            ComposableStatus.ON_PAUSED -> {
                Log.e(TAG, "onPause" + item.title)
                if (BaseApplication.INSTANCE!!.resources.getBoolean(R.bool.isBenShiPin) && item.benType == 0) {
                    (videoView as VideoViewBen).onPause()
                } else {
                    (videoView as VideoView).onPause()
                }
            }

            ComposableStatus.ON_DESTROY -> {
                if (BaseApplication.INSTANCE!!.resources.getBoolean(R.bool.isBenShiPin) && item.benType == 0) {
                    (videoView as VideoViewBen).onDestroy()
                } else {
                    (videoView as VideoView).onDestroy()
                }
            }

            else -> {

            }
        }

        // 开启自动播放时，首个完整可见的条目开始播放，否则停止播放
        if (SharedPreferencesTools.getAutoPlayVideo()) {
            Log.d(TAG, "${item.composableStatus.value}:::${item.isFirstCompletelyVisibleItemInLazyColumn.value}" + "getAutoPlayVideo" + item.title)
            // Playback starts only for a resumed item that is the first completely visible one,
            // only on a VideoView, and only while BannerView reports not being in the background.
            if (item.isFirstCompletelyVisibleItemInLazyColumn.value && item.composableStatus.value == ComposableStatus.ON_RESUMED) {
                Log.e(TAG, "${videoView is VideoView}:${!BannerView.isOnBackground}" + item.title)
                if (videoView is VideoView && !BannerView.isOnBackground) {
                    Log.d(TAG, "startPlay" + item.title)
                    (videoView as VideoView).startPlay()
                }
            }
        } else {
            Log.d(TAG, "stopPlay" + item.title)
            // With autoplay off, the global player is reset on every run of the effect, whichever
            // item triggered it.
            VideoPlayer.getInstance().reset()
        }
    }
}

/*
 * Data for a video news item. videoPackage and commonBottomViewModel are created up front, so
 * readers such as VideoView reach their fields without checking the holder for null. The three
 * Compose state fields carry the item's list status and visibility.
 */
package com.evnedor.wxhn.newslist.home.views.video;

import android.text.SpannableStringBuilder;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus;
import cn.com.elrotor.mobile.base.customview.BenBaseViewModel;
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel;
import cn.com.elrotor.mobile.common.beans.LivePackage;
import cn.com.elrotor.mobile.common.beans.VideoPackage;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeRecItem;

/**
 * 视频新闻条目的数据
 */
@NotProguard
public class VideoViewModel extends BenBaseViewModel {

    public SpannableStringBuilder title = new SpannableStringBuilder();
    public String pic;
    public String url;
    public VideoPackage videoPackage = new VideoPackage();
    public CommonBottomViewModel commonBottomViewModel = new CommonBottomViewModel();
    public String news_id;
    public String ClassID;
    public BenKeRecItem media;
    /** 直播视频的直播信息，点播视频为空 */
    public LivePackage livePackage;

    /**
     * A video counts as live exactly when livePackage is non-null, even if that package is empty.
     */
    public boolean isLiveVideo() {
        return livePackage != null;
    }

    // 列表（LazyColumn）设置的条目状态，条目据此播放、暂停视频
    public transient MutableState<ComposableStatus> composableStatus = SnapshotStateKt.mutableStateOf(ComposableStatus.ON_CREATE, SnapshotStateKt.structuralEqualityPolicy());
    /**
     * structuralEqualityPolicy means that setting an equal value again, for example false over
     * false, does not notify readers. transient keeps these state holders out of any serializer
     * that honours that modifier.
     */
    public transient MutableState<Boolean> isFirstVisibleItemInLazyColumn = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public transient MutableState<Boolean> isFirstCompletelyVisibleItemInLazyColumn = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
}

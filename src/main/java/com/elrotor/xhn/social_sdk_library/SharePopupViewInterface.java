/*
 * ShareView reads the LiveData's current value to mark the favourite item as selected, and calls
 * onFavoriteClicked when that item is tapped.
 */
package com.elrotor.xhn.social_sdk_library;

import androidx.lifecycle.MutableLiveData;

import java.io.Serializable;

/**
 * 分享弹窗的宿主（以Bundle传给分享弹窗）：提供收藏状态并处理收藏点击
 */
public interface SharePopupViewInterface extends Serializable {
    MutableLiveData<Boolean> getShoucangStatusLiveData();

    void onFavoriteClicked();
}

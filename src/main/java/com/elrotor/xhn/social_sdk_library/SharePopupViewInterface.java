package com.elrotor.xhn.social_sdk_library;

import java.io.Serializable;

/**
 * 分享弹窗的宿主（以Bundle传给分享弹窗）
 */
public interface SharePopupViewInterface extends Serializable {
}

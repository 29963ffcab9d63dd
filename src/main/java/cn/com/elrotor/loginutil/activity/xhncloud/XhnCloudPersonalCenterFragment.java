/*
 * The "Mine" page with the focus entry always hidden; everything else is inherited unchanged.
 */
package cn.com.elrotor.loginutil.activity.xhncloud;

import cn.com.elrotor.loginutil.activity.xhn.PersonalCenterFragment;

/**
 * "我的"页（县级融媒体）：同新湖南，没有新湖南号的"我的关注"
 */
public class XhnCloudPersonalCenterFragment extends PersonalCenterFragment {
    @Override
    protected boolean isShowFocus() {
        return false;
    }
}

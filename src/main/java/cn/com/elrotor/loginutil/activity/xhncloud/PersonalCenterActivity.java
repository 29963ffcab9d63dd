/*
 * Opens the same full-screen personal center under its own route, but hosts the fragment that has
 * no focus entry.
 */
package cn.com.elrotor.loginutil.activity.xhncloud;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 个人中心（县级融媒体）
 */
@Route(path = "/user/activityxhncloud")
public class PersonalCenterActivity extends cn.com.elrotor.loginutil.activity.xhn.PersonalCenterActivity {

    @Override
    protected Fragment createFragment() {
        // This override is the only difference from the parent activity.
        return new XhnCloudPersonalCenterFragment();
    }
}

/*
 * Hosts the personal center page full screen. onCreate inflates a container and puts into it the
 * fragment returned by createFragment, so a subclass changes the page by overriding only that
 * method.
 */
package cn.com.elrotor.loginutil.activity.xhn;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 个人中心（新湖南）：单独打开的"我的"页
 */
@Route(path = "/user/activityxhn")
public class PersonalCenterActivity extends BaseSlideBackActivity {

    /**
     * Called once per onCreate and returns a new fragment each time. The xhncloud subclass
     * overrides it.
     */
    protected Fragment createFragment() {
        return new PersonalCenterFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        getSupportFragmentManager().beginTransaction().replace(R.id.personal_center_container, createFragment()).commit();
    }
}

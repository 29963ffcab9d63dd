/*
 * Hosts BenKePersonalFragment in ben_ke_personal_container and hands it the intent's "accountId"
 * extra under the same key; a missing extra is passed on as null. The fragment is created only
 * when savedInstanceState is null, since on recreation the fragment manager restores it. From
 * onCreate to onDestroy the activity is registered on RxBus, and a posted BackEvent finishes it.
 */
package com.example.benshipin.benke.activitys;

import android.os.Bundle;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.common.router.loginutil.BackEvent;

import com.example.benshipin.R;
import com.example.benshipin.benke.BenKePersonalFragment;

/**
 * 本客个人主页
 */
public class BenKePersonalActivity extends BaseSlideBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ben_ke_personal);
        RxBus.getDefault().register(this);
        if (savedInstanceState == null) {
            BenKePersonalFragment fragment = new BenKePersonalFragment();
            Bundle args = new Bundle();
            args.putString("accountId", getIntent().getStringExtra("accountId"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.ben_ke_personal_container, fragment)
                    .commit();
        }
    }

    @Subscribe
    public void onBack(BackEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unRegister(this);
        super.onDestroy();
    }
}

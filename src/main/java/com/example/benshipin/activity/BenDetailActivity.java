/*
 * Hosts BenBokeDetailFragmentV2 in ben_detail_container. The fragment is added only when
 * savedInstanceState is null, because after recreation the fragment manager restores the one it
 * already has and adding again would stack a second copy. From onCreate to onDestroy the activity
 * is registered on RxBus, and any BackEvent posted meanwhile finishes it.
 */
package com.example.benshipin.activity;

import android.os.Bundle;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.common.router.loginutil.BackEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.benshipin.R;
import com.example.benshipin.fragment.BenBokeDetailFragmentV2;

/**
 * 本客视频详情：承载BenBokeDetailFragmentV2，"benVideoParams"原样交给它
 */
@Route(path = "/video/ben/detail")
public class BenDetailActivity extends BaseSlideBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ben_detail);
        RxBus.getDefault().register(this);
        if (savedInstanceState == null) {
            BenBokeDetailFragmentV2 fragment = new BenBokeDetailFragmentV2();
            Bundle args = new Bundle();
            args.putString("benVideoParams", getIntent().getStringExtra("benVideoParams"));
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.ben_detail_container, fragment)
                    .commit();
        }
    }

    @Subscribe
    public void onBack(BackEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from calling onBack on a destroyed
        // activity.
        RxBus.getDefault().unRegister(this);
        super.onDestroy();
    }
}

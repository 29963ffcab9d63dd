package com.evnedor.wxhn.gaodemap.lifeservice;

import android.os.Bundle;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evnedor.wxhn.gaodemap.R;

/**
 * 生活服务POI详情：标题为POI名称
 */
@Route(path = "/gaodemap/gaode_poi_detail")
public class PoiDetailActivity extends BaseSlideBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_detail);
        initCommonTitleBar(getIntent().getStringExtra("title"), v -> finish());
    }
}

/*
 * Shows one POI purely from intent extras, with no loading or saved state. Everything is read once
 * in onCreate.
 */
package com.evnedor.wxhn.gaodemap.lifeservice;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evnedor.wxhn.gaodemap.R;

/**
 * 生活服务POI详情：标题为POI名称，下面是列表项带来的地址、电话和评分
 */
@Route(path = "/gaodemap/gaode_poi_detail")
public class PoiDetailActivity extends BaseSlideBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_detail);
        // The title bar's back action finishes the activity. Missing string extras give empty
        // text, and a missing score is formatted as 0.
        initCommonTitleBar(getIntent().getStringExtra("title"), v -> finish());
        ((TextView) findViewById(R.id.poi_detail_address)).setText(getIntent().getStringExtra("address"));
        ((TextView) findViewById(R.id.poi_detail_phone)).setText(getIntent().getStringExtra("phone"));
        ((TextView) findViewById(R.id.poi_detail_score)).setText(getString(R.string.poi_detail_score, getIntent().getFloatExtra("score", 0)));
    }
}

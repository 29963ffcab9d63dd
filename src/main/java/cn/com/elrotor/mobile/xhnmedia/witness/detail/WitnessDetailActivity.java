package cn.com.elrotor.mobile.xhnmedia.witness.detail;

import android.os.Bundle;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.xhnmedia.R;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 见证视频详情：承载WitnessDetailFragment，启动参数原样交给它
 */
@Route(path = "/video/witness/detail")
public class WitnessDetailActivity extends BaseSlideBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_witness_detail);
        if (savedInstanceState == null) {
            WitnessDetailFragment fragment = new WitnessDetailFragment();
            fragment.setArguments(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.witness_detail_container, fragment).commit();
        }
    }
}

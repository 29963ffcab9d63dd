/*
 * Hosts a XiangWenComplaintListFragment filtered only by the area extra. It passes cid 0, so there
 * is no type filter, and mine is false.
 */
package cn.com.elrotor.mobile.xiangwen.complaint.list;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.xiangwen.R;

/**
 * 投诉列表，可带地区(area)
 */
public class XiangWenComplaintListActivity extends BaseSlideBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiangwen_activity_container);
        ((TextView) findViewById(R.id.xw_title)).setText(R.string.xiangwen_complaint_list);
        findViewById(R.id.xw_back).setOnClickListener(v -> finish());
        // Runs only on first creation. After recreation the fragment manager restores the existing
        // fragment, and this check keeps a fresh one from replacing it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.xw_container, XiangWenComplaintListFragment.newInstance(getIntent().getStringExtra("area"), 0, false))
                    .commit();
        }
    }
}

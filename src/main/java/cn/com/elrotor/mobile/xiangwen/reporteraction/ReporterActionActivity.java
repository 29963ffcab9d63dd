/*
 * Hosts ReporterActionFragment under a title bar whose back button finishes the screen.
 */
package cn.com.elrotor.mobile.xiangwen.reporteraction;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.xiangwen.R;

/**
 * 记者行动
 */
public class ReporterActionActivity extends BaseSlideBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiangwen_activity_container);
        ((TextView) findViewById(R.id.xw_title)).setText(R.string.xiangwen_reporter_action);
        findViewById(R.id.xw_back).setOnClickListener(v -> finish());
        // Added only on first creation; after recreation the fragment manager restores the
        // fragment it had, which avoids a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.xw_container, new ReporterActionFragment())
                    .commit();
        }
    }
}

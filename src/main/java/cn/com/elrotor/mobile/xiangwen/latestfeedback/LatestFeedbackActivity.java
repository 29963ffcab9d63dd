/*
 * Hosts LatestFeedbackFragment under a title bar whose back button finishes the screen.
 */
package cn.com.elrotor.mobile.xiangwen.latestfeedback;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.xiangwen.R;

/**
 * 最新反馈
 */
public class LatestFeedbackActivity extends BaseSlideBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiangwen_activity_container);
        ((TextView) findViewById(R.id.xw_title)).setText(R.string.xiangwen_latest_feedback);
        findViewById(R.id.xw_back).setOnClickListener(v -> finish());
        // On recreation the fragment manager restores the fragment it already had, so adding one
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.xw_container, new LatestFeedbackFragment())
                    .commit();
        }
    }
}

/*
 * Hosts a complaint list fragment under a title bar whose back button finishes the screen.
 */
package cn.com.elrotor.mobile.xiangwen.message;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.complaint.list.XiangWenComplaintListFragment;

/**
 * 我的消息：我的投诉收到的回复
 */
public class XiangWenMyMessageActivity extends BaseSlideBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiangwen_activity_container);
        ((TextView) findViewById(R.id.xw_title)).setText(R.string.xiangwen_my_message);
        findViewById(R.id.xw_back).setOnClickListener(v -> finish());
        // Skipped on recreation because the fragment manager brings back the fragment it had. The
        // list is created by calling newInstance with null, 0 and true.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.xw_container, XiangWenComplaintListFragment.newInstance(null, 0, true))
                    .commit();
        }
    }
}

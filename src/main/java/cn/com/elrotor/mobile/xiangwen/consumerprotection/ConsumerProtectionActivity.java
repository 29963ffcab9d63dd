/*
 * Hosts a XiangWenComplaintListFragment fixed to the type in CONSUMER_TYPE_ID, with no area filter
 * and mine off. Because that id is not zero, XiangWenComplaintListModel sends it as the cid
 * filter.
 */
package cn.com.elrotor.mobile.xiangwen.consumerprotection;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.complaint.list.XiangWenComplaintListFragment;

/**
 * 12365消费者维权：消费维权类的投诉
 */
public class ConsumerProtectionActivity extends BaseSlideBackActivity {
    //消费维权类投诉的类型id
    private static final int CONSUMER_TYPE_ID = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiangwen_activity_container);
        ((TextView) findViewById(R.id.xw_title)).setText(R.string.xiangwen_consumer_protection);
        findViewById(R.id.xw_back).setOnClickListener(v -> finish());
        // Adds the fragment only on first creation, so the restored one is kept after recreation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.xw_container, XiangWenComplaintListFragment.newInstance(null, CONSUMER_TYPE_ID, false))
                    .commit();
        }
    }
}

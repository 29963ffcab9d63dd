/*
 * Screen hosting FoundZmtFragment under a common title bar. Closing it, from the bar's back button
 * or any other finish, plays a slide-out animation.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh.ui;

import android.os.Bundle;
import android.view.View;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.xhnnews.R;

/**
 * 新湖南号：我的订阅和推荐订阅的号
 */
public class XHNHActivity extends BaseSlideBackActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xhnh);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.xhnh_main_layout));
        initCommonTitleBar("新湖南号", this);
        // Adds the fragment only on first creation; after a recreate, the fragment manager
        // restores it with its state, which another replace would discard.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.xhnh_container, FoundZmtFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the exit transition applies to this activity's close.
        overridePendingTransition(R.anim.slide_old_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's left button is handled; other views that use this listener do
        // nothing.
        if (v.getId() == R.id.common_left) {
            finish();
        }
    }
}

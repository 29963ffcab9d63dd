/*
 * Screen for one witness video. onCreate adds a WitnessDetailFragment and passes the intent extras
 * to it as arguments; intent() packs the list state from a WitnessPersonalHomePresenter so the
 * detail page can keep paging.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage.WitnessPersonalHomePresenter;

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
        // On recreation the fragment manager restores the existing fragment, so adding again would
        // stack a second copy.
        if (savedInstanceState == null) {
            WitnessDetailFragment fragment = new WitnessDetailFragment();
            // With no extras the fragment gets an empty Bundle, so its arguments are never null.
            fragment.setArguments(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.witness_detail_container, fragment).commit();
        }
    }

    /**
     * 从见证视频列表打开第position个视频：带上列表和它的频道、排序、页码、时间，详情页接着翻
     */
    public static Intent intent(Context context, WitnessPersonalHomePresenter presenter, int position) {
        Intent intent = new Intent(context, WitnessDetailActivity.class);
        // Position, page and rTime are stored as strings (position 3 becomes "3"), so they must be
        // read back with getString.
        intent.putExtra("index", "" + position);
        intent.putExtra("classId", presenter.getClassId());
        intent.putExtra("order", presenter.getOrder());
        intent.putExtra("page", "" + presenter.getPage());
        intent.putExtra("rTime", "" + presenter.getRTime());
        intent.putExtra("videoList", presenter.getVideoList());
        return intent;
    }
}

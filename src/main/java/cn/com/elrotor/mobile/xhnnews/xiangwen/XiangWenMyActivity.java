/*
 * Shows the user's own threads, replies and saved items as three swipeable tabs, with a back
 * button that closes the screen. onCreate sets the layout and status bar and then calls initViews,
 * which builds the pages, attaches them to the ViewPager and links the tab strip to it.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.fragment.BaseFragmentPagerAdapter;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout;
import cn.com.elrotor.mobile.xhnnews.R;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class XiangWenMyActivity extends BaseSlideBackActivity implements View.OnClickListener {

    private ImageView backButton;
    private TextView editButton;
    private ViewPager viewPager;
    private MySmartTabLayout tabLayout;

    private FragmentPagerItems pagerItems;
    private BaseFragmentPagerAdapter pagerAdapter;

    /**
     * Tab indexes; their values match the order in which initViews adds the three pages.
     */
    public final static int TAB_THEME = 0;
    public final static int TAB_REPLY = 1;
    public final static int TAB_COLLECT = 2;

    private void initViews() {
        backButton = findViewById(R.id.xiangwen_my_back);
        editButton = findViewById(R.id.xiangwen_my_edit);
        viewPager = findViewById(R.id.xiangwen_my_viewpager);
        tabLayout = findViewById(R.id.fragment_xiangwen_tabLayout);

        backButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        // The edit button is invisible but still takes its space, and onClick has no case for it.
        editButton.setVisibility(View.INVISIBLE);

        pagerItems = new FragmentPagerItems(mContext);
        pagerItems.add(FragmentPagerItem.of("主题", ThemeFragment.class));
        pagerItems.add(FragmentPagerItem.of("回复", ReplyFragment.class));
        pagerItems.add(FragmentPagerItem.of("收藏", CollectFragment.class));
        // The custom tab layout must be set before setViewPager builds the tabs.
        tabLayout.setCustomTabView(R.layout.media_tab_layout, R.id.custom_tab_title);
        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), pagerItems);
        viewPager.setAdapter(pagerAdapter);
        // Tabs are built from the adapter set just above, so this must follow setAdapter.
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xiangwen_my_back:
                finish();
                break;
            default:
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiangwen_my);

        // The status-bar helper looks up a view in the content, so it runs after setContentView
        // and before initViews.
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.activity_xiangwen_my_ll));

        initViews();
    }
}

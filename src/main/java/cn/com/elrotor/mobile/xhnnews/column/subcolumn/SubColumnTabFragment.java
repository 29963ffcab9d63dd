/*
 * Shows a title bar and a ViewPager of sub-column pages under a tab strip, for the column given by
 * columnId. onCreateView builds the view once, creates the model and a tips helper around the
 * pager, then loadData asks the model for sub-columns. The callback either shows an error or empty
 * state through the tips helper, or stores the list and calls refreshTabs. refreshTabs creates or
 * rebinds the adapter and restores currentPosition after a short delay. Page selections and
 * refreshes send the selected sub-column's class_id to Monitor.
 */
package cn.com.elrotor.mobile.xhnnews.column.subcolumn;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.com.elrotor.mobile.base.fragment.BaseFragment;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout;
import cn.com.elrotor.mobile.common.beans.subcolumn.SubColumnPackage;
import cn.com.elrotor.mobile.common.db.tables.SubColumn;
import cn.com.elrotor.mobile.xhnnews.R;

import com.alibaba.android.arouter.facade.annotation.Autowired;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:子栏目tab页
 */
public class SubColumnTabFragment extends BaseFragment implements View.OnClickListener {
    @Autowired
    public String columnName;
    public FontTextView titleText;
    public ImageView leftIcon;
    public ImageButton rightButton;
    private ViewPager viewPager;
    private SubColumnTabAdapter pagerAdapter;
    private MySmartTabLayout tabLayout;
    private TipsHelper tipsHelper;

    private SubColumnModel model;

    //子栏目列表
    private ArrayList<SubColumn> subColumns = new ArrayList<SubColumn>();

    // 子栏目ID
    @Autowired
    public String columnId = "7275";

    /**
     * Index of the selected page; it survives refreshes and is clamped to the last page when the
     * new list is shorter.
     */
    public int currentPosition = 0;

    //顶部导航条标题
    @Autowired
    public String tabTitle = "视听";

    /**
     * Applied to the tab strip in initViews, so it must be set before the view is created.
     */
    @Autowired
    public boolean distributeEvenly = false;

    /**
     * 网络数据请求完毕
     */
    private BaseCallbackInterface<SubColumnPackage> callback = new BaseCallbackInterface<SubColumnPackage>() {

        // A toast always shows the message; showError gets true only while no sub-column list is
        // held, so the error is handled differently once tabs are already on screen.
        @Override
        public void onFailure(SubColumnPackage data) {
            String message = data.message;
            MyToast.show(mContext, message);

            if (subColumns.size() == 0) {
                tipsHelper.showError(true, message);
            } else {
                tipsHelper.showError(false, message);
            }
        }

        @Override
        public void onSuccess(SubColumnPackage subColumnPackage) {

            // An empty or missing list shows the empty state and leaves any earlier subColumns in
            // place.
            if (subColumnPackage.datas == null || subColumnPackage.datas.isEmpty()) {
                // 如果无子栏目的情况也提示暂无内容
                tipsHelper.showEmpty();
            } else {
                List<SubColumn> datas = subColumnPackage.datas;
                if (datas != null && datas.size() > 0) {
                    // A fresh list replaces the field instead of being merged with earlier
                    // results.
                    subColumns = new ArrayList<>();
                    subColumns.addAll(datas);

                    // 填充内容
                    refreshTabs();
                }
            }

        }
        
        @Override
        public void onFinish() {
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated once and reused; later calls return it without reloading data.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.activity_sub_column_tab, container, false);

            // Order matters: the model must exist before loadData, initViews must create viewPager
            // before the tips helper wraps it, and the callback uses tipsHelper, so loadData comes
            // last.
            model = new SubColumnModel();

            initViews();

            tipsHelper = new DefaultTipsHelper(getActivity(), viewPager, new DefaultTipsHelper.RefreshListener() {
                @Override
                public void callRefresh() {
                    loadData();
                }
            });
            loadData();
        }
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (contentView != null) {
            // Adjusts top_bar for the status bar once the host activity exists.
            ImmersedStatusbarUtils.initAfterSetContentViewForFragment(getActivity(), contentView.findViewById(R.id.top_bar));
        }
    }

    private void initViews() {

        leftIcon = (ImageView) this.findViewById(R.id.common_left);
        leftIcon.setVisibility(View.INVISIBLE);
        rightButton = (ImageButton) this.findViewById(R.id.common_right);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.drawable.ic_icon_user_head);
        rightButton.setPadding((int) getResources().getDimension(R.dimen.x11), (int) getResources().getDimension(R.dimen.x11), (int) getResources().getDimension(R.dimen.x11), (int) getResources().getDimension(R.dimen.x11));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rightButton.getLayoutParams();
        params.setMargins(0, 0, (int) getResources().getDimension(R.dimen.x4), 0);
        rightButton.setLayoutParams(params);
        // This replaces the padding set two lines above, after the right margin is set to x4.
        rightButton.setPadding((int) getResources().getDimension(R.dimen.x12), (int) getResources().getDimension(R.dimen.x11), (int) getResources().getDimension(R.dimen.x11), (int) getResources().getDimension(R.dimen.x12));
        titleText = (FontTextView) this.findViewById(R.id.common_center);
        if (!TextUtils.isEmpty(tabTitle))
            titleText.setText(tabTitle);

        // A resource flag picks the white back icon; the icon stays invisible either way.
        if (getResources().getBoolean(R.bool.is_back_icon_white)) {
            leftIcon.setImageResource(R.mipmap.icon_back_white);
        }
        leftIcon.setOnClickListener(this);

        // 标题
        tabLayout = (MySmartTabLayout)findViewById(R.id.activity_open_government_tabLayout);

        // The tab strip uses sub_column_tab_layout for each tab, with custom_tab_title as its text
        // view.
        tabLayout.setDistributeEvenly(distributeEvenly);

        viewPager = (ViewPager) findViewById(R.id.open_government_viewpager);

        tabLayout.setCustomTabView(R.layout.sub_column_tab_layout, R.id.custom_tab_title);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    /**
     * Runs only with a non-empty list. The first call creates the adapter and page listener; later
     * calls notify the existing adapter and bind it to the pager and tab strip again.
     */
    private void refreshTabs() {
        if (subColumns != null && subColumns.size() > 0) {
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setViewPager(viewPager);
            } else {
                pagerAdapter = new SubColumnTabAdapter(getChildFragmentManager(), getActivity(), subColumns);
                viewPager.setAdapter(pagerAdapter);
                tabLayout.setViewPager(viewPager);

                //标题栏选项大于1时才显示tab
                if (subColumns.size() <= 1) {
                    // Hides the tab strip for a single sub-column; this is checked only when the
                    // adapter is first built.
                    findViewById(R.id.tab_layout_id).setVisibility(View.GONE);
                }

                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        Logcat.I("onPageScrolled:" + position + "---" + positionOffset + "---" + positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        Logcat.I("onPageSelected:" + position + "---");
                        currentPosition = position;
                        // Reads the field list at selection time, so it uses whatever list was
                        // last loaded.
                        Monitor.instance().onEvent(String.valueOf(subColumns.get(currentPosition).getClass_id()));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        Logcat.I("onPageScrollStateChanged:" + state + "---");
                    }
                });

            }

            // Reports the restored page right after a refresh, guarded against an index outside
            // the list.
            if (subColumns != null && currentPosition < subColumns.size() && currentPosition >= 0) {
                Monitor.instance().onEvent(String.valueOf(subColumns.get(currentPosition).getClass_id()));
            }
            // 延迟定位
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (currentPosition > (subColumns.size() - 1))
                        viewPager.setCurrentItem(subColumns.size() - 1);
                    else
                        viewPager.setCurrentItem(currentPosition, false);
                }
            }, 100);
        }
    }

    /**
     * 加载子栏目列表
     */
    private void loadData() {
        // The model returns a list right away and also answers through callback; this local list
        // hides the field and only its size decides the offline refresh, which works on the field.
        List<SubColumn> subColumns = model.getSubColumns(this.getActivity(), callback, columnId);
        if (!Tools.isNetworkConnected(this.getActivity()) && subColumns.size() > 0) {
            refreshTabs();
        }
    }

}

/*
 * Screen showing a two-column grid of witness videos for a user and category, taken from the "uid"
 * and "classid" intent extras, with an optional titled top bar. It acts as the view for
 * WitnessPersonalHomePresenter. Pull-to-refresh, load-more and the tips retry call refreshData or
 * loadMore on the presenter, and the presenter answers through showItems, showEmptyView,
 * showErrorView and the other callbacks, which stop the refresh indicators and switch the tip
 * overlays. The grid adapter is given the presenter's own view model list. The floating button
 * checks storage, audio and camera permissions, then opens the submit route.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.com.elrotor.mobile.base.activity.BaseMvpActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.utils.DexterExt;
import cn.com.elrotor.mobile.common.views.ScrollDisabledRecyclerView;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailActivity;
import cn.com.elrotor.mobile.xhnmedia.witness.home.IVideoClicked;
import cn.com.elrotor.mobile.xhnmedia.witness.home.WitnessHomeRecyclerViewAdapter;
import cn.com.elrotor.mobile.common.views.fab.FloatingActionButton;
import cn.com.elrotor.mobile.common.views.fab.ObservableScrollView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class WitnessColumnActivity extends BaseMvpActivity<WitnessPersonalHomePresenter> implements WitnessPersonalHomePresenter.IWitnessHomeView, View.OnClickListener, IVideoClicked {

    private WitnessHomeRecyclerViewAdapter videoAdapter;
    private SmartRefreshLayout refreshLayout;
    private TipsHelper tipsHelper;

    private ScrollDisabledRecyclerView recyclerView;
    private FloatingActionButton fab;
    private ObservableScrollView scrollView;
    private LinearLayout personalLayout;
    private ImageView headImage;
    private TextView userNameView;
    private TextView opusNumView;
    private String uid = "";
    private String title = "";
    private String classId = "";

    private ImageButton backButton;
    private FontTextView titleView;

    /**
     * Called from createPresenter as well as onCreate because the presenter's constructor needs
     * uid and classId. A missing extra turns the "" default into null.
     */
    private void readIntentExtras() {
        title = getIntent().getStringExtra("title");
        uid = getIntent().getStringExtra("uid");
        classId = getIntent().getStringExtra("classid");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_witnesscolumn_layout);
        readIntentExtras();
        initViews();
    }

    private void initViews() {
        // Has to run after setContentView because it is handed the main_layout view from the
        // inflated layout.
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.main_layout));
        LinearLayout head = (LinearLayout) findViewById(R.id.top_bar);
        if (head != null) {
            // With no title the whole top bar is hidden, so the back button is only wired up when
            // a title is present.
            if (TextUtils.isEmpty(title)) {
                head.setVisibility(View.GONE);
            } else {
                titleView = (FontTextView) findViewById(R.id.common_center);
                titleView.setText(title);
                backButton = (ImageButton) findViewById(R.id.common_left);
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
            }
        }
        opusNumView = (TextView) findViewById(R.id.opus_num);
        scrollView = (ObservableScrollView) findViewById(R.id.scrollview);
        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setVisibility(View.VISIBLE);
        fab.attachToScrollView(scrollView);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the onGranted callback navigates to "/video/witness/submit", so without all
                // three permissions the button does nothing further here.
                DexterExt.checkPermissions(mContext,
                        DexterExt.permissionsOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO",
                        "android.permission.CAMERA"), new DexterExt.CheckPermissionCallback() {
                    @Override
                    public void onGranted() {
                        ARouter.getInstance().build("/video/witness/submit").navigation();
                    }
                });
            }
        });

        // The personal header is hidden on this screen. Taps on the head image go to onClick,
        // which is empty.
        personalLayout = (LinearLayout) findViewById(R.id.personal_layout);
        if (personalLayout != null) {
            personalLayout.setVisibility(View.GONE);
        }
        headImage = (ImageView) findViewById(R.id.center_head_img);
        if (headImage != null) {
            headImage.setOnClickListener(this);
        }
        userNameView = (TextView) findViewById(R.id.user_name_tv);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartLayout);
        recyclerView = (ScrollDisabledRecyclerView) findViewById(R.id.witness_recyclerview);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext,2);
        // The adapter gets the presenter's viewModels list itself, which is the same list the
        // presenter later passes back to showItems.
        videoAdapter = new WitnessHomeRecyclerViewAdapter(presenter.getViewModels(), this);
        recyclerView.setAdapter(videoAdapter);
        recyclerView.setLayoutManager(layoutManager);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Turns load-more back on with every pull-to-refresh, so a new first page can be
                // paged again.
                refreshLayout.setEnableLoadMore(true);
                presenter.refreshData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                presenter.loadMore();
            }
        });

        // The retry on the error or empty tip runs the same refresh as a pull-down.
        tipsHelper = new DefaultTipsHelper(mContext, recyclerView, new DefaultTipsHelper.RefreshListener() {
            @Override
            public void callRefresh() {
                presenter.refreshData();
            }
        });
        tipsHelper.setForNewsList(false);
        // The first load uses refreshData, not loadData, so only the video list is requested. The
        // banner and channel list are not, which fits the empty banner and channel callbacks
        // below.
        presenter.refreshData();
    }

    @Override
    protected WitnessPersonalHomePresenter createPresenter() {
        readIntentExtras();
        return new WitnessPersonalHomePresenter(uid, classId);
    }

    /**
     * This screen has no banner, sort toggle or channel tabs, so these view callbacks do nothing.
     */
    @Override
    public void showBanner(BaseViewModel viewModel) {

    }

    @Override
    public void showBannerEmpty() {

    }

    @Override
    public void showSortOrder(int resId) {

    }

    @Override
    public void showLoadMoreError(String errMsg) {
        refreshLayout.finishRefresh();
        // A toast is shown only when the presenter supplied a non-empty message.
        if (!TextUtils.isEmpty(errMsg)) {
            MyToast.show(mContext, errMsg);
        }
    }

    @Override
    public void onChannelListLoaded() {

    }

    @Override
    public void showNoMoreData() {
        // Finishes load-more as successful and toasts each time the presenter reports the end of
        // the list.
        refreshLayout.finishLoadMore(true);
        MyToast.show(mContext, getString(R.string.no_more_data));
        tipsHelper.hideLoading();
    }

    @Override
    public void showRefreshError(String errMsg) {
        refreshLayout.finishLoadMore(false);
        if (!TextUtils.isEmpty(errMsg)) {
            MyToast.show(mContext, errMsg);
        }
    }

    @Override
    public void openVideoDetail(int position) {
        // The detail activity gets the presenter and the tapped index so it can work from this
        // screen's loaded list.
        startActivity(WitnessDetailActivity.intent(BaseApplication.INSTANCE, presenter, position));
    }

    @Override
    public void showErrorView(String errMsg) {
        // Stops both indicators, because a first-load failure can arrive during either a refresh
        // or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        tipsHelper.showError(true, errMsg);
    }

    @Override
    public void showEmptyView() {
        refreshLayout.finishRefresh();
        tipsHelper.showEmpty();
    }

    @Override
    public void showLoading(boolean flag) {
        tipsHelper.showLoading(flag);
    }

    /**
     * Every successful result clears all four tip overlays, so a retry that succeeds removes an
     * earlier error or empty view.
     */
    @Override
    public void showItems(List<BaseViewModel> data) {
        if (videoAdapter != null) {
            videoAdapter.setItems(data);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(true);
        tipsHelper.hideEmpty();
        tipsHelper.hideLoading();
        tipsHelper.hideError();
        tipsHelper.hideNoLogin();
    }

    @Override
    public void onClick(View v) {
    }
}

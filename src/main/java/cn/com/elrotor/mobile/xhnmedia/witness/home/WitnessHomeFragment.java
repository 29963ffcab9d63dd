package cn.com.elrotor.mobile.xhnmedia.witness.home;

import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.utils.DexterExt;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailActivity;
import cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage.WitnessPersonalHomePresenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.angcyo.tablayout.DslTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 视听tab的见证首页：频道标签（全部和后台的见证频道），所选频道的见证视频（两列），下拉刷新、上拉加载更多，
 * 点视频打开详情，右下角按钮投稿
 */
public class WitnessHomeFragment extends BaseMvpFragment<WitnessPersonalHomePresenter> implements WitnessPersonalHomePresenter.IWitnessHomeView, IVideoClicked {
    private WitnessHomeRecyclerViewAdapter videoAdapter;
    private SmartRefreshLayout refreshLayout;
    private DslTabLayout channelTabs;

    @Override
    protected int setContentView() {
        return R.layout.fragment_witness_home;
    }

    @Override
    protected WitnessPersonalHomePresenter createPresenter() {
        return new WitnessPersonalHomePresenter(null, null);
    }

    @Override
    public void init() {
        channelTabs = (DslTabLayout) findViewById(R.id.witness_channel_tabs);
        channelTabs.getTabLayoutConfig().setTabSelectColor(0xFFE70012);
        channelTabs.getTabLayoutConfig().setTabDeselectColor(0xFF666666);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.smartLayout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.witness_recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        videoAdapter = new WitnessHomeRecyclerViewAdapter(presenter.getViewModels(), this);
        recyclerView.setAdapter(videoAdapter);
        refreshLayout.setOnRefreshListener(layout -> presenter.refreshData());
        refreshLayout.setOnLoadMoreListener(layout -> presenter.loadMore());
        findViewById(R.id.fab).setOnClickListener(v -> DexterExt.checkPermissions(mContext,
                DexterExt.permissionsOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO",
                        "android.permission.CAMERA"), () -> ARouter.getInstance().build("/video/witness/submit").navigation()));
        initTips(recyclerView, () -> presenter.refreshData(), false);
        // 全部频道的视频、频道标签
        presenter.loadData();
    }

    private void addChannelTab(String name, String classId) {
        TextView tab = new TextView(mContext);
        tab.setText(name);
        tab.setPadding(30, 0, 30, 0);
        tab.setGravity(Gravity.CENTER);
        final int index = channelTabs.getChildCount();
        tab.setOnClickListener(v -> {
            channelTabs.setCurrentItem(index);
            presenter.setClassIdAndRefresh(classId);
        });
        channelTabs.addView(tab);
    }

    @Override
    public void onChannelListLoaded() {
        channelTabs.removeAllViews();
        addChannelTab("全部", "0");
        for (WitnessPersonalHomePresenter.Tag tag : presenter.getTags()) {
            addChannelTab(tag.name, tag.id);
        }
    }

    @Override
    public void openVideoDetail(int position) {
        startActivity(WitnessDetailActivity.intent(mContext, presenter, position));
    }

    @Override
    public void showItems(List<BaseViewModel> data) {
        videoAdapter.setItems(data);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore(true);
        getTips().hideEmpty();
        getTips().hideLoading();
        getTips().hideError();
    }

    @Override
    public void showNoMoreData() {
        refreshLayout.finishLoadMore(true);
        MyToast.show(mContext, getString(R.string.no_more_data));
    }

    @Override
    public void showEmptyView() {
        videoAdapter.setItems(presenter.getViewModels());
        refreshLayout.finishRefresh();
        getTips().showEmpty();
    }

    @Override
    public void showErrorView(String errMsg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        getTips().showError(true, errMsg);
    }

    @Override
    public void showLoadMoreError(String errMsg) {
        refreshLayout.finishLoadMore(false);
        showToast(errMsg);
    }

    @Override
    public void showRefreshError(String errMsg) {
        refreshLayout.finishRefresh();
        showToast(errMsg);
    }

    @Override
    public void showBanner(BaseViewModel banner) {
    }

    @Override
    public void showBannerEmpty() {
    }

    @Override
    public void showSortOrder(int sortOrderRes) {
    }
}

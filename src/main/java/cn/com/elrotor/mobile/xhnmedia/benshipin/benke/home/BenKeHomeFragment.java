/*
 * Shows a horizontal strip of recommended accounts above a two-column video grid, both filled from
 * one mixed list published by BenKeHomeViewModel. init wires the lists, pull-to-refresh and retry
 * to viewModel.refresh, observes the data and status LiveData, and starts the first load behind a
 * loading indicator. Tapping an account asks BenShiPinService to open the player with that account
 * id. Tapping a video serializes it into BenVideoDetailParams for the service's detail page.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.home;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus;
import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment;
import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams;
import cn.com.elrotor.mobile.common.router.benshipin.BenShiPinService;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.xhnmedia.R;
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.bean.BenKeRecItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 本视频“本客”首页：推荐的本客（点开其个人主页）和本客们投稿的视频（点开本客视频详情，接着播放其它本客视频）
 */
@SuppressWarnings("rawtypes")
public class BenKeHomeFragment extends BaseMvpFragment<BasePresenter> {
    private final BenKeHomeViewModel viewModel = new BenKeHomeViewModel();
    /**
     * Both lists are owned here and given to the adapters by reference. showItems refills them in
     * place, so the adapters must keep these same instances.
     */
    private final List<BenKeRecItem> recItems = new ArrayList<>();
    private final List<VideoViewModel> videos = new ArrayList<>();
    private BaseQuickAdapter<BenKeRecItem, BaseViewHolder> recAdapter;
    private BaseQuickAdapter<VideoViewModel, BaseViewHolder> videoAdapter;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected int setContentView() {
        return R.layout.fragment_ben_ke_home;
    }

    @Override
    public void init() {
        RecyclerView recList = contentView.findViewById(R.id.ben_ke_rec_list);
        recList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recAdapter = new BaseQuickAdapter<BenKeRecItem, BaseViewHolder>(R.layout.item_ben_ke_rec, recItems) {
            @Override
            protected void convert(BaseViewHolder helper, BenKeRecItem item) {
                helper.setText(R.id.ben_ke_rec_name, item.getAccount_name());
                CommonTools.loadImage(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.ben_ke_rec_avatar));
            }
        };
        // 点推荐的本客打开其个人主页
        recAdapter.setOnItemClickListener((adapter, view, position) ->
                VocServiceLoader.load(BenShiPinService.class).openPlayer(mContext, recItems.get(position).getAccount_id()));
        recList.setAdapter(recAdapter);

        RecyclerView videoList = contentView.findViewById(R.id.ben_ke_video_list);
        videoList.setLayoutManager(new GridLayoutManager(mContext, 2));
        videoAdapter = new BaseQuickAdapter<VideoViewModel, BaseViewHolder>(R.layout.item_ben_ke_video, videos) {
            @Override
            protected void convert(BaseViewHolder helper, VideoViewModel item) {
                helper.setText(R.id.ben_ke_video_title, item.title);
                CommonTools.loadImage(mContext, item.pic, (ImageView) helper.getView(R.id.ben_ke_video_cover));
            }
        };
        videoAdapter.setOnItemClickListener((adapter, view, position) -> openDetail(videos.get(position)));
        videoList.setAdapter(videoAdapter);

        refreshLayout = contentView.findViewById(R.id.ben_ke_refresh);
        // Only pull-to-refresh is enabled; the screen has no paging.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> viewModel.refresh());
        // The tips view's retry runs the same refresh as pulling down.
        initTips(refreshLayout, viewModel::refresh);

        // With the fragment as lifecycle owner, updates stop once it is destroyed.
        viewModel.dataList.observe(this, this::showItems);
        viewModel.viewStatusLiveData.observe(this, status -> {
            // LOADING is skipped so the indicators stay up. Every other status ends both the
            // refresh animation and the initial loading view.
            if (status == ViewStatus.LOADING) {
                return;
            }
            refreshLayout.finishRefresh();
            hideLoading();
            // Any status other than EMPTY or REFRESH_ERROR only stops the indicators and leaves
            // the current rows.
            if (status == ViewStatus.EMPTY) {
                getTips().showEmpty();
            } else if (status == ViewStatus.REFRESH_ERROR) {
                getTips().showError(videos.isEmpty(), viewModel.errorMessage.getValue());
            }
        });
        // Shown before the first refresh. The status observer hides it.
        showLoading(true);
        viewModel.refresh();
    }

    /**
     * Splits the published list by runtime type: accounts go to the strip, videos to the grid, and
     * anything else is dropped. Order within each type is kept.
     */
    private void showItems(List<BaseViewModel> items) {
        recItems.clear();
        videos.clear();
        for (BaseViewModel item : items) {
            if (item instanceof BenKeRecItem) {
                recItems.add((BenKeRecItem) item);
            } else if (item instanceof VideoViewModel) {
                videos.add((VideoViewModel) item);
            }
        }
        // The strip collapses completely when there are no recommended accounts, giving its space
        // to the grid.
        contentView.findViewById(R.id.ben_ke_rec_list).setVisibility(recItems.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
        recAdapter.notifyDataSetChanged();
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * 本客视频详情：从点开的视频播放，翻到后面接着播放本客首页的其它视频
     */
    private void openDetail(VideoViewModel video) {
        // LinkedHashMap keeps these four keys in insertion order in the JSON stored as
        // newsListString.
        Map<String, Object> first = new LinkedHashMap<>();
        first.put("news_id", video.news_id);
        first.put("ClassID", video.ClassID);
        first.put("pic", video.pic);
        first.put("videoPackage", video.videoPackage);
        BaseViewModel item = new BaseViewModel();
        item.newsListString = GsonUtils.toJson(first);
        BenVideoDetailParams params = new BenVideoDetailParams();
        // These string values are the same for every tap. Only the class id, the video id and the
        // one-element list change with the tapped video.
        params.setPage("1");
        params.setIndex("0");
        params.setOrder("0");
        params.setRTime("0");
        params.setClassId(video.ClassID);
        params.setVideoId(video.news_id);
        params.setVideoList(Collections.singletonList(item));
        params.setFromeBenKeHome(true);
        // The service receives the params only as the JSON string produced by GsonUtils.toJson.
        VocServiceLoader.load(BenShiPinService.class).openDetail(mContext, GsonUtils.toJson(params));
    }
}

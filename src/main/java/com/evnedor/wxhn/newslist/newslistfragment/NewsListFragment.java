/*
 * Shows one channel's news in a RecyclerView inside a pull-to-refresh layout, with a
 * NewsListPresenter driving the content. The params are parsed from arguments in onAttach, before
 * createPresenter and onViewCreated use them. The presenter is taken from the activity's
 * ViewModelProvider and keyed by that JSON, so fragments with equal params share one presenter.
 * The presenter reports back through the view methods, and refreshList pushes items into the
 * adapter and then calls updateStateAfterRefresh. Visible items are reported as read when
 * scrolling stops, on resume and after a refresh, and readNewsIds prevents duplicate view events
 * until the next refresh.
 */
package com.evnedor.wxhn.newslist.newslistfragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment;
import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.basicdata.welcome.WelcomeInstance;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.common.router.newslist.NewsListParams;
import cn.com.elrotor.mobile.common.router.newslist.NewsListType;
import cn.com.elrotor.mobile.common.router.video.IVideoManagerService;
import cn.com.elrotor.mobile.common.rxbusevent.AiRefreshButtonUpdateEvent;
import cn.com.elrotor.mobile.common.rxbusevent.AiRefreshEvent;
import cn.com.elrotor.mobile.common.rxbusevent.VideoPlayEvent;
import cn.com.elrotor.mobile.common.rxbusevent.video.VideoHideEvent;
import cn.com.elrotor.mobile.common.rxbusevent.video.VideoViewPlayEvent;
import cn.com.elrotor.mobile.common.utils.MyCircleHeader;
import cn.com.elrotor.mobile.common.views.fab.IAutoHideCallback;

import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.FragmentMvpNewsListBinding;
import com.evnedor.wxhn.newslist.newslistfragment.adapter.NewsListRecyclerViewAdapter;
import com.evnedor.wxhn.newslist.newslistfragment.presenter.NewsListPresenter;
import com.evnedor.wxhn.newslist.newslistfragment.utils.AiRefreshReadDidUtil;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class NewsListFragment extends BaseMvpFragment<NewsListPresenter> implements NewsListPresenter.INewsListView,
		IAutoHideCallback {
	protected FragmentMvpNewsListBinding binding;
	protected NewsListRecyclerViewAdapter adapter;
	private LinearLayoutManager layoutManager;
	protected TipsHelper tipsHelper;
	private NewsListParams params;
	private final String tag = "NewsListFragment";
	/**
	 * Looked up by route path; paused and resumed with the fragment and released in onDestroy.
	 */
	private IVideoManagerService videoService = RouteServiceManager.provide(IVideoManagerService.class, "/video_manager/service");
	/**
	 * News ids already sent as view events since the last refresh; refreshList clears it.
	 */
	private ArrayList<String> readNewsIds = new ArrayList<>();
	/**
	 * -1 means no video is being tracked; set by onVideoViewPlay and reset in onPause.
	 */
	public int currentVideoPosition = -1;

	/**
	 * Walks up the parent chain and returns true only if this fragment and every ancestor are both
	 * visible and resumed; a page inside a paused parent, or a pager page that is not selected,
	 * returns false.
	 */
	private boolean isVisibleInHierarchy() {
		Fragment fragment = this;
		while (fragment.isVisible() && fragment.isResumed()) {
			fragment = fragment.getParentFragment();
			if (fragment == null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A parent fragment that implements this receives every vertical scroll delta from onScrolled.
	 */
	public interface INewsListScrollListener {
		void onListScrolled(int dy);
	}

	/**
	 * Empty here; PushListFragment overrides it to add its own decoration and scroll handling.
	 */
	@Override
	public void init() {
	}

	/**
	 * 刷新完毕之后更新AI刷新按钮、刷新头的结果显示以及已读状态
	 */
	private void updateStateAfterRefresh() {
		// 刷新完毕之后将listView定位到合适的地方
		binding.getRoot().postDelayed(new Runnable() {
			@Override
			public void run() {
				Log.d("readdid","updateDidAfterRefresh"+getArguments().getString("TITLE",""));
				// Runs 1200 ms after the refresh, so the read state is taken from the visible
				// range of the new items.
				updateReadDid();
				// When AI refresh has no further AI pages, the last item is scrolled to the top of
				// the list.
				if (presenter.isAiRefresh() && !presenter.canLoadMoreAi()) {
					((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(presenter.getItems().size() - 1, 0);
				}
			}
		}, 1200);
		// Only the visible page on an AI-refresh channel updates the button; the second flag is
		// true when in AI mode and the list does not end with a title label.
		if (isVisibleInHierarchy()) {
			if (WelcomeInstance.getInstance(getContext()).isAiRefreshChannel(params.classId)) {
				RxBus.getDefault().post(new AiRefreshButtonUpdateEvent(WelcomeInstance.getInstance(getContext()).isAiRefreshChannel(params.classId), presenter.isAiRefresh() && !presenter.endsWithTitleLabel()));
			}
		}
		if (binding.smartRefreshLayout.getRefreshHeader() instanceof MyCircleHeader) {
			((MyCircleHeader) binding.smartRefreshLayout.getRefreshHeader()).setShowResult(presenter.isAiRefresh());
		}

		// In AI mode a list ending with a title label closes load-more without a toast; outside AI
		// mode the refresh button is hidden.
		if (presenter.isAiRefresh()) {
			if (presenter.endsWithTitleLabel()) {
				showFooterLoading(false);
			}
			if (binding.smartRefreshLayout.getRefreshHeader() instanceof MyCircleHeader) {
				((MyCircleHeader) binding.smartRefreshLayout.getRefreshHeader()).setShowResultSize(presenter.getRefreshCount());
			}
		} else {
			binding.refreshFab.setVisibility(View.GONE);
		}
	}


	@SuppressLint("CheckResult")
	private void updateReadDid() {
		// Does nothing for pages that are hidden or not resumed, so off-screen pages never report
		// reads.
		if (isVisibleInHierarchy()) {
			Log.d("readdid","updateReaddid"+getArguments().getString("TITLE",""));
			ArrayList<String> readDids = new ArrayList<>();
			// The visible range is inclusive at both ends, e.g. first 2 and last 6 checks five
			// positions.
			for (int i = layoutManager.findFirstVisibleItemPosition(); i <= layoutManager.findLastVisibleItemPosition(); i++) {
				// Dids are collected only when the read-did feature is enabled; view events below
				// are sent either way.
				if (WelcomeInstance.getInstance(getContext()).isReadDidEnabled()) {
					if (!TextUtils.isEmpty(presenter.getDidAt(i))) {
						readDids.add(presenter.getDidAt(i));
					}
				}

				BaseRouter router = presenter.getRouterAt(i);
				// Each news id produces one event until refreshList clears readNewsIds.
				if (router != null && !TextUtils.isEmpty(router.newsId) && !readNewsIds.contains(router.newsId)) {
					readNewsIds.add(router.newsId);
					// The analytics call runs on an io thread; LocalPoi lists send store fields,
					// and every other list type sends news fields.
					Observable.just(router).observeOn(Schedulers.io()).subscribe(router1 -> {
						if (params.listType == NewsListType.LocalPoi.getValue()) {
							Monitor.instance().onEvent("life_service_view", Monitor.getParamMap(
									new Pair<>("title", params.title),
									new Pair<>("store_id", router1.newsId),
									new Pair<>("store_name", router1.title)));
						} else {
							Monitor.instance().onEvent("news_view", Monitor.getParamMap(
									new Pair<>("title", params.title),
									new Pair<>("news_id", router1.newsId),
									new Pair<>("class_id", router1.classId)
							));
						}
					});
				}
			}
			AiRefreshReadDidUtil.saveReadDids(readDids, true);
		}

	}

	@Override
	public boolean isActive() {
		// True when there is no adapter yet or it has no items.
		return adapter == null || adapter.getItemCount() == 0;
	}

	public void resumePresenter() {
		presenter.onResume();
	}

	@Override
	public void showEmpty() {
		// listType 11 gets its own empty image; every other type gets the default.
		if (params.listType == 11)
			tipsHelper.showEmpty(R.mipmap.no_read_history_bg);
		else
			tipsHelper.showEmpty();
	}

	@Override
	public View getDataBindingView(ViewGroup parent) {
		// The binding set here is used by onViewCreated and every later view callback.
		binding = DataBindingUtil.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.fragment_mvp_news_list, parent, false);
		return binding.getRoot();
	}

	@Override
	public boolean shouldHide() {
		// Tells the refresh button (registered in onViewCreated) to hide while more AI results can
		// still be loaded.
		return presenter.canLoadMoreAi();
	}

	@Override
	public boolean interceptBackPressed() {
		// Returns true while the presenter reports that a video is playing.
		return presenter.isVideoPlaying();
	}

	public synchronized void checkVideoVisibility() {
		if (currentVideoPosition >= 0) {
			// Posts true when the tracked video is off screen, e.g. position 3 with items 5 to 9
			// visible; nothing is posted when no video is tracked.
			RxBus.getDefault().post(new VideoHideEvent((currentVideoPosition > layoutManager.findLastVisibleItemPosition() || currentVideoPosition < layoutManager.findFirstVisibleItemPosition())));
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Must run before createPresenter, which needs params; the argument key matches the one
		// the pager adapter writes.
		params = GsonUtils.fromLocalJson(getArguments().getString("NewsListFragmentParams"), NewsListParams.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		videoService.release(getContext());
	}

	@Override
	public void onPause() {
		super.onPause();
		// The bus is unbound here and bound in onResume, so subscriber methods only receive events
		// while the fragment is resumed.
		unBindRxBus();
		// Playback is stopped and the tracked position is dropped before the video service is
		// paused.
		RxBus.getDefault().post(new VideoPlayEvent(false));
		currentVideoPosition = -1;
		videoService.onPause(getContext());
		Log.d(tag, "onPause:::" + params.title);
	}

	@Override
	public void onResume() {
		super.onResume();
		bindRxBus();
		// Reports items that are already visible when the page is resumed, e.g. after a swipe to
		// it.
		updateReadDid();
		videoService.onResume(getContext());
		if (isVisibleInHierarchy() && params.showAiRefreshButton) {
			// presenter may still be null here, so the load-more flag falls back to false.
			RxBus.getDefault().post(new AiRefreshButtonUpdateEvent(WelcomeInstance.getInstance(getContext()).isAiRefreshChannel(params.classId), presenter != null && presenter.canLoadMoreAi()));
		}
		Log.d(tag, "onResume:::" + params.title);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		binding.smartRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
			presenter.loadMore();
			Monitor.instance().onEvent("news_list_loadmore", Monitor.getParamMap(
					new Pair<>("title", params.title),
					new Pair<>("class_id", params.classId)
			));
		});

		binding.smartRefreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
			// In AI mode with load-more closed, a pull works like a button click; otherwise
			// load-more is reopened and a refresh runs in the channel's AI mode.
			if (presenter.isAiRefresh() && !binding.smartRefreshLayout.isEnableLoadMore()) {
				binding.refreshFab.performClick();
			} else {
				binding.smartRefreshLayout.setEnableLoadMore(true);
				presenter.requestRefresh(WelcomeInstance.getInstance(getContext()).isAiRefreshChannel(params.classId));
				Monitor.instance().onEvent("news_list_refresh", Monitor.getParamMap(
						new Pair<>("title", params.title),
						new Pair<>("class_id", params.classId)
				));
			}
		});

		layoutManager = new LinearLayoutManager(getContext());

		// Starts empty; refreshList fills it from the presenter.
		adapter = new NewsListRecyclerViewAdapter(new ArrayList<>(), params.adapterStyle);
		binding.recyclerView.setAdapter(adapter);
		binding.recyclerView.setLayoutManager(layoutManager);

		// The retry action repeats the refresh; the loading tip stays until refreshList hides it.
		tipsHelper = new DefaultTipsHelper(mContext, binding.tipsContainer, () -> presenter.requestRefresh(WelcomeInstance.getInstance(getContext()).isAiRefreshChannel(params.classId)), true);
		tipsHelper.setPaddingBottom(params.tipsPaddingBottom);
		tipsHelper.showLoading(true);


		binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					Log.d("readdid","scroll stopped.");
					updateReadDid();
				}
				// Banner auto-scroll is switched on once the first visible item is past position
				// 0.
				if (layoutManager.findFirstVisibleItemPosition() >= 1) {
					presenter.setBannerAutoScroll(true);
				}
			}

			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				if (getParentFragment() instanceof INewsListScrollListener) {
					((INewsListScrollListener) getParentFragment()).onListScrolled(dy);
				}
				if (!presenter.isAiRefresh()) {
					// 距离底部还剩7个条目时加载更多
					if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 7 &&
							dy > 0 && !presenter.isLoading() && binding.smartRefreshLayout.isEnableLoadMore()) {
						presenter.loadMore();
					}
				}
				// Checked on every scroll so a video hides as soon as it leaves the screen.
				checkVideoVisibility();
			}
		});
		binding.refreshFab.attachToRecyclerView(binding.recyclerView);
		binding.refreshFab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Reopens load-more and scrolls to the top, then starts a non-AI refresh unless
				// one is already running, in which case it shows a toast.
				binding.smartRefreshLayout.setEnableLoadMore(true);
				((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
				if (!presenter.isLoading()) {
					presenter.requestRefresh(false);
				} else {
					Toast.makeText(getContext(), R.string.refreshing_please_wait, Toast.LENGTH_SHORT).show();
				}
			}
		});
		binding.refreshFab.setAutoHideCallback(this);
		// Keeps up to 20 off-screen item views ready for reuse.
		binding.recyclerView.setItemViewCacheSize(20);
		binding.recyclerView.setDrawingCacheEnabled(true);
		binding.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

		if (BaseApplication.sIsXinhunan) {
			if (binding.smartRefreshLayout.getRefreshHeader() instanceof MyCircleHeader) {
				((MyCircleHeader) binding.smartRefreshLayout.getRefreshHeader()).setBackgroundColor(getResources().getColor(R.color.red));
			}
		}
		// The footer finishes with no animation delay.
		if (binding.smartRefreshLayout.getRefreshFooter() != null) {
			((ClassicsFooter) binding.smartRefreshLayout.getRefreshFooter()).setFinishDuration(0);
		}
	}

	@Override
	public void showRefreshCount() {
		// The button is shown only when it is currently gone, so repeated calls do not restart the
		// show animation.
		if (binding.refreshFab.getVisibility() == View.GONE) {
			binding.refreshFab.setVisibility(View.VISIBLE);
			binding.refreshFab.show(true);
		}
	}

	@Override
	public void refreshList() {
		adapter.setItems(presenter.getItems());
		tipsHelper.hideLoading();
		// A refresh triggered by pulling while a video is tracked stops playback, but only on the
		// resumed page.
		if (binding.smartRefreshLayout.isRefreshing() && currentVideoPosition >= 0 && isResumed()) {
			RxBus.getDefault().post(new VideoPlayEvent(false));
		}
		// 停止刷新
		binding.smartRefreshLayout.finishRefresh();
		// 恢复上弹加载
		binding.smartRefreshLayout.finishLoadMore(0);

		// Banner scrolling runs only on the resumed page.
		if (isResumed()) {
			presenter.resumeBannerScroll();
		} else {
			presenter.pauseBannerScroll();
		}
		// Cleared before updateStateAfterRefresh so the delayed updateReadDid sends view events
		// for the new items again.
		readNewsIds.clear();
		updateStateAfterRefresh();
	}

	@Override
	public void showFooterLoading(boolean noMoreData) {
		// 需要时提示没有更多数据
		binding.smartRefreshLayout.finishLoadMore(true);
		// Closing load-more is the state that the refresh listener and onAiRefresh check to choose
		// the button-click path.
		binding.smartRefreshLayout.setEnableLoadMore(false);
		if (noMoreData) {
			MyToast.show(getContext(), getString(R.string.no_more_data));
		}
	}

	@Override
	public NewsListPresenter createPresenter() {
		// Scoped to the activity and keyed by the params JSON, so the same presenter comes back
		// when the fragment is rebuilt.
		return ViewModelProviders.of(getActivity(), new NewsListPresenter.NewsListViewModelFactory(params))
				.get(GsonUtils.toJson(params), NewsListPresenter.class);
	}

	@Override
	public void showLoadMoreError(String msg) {
		// 底部加载条隐藏
		binding.smartRefreshLayout.finishLoadMore(false);

		// An empty message finishes the footer without a toast.
		if (!TextUtils.isEmpty(msg)) {
			MyToast.show(getContext(), msg);
		}
	}

	@Override
	public void showFirstPageError(String msg) {

		// Leaves the current list in place; only the header result display and the refresh
		// animation are reset.
		if (binding.smartRefreshLayout.getRefreshHeader() instanceof MyCircleHeader) {
			((MyCircleHeader) binding.smartRefreshLayout.getRefreshHeader()).setShowResult(false);
		}
		binding.smartRefreshLayout.finishRefresh();
		if (!TextUtils.isEmpty(msg)) {
			MyToast.show(getContext(), msg);
		}
	}

	@Override
	public void showEmptyError(String msg) {

		binding.smartRefreshLayout.finishRefresh();
		// Replaces the list area with an error tip whose retry runs the refresh again.
		tipsHelper.showError(true, msg);
	}

	@Subscribe
	public void onVideoViewPlay(VideoViewPlayEvent event) {
		// A position is kept only while this fragment and its parent are both resumed; otherwise
		// -1 stops checkVideoVisibility from posting.
		if (isResumed() && getParentFragment() != null && getParentFragment().isResumed()) {
			currentVideoPosition = event.position;
		} else {
			currentVideoPosition = -1;
		}
		Logcat.D(videoService.getVideoTag(), params.title + " - Visible:" + isResumed() + " - Received video view play event " + event.position + ":::" + this);
	}

	@Subscribe
	public void onAiRefresh(AiRefreshEvent event) {
		// Acted on only by the visible page of an AI-refresh channel, which first scrolls to the
		// top.
		if (isVisibleInHierarchy() && WelcomeInstance.getInstance(getContext()).isAiRefreshChannel(params.classId)) {
			((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
			if (presenter.isAiRefresh() && !binding.smartRefreshLayout.isEnableLoadMore()) {
				binding.refreshFab.performClick();
			} else if (binding.smartRefreshLayout.getState() != RefreshState.None) {
				Toast.makeText(getContext(), R.string.refreshing_please_wait, Toast.LENGTH_SHORT).show();
				RxBus.getDefault().post(new AiRefreshButtonUpdateEvent(true));
			} else {
				binding.smartRefreshLayout.autoRefresh();
			}
		}
	}

	@Override
	protected int setContentView() {
		// No layout id; the view comes from getDataBindingView, which matches isUserDataBinding
		// returning true.
		return 0;
	}

	@Override
	public boolean isUserDataBinding() {
		return true;
	}
}

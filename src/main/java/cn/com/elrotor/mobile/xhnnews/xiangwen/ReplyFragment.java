/*
 * Lists the user's own comments, fetched page by page from XWMyplModel into a SmartRefreshLayout.
 * The refresh listener sets isXiala and the load-more listener raises pageId and sets isShangla.
 * Both then call loadData, which picks page 0 or pageId. The shared callback reads those flags to
 * either replace the replies list or append to the adapter. It then clears the flags and stops the
 * running animation. A static Handler subclass applies the same outcomes from Messages while
 * holding the fragment only weakly. Tapping a comment opens the commented item's detail page.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.fragment.BaseFragment;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWMyplPackage;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_my_pinglun;
import cn.com.elrotor.mobile.xhnnews.xiangwen.model.XWMyplModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * @function: 我的评论列表Fragment
 */
public class ReplyFragment extends BaseFragment {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ReplyFragmentRvAdapter adapter;
    private XWMyplModel model;
    private List<XW_my_pinglun> replies = new ArrayList<>();
    private int pageSize = 10;
	private TipsHelper tipsHelper;

    /**
     * One callback serves every request, so what it does depends on the flags set just before
     * loadData was called.
     */
    private BaseCallbackInterface callback = new BaseCallbackInterface<XWMyplPackage>() {
        @Override
        public void onFailure(XWMyplPackage o) {
			// For example, a load-more moves pageId from 2 to 3 before asking; if that fails it
			// goes back to 2, and the next load-more asks for page 3 again.
			if (isShangla) {
				pageId--;
			}

			MyToast.show(getContext(), o.message);

			// showError gets true only when nothing is listed yet, and false when earlier items
			// are already shown.
			if (replies.size() == 0) {
				tipsHelper.showError(true, o.message);
			} else {
				tipsHelper.showError(false, o.message);
			}


        }

        @Override
        public void onSuccess(XWMyplPackage o) {
			// A refresh replaces the whole list and resets pageId to 0, so the next load-more
			// requests page 1.
			if (isXiala) {
				List<XW_my_pinglun> pinglunList = o.data.data;
				replies.clear();
				replies.addAll(pinglunList);
				pageId=0;
				adapter.setNewData(replies);
			} else if(isShangla){
				List<XW_my_pinglun> pinglunList = o.data.data;
				adapter.addData(pinglunList);
			}
        }

        @Override
        public void onFinish() {
            tipsHelper.hideLoading();

			// Both flags are cleared here, so onSuccess and onFailure only see them if they run
			// before onFinish.
			if (isShangla || isXiala){
				isShangla = false;
				isXiala = false;
			}
			// Only the animation that is actually running is stopped, so one handler serves both
			// refresh and load-more.
			if (refreshLayout.isRefreshing()) {
				refreshLayout.finishRefresh();
			}
			if (refreshLayout.isLoading()) {
				refreshLayout.finishLoadMore();
			}
        }
    };

    private void initList() {

        // 初始化SmartRefreshLayout
        refreshLayout.setRefreshHeader(new ClassicsHeader(mContext));

        //上下拉加载和刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The flag must be set before loadData, which branches on it to request page 0.
                isXiala = true;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageId is raised before the request because loadData sends it unchanged; the
                // callbacks lower it again on failure.
                pageId++;
                isShangla = true;
				loadData();
            }
        });
        adapter = new ReplyFragmentRvAdapter(R.layout.fragment_xiangwen_reply_item, replies);
        adapter.openLoadAnimation(1);
        //设置布局管理器
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        //设置全局点击监听
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //下面的是启动XiangWenDetailActivity

                if (replies == null || replies.size() == 0) {
                    return;
                }

                XW_my_pinglun pinglun = replies.get(position);

                String xw_id = String.valueOf(pinglun.getDID());
                String isNews = String.valueOf(pinglun.getIsNews());
				XiangWenDetailActivity.start(getContext(), xw_id, isNews,false);

            }

        });

    }

	/**
	 * 加载评论数据（下拉刷新取第一页，上拉加载取当前页）
	 */
	private void loadData() {

		// While the list is empty, whatever getMyplList returns is added and shown at once.
		// Otherwise only page 0 is requested, and onSuccess replaces the list.
		if (isXiala) {
			if (replies == null || replies.size() <= 0) {
				if (getActivity() != null) {
					replies.clear();
					replies.addAll(model.getMyplList(0, callback));
					adapter.setNewData(replies);
				}
			} else {
				//向服务器请求第一页
				model.getMyplList(0, callback);
			}
		} else {//上拉加载当前页
			// Any call without the refresh flag requests the page that pageId currently holds.
			model.getMyplList(pageId, callback);
		}

	}


	static ReplyFragment newInstance() {
        return new ReplyFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // As in the other list fragments, setup and the first load happen only the first time the
        // view is created.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_xiangwen_list, container, false);

            refreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.xiangwen_list_smartLayout);
            recyclerView = (RecyclerView) contentView.findViewById(R.id.xiangwen_list_recyclerview);
            // The model must exist before autoRefresh below, which leads to loadData.
            model = new XWMyplModel(mContext);
            //完成初始化
            initList();
            recyclerView.setAdapter(adapter);

			// Created before autoRefresh starts the first load, because onFinish calls hideLoading
			// on it; its retry action sets the refresh flag so page 0 is reloaded.
			tipsHelper = new DefaultTipsHelper(getContext(), recyclerView, new DefaultTipsHelper.RefreshListener() {
				@Override
				public void callRefresh() {
					isXiala = true;
					loadData();
				}
			});

			//获取服务器数据, 启动刷新。
			refreshLayout.autoRefresh();
        }
        //从旧的父容器中移除，避免重复添加
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

	@Override
	public void onDestroy() {
		// The model is torn down before the fragment's own destruction.
		model.destroy();
		super.onDestroy();
	}
	/** 静态内部类持有弱引用，防止内存泄露*/
	private static class ReplyHandler extends Handler {

		/**
		 * A weak reference lets the fragment be collected while messages are still queued.
		 */
		WeakReference<ReplyFragment> fragmentRef;

		ReplyHandler(ReplyFragment fragment) {
			this.fragmentRef = new WeakReference<ReplyFragment>(fragment);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
            // Messages that arrive after the fragment is gone or detached from its activity are
            // dropped.
            if (fragmentRef.get() == null) {
                return;
            }
            if (fragmentRef.get().getActivity() == null) {
                return;
            }

            fragmentRef.get().tipsHelper.hideLoading();

			// Codes -1 and -99 take the error path with the text in msg.obj; 0 does nothing; 1
			// carries data; 2 and 3 adjust the page count.
			switch (msg.arg1) {
                case -1: //ERROR上拉下拉都走这里
                case -99:
					//如果请求错误，那么就恢复当前页数，防止重复调页
					if (fragmentRef.get().isShangla) {
						fragmentRef.get().pageId--;
					}
					MyToast.show(fragmentRef.get().getContext(), (String) msg.obj);

					if (fragmentRef.get().replies.size() == 0) {
						fragmentRef.get().tipsHelper.showError(true, (String) msg.obj);
					} else {
						fragmentRef.get().tipsHelper.showError(false, (String) msg.obj);
					}
                    break;
                case 0:
                    break;
                case 1:
					if (fragmentRef.get().isXiala) {
						Bundle data = msg.getData();
						// The page is the first element of the "list" parcelable array list in the
						// message bundle, cast to a list of comments.
						List<XW_my_pinglun> pinglunList = (List<XW_my_pinglun>) data.getParcelableArrayList("list")
								.get(0);
						fragmentRef.get().replies.clear();
						fragmentRef.get().replies.addAll(pinglunList);
						fragmentRef.get().pageId = 0;
						fragmentRef.get().adapter.setNewData(fragmentRef.get().replies);
					} else if (fragmentRef.get().isShangla) {
                        Bundle data = msg.getData();
                        List<XW_my_pinglun> pinglunList = (List<XW_my_pinglun>) data.getParcelableArrayList("list")
                                .get(0);
						fragmentRef.get().adapter.addData(pinglunList);
                    }
                    break;
                case 2: //上拉加载没有更多了
                    // For example, pageId goes from 4 to 5 for a load-more; when this message
                    // arrives it drops back to 4, and totalPages becomes 4.
                    fragmentRef.get().pageId--;
					fragmentRef.get().totalPages = fragmentRef.get().pageId;
                    MyToast.show(fragmentRef.get().getActivity(), "没有更多了！");
                    break;

                case 3:
					if (fragmentRef.get().isShangla) {
						fragmentRef.get().pageId--;
					}
					// The empty tip is shown, and a load-more's page step is undone as on errors.
					fragmentRef.get().tipsHelper.showEmpty();
                    break;
            }

			// The same cleanup as the callback's onFinish: clear both flags and stop whichever
			// animation is running.
			if (fragmentRef.get().isShangla || fragmentRef.get().isXiala){
				fragmentRef.get().isShangla = false;
				fragmentRef.get().isXiala = false;
			}
			if (fragmentRef.get().refreshLayout.isRefreshing()) {
				fragmentRef.get().refreshLayout.finishRefresh();
			}
			if (fragmentRef.get().refreshLayout.isLoading()) {
				fragmentRef.get().refreshLayout.finishLoadMore();
			}
		}
	}
}

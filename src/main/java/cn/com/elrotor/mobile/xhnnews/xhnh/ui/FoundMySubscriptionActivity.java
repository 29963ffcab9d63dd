/*
 * Shows a pull-to-refresh, paged list of follow entries from XhnhModel.getFollowList and lets a
 * logged-in user toggle each entry's subscription through setFollow. A pull or autoRefresh sets
 * refreshing and requests page 0. Reaching the list end increments pageIndex, sets loadingMore and
 * requests that page. The shared callback reads both flags to decide whether to replace or append
 * rows, then clears them in onFinish. A toggle updates the row's state through SubscribeCallBack,
 * and finish posts FoundDingyueChangeEvent when any row is left with state 0.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.ApiConstants;
import cn.com.elrotor.mobile.common.rxbusevent.FoundDingyueChangeEvent;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xhnh.adapter.FoundMySubRvAdapter;
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhFollowBean;
import cn.com.elrotor.mobile.xhnnews.xhnh.model.XhnhModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FoundMySubscriptionActivity extends BaseSlideBackActivity implements View.OnClickListener {

    /**
     * Created inside initRecyclerView, so it is null until that call; initViews attaches it to the
     * RecyclerView only afterwards.
     */
    FoundMySubRvAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Dialog for an in-flight subscribe toggle; dismissProgressDialog closes and nulls it, and
     * both callbacks' onFinish call that.
     */
    private ProgressDialog progressDialog;
    /**
     * Rows in display order; the click handlers index it by adapter position, and finish scans
     * every row's state.
     */
    private List<XhnhFollowBean.DataBean.XhnhFollow> follows = new ArrayList<>();
    /**
     * 页面
     */
    public int pageIndex = 0;
    /**
     * 每页数量
     */
    private int pageSize = ApiConstants.PAGE_SIZE;
    /**
     * 是否在加载更多
     */
    private boolean loadingMore = false;
    /**
     * 是否刷新
     */
    private boolean refreshing = false;

    private XhnhModel model = new XhnhModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_my_subscription);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.found_my_subscription_main_layout));
        initViews();
    }

    private void initViews() {
        initCommonTitleBar("推荐更多", this);
        refreshLayout = findViewById(R.id.found_my_smartLayout);
        recyclerView = findViewById(R.id.found_my_recyclerview);
        initRecyclerView();
        // Must come after initRecyclerView, because the adapter does not exist before it.
        recyclerView.setAdapter(adapter);
        // autoRefresh fires the OnRefreshListener below, which makes the first request for page 0.
        refreshLayout.autoRefresh();
    }

    private void initRecyclerView()
    {
        // Paging is driven by the adapter's load-more listener, not by the refresh layout.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Set before requestData so the request goes to page 0 and onSuccess replaces the
                // rows instead of appending.
                refreshing = true;
                requestData();
            }
        });

        adapter = new FoundMySubRvAdapter(R.layout.fragment_found_zmt_adapter_item, follows);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener()
        {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before asking for it; the callback steps it back on an empty,
                // short or failed page. Example: at pageIndex 0 this requests page 1.
                pageIndex += 1;
                loadingMore = true;
                requestData();
            }
        }, recyclerView);//开启上拉监听
        adapter.openLoadAnimation(1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row's subscribe button toggles; taps on any other child fall through to
                // return false.
                if (view.getId() == R.id.fragment_found_zmt_adapter_item_dy) {
                    if (follows != null && follows.size() > 0) {
                        if (SharedPreferencesTools.isLogin(FoundMySubscriptionActivity.this)) {
                            XhnhFollowBean.DataBean.XhnhFollow follow = follows.get(position);
                            int action = 1;
                            // State 1 is read as subscribed, so the request sends action 0 to
                            // cancel; any other state sends 1 to subscribe.
                            if (follow.getState()== 1) {
                                progressDialog = ProgressDialog.show(FoundMySubscriptionActivity.this, "", "取消订阅中，请稍候...");
                                action = 0;
                            } else {
                                progressDialog = ProgressDialog.show(FoundMySubscriptionActivity.this, "", "订阅中，请稍候...");
                            }
                            // Position and action are captured now so the reply updates the row
                            // that was tapped.
                            model.setFollow(follow.getID(), String.valueOf(action), new SubscribeCallBack(view, position, action));
                        } else {
                            // A logged-out user is sent to login with request code 1001;
                            // onActivityResult reloads the list on RESULT_OK.
                            ARouter.getInstance().build("/user/login")
                                    .withBoolean("isCallBack", true)
                                    .navigation(FoundMySubscriptionActivity.this, 1001);
                        }
                    }
                }
                CommonTools.setEnableDelay(view);
                return false;
            }
        });
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check keeps get from running on an empty list; a tap on a row opens
                // FoundMyActivity with that row's ID under the key id.
                if (follows != null && follows.size() > 0) {
                    XhnhFollowBean.DataBean.XhnhFollow follow = follows.get(position);
                    Intent intent = new Intent(FoundMySubscriptionActivity.this, FoundMyActivity.class);
                    intent.putExtra("id", follow.getID());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 请求数据
     */
    private void requestData()
    {
        // A refresh always asks for page 0 whatever pageIndex holds; onSuccess then resets
        // pageIndex to 0.
        if (refreshing) {
            model.getFollowList(0,callback);
        } else {
            model.getFollowList(pageIndex, callback);
        }
    }

    /**
     * Shared by refresh and load-more; the refreshing and loadingMore flags tell onSuccess and
     * onFailure which request has returned.
     */
    BaseCallbackInterface<XhnhFollowBean> callback = new BaseCallbackInterface<XhnhFollowBean>() {
        @Override
        public void onSuccess(XhnhFollowBean bean) {
            List<XhnhFollowBean.DataBean.XhnhFollow> list = bean.getData().getValue();
            if (list.size() > 0) {
                // A refresh replaces every row and reopens adapter load-more, which an earlier
                // empty, short or failed result may have closed.
                if (refreshing) {
                    follows.clear();
                    follows.addAll(list);
                    pageIndex = 0;
                    adapter.setNewData(follows);
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.addData(list);
                    // A page under 10 rows is taken as the last: pageIndex steps back and
                    // load-more closes. Example: pageIndex 1 with 7 rows appends them and leaves
                    // pageIndex at 0.
                    if (list.size() < 10) {
                        if (list.size() < 10) {
                            pageIndex -= 1;
                            adapter.setEnableLoadMore(false);
                            MyToast.show(mContext, "没有更多了！");
                        }
                    }
                }
            } else {
                // The increment is undone only for load-more, since a refresh never changed
                // pageIndex; after an empty refresh the previous rows stay on screen.
                if (loadingMore) {
                    pageIndex -= 1;
                    MyToast.show(mContext, "没有更多了！");
                }
                adapter.setEnableLoadMore(false);
            }
        }

        @Override
        public void onFailure(XhnhFollowBean bean) {
            // Undoes the load-more increment, so a later load-more asks for the same page again.
            if (loadingMore) {
                pageIndex -= 1;
            }
            adapter.setEnableLoadMore(false);
            MyToast.show(mContext, bean.message);
        }

        @Override
        public void onFinish() {
            // Clears both flags and stops whichever indicator is running, so the next refresh or
            // load-more starts from a known state.
            dismissProgressDialog();
            loadingMore = false;
            refreshing = false;
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (adapter.isLoading()) {
                adapter.loadMoreComplete();
            }
        }
    };

    @Override
    public void finish() {
        super.finish();
        // At most one event is posted, and only when some row ends with state 0.
        for (int i = 0; i < follows.size(); i++) {
            if (follows.get(i).getState() == 0) {
                RxBus.getDefault().post(new FoundDingyueChangeEvent());
                break;
            }
        }
        overridePendingTransition(R.anim.slide_old_in_left, R.anim.slide_out_right);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 1001 matches the login request from the subscribe button; after a successful login the
        // list reloads from page 0.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            refreshing = true;
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_left) {
            Monitor.instance().onEvent("xhnh_detail_subscription_back");
            finish();
        }
    }

    /**
     * Handles the reply to one toggle, keeping the tapped button view, the row position and the
     * action sent (0 cancel, 1 subscribe).
     */
    private class SubscribeCallBack implements BaseCallbackInterface<BaseBean> {

        View view;
        int position;
        int action;

        public SubscribeCallBack(View view, int position, int action) {
            this.view = view;
            this.position = position;
            this.action = action;
        }

        @Override
        public void onSuccess(BaseBean bean) {
            int iconID;
            // The row's state becomes the action that was sent, so the next tap on it sends the
            // opposite action; the icon is swapped to match.
            if (action == 0) {
                iconID = R.mipmap.icon_unfollow;
                follows.get(position).setState(0);
                Monitor.instance().onEvent("xhnh_my_subscription_add");
            } else {
                iconID = R.mipmap.icon_follow;
                follows.get(position).setState(1);
                Monitor.instance().onEvent("xhnh_my_subscription_remove");
            }
            adapter.updateFollowIcon(view, iconID);

            MyToast.show(mContext, bean.message);
        }

        @Override
        public void onFailure(BaseBean bean) {
            // On failure the row's state and icon are left as they were.
            MyToast.show(mContext, bean.message);
        }

        @Override
        public void onFinish() {
            dismissProgressDialog();
        }
    }

    private void dismissProgressDialog()
    {
        // Nulling after dismiss means later calls from either callback do nothing.
        if (null != progressDialog && progressDialog.isShowing())
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}

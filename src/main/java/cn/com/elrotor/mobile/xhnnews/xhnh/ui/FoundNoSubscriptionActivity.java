/*
 * Shows a pull-to-refresh, paged list of entries from XhnhModel.getNoFollowList, with a per-row
 * button that subscribes or unsubscribes through setFollow for a logged-in user. Pulling or
 * autoRefresh sets refreshing and loads page 0. Reaching the end increments pageIndex, sets
 * loadingMore and loads that page. One shared callback uses the two flags to replace or append
 * rows and resets them in onFinish. SubscribeCallBack writes each toggle's result back into
 * follows, and finish posts FoundDingyueChangeEvent once if any row is left with state 1.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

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
import cn.com.elrotor.mobile.xhnnews.xhnh.adapter.FoundNoSubRvAdapter;
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhNoFollowBean;
import cn.com.elrotor.mobile.xhnnews.xhnh.model.XhnhModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FoundNoSubscriptionActivity extends BaseSlideBackActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Null until initRecyclerView builds it, which is why initViews sets it on the RecyclerView
     * only after that call.
     */
    FoundNoSubRvAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Dialog for a pending subscribe toggle; cleared by dismissProgressDialog, which both
     * callbacks' onFinish call.
     */
    private ProgressDialog progressDialog;
    /**
     * Rows in the order shown; click handlers look rows up by position, and finish checks each
     * row's state.
     */
    private List<XhnhNoFollowBean.DataBean.XhnhNoFollow> follows = new ArrayList<>();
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
        initCommonTitleBar("未订阅", this);
        refreshLayout = findViewById(R.id.found_my_smartLayout);
        recyclerView = findViewById(R.id.found_my_recyclerview);
        initRecyclerView();
        // Has to follow initRecyclerView, since the adapter is created there.
        recyclerView.setAdapter(adapter);
        // Triggers the OnRefreshListener, which loads page 0 for the first screen.
        refreshLayout.autoRefresh();
    }

    private void initRecyclerView() {
        // Loading more is handled by the adapter listener below, not by the refresh layout.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Raised before requestData so page 0 is requested and the result replaces the
                // list.
                refreshing = true;
                requestData();
            }
        });

        //ininGlide
        adapter = new FoundNoSubRvAdapter(Glide.with(this), R.layout.fragment_found_zmt_adapter_item, follows);
        // The adapter receives a Glide request manager bound to this activity together with the
        // shared follows list.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Bumps the page first; the callback steps it back when the page is empty, short
                // or fails. Example: from pageIndex 2 this asks for page 3.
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
                // Only the subscribe button inside a row starts a toggle; other child taps just
                // return false.
                if (view.getId() == R.id.fragment_found_zmt_adapter_item_dy) {
                    if (follows != null && follows.size() > 0) {
                        if (SharedPreferencesTools.isLogin(FoundNoSubscriptionActivity.this)) {
                            XhnhNoFollowBean.DataBean.XhnhNoFollow follow = follows.get(position);
                            int action = 1;
                            // State 1 counts as subscribed, so the request sends action 0 to
                            // cancel; any other state sends 1.
                            if (follow.getState() == 1) {
                                progressDialog = ProgressDialog.show(FoundNoSubscriptionActivity.this, "", "取消订阅中，请稍候...");
                                action = 0;
                            } else {
                                progressDialog = ProgressDialog.show(FoundNoSubscriptionActivity.this, "", "订阅中，请稍候...");
                            }
                            // The tapped view, position and action travel with the callback so the
                            // reply updates the same row.
                            model.setFollow(follow.getID(), String.valueOf(action), new SubscribeCallBack(view, position, action));
                        } else {
                            // Without a login, the login route opens for request code 1001, and
                            // onActivityResult refreshes on RESULT_OK.
                            ARouter.getInstance().build("/user/login")
                                    .withBoolean("isCallBack", true)
                                    .navigation(FoundNoSubscriptionActivity.this, 1001);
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
                // The empty check stops get from running on an empty list; a row tap opens
                // FoundMyActivity with the row's ID under the key id.
                if (follows != null && follows.size() > 0) {
                    XhnhNoFollowBean.DataBean.XhnhNoFollow follow = follows.get(position);
                    Intent intent = new Intent(FoundNoSubscriptionActivity.this, FoundMyActivity.class);
                    intent.putExtra("id", follow.getID());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Refresh requests page 0 regardless of pageIndex, and onSuccess puts pageIndex back to 0.
        if (refreshing) {
            model.getNoFollowList(0, callback);
        } else {
            model.getNoFollowList(pageIndex, callback);
        }
    }

    /**
     * One callback serves both refresh and load-more, told apart by the refreshing and loadingMore
     * flags.
     */
    BaseCallbackInterface<XhnhNoFollowBean> callback = new BaseCallbackInterface<XhnhNoFollowBean>() {
        @Override
        public void onSuccess(XhnhNoFollowBean bean) {
            List<XhnhNoFollowBean.DataBean.XhnhNoFollow> list = bean.getData().getValue();
            if (list.size() > 0) {
                // On refresh all rows are replaced and adapter load-more is reopened after any
                // earlier close.
                if (refreshing) {
                    follows.clear();
                    follows.addAll(list);
                    pageIndex = 0;
                    adapter.setNewData(follows);
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.addData(list);
                    // Fewer than 10 rows marks the final page: the rows are appended, pageIndex is
                    // stepped back and load-more is closed. Example: pageIndex 3 receiving 4 rows
                    // ends at pageIndex 2.
                    if (list.size() < 10) {
                        pageIndex -= 1;
                        MyToast.show(mContext, "没有更多了！");
                        adapter.setEnableLoadMore(false);
                    }
                }
            } else {
                // Only load-more moved pageIndex, so only it is undone; an empty refresh leaves
                // the current rows showing.
                if (loadingMore) {
                    pageIndex -= 1;
                    MyToast.show(mContext, "没有更多了！");
                }
                adapter.setEnableLoadMore(false);
            }
        }

        @Override
        public void onFailure(XhnhNoFollowBean bean) {
            // Steps back the load-more increment so the same page is asked for on the next
            // attempt.
            if (loadingMore) {
                pageIndex -= 1;
            }
            MyToast.show(mContext, bean.message);
            adapter.setEnableLoadMore(false);
        }

        @Override
        public void onFinish() {
            // Resets both flags and ends whichever spinner is active, whether the request
            // succeeded or failed.
            dismissProgressDialog();
            refreshing = false;
            loadingMore = false;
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
        // Posts a single event at most, and only if some row ends with state 1.
        for (int i = 0; i < follows.size(); i++) {
            if (follows.get(i).getState() == 1) {
                RxBus.getDefault().post(new FoundDingyueChangeEvent());
                break;
            }
        }
        overridePendingTransition(R.anim.slide_old_in_left, R.anim.slide_out_right);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Matches the 1001 login request; a successful login reloads the first page.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            refreshing = true;
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_left) {
            finish();
        }
    }

    /**
     * Reply handler for one toggle, holding the tapped button, the row position and the action
     * sent (0 cancel, 1 subscribe).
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
            // The row's state is set to the action sent, so the next tap reverses it, and the
            // button icon is updated to match.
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
            // A failed toggle leaves the row's state and icon unchanged and only shows the server
            // message.
            MyToast.show(mContext, bean.message);
        }

        @Override
        public void onFinish() {
            dismissProgressDialog();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (follows != null && follows.size() > 0) {
            XhnhNoFollowBean.DataBean.XhnhNoFollow follow = follows.get((int) id);
            Intent intent = new Intent(FoundNoSubscriptionActivity.this, FoundMyActivity.class);
            intent.putExtra("id", follow.getID());
            startActivity(intent);
        }
    }

    private void dismissProgressDialog() {
        // Nulling the field after dismiss makes further calls do nothing.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}

/*
 * Shows two lists of accounts: the ones the user follows, as a horizontal strip of fixed-width
 * tiles in the list header, and the ones not yet followed, as rows of a RecyclerView with a
 * footer. A pull-to-refresh fires two separate requests through XhnhModel, and each callback's
 * onFinish recomputes the load state and ends the refresh animation, so whichever reply lands
 * first stops the spinner. Tapping a row's subscribe button either sends a follow toggle, with a
 * progress dialog held until SubscribeCallBack finishes, or routes a logged-out user to login with
 * request code 1001. A login result, a login event or a subscription-change event all re-run the
 * same refresh. The root view is cached in contentView, so view setup and bus binding happen only
 * once per fragment instance.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.fragment.BaseFragment;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.tips.NoNetworkActivity;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.util.CircleTransform;
import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.rxbusevent.FoundDingyueChangeEvent;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xhnh.adapter.FoundZmtRvAdapter;
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhFollowBean;
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhNoFollowBean;
import cn.com.elrotor.mobile.xhnnews.xhnh.model.XhnhModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One onClick dispatches by view id for the header "more" strip, the footer "more" text, the
 * reload icon and the no-network icon.
 */
public class FoundZmtFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private LinearLayout headLayout;

    private LinearLayout myDyLayout; // 我的订阅集合---横向

    private LinearLayout moreDyLayout; // 我的订阅更多

    private RecyclerView recyclerView;

    private SmartRefreshLayout refreshLayout;

    private FoundZmtRvAdapter adapter;

    /**
     * Set in initView as (screen width minus the x20 divider dimension) / 4, using integer
     * division; with a 1080 px screen and a 40 px divider each tile is 260 px wide.
     */
    private int itemWidth = 0; // 我的订阅item宽度，占 4 分之一

    private LayoutInflater layoutInflater;

    private View headView = null; // 头部view

    private View footerView = null;

    /**
     * Contents are replaced in place by followCallback, so MyDyOnClickListener indexes read
     * whatever the latest reply held.
     */
    private List<XhnhFollowBean.DataBean.XhnhFollow> followList = new ArrayList<XhnhFollowBean.DataBean.XhnhFollow>();

    /**
     * The same instance is the adapter's backing list and is passed again to setNewData, so it is
     * cleared and refilled rather than reassigned.
     */
    private List<XhnhNoFollowBean.DataBean.XhnhNoFollow> noFollowList = new ArrayList<XhnhNoFollowBean.DataBean.XhnhNoFollow>();

    private XhnhModel model = new XhnhModel();

    private ViewFlipper footerFlipper; // footer的view切换

    private TextView moreText; // 更多文字

    private ImageView allDingyueIcon; // 空状态图标

    /**
     * 加载状态切换
     */
    private ViewFlipper loadFlipper;

    /**
     * 无网络状态的刷新button
     */
    private ImageView reloadIcon;

    /**
     * 无网络提示
     */
    private ImageView noNetworkIcon;

    /**
     * Holds only the most recent dialog; it is nulled after dismissal so a second dismiss does
     * nothing.
     */
    private ProgressDialog progressDialog;

    BaseCallbackInterface<XhnhFollowBean> followCallback = new BaseCallbackInterface<XhnhFollowBean>() {
        @Override
        public void onFailure(XhnhFollowBean t) {
            MyToast.show(mContext, t.message);
        }

        @Override
        public void onSuccess(XhnhFollowBean t) {
            // Clear-then-addAll keeps followList the same object that refreshMyDy and the tile
            // listeners read.
            List<XhnhFollowBean.DataBean.XhnhFollow> list = t.getData().getValue();
            followList.clear();
            followList.addAll(list);
            refreshMyDy();
        }

        @Override
        public void onFinish() {
            // Runs for both outcomes, so the empty-state page and the spinner are settled even
            // when the request fails.
            updateLoadView();
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
        }
    };

    private void updateLoadView() {
        // The empty page (child 1) appears only when both lists are empty; with 0 followed and 3
        // unfollowed accounts it stays on child 0.
        if (noFollowList.size() == 0 && followList.size() == 0) {
            loadFlipper.setDisplayedChild(1);
        } else {
            loadFlipper.setDisplayedChild(0);
        }
    }

    BaseCallbackInterface<XhnhNoFollowBean> noFollowCallback = new BaseCallbackInterface<XhnhNoFollowBean>() {
        @Override
        public void onFailure(XhnhNoFollowBean t) {
            MyToast.show(mContext, t.message);
        }

        @Override
        public void onSuccess(XhnhNoFollowBean t) {
            // The footer is reset first, so an earlier empty state does not linger when rows come
            // back.
            hideFooter();
            List<XhnhNoFollowBean.DataBean.XhnhNoFollow> list = t.getData().getValue();
            if (list.size() > 0) {
                noFollowList.clear();
                noFollowList.addAll(list);
                adapter.setNewData(noFollowList);
            } else {
                noFollowList.clear();
                adapter.setNewData(noFollowList);
                showFooterEmpty(); // 空状态
            }
        }

        @Override
        public void onFinish() {
            updateLoadView();
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
        }
    };

    /**
     * 创建头部view
     */
    private View createHeadView() {
        // Inflated with no parent, so the layout params from XML are dropped and the width is
        // forced to the screen width below.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_found_zmt_head, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Tools.get_screenWidth(getActivity()), LinearLayout.LayoutParams.WRAP_CONTENT);
        if (null != headView) {
            headLayout = (LinearLayout) headView.findViewById(R.id.fragment_found_zmt_head_layout);
            headLayout.setLayoutParams(params);

            myDyLayout = (LinearLayout) headView.findViewById(R.id.fragment_found_zmt_my_dy);
            moreDyLayout = (LinearLayout) headView.findViewById(R.id.fragment_found_zmt_more_dy);

            // Opens FoundMySubscriptionActivity through the fragment's onClick.
            moreDyLayout.setOnClickListener(this);
            return headView;
        } else {
            return null;
        }
    }

    /**
     * 隐藏progressdialog
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 隐藏footerview
     */
    private void hideFooter() {
        // Child 0 of the footer flipper holds the "more" text; showFooterEmpty switches to child 1
        // and shows the icon again.
        footerFlipper.setDisplayedChild(0);
        allDingyueIcon.setVisibility(View.GONE);
    }

    /**
     * 初始化的底部更多
     */
    private void initFooter() {
        // Needs adapter to exist, so it must run after initRecyclerView.
        footerView = layoutInflater.inflate(R.layout.fragment_found_zmt_footer_layout, null);
        footerFlipper = (ViewFlipper) footerView.findViewById(R.id.vf_list_foot);
        moreText = (TextView) footerView.findViewById(R.id.tv_more);
        allDingyueIcon = (ImageView) footerView.findViewById(R.id.iv_dingyue_all);

        moreText.setOnClickListener(this);
        adapter.addFooterView(footerView);
    }

    /**
     * 初始化头部
     */
    private void initHead() {
        headView = createHeadView();
        // Same precondition as initFooter: the adapter has to be created first.
        adapter.addHeaderView(headView);
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        // 不允许加载更多
        refreshLayout.setEnableLoadMore(false);

        // 下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Both lists are reloaded on every pull, not only the one that changed.
                loadData();
            }
        });

        // 准备数据, 并初始化适配器
        adapter = new FoundZmtRvAdapter(R.layout.fragment_found_zmt_adapter_item, noFollowList);
        adapter.openLoadAnimation(1); // 添加默认的入场动画
        // 初始化布局管理器
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Only the subscribe button inside a row sends a request; the non-empty check
                // guards the get(position) below.
                if (view.getId() == R.id.fragment_found_zmt_adapter_item_dy && null != noFollowList && noFollowList.size() > 0) {
                    // 订阅文章
                    boolean isLogin = SharedPreferencesTools.isLogin(getActivity());
                    if (isLogin) {
                        XhnhNoFollowBean.DataBean.XhnhNoFollow xhnhNoFollow = noFollowList.get(position);
                        // The request asks for the opposite of the current state: a row with state
                        // 1 sends 0 (unsubscribe), any other state sends 1.
                        int state; // 0--代表取消订阅,1--代表订阅
                        if (xhnhNoFollow.getState() == 1) {
                            state = 0;
                            progressDialog = ProgressDialog.show(getActivity(), "", "取消订阅中，请稍候...");
                        } else {
                            state = 1;
                            progressDialog = ProgressDialog.show(getActivity(), "", "订阅中，请稍候...");
                        }
                        // The clicked view, index and requested state travel with the callback so
                        // the icon and list entry can be updated when the reply arrives.
                        model.setFollow(xhnhNoFollow.getID(), String.valueOf(state), new SubscribeCallBack(view, position, state));
                    } else {
                        //跳转到登录界面
                        String path = "/user/login";
                        // Request code 1001 is the one onActivityResult checks before refreshing.
                        ARouter.getInstance().build(path).withBoolean("isCallBack", true).navigation(FoundZmtFragment.this.getActivity(), 1001);
                    }
                }
                // Called for every child click, whether or not it was the subscribe button.
                CommonTools.setEnableDelay(view);
                return false;
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A tap anywhere else on a row opens FoundMyActivity for that account's id.
                XhnhNoFollowBean.DataBean.XhnhNoFollow xhnhNoFollow = noFollowList.get(position);
                Intent intent = new Intent(getActivity(), FoundMyActivity.class);
                intent.putExtra("id", xhnhNoFollow.getID());
                startActivity(intent);
                CommonTools.setEnableDelay(view);
            }
        });
    }

    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    static FoundZmtFragment newInstance() {
        FoundZmtFragment fragment = new FoundZmtFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化view
     */
    private void initView() {
        // 计算我的订阅item的宽度
        int itemDividerWidth = (int) getActivity().getResources().getDimension(R.dimen.x20);
        // Four tiles fill one screen width after one divider width is taken off.
        itemWidth = (Tools.get_screenWidth(getActivity()) - itemDividerWidth) / 4;

        layoutInflater = LayoutInflater.from(getActivity());

        // contentView is set by onCreateView before initView runs, so this only skips setup if
        // inflation gave nothing.
        if (null != contentView) {
            refreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.found_zmt_smartLayout);
            recyclerView = (RecyclerView) contentView.findViewById(R.id.found_zmt_recyclerview);
            loadFlipper = (ViewFlipper) contentView.findViewById(R.id.vf_load);
            loadFlipper.setDisplayedChild(0);
            reloadIcon = (ImageView) contentView.findViewById(R.id.tv_reload);
            reloadIcon.setOnClickListener(this);
            noNetworkIcon = (ImageView) contentView.findViewById(R.id.iv_top_no_network);
            noNetworkIcon.setOnClickListener(this);
            // Order matters: the adapter is created, then header and footer are attached to it,
            // and only then is it set on the RecyclerView.
            initRecyclerView();
            initHead();
            initFooter();
            recyclerView.setAdapter(adapter);

            // Triggers the refresh listener, and so loadData, on first display without a user
            // pull.
            refreshLayout.autoRefresh(); // 第一次进入触发自动刷新
        }
    }

    private void loadData() {
        // The two loads are independent and may complete in either order.
        if (null != mContext) {
            loadFollowData();
            loadNoFollowData();
        }
    }

    /**
     * 加载已订阅数据
     */
    private void loadFollowData() {
        model.getFollowList(0, followCallback);
    }

    /**
     * 加载未订阅数据
     */
    private void loadNoFollowData() {
        model.getNoFollowList(0, noFollowCallback);
    }

    private void showFooterEmpty() {
        footerFlipper.setDisplayedChild(1);
        allDingyueIcon.setVisibility(View.VISIBLE);
    }

    // 登录界面返回后刷新
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the login screen started above triggers a refresh.
        if (1001 == requestCode && Activity.RESULT_OK == resultCode) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent = null;
        if (id == R.id.fragment_found_zmt_more_dy) {
            intent = new Intent(getActivity(), FoundMySubscriptionActivity.class);
            Monitor.instance().onEvent("xhnh_detail_subscription_more");
        } else if (id == R.id.tv_more) {
            intent = new Intent(getActivity(), FoundNoSubscriptionActivity.class);
        } else if (id == R.id.tv_reload) {
            // The load flipper is reset to the list page before reloading, so the empty page is
            // left until the replies decide again.
            loadFlipper.setDisplayedChild(0);
            refreshLayout.autoRefresh();
        } else if (id == R.id.iv_top_no_network) {
            intent = new Intent(getActivity(), NoNetworkActivity.class);
        }

        // The reload branch leaves intent null, so only the three navigation branches start an
        // activity with the slide transition.
        if (null != intent) {
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, view setup and bus binding run only the first time; later calls reuse the
        // cached view.
        if (null == contentView) {
            contentView = inflater.inflate(R.layout.fragment_found_zmt, container, false);
            initView();
            bindRxBus();
        }

        // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // A cached view still attached to the previous container must be detached before it can be
        // returned again.
        if (parent != null) {
            parent.removeView(contentView);
        }

        return contentView;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (null != noFollowList && noFollowList.size() > 0) {
            Logcat.I("onItemClick ----- id = " + id);
            // The list index comes from the id argument, not from position.
            XhnhNoFollowBean.DataBean.XhnhNoFollow xhnhNoFollow = noFollowList.get((int) id);

            Intent intent = new Intent(getActivity(), FoundMyActivity.class);
            intent.putExtra("id", xhnhNoFollow.getID());
            getActivity().startActivity(intent);
        }
    }

    /**
     * 刷新我的订阅
     */
    private void refreshMyDy() {
        // The strip is rebuilt from scratch on each follow reply; an empty list leaves it empty.
        myDyLayout.removeAllViews();
        if (null != followList && followList.size() > 0) {
            for (int i = 0; i < followList.size(); i++) {
                // If the context goes away mid-loop, tiles already added stay and the rest are
                // skipped.
                if (null == mContext) { // 取不到mContext时不再加载
                    return;
                }
                View dyView = layoutInflater.inflate(R.layout.fragment_found_zmt_my_dy_item, null);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(itemWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                myDyLayout.addView(dyView, params);

                // The listener keeps the index, not the account, and looks up followList when
                // clicked.
                dyView.setOnClickListener(new MyDyOnClickListener(i));

                ImageView icon = (ImageView) dyView.findViewById(R.id.fragment_found_zmt_my_dy_thumb);
                TextView name = (TextView) dyView.findViewById(R.id.fragment_found_zmt_my_dy_name);
                name.setText(followList.get(i).getTitle());

                RequestOptions options = new RequestOptions();
                // Each avatar is cropped to a circle and shows the default account icon while
                // loading and on error.
                options.transform(new Transformation[]{new CircleTransform(mContext)});
                options.fitCenter();
                options.error(R.mipmap.icon_zmt_defult);
                options.placeholder(R.mipmap.icon_zmt_defult);
                Glide.with(mContext).load(followList.get(i).getPicurl()).apply(options).into(icon);
            }
        }
    }

    /**
     * Any subscription change posted on the bus reloads both lists.
     */
    @Subscribe
    public void onDingyueChange(FoundDingyueChangeEvent event) {
        refreshLayout.autoRefresh();
    }

    @Subscribe
    public void onLogin(LoginEvent event) {
        // A login event reloads both lists through the same refresh path as a pull.
        refreshLayout.autoRefresh();
    }

    /**
     * Opens FoundMyActivity for the followed account at the tile's index.
     */
    private class MyDyOnClickListener implements View.OnClickListener {

        private int position;

        private MyDyOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getActivity(), FoundMyActivity.class);
            intent.putExtra("id", followList.get(position).getID());
            getActivity().startActivity(intent);
        }
    }

    /**
     * One instance per subscribe tap, carrying the clicked view, the row index and the requested
     * state (0 unsubscribe, 1 subscribe).
     */
    private class SubscribeCallBack implements BaseCallbackInterface<BaseBean> {

        View view;

        int position;

        int subscribeType;

        public SubscribeCallBack(View view, int position, int subscribeType) {
            this.view = view;
            this.position = position;
            this.subscribeType = subscribeType; // 0--代表取消订阅,1--代表订阅
        }

        @Override
        public void onFailure(BaseBean t) {
            MyToast.show(mContext, t.message);
        }

        @Override
        public void onSuccess(BaseBean t) {
            int resId;
            // Requested state 0 marks the row unfollowed with the unfollow icon; any other value
            // marks it followed with the follow icon.
            if (subscribeType == 0) {
                resId = R.mipmap.icon_unfollow;
                noFollowList.get(position).setState(0);
                Monitor.instance().onEvent("xhnh_my_subscription_add");
            } else {
                resId = R.mipmap.icon_follow;
                noFollowList.get(position).setState(1);
                Monitor.instance().onEvent("xhnh_my_subscription_remove");
            }
            // The icon is changed directly on the clicked view instead of redrawing the list.
            adapter.updateFollowIcon(view, resId);
            MyToast.show(mContext, t.message);
        }

        @Override
        public void onFinish() {
            // The dialog opened in the child-click handler is closed here for both outcomes.
            dismissProgressDialog();
        }
    }
}

/*
 * Shows one account's detail page: a fixed header with name, editor, follower count, text, avatar
 * and subscribe button, above a paged article list. Pull-to-refresh and load-more both go through
 * loadData to XhnhModel.getXhnhDetail. detailCallback refills the header through bindDetail and
 * replaces or appends list rows depending on the refreshing flag. Subscribe taps call
 * changeSubscription when logged in; otherwise they open login for request 1001, whose success
 * refreshes the page. finish posts a FoundDingyueChangeEvent when the subscription was toggled an
 * odd number of times.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.ApiConstants;
import cn.com.elrotor.mobile.common.rxbusevent.FoundDingyueChangeEvent;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xhnh.adapter.FoundMyRvAdapter;
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhDetailBean;
import cn.com.elrotor.mobile.xhnnews.xhnh.model.XhnhModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elrotor.xhn.social_sdk_library.WebPageActivity;

import java.util.ArrayList;
import java.util.List;

public class FoundMyActivity extends BaseSlideBackActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private FoundMyRvAdapter adapter;
    /**
     * 头部视图
     */
    private View headerView = null;
    /**
     * 头部返回按钮
     */
    private LinearLayout headBackLayout;
    /**
     * 头部分享按钮
     */
    private LinearLayout headShareLayout;
    /**
     * 头部布局
     */
    private LinearLayout headContainer;
    /**
     * 头部头像
     */
    private ImageView headImage;
    /**
     * 头部名字
     */
    private TextView headName;
    /**
     * 头部主编
     */
    private TextView headEditor;
    /**
     * 头部关注数
     */
    private TextView headHits;
    /**
     * 头部内容
     */
    private TextView headContent;
    /**
     * 头部订阅按钮
     */
    private TextView headSubscribeView;

    private XhnhDetailBean detail;
    /**
     * Zero-based page last asked for by load-more. It is raised before the request, lowered again
     * on failure or an empty page, and set to 0 by a refresh that returns rows.
     */
    private int pageIndex = 0;
    private int pageSize = ApiConstants.PAGE_SIZE;

    /**
     * Set while a load-more request runs and cleared in onFinish.
     */
    private boolean loadingMore = false;
    /**
     * True from a refresh until onFinish. It makes loadData ask for page 0 and makes a successful
     * result replace the list instead of appending to it.
     */
    private boolean refreshing = false;

    /**
     * Taken from the launching intent's "id" extra; getStringExtra gives null when it is absent.
     * It is sent with every detail request.
     */
    private String articleId = "";

    /**
     * Flips on every successful subscribe or unsubscribe. Subscribing and then unsubscribing
     * leaves it false, so finish posts nothing.
     */
    private boolean subscriptionChanged = false;

    private XhnhModel model = new XhnhModel();

    private LinearLayout headRoot;

    /**
     * 关注回调
     */
    private BaseCallbackInterface<BaseBean> subscribeCallback = new BaseCallbackInterface<BaseBean>() {
        @Override
        public void onFailure(BaseBean result) {
            MyToast.show(mContext, result.message);
        }

        @Override
        public void onSuccess(BaseBean result) {
            // After a successful call, the local flag is flipped to match: 0 becomes 1 with an add
            // event, and any other value becomes 0 with a remove event. The button is then
            // redrawn.
            if (detail.getIsstore() == 0) {
                detail.setIsstore(1);
                Monitor.instance().onEvent("xhnh_detail_subscription_add");
            } else {
                detail.setIsstore(0);
                Monitor.instance().onEvent("xhnh_detail_subscription_remove");
            }
            subscriptionChanged = !subscriptionChanged;
            updateSubscribeButton();
            MyToast.show(mContext, result.message);
        }

        @Override
        public void onFinish() {

        }
    };
    /**
     * 请求数据回调
     */
    BaseCallbackInterface<XhnhDetailBean> detailCallback = new BaseCallbackInterface<XhnhDetailBean>() {

        @Override
        public void onSuccess(XhnhDetailBean result) {

            // Every page response passes through bindDetail, which only redraws the header when
            // the result differs from the stored detail.
            bindDetail(result);
            List<XhnhDetailBean.DataBean.XhnhDetail> list = result.getData().getValue();
            if (list.size() > 0) {
                // A refresh replaces the rows and resets pageIndex to 0; a load-more appends.
                if (refreshing) {
                    pageIndex = 0;
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }

                // A page shorter than 10 rows counts as the last one and turns load-more off. The
                // toast appears only once the list holds at least 10 rows: 10 rows followed by 4
                // gives 14 and a toast, while a first page of 4 stays silent.
                if (list.size() < 10) {
                    adapter.setEnableLoadMore(false);
                    // 当前已经大于一页了，需要提示“没有更多了”
                    if (adapter.getData().size() >= 10) {
                        MyToast.show(mContext, "没有更多了！");
                    }

                }
            } else {
                // 没有数据了
                if (refreshing) {
                    MyToast.show(mContext, "没有数据！");
                } else {
                    // On an empty load-more page, pageIndex steps back to the last page that had
                    // rows.
                    pageIndex--;
                    // 当前已经大于一页了，需要提示“没有更多了”
                    if (adapter.getData().size() >= 10) {
                        MyToast.show(mContext, "没有更多了！");
                    }
                }
                // An empty result turns load-more off for both refresh and load-more.
                adapter.setEnableLoadMore(false);
            }
        }

        @Override
        public void onFailure(XhnhDetailBean result) {
            // Undoes the increment from onLoadMoreRequested and puts the load-more footer into its
            // failed state.
            pageIndex--;
            adapter.loadMoreFail();
            MyToast.show(mContext, result.message);
        }

        @Override
        public void onFinish() {
            // Clears both flags and stops whichever indicator is running, the pull-to-refresh
            // header or the load-more footer.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initViews and the status bar setup, because both look up views in this
        // layout.
        setContentView(R.layout.activity_found_my);
        initViews();
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.found_my_main_layout));

    }

    private void initViews() {
        articleId = getIntent().getStringExtra("id");

        refreshLayout = findViewById(R.id.found_my_smartLayout);
        recyclerView =  findViewById(R.id.found_my_recyclerview);
        // Must run before addHeaderView, because initList creates the adapter.
        initList();
        //头部视图始终存在
        headerView = createHeaderView();
        adapter.addHeaderView(headerView);
        recyclerView.setAdapter(adapter);
        // autoRefresh fires the refresh listener, so the first load is page 0 with refreshing set.
        refreshLayout.autoRefresh();
    }

    private View createHeaderView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_found_my_head, null);
        // Forces the header root to the full screen width, with its height wrapping the content.
        RelativeLayout.LayoutParams imaParams = new RelativeLayout.LayoutParams(Tools
                .get_screenWidth(this), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (view != null) {
            headBackLayout = (LinearLayout) view.findViewById(R.id.activity_found_my_back_ll);
            headShareLayout = (LinearLayout) view.findViewById(R.id.activity_found_my_share_ll);
            headBackLayout.setOnClickListener(this);
            headShareLayout.setOnClickListener(this);
            headRoot = (LinearLayout) view.findViewById(R.id.activity_found_my_head_layout);
            headRoot.setLayoutParams(imaParams);
            headContainer = (LinearLayout) view.findViewById(R.id.head_ll);
            headImage = (ImageView) view.findViewById(R.id.activity_found_my_head_iv);
            headName = (TextView) view.findViewById(R.id.activity_found_my_head_name);
            headContent = (TextView) view.findViewById(R.id.activity_found_my_head_content);
            headEditor = (TextView) view.findViewById(R.id.activity_found_my_head_zb);
            headHits = (TextView) view.findViewById(R.id.activity_found_my_head_hits);
            headSubscribeView = (TextView) view.findViewById(R.id.activity_found_my_head_dy);
            headSubscribeView.setOnClickListener(this);
            return view;
        }
        return null;
    }

    private void loadData() {
        // A refresh always asks for page 0, whatever pageIndex holds; pageIndex itself is only
        // reset once such a refresh returns rows.
        if (refreshing) {
            model.getXhnhDetail(articleId, 0, detailCallback);
        } else {
            model.getXhnhDetail(articleId, pageIndex, detailCallback);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * 初始化列表相关
     */
    private void initList() {

        // SmartRefreshLayout only does pull-to-refresh; paging is driven by the adapter's
        // load-more footer.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshing = true;
                loadData();
            }
        });

        adapter = new FoundMyRvAdapter(R.layout.item_found_read_layout, new ArrayList<>());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageIndex is raised before the request, and detailCallback lowers it again on
                // failure or an empty page.
                pageIndex++;
                loadingMore = true;
                loadData();
            }
        }, recyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped article with its url, title, ID, picture and abstract as
                // extras.
                Intent mainIntent = new Intent(FoundMyActivity.this,
                        WebPageActivity.class);
                XhnhDetailBean.DataBean.XhnhDetail zmtNews = (XhnhDetailBean.DataBean.XhnhDetail) adapter.getData().get(position);
                mainIntent.putExtra("url", zmtNews.getUrl());
                mainIntent.putExtra("title", zmtNews.getTitle());
                mainIntent.putExtra("id", zmtNews.getID());
                mainIntent.putExtra("img", zmtNews.getPicurl());
                mainIntent.putExtra("content", zmtNews.getAbscontent());
                startActivity(mainIntent);
            }
        });

    }

    /**
     * 更新按钮显示
     */
    private void updateSubscribeButton() {
        if (detail != null) {
            // Only isstore 1 shows the subscribed text and background; any other value shows the
            // subscribe state.
            if (detail.getIsstore() == 1) {
                headSubscribeView.setText("已订阅");
                headSubscribeView.setBackgroundResource(R.drawable.zmt_dingyue_bg_no);
            } else {
                headSubscribeView.setText("订阅");
                headSubscribeView.setBackgroundResource(R.drawable.zmt_dingyue_bg);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Posting after super.finish still reaches subscribers, and only when the net subscription
        // state changed on this page.
        if (subscriptionChanged) {
            RxBus.getDefault().post(new FoundDingyueChangeEvent());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code onClick uses for the login route. A successful login reloads
        // page 0 with the refresh flag set.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                this.refreshing = true;
                this.refreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.activity_found_my_back_ll) {
            this.finish();
        } else if (id == R.id.activity_found_my_head_dy) {
            // Without a login, no subscription call is made; the login route opens with isCallBack
            // true and its result returns through onActivityResult.
            if (SharedPreferencesTools.isLogin(this)) {
                if (detail != null) {
                    // Sends "1" to subscribe when isstore is 0 and "0" otherwise. Nothing is sent
                    // until a detail response has set detail.
                    model.changeSubscription(detail.getAbsid(), detail.getIsstore() == 0 ? "1" : "0", subscribeCallback);
                }
            } else {
                //去登陆
                ARouter.getInstance().build("/user/login").withBoolean("isCallBack", true).navigation(this, 1001);
            }
        }
    }


    private void bindDetail(XhnhDetailBean result) {
        if (result != null) {
            // When the result equals the stored detail, the header text, avatar load and button
            // refresh are all skipped.
            if (!result.equals(this.detail)) {
                this.detail = result;

                headName.setText(this.detail.getTitle());
                // Editor and count are wrapped in fixed labels; for example, a count of 25 shows
                // as "25关注".
                headEditor.setText("主编：" + this.detail.getEditor());
                headHits.setText(this.detail.getCnt() + "关注");
                headContent.setText(this.detail.getContent() + this.detail.getAdd());
                // The image load gets the application context, while the default icon serves as
                // both placeholder and error image.
                CommonTools.loadImage(getApplication().getApplicationContext(), this.detail.getPicurl(), headImage, R.mipmap.icon_zmt_defult, R.mipmap.icon_zmt_defult);
                updateSubscribeButton();
            }
        }

    }
}

/*
 * Lists complaint items in a RecyclerView with pull-to-refresh and load-more, fetching pages from
 * WenZhengModel. The activity owns the items list; AdapterHelper binds it to the adapter once, and
 * each response changes that same list before notifying. pageId holds the next page to request. A
 * refresh asks for page 0 and replaces the list, while load-more appends. onFinish stops both
 * spinners whether the request succeeded or failed.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_gongkai;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.views.ZWItemViewModel;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.WZListPackage;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.model.WenZhengModel;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.widget.AdapterHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉爆料：全部投诉列表，下拉刷新、上拉加载更多
 */
@Route(path = "/zhengwu/tousubaoliao")
public class TouSuBaoLiaoActivity extends BaseSlideBackActivity {
    private final WenZhengModel model = new WenZhengModel();
    private final List<ZWItemViewModel> items = new ArrayList<>();
    private AdapterHelper adapterHelper;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Zero-based page for the next load-more. It becomes page+1 only after a non-empty page, so an
     * empty or failed load-more retries the same page.
     */
    private int pageId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tousu_baoliao);
        String title = getIntent().getStringExtra("title");
        // Uses the default title when the intent's title extra is missing or empty.
        initCommonTitleBar(TextUtils.isEmpty(title) ? "投诉爆料" : title, v -> finish());
        RecyclerView recyclerView = findViewById(R.id.tousu_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapterHelper = new AdapterHelper(this);
        // The adapter reads this same list, so the callbacks below change it in place and then
        // notify.
        adapterHelper.attach(items, recyclerView);
        smartRefreshLayout = findViewById(R.id.smartLayout);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> loadPage(0));
        // Load-more asks for pageId. For example, after pages 0 and 1 succeed, it requests page 2.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> loadPage(pageId));
        loadPage(0);
    }

    private void loadPage(final int page) {
        model.getWenZhengList(page, new BaseCallbackInterface<WZListPackage>() {
            @Override
            public void onSuccess(WZListPackage listPackage) {
                // A null package body and a null item list are both treated as an empty page.
                List<ZWItemViewModel> data = listPackage.data == null ? null : listPackage.data.getData();
                if (data == null || data.isEmpty()) {
                    // An empty later page only shows a toast and keeps the current rows. An empty
                    // first page clears the list and shows the empty view.
                    if (page > 0) {
                        MyToast.show(TouSuBaoLiaoActivity.this, "没有更多了！");
                    } else {
                        items.clear();
                        findViewById(R.id.tousu_empty).setVisibility(View.VISIBLE);
                    }
                } else {
                    // Page 0 replaces the list so a refresh doesn't duplicate rows.
                    if (page == 0) {
                        items.clear();
                    }
                    items.addAll(data);
                    pageId = page + 1;
                    findViewById(R.id.tousu_empty).setVisibility(View.GONE);
                }
                // Runs on every success, including the "no more" case where nothing changed.
                adapterHelper.notifyData(items);
            }

            @Override
            public void onFailure(WZListPackage listPackage) {
                // Shows the server message and leaves both the list and pageId as they were.
                MyToast.show(TouSuBaoLiaoActivity.this, listPackage.message);
            }

            @Override
            public void onFinish() {
                // Both are finished because the same callback serves refresh and load-more.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }
        });
    }
}

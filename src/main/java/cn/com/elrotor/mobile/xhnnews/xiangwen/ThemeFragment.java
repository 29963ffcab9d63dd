/*
 * Shows a paged, pull-to-refresh list of the user's theme posts and opens a post's detail screen
 * when a row is tapped. Pull-down and pull-up set the isXiala or isShangla flag and call loadData,
 * which asks XWMyztModel for a page and passes it the shared callback. The callback replaces
 * dataList on a refresh, appends on a load-more, moves pageId back on failures or empty pages, and
 * clears both flags when it finishes. dataList is the adapter's backing list, and cacheList keeps
 * the list that loadMyThemes returns directly, so it can be shown when a refresh fails with
 * nothing on screen.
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
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWMyztPackage;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_my_zhuti;
import cn.com.elrotor.mobile.xhnnews.xiangwen.model.XWMyztModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ThemeFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private ThemeFragmentRvAdapter adapter;
    private TipsHelper tipsHelper;
    private XWMyztModel model;

    /**
     * Rows per page; pageSize * pageId is the row count expected once pages 0 through pageId-1
     * have loaded, and the failure and load-more paths compare dataList against it.
     */
    private int pageSize = 10;
    /**
     * Backing list for the adapter; setNewData is always given this same object, so refreshes
     * clear and refill it in place.
     */
    private List<XW_my_zhuti> dataList = new ArrayList<>();
    /**
     * Filled only by a refresh that starts with an empty list, and shown by onFailure when a
     * failed load leaves dataList empty.
     */
    private List<XW_my_zhuti> cacheList = new ArrayList<>();

    private void initViews() {
        ClassicsHeader mClassicsHeader = new ClassicsHeader(mContext);
        refreshLayout.setRefreshHeader((RefreshHeader) mClassicsHeader);
        // Pull-down reloads page 0; onSuccess resets pageId to 0 when the page arrives.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout paramRefreshLayout) {
                isXiala = true;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageId is advanced before the request so loadData asks for the next page; the
                // failure and empty-result paths in the callback step it back.
                pageId += 1;
                isShangla = true;
                loadData();
            }
        });
        adapter = new ThemeFragmentRvAdapter(R.layout.fragment_theme_item, dataList);
        adapter.openLoadAnimation(1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Guards against a tap arriving while the list is empty after a refresh cleared
                // it.
                if (dataList != null && dataList.size() > 0) {
                    XW_my_zhuti zhuti = dataList.get(i);
                    String did = String.valueOf(zhuti.getDID());
                    String type = String.valueOf(zhuti.getIsNews());
                    XiangWenDetailActivity.start(getContext(), did, type,false);
                }
            }
        });
    }

    /**
     * Shared by every loadData call; it reads the isXiala and isShangla flags, which must be set
     * before the request and are cleared in onFinish.
     */
    private BaseCallbackInterface callback = new BaseCallbackInterface<XWMyztPackage>() {
        @Override
        public void onFailure(XWMyztPackage xwMyztPackage) {
            if (isShangla) {
                // A load-more that did not fill the new page rolls pageId back, so the next pull
                // asks for the same page again; e.g. pageId 2 with 20 rows gives 20 <= 20, so
                // pageId becomes 1.
                if (dataList.size() <= pageSize * pageId) {
                    pageId -= 1;
                }
            }

            // Falls back to the cached themes only when the failure leaves nothing on screen, and
            // restarts paging from 0 for them.
            if (dataList.size() <= 0 && cacheList.size() > 0) {// 展示缓存数据
                dataList.clear();
                dataList.addAll(cacheList);
                pageId = 0;
                adapter.setNewData(dataList);
            }
            MyToast.show(getActivity(), xwMyztPackage.message);
            // The first argument to showError is true only when the list has no rows to show.
            if (dataList.size() == 0) {
                tipsHelper.showError(true, xwMyztPackage.message);
            } else {
                tipsHelper.showError(false, xwMyztPackage.message);
            }
        }

        @Override
        public void onSuccess(XWMyztPackage xwMyztPackage) {
            if (xwMyztPackage.datas.isEmpty()) {
                // An empty refresh result empties the list and returns without a toast.
                if (isXiala) {
                    dataList.clear();
                    pageId = 0;
                    adapter.setNewData(dataList);
                    return;
                }
                // An empty load-more page means the previous page was the last; e.g. pageId 3
                // returns nothing, so pageId and totalPages become 2.
                pageId -= 1;
                totalPages = pageId;
                MyToast.show(getActivity(), "没有更多了！");
                return;
            }

            // A refresh replaces every row and restarts paging at page 0.
            if (isXiala) {
                List<XW_my_zhuti> mListData = xwMyztPackage.datas;
                dataList.clear();
                dataList.addAll(mListData);
                pageId = 0;
                adapter.setNewData(dataList);
            } else if (isShangla) {
                List<XW_my_zhuti> mListData = xwMyztPackage.datas;
                // Load-more results go through addData, which appends to the adapter's rows.
                adapter.addData(mListData);
            }
        }

        @Override
        public void onFinish() {
            tipsHelper.hideLoading();
            // Clearing both flags here lets the next gesture choose its own branch in the
            // callback.
            isShangla = isXiala = false;
            // Only the indicator that is running is stopped, since a refresh and a load-more each
            // start their own.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore();
            }
        }
    };

    private static class ThemeHandler extends Handler {
        WeakReference<ThemeFragment> fragmentRef;

        ThemeHandler(ThemeFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fragmentRef.get() == null || fragmentRef.get().getActivity() == null) {
                return;
            }

            fragmentRef.get().tipsHelper.hideLoading();

            switch (msg.arg1) {
                case 0:
                case 1:
                    if (fragmentRef.get().isXiala) {
                        List<XW_my_zhuti> result = (List<XW_my_zhuti>) msg.getData().getParcelableArrayList("list").get(0);
                        fragmentRef.get().dataList.clear();
                        fragmentRef.get().dataList.addAll(result);
                        fragmentRef.get().pageId = 0;
                        fragmentRef.get().adapter.setNewData(fragmentRef.get().dataList);
                    } else if (fragmentRef.get().isShangla) {
                        List<XW_my_zhuti> result = (List<XW_my_zhuti>) msg.getData().getParcelableArrayList("list").get(0);
                        fragmentRef.get().adapter.addData(result);
                    }
                    break;
                case 2:
                    fragmentRef.get().pageId -= 1;
                    fragmentRef.get().totalPages = fragmentRef.get().pageId;
                    MyToast.show(fragmentRef.get().getActivity(), "没有更多了！");
                    break;
                case 3:
                    if (fragmentRef.get().isShangla) {
                        fragmentRef.get().pageId -= 1;
                    }
                    fragmentRef.get().tipsHelper.showEmpty();
                    break;
                case -1:
                case -99:
                    if (fragmentRef.get().isShangla) {
                        if (fragmentRef.get().dataList.size() <= fragmentRef.get().pageSize * fragmentRef.get().pageId) {
                            fragmentRef.get().pageId -= 1;
                        }
                    }

                    if (fragmentRef.get().dataList.size() <= 0 && fragmentRef.get().cacheList.size() > 0) {// 展示缓存数据
                        fragmentRef.get().dataList.clear();
                        fragmentRef.get().dataList.addAll(fragmentRef.get().cacheList);
                        fragmentRef.get().pageId = 0;
                        fragmentRef.get().adapter.setNewData(fragmentRef.get().dataList);
                    }
                    MyToast.show(fragmentRef.get().getActivity(), (String) msg.obj);
                    if (fragmentRef.get().dataList.size() == 0) {
                        fragmentRef.get().tipsHelper.showError(true, (String) msg.obj);
                    } else {
                        fragmentRef.get().tipsHelper.showError(false, (String) msg.obj);
                    }
                    break;
            }

            fragmentRef.get().isShangla = fragmentRef.get().isXiala = false; // 加载完成
            if (fragmentRef.get().refreshLayout.isRefreshing()) {
                fragmentRef.get().refreshLayout.finishRefresh();
            }
            if (fragmentRef.get().refreshLayout.isLoading()) {
                fragmentRef.get().refreshLayout.finishLoadMore();
            }
        }
    }


    /**
     * Refreshes always request page 0; load-more requests pageId, which onLoadMore has already
     * advanced.
     */
    private void loadData() {
        if (isXiala) {
            // 列表为空时，在activity存在的情况下保存本地数据作为缓存
            if (dataList != null && dataList.size() > 0) {
                model.loadMyThemes(0, callback);
            } else if (getActivity() != null) {
                cacheList.clear();
                // The returned list is copied into the cache only while the fragment is attached
                // to an activity.
                cacheList.addAll(model.loadMyThemes(0, callback));
            }
        } else {
            List<XW_my_zhuti> mListData = model.loadMyThemes(pageId, callback);
            if (mListData != null) {
                // The returned list is appended only while the list is short of the new page; e.g.
                // pageId 1 with 10 rows gives 10 < 20, so the list is added.
                if (dataList.size() < pageSize * (pageId + 1)) {
                    adapter.addData(mListData);
                }
            }
        }
    }

    static ThemeFragment newInstance() {
        return new ThemeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // contentView is reused when the view is recreated, so views, model, adapter and listeners
        // are built only the first time.
        if (null == contentView) {
            contentView = inflater.inflate(R.layout.fragment_xiangwen_list, container, false);
            refreshLayout = (SmartRefreshLayout) contentView.findViewById(R.id.xiangwen_list_smartLayout);
            recyclerView = (RecyclerView) contentView.findViewById(R.id.xiangwen_list_recyclerview);
            model = new XWMyztModel(mContext);

            // initViews runs before setAdapter because it creates the adapter.
            initViews();
            recyclerView.setAdapter(adapter);

            // The tips helper's retry action takes the same refresh path as a pull-down.
            tipsHelper = new DefaultTipsHelper(getContext(), recyclerView, new DefaultTipsHelper.RefreshListener() {
                @Override
                public void callRefresh() {
                    isXiala = true;
                    loadData();
                }
            });
            // autoRefresh comes last, after the adapter, model and tips helper exist, because the
            // callback and onFinish use them.
            refreshLayout.autoRefresh(); //自动刷新
        }

        ViewGroup parent = (ViewGroup) contentView.getParent();
        // A reused contentView may still be attached to its old parent, and Android throws if a
        // view with a parent is added to another.
        if (null != parent) {        //如果parent已经存在，需要先移除
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onDestroy() {
        // The model is released before the base class tears the fragment down.
        model.destroy();
        super.onDestroy();
    }
}

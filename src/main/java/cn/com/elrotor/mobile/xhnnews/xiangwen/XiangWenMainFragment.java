/*
 * Shows a pull-to-refresh list of rows loaded through XWMainModel, with a "more" footer and a
 * write button that open other screens. onCreateView builds the view once, wires the list,
 * adapter, footer and tips view in that order, and starts loadData. loadData hands the shared
 * callback to getMainList and keeps the directly returned list as a fallback. Success swaps the
 * received list into dataList and the adapter, while failure restores the fallback when nothing is
 * shown. onResume and onPause bracket a Monitor event, and a tapped row opens its detail screen
 * and bumps its view count a second later.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.fragment.BaseFragment;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWMainPackage;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_main;
import cn.com.elrotor.mobile.xhnnews.xiangwen.model.XWAreaModel;
import cn.com.elrotor.mobile.xhnnews.xiangwen.model.XWMainModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class XiangWenMainFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Key passed to Monitor.beginEvent in onResume and to endEvent in onPause, so the pair
     * brackets the time this screen is visible.
     */
    private final static String XIANGWEN_MAIN_FRAGMENT_ID = "xiangwen_newslist";

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private XiangWenRvAdapter adapter;
    private TipsHelper tipsHelper;
    private LayoutInflater inflater;
    /**
     * Footer view added to the adapter by initListMoreView; its inner listMoreLayout is shown or
     * hidden by updateEmptyState.
     */
    private View listMoreView = null;
    private LinearLayout listMoreLayout;
    private TextView listMoreText;
    private ImageButton writeButton;

    private XWMainModel mainModel;
    private XWAreaModel areaModel;

    /**
     * Rows the adapter shows; onSuccess and XWHandler replace this reference instead of filling
     * it, so code must read the field each time rather than keep the old list.
     */
    private List<XW_main> dataList = new ArrayList<>();
    /**
     * Fallback rows taken from the return value of getMainList while nothing was shown; the
     * failure paths copy them into dataList only when dataList is empty.
     */
    private List<XW_main> cachedList = new ArrayList<>();

    /**
     * 列表加载更多
     */
    private void initListMoreView() {
        // Uses both this.inflater and adapter, so it must run after the inflater is set and after
        // initRecyclerView has created the adapter.
        listMoreView = inflater.inflate(R.layout.xw_list_more, null);
        listMoreLayout = listMoreView.findViewById(R.id.xw_list_more_layout);
        listMoreText = listMoreView.findViewById(R.id.xw_list_more_tv);
        listMoreText.setOnClickListener(this);
        adapter.addFooterView(listMoreView);
    }


    private void initRecyclerView() {
        refreshLayout.setEnableLoadMore(false);//不允许上拉刷新
        // Each pull-down reruns loadData, and callback.onFinish stops the spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        // The adapter starts on the current dataList; later lists reach it through setNewData.
        adapter = new XiangWenRvAdapter(R.layout.xiangwen_list_item_base, dataList);
        adapter.openLoadAnimation(1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on an empty list open nothing; position is used directly as the index into
                // dataList.
                if (dataList != null && dataList.size() > 0) {
                    final XW_main item = dataList.get(position);
                    String id = String.valueOf(item.getDID());
                    String isNews = String.valueOf(item.getIsNews());
                    Intent intent = new Intent(getActivity(), XiangWenDetailActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("isNews", isNews);
                    intent.putExtra("isOpenPl",false);
                    startActivity(intent);
                    //浏览量+1
                    final TextView itemViews = view.findViewById(R.id.xiangwen_list_item_views);
                    // After one second, a numeric count is raised by one on screen and in the
                    // item, e.g. "41" becomes "42"; a non-numeric count is left unchanged.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String views = item.getViews();
                            if (Tools.isNumber(views)) {
                                views = String.valueOf(Long.valueOf(views) + 1);
                                itemViews.setText(views);
                                dataList.get(position).setViews(views);
                            }
                        }
                    }, 1000);
                }

				// Applied to the tapped view on every tap, whether or not a detail screen was
				// opened.
				CommonTools.setEnableDelay(view);
            }
        });
    }

    /**
     * 更新底部更多按钮显示状态
     */
    private void updateEmptyState() {
        // The footer "more" link is visible only while there are rows; a null list counts as
        // empty.
        if (dataList != null && dataList.size() > 0) {
            if (listMoreLayout.getVisibility() == View.GONE)
                listMoreLayout.setVisibility(View.VISIBLE);
        } else {
            if (listMoreLayout.getVisibility() == View.VISIBLE)
                listMoreLayout.setVisibility(View.GONE);
        }
    }

    private void loadData() {
        if (getActivity() != null) {
            // Only when nothing is shown yet is the fallback replaced by what getMainList returns;
            // later refreshes keep the old fallback and just wait for the callback.
            if (dataList == null || dataList.size() <= 0) {
                cachedList.clear();
                cachedList.addAll(mainModel.getMainList(callback));
            } else {
                mainModel.getMainList(callback);
            }
            // Reflects dataList as it is when this line runs; onSuccess calls it again after
            // swapping in new rows.
            updateEmptyState();
        }
    }


    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.xw_list_more_tv://跳转至更多新闻
                intent = new Intent(getActivity(), XiangWenListActivity.class);
                Monitor.instance().onEvent("xiangwen_bottom_more");
                break;
            case R.id.fragment_xiangwen_write:
                intent = new Intent(getActivity(), TypeSelectActivity.class);
                intent.putExtra("isFromPCA", false);
				Monitor.instance().onEvent("xiangwen_conplaint");
                break;
            default:
                break;

        }
        // Clicks on any other view leave intent null and start nothing.
        if (intent != null) {
            getActivity().startActivity(intent);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built once and kept in contentView, so later calls skip all setup and reuse
        // it.
        if (contentView == null) {

            if (getActivity() != null) {
                contentView = inflater.inflate(R.layout.fragment_xiangwen, container, false);
                refreshLayout = contentView.findViewById(R.id.xiangwen_main_smartLayout);
                recyclerView = contentView.findViewById(R.id.xiangwen_main_recyclerview);
                this.inflater = LayoutInflater.from(getActivity());
                writeButton = contentView.findViewById(R.id.fragment_xiangwen_write);
                areaModel = new XWAreaModel(mContext);
                mainModel = new XWMainModel(mContext);
				// initRecyclerView must come first because initListMoreView adds its footer to the
				// adapter created there.
				initRecyclerView();
                initListMoreView();

                recyclerView.setAdapter(adapter);

                // The retry action in the tips view reruns loadData.
                tipsHelper = new DefaultTipsHelper(getContext(), recyclerView, new DefaultTipsHelper.RefreshListener() {
                    @Override
                    public void callRefresh() {
                        loadData();
                    }
                });

                loadData();//请求首页数据

                // Area data is requested with no callback object, so its result is not handled
                // here.
                areaModel.getAreas(null);

            }

        }
        // A reused view can still be attached from an earlier call; detaching it lets the
        // container add it again, since a view with a parent cannot be added.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onDestroy() {

		// Both models are released before the base class finishes tearing the fragment down.
		areaModel.destroy();
		mainModel.destroy();
        super.onDestroy();

    }


    @Override
    public void onResume() {
        super.onResume();

        // The write button is hidden while isShowHuodong is true; otherwise it is shown and routed
        // to onClick.
        if (SharedPreferencesTools.isShowHuodong(getContext())) {
            writeButton.setVisibility(View.GONE);
        } else {
            writeButton.setVisibility(View.VISIBLE);
            writeButton.setOnClickListener(this);
        }

        Monitor.instance().beginEvent(XIANGWEN_MAIN_FRAGMENT_ID, null);

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mContext != null) {
            Monitor.instance().endEvent(XIANGWEN_MAIN_FRAGMENT_ID);
        }
    }


    /**
     * Receives the results of mainModel.getMainList for every load started by loadData.
     */
    private BaseCallbackInterface<XWMainPackage> callback = new BaseCallbackInterface<XWMainPackage>() {

        @Override
        public void onFailure(final XWMainPackage xwmp) {

            // With nothing on screen, the fallback rows are restored first; showError then gets
            // true only when there are still no rows to show.
            if (dataList.size() <= 0) {
                if (cachedList.size() > 0) {
                    dataList.clear();
                    dataList.addAll(cachedList);
                    if (adapter != null) adapter.setNewData(dataList);
                }
            }
            if (dataList.size() == 0) {
                tipsHelper.showError(true, xwmp.message);
            } else {
                tipsHelper.showError(false, xwmp.message);
            }

        }

        @Override
        public void onSuccess(final XWMainPackage xwmp) {


            // The package's list replaces dataList outright, and cachedList is left as it was.
            dataList = xwmp.data.datas;
            if (adapter != null) adapter.setNewData(dataList);
            updateEmptyState();

        }

        @Override
        public void onFinish() {
            // Ends the pull-to-refresh spinner only if one is running.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
        }
    };

    /**
     * Handles results by Message.arg1 in the same way as callback; the WeakReference lets the
     * fragment be collected while messages are pending, and each message first checks that the
     * fragment and its activity still exist.
     */
    private static class XWHandler extends Handler {

        WeakReference<XiangWenMainFragment> fragmentRef;

        XWHandler(XiangWenMainFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            if (fragmentRef.get() != null && fragmentRef.get().getActivity() != null) {
                fragmentRef.get().tipsHelper.hideLoading();
                switch (msg.arg1) {
                    case 0:
                    case 1:
                        // Codes 0 and 1: the first element of the bundle's "list" entry becomes
                        // dataList and is pushed to the adapter.
                        fragmentRef.get().dataList = (List<XW_main>) msg.getData().getParcelableArrayList("list").get(0);
                        if (fragmentRef.get().adapter != null)
                            fragmentRef.get().adapter.setNewData(fragmentRef.get().dataList);
                        fragmentRef.get().updateEmptyState();
                        break;
                    case 3:
                        // Code 3 shows the empty tip and leaves the rows as they are.
                        fragmentRef.get().tipsHelper.showEmpty();
                        break;
                    case -1:
                    // Codes -1 and -99 use the same fallback and error choice as
                    // callback.onFailure, taking the message text from msg.obj.
                    case -99:
                        if (fragmentRef.get().dataList.size() <= 0) {
                            if (fragmentRef.get().cachedList.size() > 0) {
                                fragmentRef.get().dataList.clear();
                                fragmentRef.get().dataList.addAll(fragmentRef.get().cachedList);
                                if (fragmentRef.get().adapter != null)
                                    fragmentRef.get().adapter.setNewData(fragmentRef.get().dataList);
                            }
                        }
                        if (fragmentRef.get().dataList.size() == 0) {
                            fragmentRef.get().tipsHelper.showError(true, (String) msg.obj);
                        } else {
                            fragmentRef.get().tipsHelper.showError(false, (String) msg.obj);
                        }
                        break;
                }
                // Runs for every code, including ones not listed above, just as hideLoading does.
                if (fragmentRef.get().refreshLayout.isRefreshing()) {
                    fragmentRef.get().refreshLayout.finishRefresh();
                }
            }

        }
    }

}

/*
 * Loads a paged list of reported matters filtered by a category row, opens one in a dialog, and
 * posts new ones from a form dialog. Every network call goes through request, which drops results
 * once the fragment is detached and handles failure the same way for all callers. The category row
 * is filled once from the server; tapping a category sets typeId and reloads page 0. load keeps
 * items, page and the load-more switch in step with the server total. A submission is sent under
 * the selected typeId and then reloads page 0.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment;
import cn.com.elrotor.mobile.base.presenter.BasePresenter;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xiangying.api.XiangYingApiInterface;
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingPackage;
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingShowBean;
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingTypeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 响应栏目页（栏目url为xiangying时由栏目适配器创建）：群众反映的事按分类列出，点开看内容和响应；“我要反映”提交一件事
 */
@SuppressWarnings("rawtypes")
public class XiangYingFragment extends BaseMvpFragment<BasePresenter> {
    private static final int PAGE_SIZE = 10;
    /**
     * Backing list shared with the adapter; load changes it and then calls notifyDataSetChanged.
     */
    private final List<XiangYingShowBean.Item> items = new ArrayList<>();
    private BaseQuickAdapter<XiangYingShowBean.Item, BaseViewHolder> adapter;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout typesLayout;
    /**
     * 选中的分类，空为全部
     */
    private String typeId = "";
    /**
     * Last page loaded successfully. Load-more asks for page + 1, so a failed request leaves this
     * unchanged and the same page is requested again.
     */
    private int page = 0;

    @Override
    protected int setContentView() {
        return R.layout.fragment_xiang_ying;
    }

    @Override
    public void init() {
        typesLayout = contentView.findViewById(R.id.xiang_ying_types);
        RecyclerView list = contentView.findViewById(R.id.xiang_ying_list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BaseQuickAdapter<XiangYingShowBean.Item, BaseViewHolder>(R.layout.item_xiang_ying, items) {
            @Override
            protected void convert(BaseViewHolder helper, XiangYingShowBean.Item item) {
                helper.setText(R.id.xiang_ying_item_title, item.title);
                helper.setText(R.id.xiang_ying_item_content, item.content);
                helper.setText(R.id.xiang_ying_item_info, item.typename + "  " + item.nickname + "  " + item.time);
                // The status depends only on the reply text: null or empty means still waiting.
                helper.setText(R.id.xiang_ying_item_status, TextUtils.isEmpty(item.reply) ? "待响应" : "已响应");
            }
        };
        // Fetches the full item by id and shows it in a dialog instead of reusing the row's
        // fields.
        adapter.setOnItemClickListener((a, view, position) -> show(items.get(position).id));
        list.setAdapter(adapter);
        refreshLayout = contentView.findViewById(R.id.xiang_ying_refresh);
        refreshLayout.setOnRefreshListener(layout -> load(0));
        refreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
        // The tips view retries by reloading from page 0.
        initTips(refreshLayout, () -> load(0));
        contentView.findViewById(R.id.xiang_ying_submit).setOnClickListener(v -> openSubmit());

        // The category request and the first page load run side by side. showTypes only rebuilds
        // the category row, so their order does not matter.
        request(service().fetchType(params("get_xiangying_types")), bean -> showTypes(bean.data));
        showLoading(true);
        load(0);
    }

    private static XiangYingApiInterface service() {
        return CgiApi.getService(XiangYingApiInterface.class);
    }

    /**
     * Starts from the shared CGI parameters and sets action, which selects the server operation
     * for each call on this page.
     */
    private static Map<String, String> params(String action) {
        Map<String, String> params = CgiApi.getParams();
        params.put("action", action);
        return params;
    }

    /**
     * Wraps every call on this page. On success the given callback runs, and any exception it
     * throws is printed instead of escaping into the observer.
     */
    private <T extends BaseBean> void request(Observable<T> observable, Consumer<T> onSuccess) {
        observable.compose(BaseNetworkApi.applySchedulers(new NetworkObserver<T>(null) {
            @Override
            public void onResultBean(BaseBean bean) {
                // A response can arrive after the fragment has been removed, so views and mContext
                // are left alone in that case.
                if (!isAdded()) {
                    return;
                }
                // Stops every indicator a caller may have started, because request cannot tell a
                // refresh from a load-more or the first load.
                hideLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                MyToast.show(mContext, bean.message);
            }

            @Override
            public void onSuccess(T value) {
                if (!isAdded()) {
                    return;
                }
                try {
                    onSuccess.accept(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }));
    }

    private void showTypes(List<XiangYingTypeBean.Type> types) {
        typesLayout.removeAllViews();
        // The all entry uses an empty id, which matches the initial typeId, so it starts
        // highlighted.
        addType("", "全部");
        if (types != null) {
            for (XiangYingTypeBean.Type type : types) {
                addType(type.id, type.name);
            }
        }
    }

    private void addType(String id, String name) {
        TextView view = new TextView(mContext);
        view.setText(name);
        view.setGravity(Gravity.CENTER);
        view.setPadding(30, 0, 30, 0);
        // The tag holds the id so that a later click can recolour every tab by comparing each tag
        // with typeId; every child of typesLayout is expected to be a TextView added here.
        view.setTag(id);
        view.setTextColor(id.equals(typeId) ? Color.parseColor("#e70012") : Color.parseColor("#333333"));
        view.setOnClickListener(v -> {
            typeId = id;
            for (int i = 0; i < typesLayout.getChildCount(); i++) {
                TextView child = (TextView) typesLayout.getChildAt(i);
                child.setTextColor(child.getTag().equals(typeId) ? Color.parseColor("#e70012") : Color.parseColor("#333333"));
            }
            showLoading(true);
            load(0);
        });
        typesLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 加载一页，页码从0开始
     */
    private void load(int pageToLoad) {
        Map<String, String> params = params("get_xiangying_list");
        params.put("typeid", typeId);
        params.put("page", String.valueOf(pageToLoad));
        request(service().fetchPackage(params), bean -> {
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // A missing data object or list becomes an empty page, so the rest of the callback
            // runs the same way.
            List<XiangYingShowBean.Item> list = bean.data == null || bean.data.list == null ? new ArrayList<>() : bean.data.list;
            // Page 0 replaces the list and any later page appends to it; an empty later page tells
            // the user there is nothing more.
            if (pageToLoad == 0) {
                items.clear();
            } else if (list.isEmpty()) {
                MyToast.show(mContext, "没有更多了");
            }
            page = pageToLoad;
            items.addAll(list);
            adapter.notifyDataSetChanged();
            // Load-more stays on while fewer items are shown than the server total. With a total
            // of 25 and pages of 10, after page 0 the check is 10 < 25 and it stays on; after page
            // 2 (the last page holds 5) the check is 25 < 25 and it turns off. Missing data also
            // turns it off.
            refreshLayout.setEnableLoadMore(bean.data != null && items.size() < bean.data.total);
            // The empty state is judged on the whole list, so an empty later page does not show it
            // while earlier rows remain.
            if (items.isEmpty()) {
                getTips().showEmpty();
            } else {
                getTips().hideEmpty();
            }
        });
    }

    /**
     * 一件事的内容和响应
     */
    private void show(String id) {
        Map<String, String> params = params("get_xiangying_show");
        params.put("id", id);
        request(service().fetchShow(params), bean -> {
            XiangYingShowBean.Item item = bean.data;
            // With an empty reply the dialog says it is waiting. Otherwise the department is
            // joined to the reply, so department D and reply R give D响应：R.
            String reply = TextUtils.isEmpty(item.reply) ? "等待响应" : item.replyDept + "响应：" + item.reply;
            new AlertDialog.Builder(mContext)
                    .setTitle(item.title)
                    .setMessage(item.content + "\n\n" + reply)
                    .setPositiveButton("关闭", null)
                    .show();
        });
    }

    /**
     * 我要反映：填标题和内容，按选中的分类提交
     */
    private void openSubmit() {
        LinearLayout form = new LinearLayout(mContext);
        form.setOrientation(LinearLayout.VERTICAL);
        EditText title = new EditText(mContext);
        title.setHint("标题");
        EditText content = new EditText(mContext);
        content.setHint("反映的内容");
        form.addView(title);
        form.addView(content);
        new AlertDialog.Builder(mContext)
                .setTitle("我要反映")
                .setView(form)
                .setNegativeButton("取消", null)
                .setPositiveButton("提交", (dialog, which) -> {
                    // Sends the category selected in the tab row at the moment of submitting,
                    // which is the empty id when all is selected. Title and content are trimmed.
                    Map<String, String> params = params("add_xiangying");
                    params.put("typeid", typeId);
                    params.put("title", title.getText().toString().trim());
                    params.put("content", content.getText().toString().trim());
                    request(service().submitFormObservable(params), bean -> {
                        MyToast.show(mContext, bean.message);
                        // Reloads from page 0 so the list matches the server after the submission.
                        load(0);
                    });
                })
                .show();
    }
}

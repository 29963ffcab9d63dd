/*
 * Creates the complaint adapter over a list owned by the caller and sets it on a RecyclerView.
 * notifyData then redraws every row after that list has been changed in place. attach must run
 * before notifyData, because the adapter only exists after attach.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.widget;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.zhengwu.views.ZWItemViewModel;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter.ZhengWuRecyclerViewAdapter;

import java.util.List;

/**
 * 投诉列表与RecyclerView的绑定
 */
public class AdapterHelper {
    private final Context context;
    private ZhengWuRecyclerViewAdapter adapter;

    public AdapterHelper(Context context) {
        this.context = context;
    }

    public void attach(List<ZWItemViewModel> items, RecyclerView recyclerView) {
        adapter = new ZhengWuRecyclerViewAdapter(context, items);
        recyclerView.setAdapter(adapter);
    }

    public void notifyData(List<ZWItemViewModel> items) {
        adapter.notifyDataSetChanged();
    }
}

/*
 * Shows one text line per complaint type with its count, fetched once in onCreate. Each line is
 * formatted with xiangwen_brief_line from the entry's name and count. The lines are appended to
 * the list that backs the ArrayAdapter, and the adapter is refreshed on the main thread. The rows
 * have no click handler.
 */
package cn.com.elrotor.mobile.xiangwen.complaintbrief;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.network.xhn.TsApi;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface;
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenTypeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉简报：各类投诉的数量
 */
public class ComplaintBriefActivity extends BaseSlideBackActivity {
    /**
     * Backing list for the adapter; lines are only appended to it in the response handler.
     */
    private final List<String> lines = new ArrayList<>();

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiangwen_activity_list);
        ((TextView) findViewById(R.id.xw_title)).setText(R.string.xiangwen_complaint_brief);
        findViewById(R.id.xw_back).setOnClickListener(v -> finish());
        ListView listView = findViewById(R.id.xw_list);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines);
        listView.setAdapter(adapter);
        TsApi.getService(XiangWenApiInterface.class).getBrief(TsApi.getBaseParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // A null data array leaves the list empty. A request error only shows its
                    // message in a toast.
                    if (bean.data != null) {
                        for (XiangWenTypeBean.Type type : bean.data) {
                            lines.add(getString(R.string.xiangwen_brief_line, type.name, type.count));
                        }
                    }
                    adapter.notifyDataSetChanged();
                }, e -> MyToast.show(this, e.getMessage()));
    }
}

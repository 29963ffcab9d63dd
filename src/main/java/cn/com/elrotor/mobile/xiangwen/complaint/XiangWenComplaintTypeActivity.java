/*
 * Shows complaint types fetched from the server in a plain list and passes the chosen one to
 * XiangWenComplaintPublishActivity. The types and names lists grow together, so a row position
 * points to the same entry in both. The ArrayAdapter is backed by names and is refreshed once the
 * response arrives on the main thread. Choosing a type finishes this screen, so pressing back on
 * the form skips it.
 */
package cn.com.elrotor.mobile.xiangwen.complaint;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import cn.com.elrotor.mobile.xiangwen.complaint.publish.XiangWenComplaintPublishActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要投诉：先选投诉类型，再填写投诉
 */
public class XiangWenComplaintTypeActivity extends BaseSlideBackActivity {
    /**
     * Parallel to names: entry i here supplies the id and name sent for row i.
     */
    private final List<XiangWenTypeBean.Type> types = new ArrayList<>();
    private final List<String> names = new ArrayList<>();

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiangwen_activity_list);
        ((TextView) findViewById(R.id.xw_title)).setText(R.string.xiangwen_complaint_type);
        findViewById(R.id.xw_back).setOnClickListener(v -> finish());
        ListView listView = findViewById(R.id.xw_list);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        listView.setAdapter(adapter);
        // position is a row in names, and it matches types because both lists were filled in the
        // same loop.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            startActivity(new Intent(this, XiangWenComplaintPublishActivity.class)
                    .putExtra("cid", types.get(position).id)
                    .putExtra("cat_name", types.get(position).name));
            finish();
        });
        // A null data array still refreshes the adapter, which leaves the list empty. A request
        // error only shows its message in a toast.
        TsApi.getService(XiangWenApiInterface.class).getTypes(TsApi.getBaseParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.data != null) {
                        for (XiangWenTypeBean.Type type : bean.data) {
                            types.add(type);
                            names.add(type.name);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }, e -> MyToast.show(this, e.getMessage()));
    }
}

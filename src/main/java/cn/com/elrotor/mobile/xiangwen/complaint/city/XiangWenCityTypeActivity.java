/*
 * Lists area names fetched from the server and opens XiangWenComplaintListActivity filtered by the
 * tapped area. The response reuses XiangWenTypeBean, and only each entry's name is kept. Unlike
 * the type picker, this screen stays open, so the user can come back and choose another area.
 */
package cn.com.elrotor.mobile.xiangwen.complaint.city;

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
import cn.com.elrotor.mobile.xiangwen.complaint.list.XiangWenComplaintListActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市：选一个地区，看该地区的投诉
 */
public class XiangWenCityTypeActivity extends BaseSlideBackActivity {
    /**
     * Backs the adapter directly, so the adapter must be told to refresh after items are appended.
     */
    private final List<String> areas = new ArrayList<>();

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiangwen_activity_list);
        ((TextView) findViewById(R.id.xw_title)).setText(R.string.xiangwen_city);
        findViewById(R.id.xw_back).setOnClickListener(v -> finish());
        ListView listView = findViewById(R.id.xw_list);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, areas);
        listView.setAdapter(adapter);
        // The area name itself is the filter value that XiangWenComplaintListModel later sends as
        // the area parameter.
        listView.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, XiangWenComplaintListActivity.class).putExtra("area", areas.get(position))));
        TsApi.getService(XiangWenApiInterface.class).getAreas(TsApi.getBaseParams())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // With a null data array the list stays empty. A request error only shows its
                    // message in a toast.
                    if (bean.data != null) {
                        for (XiangWenTypeBean.Type area : bean.data) {
                            areas.add(area.name);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }, e -> MyToast.show(this, e.getMessage()));
    }
}

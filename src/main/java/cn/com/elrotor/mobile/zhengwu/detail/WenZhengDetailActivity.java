/*
 * Shows one complaint's details, loaded by the id passed in the intent extras. The request goes
 * through WenZhengModel. On success the title, info line and content are filled in; on failure the
 * server message is shown in a toast.
 */
package cn.com.elrotor.mobile.zhengwu.detail;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.beans.WZDetailBean;
import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.model.WenZhengModel;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 问政投诉详情：标题、受理部门、时间、浏览数、内容
 */
@Route(path = "/zhengwu/detail")
public class WenZhengDetailActivity extends BaseSlideBackActivity {
    private final WenZhengModel model = new WenZhengModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wenzheng_detail);
        initCommonTitleBar("问政详情", v -> finish());
        model.getDetail(getIntent().getStringExtra("id"), new BaseCallbackInterface<WZDetailBean>() {
            // The department, time and hit count share one line separated by two spaces, for
            // example "dept  time  浏览12".
            @Override
            public void onSuccess(WZDetailBean bean) {
                ((TextView) findViewById(R.id.wz_detail_title)).setText(bean.detail.title);
                ((TextView) findViewById(R.id.wz_detail_info)).setText(bean.detail.govName + "  " + bean.detail.addTimeText + "  浏览" + bean.detail.hits);
                ((TextView) findViewById(R.id.wz_detail_content)).setText(bean.detail.content);
            }

            @Override
            public void onFailure(WZDetailBean bean) {
                MyToast.show(WenZhengDetailActivity.this, bean.message);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}

/*
 * Shows one news column: it reads the column's name and id from the intent and embeds
 * XiangzhengFragment with goTop set to false. It also drives a subscribe toggle whose state comes
 * from the stored column record. A tap on the toggle flips the record's noLogin value and asks
 * CloudDingyueListModel.updateColumn to save it. Depending on the result code, it then either
 * restores the value or updates the button and posts a DingyueChangeEvent on RxBus. onCreate must
 * look up the views before initData runs, because initData writes into them.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.MyDlgToast;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.rxbusevent.DingyueChangeEvent;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.dingyue.clouddingyue.CloudDingyueListModel;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * ARouter path other screens use to open this activity.
 */
@Route(path = "/xhnnews/xiangzheng/cloumn")
public class XiangzhengColumnActivity extends BaseSlideBackActivity implements View.OnClickListener {

    public View rootView;
    private TextView subscribeView, titleView;
    private ImageView backButton;
    private XiangzhengFragment columnFragment;
    private String parentName, parentId;
    private Dingyue_list column;//频道数据
    private boolean subscribing;


    /**
     * Reads the intent extras, adds the fragment, and then loads the column record that backs the
     * subscribe button.
     */
    private void initData() {
        parentName = getIntent().getStringExtra("ParentName");
        parentId = getIntent().getStringExtra("ParentID");

        columnFragment = new XiangzhengFragment();
        Bundle mBundle = new Bundle();
        // Sent as a fragment argument; the fragment falls back to true when it is absent.
        mBundle.putBoolean("goTop", false);
        columnFragment.setArguments(mBundle);
        if (!TextUtils.isEmpty(parentName)) {
            titleView.setText(parentName);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_view, columnFragment);
        transaction.commit();
        // With no id, column stays null and the subscribe button is not made visible here.
        if (!TextUtils.isEmpty(parentId)) {
            // Integer.parseInt throws NumberFormatException if the id extra is not numeric.
            column = NewsDBHelper.getColumnById(this, Integer.parseInt(parentId));
            if (column != null) {
                subscribeView.setVisibility(View.VISIBLE);
                // Three display states. Flag 1 marks a default column, shown as subscribed.
                // noLogin 0 is shown as "订阅" (not subscribed). Any other noLogin value is shown as
                // "已订阅", so for example noLogin 1 reads as subscribed.
                if (column.getFlag() == 1) {
                    subscribeView.setBackgroundResource(R.drawable.column_bg_off);
                    subscribeView.setText("已订阅");
                    subscribeView.setTextColor(getResources().getColor(R.color.subscribe_color));
                } else if (column.getNoLogin() == 0) {
                    subscribeView.setBackgroundResource(R.drawable.column_bg_on);
                    subscribeView.setText("订阅");
                    subscribeView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    subscribeView.setBackgroundResource(R.drawable.column_bg_off);
                    subscribeView.setText("已订阅");
                    subscribeView.setTextColor(getResources().getColor(R.color.subscribe_color));
                }
            } else {
                // An id with no stored record closes the screen.
                Toast.makeText(this, "频道信息有误", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_xz_left) {
            finish();
        } else if (viewId == R.id.activity_coulumn_subscribe) {
            // Default columns (flag 1) cannot be unsubscribed, so the tap ends here without
            // touching the record.
            if (column.getFlag() == 1) {
                MyToast.show(this, "该频道为默认频道,不能取消订阅");
                return;
            }
            // The new state is written before the save call, so updateColumn receives the value
            // the user wants.
            if (column.getNoLogin() == 0) {
                column.setNoLogin(1);
            } else {
                column.setNoLogin(0);
            }
            // The model returns -1, 0 or 1. Any other value leaves the flipped noLogin in place
            // with no feedback.
            int dingyueStatus = CloudDingyueListModel.updateColumn(this, column);
            switch (dingyueStatus) {
                // Puts noLogin back to 1 (subscribed) whichever way the tap went.
                case -1:
                    MyToast.show(this, "至少保留五个订阅频道");
                    column.setNoLogin(1);
                    break;
                // Save failed: flips noLogin back, so 0→1 on the tap becomes 1 again here.
                case 0:
                    if (column.getNoLogin() == 0) {
                        column.setNoLogin(1);
                    } else {
                        column.setNoLogin(0);
                    }
                    MyToast.show(this, "操作失败");
                    break;
                // Saved: the button follows the new noLogin value and a confirmation icon is
                // shown.
                case 1:
                    if (column.getNoLogin() == 0) {
                        subscribeView.setBackgroundResource(R.drawable.column_bg_on);
                        subscribeView.setText("订阅");
                        subscribeView.setTextColor(getResources().getColor(R.color.white));
                        MyDlgToast.showWithResId(this, R.mipmap.icon_unsubscription);
                    } else {
                        subscribeView.setBackgroundResource(R.drawable.column_bg_off);
                        subscribeView.setText("已订阅");
                        subscribeView.setTextColor(getResources().getColor(R.color.subscribe_color));
                        MyDlgToast.showWithResId(this, R.mipmap.icon_subscription);
                    }
                    // The event carries the class id only on subscribe; an unsubscribe posts an
                    // event with no class id set.
                    DingyueChangeEvent event1 = new DingyueChangeEvent();
                    if (column.getNoLogin() == 1) {
                        event1.setClassId(column.getClassid());
                    }
                    RxBus.getDefault().post(event1);
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiangzheng_column);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false,
                findViewById(R.id.activity_xiangzheng_column_ll));
        titleView = (TextView) findViewById(R.id.activity_coulumn_title);
        subscribeView = (TextView) findViewById(R.id.activity_coulumn_subscribe);
        backButton = (ImageView) findViewById(R.id.btn_xz_left);

        backButton.setOnClickListener(this);
        subscribeView.setOnClickListener(this);

        initData();
    }
}

/*
 * Edits the user's subscribed columns in two four-column grids: the draggable subscribed list, and
 * the other columns of each stored type. onCreate binds both grids from local data, then asks the
 * server for the column list and rebinds on success. In edit mode, a tap on a non-fixed subscribed
 * column clears its flag and moves it to the others. A tap on another column sets the flag and
 * appends it to the subscribed grid. Leaving through OK, back or a column tap saves a changed
 * order and posts a DingyueChangeEvent when anything changed. onDestroy clears new-column flags
 * and posts DisNewColumnEvent.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.model.NoRefreshCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn;
import cn.com.elrotor.mobile.common.rxbusevent.DingyueChangeEvent;
import cn.com.elrotor.mobile.common.rxbusevent.DisNewColumnEvent;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.dingyue.views.OtherAdapter;
import cn.com.elrotor.mobile.xhnnews.dingyue.views.OtherGridView;

import java.util.ArrayList;

/**
 * 新湖南的频道订阅页：我的频道（点击进入栏目，编辑时点击移除、长按拖动排序）和服务端的其他频道（点击添加）
 */
public class DingyueActivity extends BaseSlideBackActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    private final DingyueListModel model = new DingyueListModel();
    private DragGrid dragGridView;
    private OtherGridView otherGridView;
    private DragAdapter<Dingyue_list_xhn> dragAdapter;
    private OtherAdapter<Dingyue_list_xhn> otherAdapter;
    private TextView modifyButton;
    private boolean modifying = false;
    /**
     * Set when the subscribed set changes, by a tap or after the server fetch. Together with
     * orderChanged it decides whether closing posts an event.
     */
    private boolean changed = false;

    private final NoRefreshCallbackInterface<BaseBean> callback = new NoRefreshCallbackInterface<BaseBean>() {
        @Override
        public void onSuccess(BaseBean value) {
            // Both grids are rebuilt from local data once the fetch succeeds.
            bindAdapters();
            changed = true;
        }

        @Override
        public void onFailure(BaseBean value) {
            MyToast.show(DingyueActivity.this, value.message);
        }

        @Override
        public void onNoRefresh() {
        }

        @Override
        public void onFinish() {
        }
    };

    private void bindAdapters() {
        // A fresh adapter gets the current edit mode, so an edit in progress survives rebinding.
        dragAdapter = new DragAdapter<>(this, DingyueListModel.queryDisplayColumns(this));
        dragAdapter.setModify(modifying);
        dragGridView.setAdapter(dragAdapter);
        ArrayList<Dingyue_list_xhn> others = new ArrayList<>();
        String[] types = SharedPreferencesTools.getColumnType(this);
        // Other columns are gathered per stored type in that order; when no types are stored, the
        // grid stays empty.
        for (int i = 0; types != null && i < types.length; i++) {
            others.addAll(DingyueListModel.queryNoLoginByType(this, types[i]));
        }
        otherAdapter = new OtherAdapter<>(this, others);
        otherGridView.setAdapter(otherAdapter);
    }

    // 保存排序，通知新闻页签刷新（classId不为空时跳到该栏目）
    private void saveAndClose(String classId) {
        // The order is written only when dragging changed it.
        if (dragAdapter.orderChanged) {
            ArrayList<Dingyue_list_xhn> shown = new ArrayList<>();
            for (int i = 0; i < dragAdapter.getCount(); i++) {
                shown.add(dragAdapter.getItem(i));
            }
            DingyueListModel.saveColumnOrder(this, shown, null);
        }
        // A column tap passes its classId, so the event is posted even when nothing else changed.
        if (changed || dragAdapter.orderChanged || classId != null) {
            DingyueChangeEvent event = new DingyueChangeEvent();
            event.setClassId(classId);
            RxBus.getInstance().post(event);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_dingyue);
        // Swiping would finish without saveAndClose, so leaving goes through OK or back instead.
        setSwipeBackEnable(false);
        findViewById(R.id.sub_top_ok).setOnClickListener(this);
        modifyButton = findViewById(R.id.btn_modify);
        modifyButton.setOnClickListener(this);
        dragGridView = findViewById(R.id.dingyueGridView);
        dragGridView.setNumColumns(4);
        dragGridView.setOnItemClickListener(this);
        otherGridView = findViewById(R.id.tuijianGridView);
        otherGridView.setNumColumns(4);
        otherGridView.setOnItemClickListener(this);
        bindAdapters();
        // Local data shows first, and the server list replaces it on success.
        model.fetchColumnList(this, callback);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sub_top_ok) {
            saveAndClose(null);
        } else if (v.getId() == R.id.btn_modify) {
            modifying = !modifying;
            modifyButton.setText(modifying ? R.string.dingyue_sub_down : R.string.dingyue_sub_begin);
            findViewById(R.id.tv_darg_and_sort).setVisibility(modifying ? View.VISIBLE : View.INVISIBLE);
            // The adapter and the grid both follow the edit mode.
            dragAdapter.setModify(modifying);
            dragGridView.setModify(modifying);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.dingyueGridView) {
            Dingyue_list_xhn item = dragAdapter.getItem(position);
            if (!modifying) {
                // Outside edit mode, a tap opens that column through the event's classId.
                saveAndClose(item.getClassId());
            } else if (!dragAdapter.isFixed(position)) {
                item.setNoLogin(0);
                // On -1 the flag is put back so the item stays subscribed, and a toast asks for at
                // least five columns.
                if (DingyueListModel.updateDingyue(this, item) == -1) {
                    item.setNoLogin(1);
                    MyToast.show(this, "至少保留五个栏目");
                } else {
                    // Marked, then removed, then placed at the front of the other columns.
                    dragAdapter.markRemove(position);
                    dragAdapter.removeMarked();
                    otherAdapter.addItem(0, item);
                    changed = true;
                }
            }
        } else if (parent.getId() == R.id.tuijianGridView) {
            Dingyue_list_xhn item = otherAdapter.getItem(position);
            item.setNoLogin(1);
            // Adding has no minimum check, so the item moves over whatever the update returns.
            DingyueListModel.updateDingyue(this, item);
            otherAdapter.markRemove(position);
            otherAdapter.removeMarked();
            // Appended to the end of the subscribed grid.
            dragAdapter.addItem(item);
            changed = true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed and runs saveAndClose, which finishes the screen.
            saveAndClose(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destruction, including after the finish in saveAndClose.
        DingyueListModel.clearNewFlags(this);
        RxBus.getInstance().post(new DisNewColumnEvent());
    }
}

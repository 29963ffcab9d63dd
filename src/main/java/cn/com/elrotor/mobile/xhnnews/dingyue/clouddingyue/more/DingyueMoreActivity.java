/*
 * Shows a two-pane subscription browser: parent categories on the left and, for the selected
 * parent, its child channels, each with a subscribe button. Lists come from DingyueListModel, and
 * each button toggle is written through CloudDingyueListModel.updateColumn before the lists are
 * reloaded. A toggle that saves, or a returned result with request code 10030 or 10040, sets
 * dataChanged, and finish then posts a DingyueChangeEvent on RxBus. initViews must run before
 * loadData, because updateViews uses tipsHelper and the views that initViews looks up.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue.clouddingyue.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ViewFlipper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.beans.Dingyue_parent;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.rxbusevent.DingyueChangeEvent;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.dingyue.DingyueListModel;
import cn.com.elrotor.mobile.xhnnews.dingyue.clouddingyue.CloudDingyueListModel;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class DingyueMoreActivity extends BaseSlideBackActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {
    private ListView parentList, childList;
    private DingyueParentAdapter parentAdapter;
    private DingyueChildAdapter childAdapter;
    private LinearLayout listLayout;
    private LayoutInflater layoutInflater;

    private ImageView leftButton;
    private ImageButton rightButton;
    private FontTextView centerTitle;

    private ViewFlipper childFlipper;
    private LocalBroadcastManager broadcastManager;

    private TipsHelper tipsHelper;

    /**
     * Index into parents of the parent whose children are shown. Reloads keep it, so a reloaded
     * list must still have an entry at this index.
     */
    private int selectedIndex = 0;

    private List<Dingyue_parent> parents = new ArrayList<Dingyue_parent>();

    /**
     * Set when a subscription changed on this screen or through a returned result; only finish
     * reads it.
     */
    private boolean dataChanged = false;

    /**
     * Replaces parents only when the model returns at least one entry. On an empty result,
     * updateViews is not called and the current list and views stay as they were.
     */
    private void loadData() {
        List<Dingyue_parent> temp = DingyueListModel.getDingyueParentList(this);

        if (temp.size() > 0) {
            parents = temp;
            updateViews();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_dingyue_more);

        // Runs after setContentView so that the root view dingyue_more_main can be found.
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true,false,findViewById(R.id.dingyue_more_main));

        layoutInflater = LayoutInflater.from(this);
        broadcastManager = LocalBroadcastManager.getInstance(this);

        initViews();
        loadData();
    }

    /**
     * Looks up the shared title bar views. The right button is made INVISIBLE, so it keeps its
     * layout space, and initViews still gives it the click listener.
     */
    public void initTitleBar(String titlte) {
        leftButton = (ImageView) findViewById(R.id.common_left);
        rightButton = (ImageButton) findViewById(R.id.common_right);
        rightButton.setVisibility(View.INVISIBLE);
        centerTitle = (FontTextView) findViewById(R.id.common_center);
        centerTitle.setText(titlte);
    }


    private void initViews() {
        // Uses the "title" intent extra; a missing or empty extra falls back to the fixed default
        // title.
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title))
            initTitleBar(title);
        else
            initTitleBar("示例平台·内容共享");
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        listLayout = (LinearLayout) findViewById(R.id.activity_dingyue_list_layout);

        parentList = (ListView) findViewById(R.id.dingyue_parent_list);
        childFlipper = (ViewFlipper) findViewById(R.id.vf_child_list);
        childList = (ListView) findViewById(R.id.dingyue_child_list);
        // Lets focusable views inside the child rows take focus, as ListView otherwise keeps focus
        // on the rows themselves.
        childList.setItemsCanFocus(true);

        // The tips helper works on listLayout, and its refresh callback simply runs loadData
        // again.
        tipsHelper = new DefaultTipsHelper(this, listLayout,
                new DefaultTipsHelper.RefreshListener() {

                    @Override
                    public void callRefresh() {
                        loadData();
                    }
                });
    }

    /**
     * The first call with data creates both adapters and registers this activity as item listener
     * on both lists; later calls only push new data. The child pane always shows
     * parents.get(selectedIndex). With no data, the lists are hidden and the empty tip is shown.
     */
    private void updateViews() {
        if (parents != null && parents.size() > 0) {
            listLayout.setVisibility(View.VISIBLE);
            tipsHelper.hideLoading();
            if (parentAdapter != null) {
                parentAdapter.setData(parents);
                childAdapter.setData(parents.get(selectedIndex).getChildList());
            } else {
                parentAdapter = new DingyueParentAdapter(this, parents);
                // The selection is set before the adapter is attached, so the first draw already
                // highlights the current parent.
                parentAdapter.setSelectedPosition(selectedIndex);
                parentList.setAdapter(parentAdapter);
                parentList.setOnItemClickListener(this);

                // childListener and childFlipper are handed to the child adapter together with the
                // selected parent's children.
                childAdapter = new DingyueChildAdapter(this,
                        parents.get(selectedIndex).getChildList(), childListener, childFlipper);
                childList.setAdapter(childAdapter);
                childList.setOnItemClickListener(this);
            }
        } else {
            listLayout.setVisibility(View.GONE);
            tipsHelper.showEmpty();
        }
    }

    /**
     * flag chooses the mode: 0 is a toggleable channel, 1 is a fixed channel that always shows as
     * subscribed, and any other value leaves the button untouched. noLogin holds the state: 0
     * shows "订阅" and 1 shows "已订阅". hasClickEvent separates a plain bind from a tap.
     */
    private DingyueListener childListener = new DingyueListener() {

        @Override
        public void bindSubscribeButton(final DingyueChildAdapter.DingyueHolder holder,
                                                final Dingyue_list child,
                                                final boolean hasClickEvent) {

            final int flag = child.getFlag();
            final int noLogin = child.getNoLogin();
            switch (flag) {
                case 0:
                    holder.subscribeButton.setVisibility(View.VISIBLE);
                    holder.subscribeButton.setEnabled(true);

                    // The label reflects the state before any tap. A noLogin other than 0 or 1
                    // sets no text or background here.
                    if (noLogin == 0) {
                        holder.subscribeButton.setText("订阅");
                        holder.subscribeButton.setBackgroundResource(R.drawable.cloud_dingyue_more_child_button_bg_yes);
                    } else if (noLogin == 1) {
                        holder.subscribeButton.setText("已订阅");
                        holder.subscribeButton.setBackgroundResource(R.drawable.cloud_dingyue_more_child_button_bg_no);
                    }

                    // On a tap, noLogin is flipped in memory first, then saved. Result 1 toasts,
                    // marks dataChanged and reloads. Result 0 (general failure) and -1 (the
                    // keep-five-channels rule) both put back the value read before the flip and
                    // toast the reason.
                    if (hasClickEvent) {
                        child.setNoLogin(noLogin == 1 ? 0 : 1);
                        int result = CloudDingyueListModel
                                .updateColumn(
                                        DingyueMoreActivity.this,
                                        child);
                        if (result == 1) {
                            // The value is already flipped here, so 0 means the channel was just
                            // unsubscribed. For example, 1 becomes 0 and shows the unsubscription
                            // icon.
                            if(child.getNoLogin() == 0){
                                MyToast.showWithResId(mContext,R.mipmap.icon_unsubscription);
                            }else {
                                MyToast.showWithResId(mContext,R.mipmap.icon_subscription);
                            }
                            dataChanged = true;
                            loadData();
                        } else if (result == 0) {
                            child.setNoLogin(noLogin);
                            MyToast.show(mContext,
                                    "操作失败");
                        } else if (result == -1) {
                            child.setNoLogin(noLogin);
                            MyToast.show(mContext,
                                    "至少保留五个订阅频道");
                        }
                    }
                    break;
                // Fixed channel: the button is always shown as subscribed, and a tap only shows a
                // toast saying it cannot be unsubscribed.
                case 1:
                    holder.subscribeButton.setText("已订阅");
                    holder.subscribeButton
                            .setBackgroundResource(R.drawable.cloud_dingyue_more_child_button_bg_no);
                    if (hasClickEvent) {
                        MyToast.show(mContext,
                                "该频道为默认频道,不能取消订阅");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Posts one change event on the way out if anything changed during this screen's life,
     * whichever path calls finish.
     */
    @Override
    public void finish() {
        if (dataChanged) {
            RxBus.getDefault().post(new DingyueChangeEvent());
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // && binds tighter than ||, so each request code is paired with its own RESULT_OK check.
        if (requestCode == 10030 && resultCode == RESULT_OK
                || requestCode == 10040 && resultCode == RESULT_OK) {
            dataChanged = true;
            loadData();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The left button closes through finish so that the change event is posted. The right
        // button opens the search route.
        if (id == R.id.common_left) {
            finish();
        } else if (id == R.id.common_right) {

            ARouter.getInstance().build("/xhnsearch/search").navigation();

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Only parent-list clicks act; child-list clicks reach here and are ignored. The highlight
        // moves and the child pane switches to that parent's children.
        if (parent.getId() == R.id.dingyue_parent_list) {
            selectedIndex = position;

            Dingyue_parent p = parents.get(selectedIndex);

            if (parentAdapter != null) {
                parentAdapter.setSelectedPosition(selectedIndex);
                parentAdapter.notifyDataSetChanged();
            }

            if (childAdapter != null) {
                childAdapter
                        .setData(parents.get(selectedIndex).getChildList());
            }
        }
    }
}

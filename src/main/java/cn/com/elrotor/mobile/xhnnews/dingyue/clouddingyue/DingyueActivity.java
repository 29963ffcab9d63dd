/*
 * Runs a channel subscription screen with two four-column grids: the user's subscribed columns in
 * a draggable grid, and the other columns of the first stored column type in a second grid. On
 * create it reads the column types, starts a cloud fetch through the model and binds both grids
 * from stored data at once; the fetch callback binds them again when data arrives. In edit mode,
 * tapping a subscribed item moves it down with a short fly animation, and tapping an item below
 * subscribes it; outside edit mode, tapping a subscribed item opens that column. The OK button,
 * the back key and the column jump each call saveChanges before finish, and so does leaving edit
 * mode.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue.clouddingyue;

import android.content.BroadcastReceiver;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.model.NoRefreshCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.beans.DingyueListBean;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.rxbusevent.DingyueChangeEvent;
import cn.com.elrotor.mobile.common.rxbusevent.DisNewColumnEvent;
import cn.com.elrotor.mobile.common.rxbusevent.JumpColumnEvent;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.dingyue.DragAdapter;
import cn.com.elrotor.mobile.xhnnews.dingyue.DragGrid;
import cn.com.elrotor.mobile.xhnnews.dingyue.views.OtherAdapter;
import cn.com.elrotor.mobile.xhnnews.dingyue.views.OtherGridView;

import java.util.List;

/**
 * 频道订阅页面
 */
public class DingyueActivity extends BaseSlideBackActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Adapter for the second grid; stays null when columnTypes is null or empty, because
     * bindAdapters only builds it for a non-empty columnTypes.
     */
    OtherAdapter<Dingyue_list> otherAdapter;
    List<Dingyue_list> otherList;
    private OtherGridView otherGridView;
    private TextView sortHintView;

    private ImageView topOkView;
    private TextView modifyButton;
    /**
     * True from the start to the end of a move animation; onItemClick ignores every click in that
     * time, so only one move runs at a time.
     */
    boolean animating = false;
    /**
     * Set by each move between the grids, including moves that fall back to no animation; it makes
     * saveChanges persist the order.
     */
    boolean changed = false;
    /**
     * Set when the fetch returns non-empty data; it makes saveChanges post a change event even
     * with no local edits, and it is cleared after that one post.
     */
    boolean dataChanged = false;
    /**
     * Toggled by the modify button; it decides whether a tap on a subscribed item removes it or
     * opens its column.
     */
    private boolean modifying = false;
    private DragGrid dragGridView;
    DragAdapter<Dingyue_list> dragAdapter;
    List<Dingyue_list> subscribedList;
    /**
     * Read from preferences; only index 0 is ever used, to choose which columns fill the second
     * grid.
     */
    private String[] columnTypes;

    CloudDingyueListModel model = new CloudDingyueListModel();
    private TipsHelper tipsHelper;

    private BroadcastReceiver receiver = null;

    /**
     * Fetch callback: each path hides the loading tip first, then binds, shows empty or shows an
     * error.
     */
    private NoRefreshCallbackInterface<BaseBean> callback = new NoRefreshCallbackInterface<BaseBean>() {

        @Override
        public void onFailure(BaseBean net_JsonBase) {
            tipsHelper.hideLoading();
            String errorMsg = net_JsonBase.message;
            MyToast.show(DingyueActivity.this, errorMsg);
            // The first argument of showError depends on whether four or fewer columns are
            // subscribed.
            if (subscribedList.size() <= 4) {
                tipsHelper.showError(true, net_JsonBase.message);
            }else{
                tipsHelper.showError(false, net_JsonBase.message);
            }
        }

        @Override
        public void onSuccess(BaseBean net_JsonBase) {
            tipsHelper.hideLoading();
            if (net_JsonBase instanceof DingyueListBean) {
                List<DingyueListBean.ChannelCategory> channelCategories = ((DingyueListBean) net_JsonBase).data;
                // A null data list goes to the else branch and binds; only a non-null empty list
                // shows the empty tip without binding.
                if (channelCategories != null && channelCategories.size() <= 0) {
                    tipsHelper.showEmpty();
                } else {
                    bindAdapters();
                    dataChanged = true;
                }
            }
        }

        @Override
        public void onNoRefresh() {
            tipsHelper.hideLoading();
            bindAdapters();
        }

        @Override
        public void onFinish() {
        }
    };

    /**
     * Plays the snapshot view from startLocation to endLocation on an overlay above the whole
     * window. When the animation ends it removes the snapshot, shows the hidden new item in the
     * target adapter and drops the marked item from the source adapter.
     */
    private void animateItemMove(final View view, int[] startLocation, int[] endLocation, final Dingyue_list item, GridView gridView, final OtherAdapter adapter) {
        int[] location = new int[2];
        view.getLocationInWindow(location);

        final ViewGroup viewGroup = createOverlayLayer();

        final View moveView = addViewAt(viewGroup, view, location);

        TranslateAnimation translateAnimation = new TranslateAnimation(startLocation[0], endLocation[0], startLocation[1], endLocation[1]);
        // 300 ms. Because fillAfter is false, the snapshot does not stay at the end point, and the
        // end callback removes it anyway.
        translateAnimation.setDuration(300L);
        AnimationSet set = new AnimationSet(true);
        set.setFillAfter(false);
        set.addAnimation(translateAnimation);

        moveView.startAnimation(set);

        set.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewGroup.removeView(moveView);
                // The grid passed in is the source. A DragGrid source means a column was
                // unsubscribed: reveal it in the other grid and remove it from the subscribed one.
                // Otherwise the direction is reversed.
                if (gridView instanceof DragGrid) {
                    adapter.setAddedItemVisible(true);
                    adapter.notifyDataSetChanged();
                    dragAdapter.removeMarked();
                } else {
                    dragAdapter.setAddedItemVisible(true);
                    dragAdapter.notifyDataSetChanged();
                    adapter.removeMarked();
                }
                animating = false;
            }
        });
    }

    private void loadData() {
        tipsHelper.showLoading(true);
        model.fetchCloudColumns(DingyueActivity.this, callback);
    }

    /**
     * The overlay is a LinearLayout, so the left and top margins on the added view set where the
     * snapshot is drawn.
     */
    private View addViewAt(ViewGroup parent, View view, int[] location) {
        int x = location[0];
        int y = location[1];
        parent.addView(view);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = x;
        layoutParams.topMargin = y;
        view.setLayoutParams(layoutParams);
        return view;
    }

    /**
     * Adds a new full-size LinearLayout to the decor view on each call, so snapshots draw above
     * all content, including the scroll view.
     */
    private ViewGroup createOverlayLayer() {
        ViewGroup contentView = (ViewGroup) getWindow().getDecorView();

        LinearLayout overlay = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlay.setLayoutParams(lp);
        contentView.addView(overlay);

        return overlay;
    }

    /**
     * Returns otherAdapter only when the item's column type equals columnTypes[0]. Every other
     * case returns null: a null item, another type, or an exception such as a null type or
     * columnTypes. Callers read null as "no visible grid to move into".
     */
    private OtherAdapter getOtherAdapterFor(Dingyue_list newColumnBean) {
        try {
            if (newColumnBean != null) {
                if (newColumnBean.getColumnType().equals(columnTypes[0])) {
                    return otherAdapter;
                }
            }
        } catch (Exception e) { e.printStackTrace(); }
        return null;
    }

    /**
     * Same matching rule as getOtherAdapterFor, but returns the grid view, which the move code
     * needs for end coordinates.
     */
    private OtherGridView getOtherGridFor(Dingyue_list newColumnBean) {
        try {
            if (newColumnBean != null) {
                String type = newColumnBean.getColumnType();
                if (type.equals(columnTypes[0])) {
                    return otherGridView;
                }
            }
        } catch (Exception e) { e.printStackTrace(); }
        return null;
    }

    /**
     * Destroys any stale drawing cache, rebuilds it, and copies the bitmap, so the image stays
     * usable after the cache is disabled again.
     */
    private ImageView createDragSnapshot(View view) {

        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        Bitmap cache = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);

        ImageView iv = new ImageView(this);
        iv.setImageBitmap(cache);
        return iv;
    }

    private void loadColumnTypes() {
        columnTypes = SharedPreferencesTools.getColumnType(this);
    }

    /**
     * Builds new adapters from stored data on each call and replaces the old ones, so any hidden
     * or marked items in the previous adapters are dropped. Any exception shows a load-failed
     * error instead.
     */
    private void bindAdapters() {
        try {
            // 用户订阅栏目
            subscribedList = CloudDingyueListModel.getSubscribedColumns(this);
            dragAdapter = new DragAdapter<Dingyue_list>(this, subscribedList);
            dragGridView.setAdapter(dragAdapter);
            dragGridView.setOnItemClickListener(this);
            tipsHelper.hideLoading();

            // Without column types the second grid keeps its previous adapter, or none on first
            // bind.
            if (columnTypes != null && columnTypes.length > 0) {
                // 其他栏目
                otherList = CloudDingyueListModel.getColumnsByType(this, columnTypes[0]);
                otherAdapter = new OtherAdapter<Dingyue_list>(this, otherList);
                otherGridView.setAdapter(otherAdapter);
                otherGridView.setOnItemClickListener(this);
            }
        } catch (Exception e) {
            tipsHelper.showError(true, "加载失败！");
            e.printStackTrace();
        }
    }

    /**
     * Must run before loadData and bindAdapters, which use tipsHelper and both grids. The tips
     * helper's refresh action retries the fetch.
     */
    private void initViews() {

        sortHintView = (TextView) findViewById(R.id.tv_darg_and_sort);

        topOkView = (ImageView) findViewById(R.id.sub_top_ok);
        topOkView.setOnClickListener(this);

        modifyButton = (TextView) findViewById(R.id.btn_modify);
        modifyButton.setOnClickListener(this);

        dragGridView = (DragGrid) findViewById(R.id.dingyueGridView);
        dragGridView.setNumColumns(4);
        otherGridView = (OtherGridView) findViewById(R.id.tuijianGridView);
        otherGridView.setNumColumns(4);

        tipsHelper = new DefaultTipsHelper(this, findViewById(R.id.activity_dingyue_scrollview), new DefaultTipsHelper.RefreshListener(){
            @Override
            public void callRefresh() {
                loadData();
            }
        });
    }

    /**
     * Persists and broadcasts when a column moved or the drag order changed. Otherwise it only
     * broadcasts once after a fetch brought new data. changed and orderChanged are not cleared
     * here, so later calls save again.
     */
    private void saveChanges() {
        if (changed || dragAdapter.orderChanged) {
            // Passes both the list loaded at bind time and the adapter's current items, so the
            // model can compare the old and new sets and order.
            CloudDingyueListModel.saveColumnOrder(DingyueActivity.this, subscribedList, dragAdapter.getItems());
            RxBus.getInstance().post(new DingyueChangeEvent());
        }else if(dataChanged){
            RxBus.getInstance().post(new DingyueChangeEvent());
            dataChanged = false;
        }
    }

    /**
     * Rebuilds both grids from stored data whenever a DingyueChangeEvent arrives.
     */
    @Subscribe
    public void onDingyueChanged(DingyueChangeEvent event) {
        bindAdapters();
    }

    /**
     * Clears the new-column marks as the screen closes; the transition call follows super.finish
     * so it replaces the default exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        
        CloudDingyueListModel.clearNewMarks(this);
        
        overridePendingTransition(R.anim.scale_in, R.anim.exit_pop);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.sub_top_ok) {
            /* 关闭此页面 */
            saveChanges();
            finish();
        } else if (viewId == R.id.btn_modify) {
            // Entering edit mode shows the sort hint. Leaving it hides the hint and saves, so
            // edits persist even if the screen stays open.
            if (!modifying) {
                modifying = true;
                modifyButton.setText(R.string.dingyue_sub_down);
                sortHintView.setVisibility(View.VISIBLE);
            } else {
                modifying = false;
                modifyButton.setText(R.string.dingyue_sub_begin);
                sortHintView.setVisibility(View.INVISIBLE);
                saveChanges();
            }
            // Both the adapter and the grid need the flag: the adapter for item display, the grid
            // for dragging.
            dragAdapter.setModify(modifying);
            dragGridView.setModify(modifying);
        }
        CommonTools.onViewClicked(v);
    }

    /**
     * Order matters: views first, then column types, because bindAdapters reads columnTypes. The
     * immediate bindAdapters shows stored columns while the fetch is still running.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_dingyue);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.dingyue_main_layout));

        // Swipe-back is off, so closing goes through the OK button or the back key, and both save
        // first.
        setSwipeBackEnable(false);

        initViews();

        loadColumnTypes();

        loadData();

        bindAdapters();

        bindRxBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts DisNewColumnEvent on every destroy, whatever way the screen was closed.
        RxBus.getInstance().post(new DisNewColumnEvent());
    }

    /**
     * Moves a tapped item between the grids. In each direction the item is added hidden to the
     * target adapter, and after 50 ms a snapshot flies to the new cell; if that step fails, the
     * move completes with no animation.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        if (animating) return;
        int parentId = parent.getId();
        if (parentId == R.id.dingyueGridView) {
            // 已选栏目
            if (this.modifying) {
                // Fixed positions cannot be removed and ignore taps in edit mode.
                if (!dragAdapter.isFixed(position)) {
                    // Removal needs more than five items, so at least five stay. With exactly
                    // five, the tap only shows the toast.
                    if (parent.getAdapter().getCount() > 5) {
                        ImageView snapView = createDragSnapshot(view);
                        if (snapView == null) {
                            return;
                        }

                        final TextView textView = (TextView) view.findViewById(R.id.text_item);
                        final int[] startLocation = new int[2];
                        textView.getLocationInWindow(startLocation);
                        final DragAdapter adapter = (DragAdapter) parent.getAdapter();
                        final Dingyue_list item = (Dingyue_list) adapter.getItem(position);
                        // Marked unsubscribed before it is inserted into the other grid, so the
                        // saved state matches its new place.
                        item.setSubscribed(0);
                        final OtherAdapter otherAdapter = getOtherAdapterFor(item);
                        if (otherAdapter != null) {
                            otherAdapter.setAddedItemVisible(false);
                            // Inserts before the first item whose order is at least the item's
                            // order. For example, with orders 2, 5 and 9 and an item of order 6,
                            // it goes to index 2, before 9. If no item qualifies, offset_position
                            // stays 0 and the item goes first.
                            int offset_position = 0;
                            for(int i = 0; i < otherAdapter.getItems().size(); i++) {
                                if (((Dingyue_list) otherAdapter.getItems().get(i)).getOrder() >= item.getOrder()) {
                                    offset_position = i;
                                    break;
                                }
                            }

                            otherAdapter.addItem(offset_position, item);
                            final int targetPos = offset_position;
                            // The 50 ms delay lets the grid lay out the inserted child before its
                            // window position is read.
                            new Handler().postDelayed(new Runnable(){
                                @Override
                                public void run() {
                                    try {
                                        final int[] endLocation = new int[2];
                                        OtherGridView otherGridView = getOtherGridFor(item);
                                        otherGridView.getChildAt(targetPos).getLocationInWindow(endLocation);
                                        animateItemMove(snapView, startLocation, endLocation, item, DingyueActivity.this.dragGridView, otherAdapter);
                                        dragAdapter.markRemove(position);
                                    } catch(Exception e) {
                                        otherAdapter.setAddedItemVisible(true);
                                        otherAdapter.notifyDataSetChanged();
                                        dragAdapter.markRemove(position);
                                        dragAdapter.removeMarked();
                                    }
                                }
                            }, 50l);
                        } else {
                            // When no grid matches the item's type, the item is only removed from
                            // the subscribed grid.
                            dragAdapter.markRemove(position);
                            dragAdapter.removeMarked();
                        }

                        changed = true;
                    }
                    else {
                        MyToast.show(this, "至少保留五个栏目");
                    }
                }
            }
            else {
                // Outside edit mode a tap saves pending changes, then asks the listener of
                // JumpColumnEvent to open that column and closes this screen.
                saveChanges();
                JumpColumnEvent jumpColumnEvent = new JumpColumnEvent();
                jumpColumnEvent.setColumnId(this.dragAdapter.getItem(position).getColumnId());
                RxBus.getInstance().post(jumpColumnEvent);
                this.finish();
            }
        } else if (parentId == R.id.tuijianGridView) {
            ImageView snapView = createDragSnapshot(view);
            if (snapView == null) {
                return;
            }

            final TextView textView = (TextView) view.findViewById(R.id.text_item);
            final int[] startLocation = new int[2];
            textView.getLocationInWindow(startLocation);
            final Dingyue_list item = (Dingyue_list) ((OtherAdapter) parent.getAdapter()).getItem(position);
            // Marked subscribed, then appended to the end of the subscribed grid and kept hidden
            // until the animation ends.
            item.setSubscribed(1);
            dragAdapter.setAddedItemVisible(false);
            dragAdapter.addItem(item);

            final View snapView_final = snapView;
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run() {
                    try {
                        final int[] endLocation = new int[2];
                        OtherAdapter otherAdapter = getOtherAdapterFor(item);
                        OtherGridView otherGridView = getOtherGridFor(item);
                        DragGrid dragGridView = DingyueActivity.this.dragGridView;

                        // The target is the last visible child, which is the appended item when
                        // the whole grid is on screen.
                        dragGridView.getChildAt(dragGridView.getLastVisiblePosition()).getLocationInWindow(endLocation);
                        animateItemMove(snapView_final, startLocation, endLocation, item, otherGridView, otherAdapter);
                        // Only marked here; the animation end callback removes it, so it stays in
                        // place while the snapshot moves.
                        otherAdapter.markRemove(position);
                    } catch(Exception e) {
                        dragAdapter.setAddedItemVisible(true);
                        dragAdapter.notifyDataSetChanged();
                        OtherAdapter otherAdapter = getOtherAdapterFor(item);
                        if (otherAdapter != null) {
                            otherAdapter.markRemove(position);
                            otherAdapter.removeMarked();
                        }
                    }
                }
            }, 50l);
            changed = true;
        }
    }

    // 点击返回键，更新排序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back saves before closing, the same as the OK button, and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            saveChanges();
            finish();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }
}

/*
 * Shows the signed-in user's own comments in a list with pull-to-refresh, paged load-more and
 * delete. onCreate builds the views and calls autoRefresh, which fires refreshListener. Every
 * fetch goes through loadData, which sets the page and a mode flag and then calls
 * model.getMyComments after a phone-state permission check. dataCallback reads that flag to
 * replace or append rows, and onFinish clears both flags. The comments list is shared with the
 * adapter, so callbacks change it and then notify the adapter; a confirmed delete reloads page 1.
 */
package cn.com.elrotor.mobile.xhnnews.comment.mine;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.util.DexterExt;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.sweetalert.SweetAlertDialog;
import cn.com.elrotor.mobile.common.db.tables.Comment;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.comment.adapter.MyCommentRvAdapter;
import cn.com.elrotor.mobile.xhnnews.comment.bean.MyCommentBean;
import cn.com.elrotor.mobile.xhnnews.comment.model.CommentModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的评论
 * - 线上评论列表，下拉刷新、加载更多
 * - 删除自己的评论
 */
@Route(path = "/comment/my")
public class MyCommentActivity extends BaseSlideBackActivity {

    /**
     * Title-bar views, looked up in initTitleBar; only the back button gets a click listener.
     */
    private ImageView backButton;
    private ImageButton rightButton;
    private FontTextView titleView;
    /**
     * Overlay view whose visibility is switched by setTranslucentVisible.
     */
    private TextView translucentView;

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Built over the same comments instance, so changes to comments show up once the adapter is
     * notified.
     */
    private MyCommentRvAdapter adapter;

    /**
     * Shows error and empty states over refreshLayout; its retry action calls loadData(true).
     */
    private TipsHelper tipsHelper;
    SweetAlertDialog dialog;
    /**
     * Rows on screen: a refresh clears and refills this list, and a load-more appends to it.
     */
    private List<Comment> comments = new ArrayList<>();

    /**
     * Last page asked for by load-more. loadData pre-increments it, onFailure steps it back, and a
     * successful refresh with rows sets it to 1. Example: at 1, load-more requests 2; if that
     * fails it drops back to 1 so the next attempt asks for 2 again.
     */
    private int page = 1;
    /**
     * Set in loadData and read by dataCallback to choose append or replace; onFinish clears both
     * flags.
     */
    private boolean isLoadingMore = false;//是否加载更多
    private boolean isRefreshing = false;//是否刷新

    /**
     * Issues the list and delete requests and is destroyed in onDestroy.
     */
    private CommentModel model = new CommentModel();

    /**
     * 初始化视图控件
     */
    private void initViews() {
        // Must run before initList, which uses refreshLayout and recyclerView.
        translucentView = findViewById(R.id.comment_translucent);
        refreshLayout = findViewById(R.id.comment_smartLayout);
        recyclerView = findViewById(R.id.comment_recyclerview);
    }

    /**
     * 初始化视图的数据
     */
    private void initView() {
        initViews();
        initTitleBar("我的评论");
        initList();
        // Triggers refreshListener, so the first page loads without a manual pull.
        refreshLayout.autoRefresh();
    }

    /**
     * 初始化列表
     */
    private void initList() {
        //上下拉刷新
        refreshLayout.setEnableLoadMore(false);//不开启上拉加载
        // Paging comes from the adapter's load-more below, because the layout's own footer loading
        // was switched off just above.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));//下拉刷新
        refreshLayout.setOnRefreshListener(refreshListener);
        adapter = new MyCommentRvAdapter(R.layout.item_my_comment, comments);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//设置动画
        // Calls loadMoreListener when the list is scrolled to its end, which requests the next
        // page.
        adapter.setOnLoadMoreListener(loadMoreListener, recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is the comments list, so position indexes straight into it;
                // the cast is needed because the listener hands over a raw adapter.
                Comment comment = (Comment) MyCommentActivity.this.adapter.getData().get(position);
                if (view.getId() == R.id.comment_delete) {
                    deleteComment(comment.ID);
                }
                return false;
            }
        });
        // The retry action reloads from page 1.
        tipsHelper = new DefaultTipsHelper(this, refreshLayout, new DefaultTipsHelper.RefreshListener() {
            @Override
            public void callRefresh() {
                loadData(true);
            }
        });
    }

    /**
     * Asks for confirmation first and sends the delete only from the confirm button. On success
     * the list reloads from page 1 rather than dropping the row locally; on failure the server
     * message is shown as a toast.
     */
    private void deleteComment(String FeedbackId) {
        dialog = new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("是否确定删除该评论?")
                .showCancelButton(true)
                .setCancelText("取消")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .setConfirmText("确定")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        model.deleteComment(FeedbackId, new BaseCallbackInterface<BaseBean>() {
                            @Override
                            public void onFailure(BaseBean bean) {
                                MyToast.show(mContext, bean.message);
                            }

                            @Override
                            public void onSuccess(BaseBean bean) {
                                loadData(true);
                            }

                            @Override
                            public void onFinish() {

                            }
                        });
                    }
                });
        // The dialog is also kept in the field dialog.
        dialog.show();
    }

    /**
     * 列表加载更多的监听
     */
    BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Passing false makes loadData advance page and set isLoadingMore.
            loadData(false);
        }
    };

    /**
     * 上下拉刷新的监听
     */
    OnRefreshListener refreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshlayout) {
            loadData(true);
        }
    };

    /**
     * 请求数据后的相应
     */
    BaseCallbackInterface<MyCommentBean> dataCallback = new BaseCallbackInterface<MyCommentBean>() {
        @Override
        public void onFailure(MyCommentBean bean) {
            //请求失败
            if (isLoadingMore) {
                // Undoes the increment made in loadData, so the failed page is requested again.
                page--;
                // With rows on screen the footer switches to its load-failed state; with none,
                // load-more is turned off.
                if (adapter.getData().size() > 0) {
                    adapter.loadMoreFail();//加载错误
                } else {
                    adapter.setEnableLoadMore(false);//不可加载
                }
            }
            // The first argument to showError is true only when the list is empty.
            if (adapter.getData().size() > 0) {
                tipsHelper.showError(false, String.valueOf(bean.message));
            } else {
                tipsHelper.showError(true, String.valueOf(bean.message));
            }
        }

        @Override
        public void onSuccess(MyCommentBean bean) {
            List<Comment> data = bean.getData().getData();
            if (data.size() > 0) {

                // Refresh replaces all rows and resets paging. The code treats 10 rows as a full
                // page, so a refresh returning 7 rows also turns off load-more.
                if (isRefreshing) {  //刷新
                    page = 1;
                    comments.clear();
                    comments.addAll(data);
                    adapter.setNewData(comments);
                    if (adapter != null && adapter.getData().size() < 10) {
                        adapter.setEnableLoadMore(false);//不可加载
                    }
                } else {             //加载
                    // Load-more appends. A short page (for example 4 rows) means the end is
                    // reached, so a toast is shown and load-more is turned off.
                    comments.addAll(data);
                    adapter.notifyDataSetChanged();
                    if (data.size() < 10) {
                        MyToast.show(mContext, "没有更多了！");
                        adapter.setEnableLoadMore(false);//不可加载
                    }
                }
            } else {
                // An empty response while rows are still listed means there is nothing more; with
                // no rows at all, the empty-state picture is shown instead.
                if (adapter.getData().size() > 0) {
                    MyToast.show(mContext, "没有更多了！");
                    adapter.setEnableLoadMore(false);//不可加载
                } else {
                    tipsHelper.showEmpty(R.mipmap.icon_none_comment_bg);
                }
            }
        }

        @Override
        public void onFinish() {
            // Clears both mode flags and stops whichever indicator is still running.
            isLoadingMore = false;
            isRefreshing = false;
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();//停止刷新
            }
            if (adapter.isLoading()) {
                adapter.loadMoreComplete();//停止加载更多
            }
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            // The back button and btn_to_detail both log the back event and close the page.
            if (id == R.id.common_left || id == R.id.btn_to_detail) {//common_left注意id
                Monitor.instance().onEvent("personal_center_mymassage_back");//点击个人中心的评论页的左上角返回
                finish();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_comment_activity);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.content_ll));
        // Empties the "commentContent" preferences file each time the page opens; commit writes it
        // synchronously.
        SharedPreferences.Editor editor = getSharedPreferences("commentContent", MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        // Lets ARouter fill any fields annotated for routing before the views are built.
        ARouter.getInstance().inject(this);
        initView();

        Monitor.instance().onEvent("personal_my_comment");//个人中心的评论页面
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the model release its requests when the page goes away.
        model.destroy();
    }

    /**
     * 初始化标题栏
     */
    public void initTitleBar(String title) {
        // The casts must match the widget types in the layout, or they throw ClassCastException.
        backButton = (ImageView) findViewById(R.id.common_left);
        rightButton = (ImageButton) findViewById(R.id.common_right);
        titleView = (FontTextView) findViewById(R.id.common_center);
        titleView.setText(title);
        backButton.setOnClickListener(this.clickListener);
    }

    /**
     * 加载数据：刷新或加载更多
     */
    private void loadData(boolean isRefresh) {
        // This local shadows the field: a refresh always asks for page 1, and load-more bumps the
        // field first. Example: after two load-mores the field is 3, a refresh requests 1, and a
        // successful refresh sets the field back to 1.
        int page = 1;
        if (isRefresh) {
            isRefreshing = true;
        } else {
            isLoadingMore = true;
            page = ++this.page;
        }
        // The anonymous callback needs an effectively final copy of the page number.
        final int finalPage = page;
        // The request is sent only from checkSuccess; no other outcome of the permission check is
        // handled here.
        DexterExt.checkMethodPermission(mContext, "android.permission.READ_PHONE_STATE", new DexterExt.CheckPermissionCallback() {
            @Override
            public void checkSuccess() {
                model.getMyComments(finalPage, dataCallback);
            }
        });
    }

    /**
     * Public so code outside this activity can show or hide the overlay.
     */
    public void setTranslucentVisible(Boolean visible) {
        if (visible) {
            translucentView.setVisibility(View.VISIBLE);
        } else {
            translucentView.setVisibility(View.GONE);
        }
    }
}

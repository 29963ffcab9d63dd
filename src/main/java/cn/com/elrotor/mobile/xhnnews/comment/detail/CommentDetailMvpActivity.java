/*
 * Shows one comment above its paged replies and lets the user reply to it. onCreate reads the
 * reply_id, news_id and zt extras, then builds the presenter and the list. autoRefresh then fires
 * onRefresh, which asks the presenter for page 1. The view methods fill the screen: showDetail
 * sets the single origin row, showHotComments replaces the replies, showComments appends a page,
 * and showEmptyView or showError end the refresh or load-more. Replies go through a CommentDialog
 * whose callback submits the typed text behind an optional addressee prefix, and onRefreshComplete
 * closes and clears that dialog.
 */
package cn.com.elrotor.mobile.xhnnews.comment.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.util.ICommentCallback;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.CommentDialog;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.db.tables.Comment;
import cn.com.elrotor.mobile.common.router.UserRouter;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.comment.adapter.CommentRvAdapter;
import cn.com.elrotor.mobile.xhnnews.comment.contract.CommentDetailContract;
import cn.com.elrotor.mobile.xhnnews.comment.presenter.CommentDetailPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 评论详情：原评论及其全部回复，可回复
 */
@Route(path = "/comment/reply")
public class CommentDetailMvpActivity extends BaseSlideBackActivity implements CommentDetailContract.View,
        OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CommentRvAdapter.ReplyClickListener {

    /**
     * 未登录或登录已过期
     */
    public static final int ERROR_NOT_LOGIN = 20001;

    /**
     * Id of the comment whose replies are listed; it is also sent as the parent of every reply
     * made here.
     */
    private String replyId;
    /**
     * Null when the extra is missing; in that case showDetail takes it from the origin comment.
     */
    private String newsId;
    /**
     * Defaults to 0 and is sent as a string with each reply.
     */
    private int zt;
    /**
     * One-based: reset by refresh, raised before each load-more and lowered again if that load
     * fails.
     */
    private int page = 1;
    /**
     * Set by showReplyDialog and put in front of the submitted text.
     */
    private String replyPrefix = "";

    private CommentDetailPresenter presenter;
    private SmartRefreshLayout refreshLayout;
    private CommentRvAdapter originAdapter;
    /**
     * Holds the replies and owns load-more; originAdapter only ever shows the one origin comment
     * inside a header.
     */
    private CommentRvAdapter replyAdapter;
    private TextView replyHeader;
    private CommentDialog commentDialog;

    /**
     * 服务器返回未登录时打开登录页
     */
    public static void handleErrorId(Context context, int errorId) {
        // Any other error id does nothing here.
        if (errorId == ERROR_NOT_LOGIN) {
            ARouter.getInstance().build(UserRouter.LOGIN).navigation(context);
        }
    }

    private final ICommentCallback replyCallback = new ICommentCallback() {
        @Override
        public void addComment(String content) {
            // The check sees only the typed text, because the prefix is added after it. Replying
            // to a user named A sends 回复 A： followed by the content.
            if (presenter.checkContent(content)) {
                showCustomDialog(R.string.submit);
                // The parent is always replyId; tapping a reply row changes only the prefix, not
                // the target.
                presenter.submitDetailReply(newsId, replyId, replyPrefix + content, String.valueOf(zt));
            }
        }

        @Override
        public void dismiss() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_detail_activity);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.content_ll));
        replyId = getIntent().getStringExtra("reply_id");
        newsId = getIntent().getStringExtra("news_id");
        zt = getIntent().getIntExtra("zt", 0);
        ((TextView) findViewById(R.id.common_center)).setText("评论详情");
        findViewById(R.id.common_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_pinglun).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyDialog("");
            }
        });
        presenter = new CommentDetailPresenter(this);
        initList();
        // Fires onRefresh through the listener set in initList, so initList has to run first.
        refreshLayout.autoRefresh();
    }

    private void initList() {
        refreshLayout = findViewById(R.id.comment_smartLayout);
        // The refresh layout's own load-more stays off; paging runs through replyAdapter's
        // load-more listener instead.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setOnRefreshListener(this);

        View originLayout = View.inflate(this, R.layout.item_select_comment_layout, null);
        RecyclerView originView = originLayout.findViewById(R.id.select_comment_recyclerview);
        originAdapter = new CommentRvAdapter(this, R.layout.item_comment, new ArrayList<Comment>(), false);
        originView.setLayoutManager(new LinearLayoutManager(this));
        originView.setAdapter(originAdapter);
        replyHeader = (TextView) View.inflate(this, R.layout.item_comment_head_layout, null);
        replyHeader.setText("全部回复");

        replyAdapter = new CommentRvAdapter(this, R.layout.item_comment, new ArrayList<Comment>(), false);
        replyAdapter.setReplyClickListener(this);
        replyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.comment_reply) {
                    onReply((Comment) adapter.getData().get(position), replyId);
                }
                return false;
            }
        });
        replyAdapter.addHeaderView(originLayout);
        replyAdapter.addHeaderView(replyHeader);
        RecyclerView recyclerView = findViewById(R.id.comment_recyclerview);
        replyAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(replyAdapter);
    }

    private void showReplyDialog(String userName) {
        // A name gives a prefix such as 回复 A：, and an empty or null name gives none.
        replyPrefix = !TextUtils.isEmpty(userName) ? "回复 " + userName + "：" : "";
        // Each call builds a new dialog, hands it the prefix and drops the reference to the old
        // one.
        commentDialog = CommentDialog.newInstance(replyCallback, replyPrefix);
        commentDialog.show(getFragmentManager(), "commentDialog");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // Switched back on because hideProgress turns it off.
        replyAdapter.setEnableLoadMore(true);
        presenter.getReplyData(replyId, page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; showError lowers it again on failure.
        page++;
        presenter.getReplyData(replyId, page);
    }

    @Override
    public void onReply(Comment comment, String replyId) {
        showReplyDialog(comment == null ? "" : comment.UserName);
    }

    @Override
    public void bindDetailView(String id, View detailView) {
        CommentRvAdapter.showLikeCount(id, detailView);
    }

    @Override
    public void hideProgress() {
        // Turns off load-more until the next refresh turns it back on.
        replyAdapter.setEnableLoadMore(false);
    }

    @Override
    public void showEmptyView() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (replyAdapter.isLoading()) {
            replyAdapter.loadMoreComplete();
        }
    }

    @Override
    public void hideEmptyView() {
        // Leaving the empty state starts a fresh refresh, which reloads from page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void showToast(String message) {
        MyToast.show(this, message);
    }

    @Override
    public void showComments(List<? extends Comment> comments) {
        replyAdapter.addData(comments);
    }

    @Override
    public void showHotComments(List<? extends Comment> comments) {
        // Resets the label, which showEmpty may have changed, and replaces the list with a mutable
        // copy rather than appending to it.
        replyHeader.setText("全部回复");
        replyAdapter.setNewData(new ArrayList<Comment>(comments));
    }

    @Override
    public void showEmpty(int imageRes) {
        replyHeader.setText("暂无回复");
        replyAdapter.setNewData(new ArrayList<Comment>());
    }

    @Override
    public void showDetail(Comment comment) {
        // A null origin leaves the screen unchanged.
        if (comment == null) {
            return;
        }
        // Fills newsId only when the intent did not provide one.
        if (TextUtils.isEmpty(newsId)) {
            newsId = comment.NewsID;
        }
        // Wrapped in an ArrayList because Collections.singletonList cannot be changed and the
        // adapter keeps the list it is given.
        originAdapter.setNewData(new ArrayList<>(Collections.singletonList(comment)));
    }

    @Override
    public void showError(boolean showErrorView, String errorStr) {
        MyToast.show(this, errorStr);
        if (replyAdapter.isLoading()) {
            // Undoes the page raise so the next try asks for the same page: a failed page 3 sets
            // page back to 2, and the next load-more asks for 3 again.
            page--;
            replyAdapter.loadMoreFail();
        }
    }

    @Override
    public void showNoNetwork() {
    }

    @Override
    public void showDetailResult(BaseBean result) {
        // A not-logged-in result opens login, and the message is shown in every case.
        handleErrorId(this, result.ErrorID);
        MyToast.show(this, result.message);
    }

    @Override
    public void showLoginPrompt() {
    }

    @Override
    public void onRefreshComplete() {
        // Closes and clears the reply box so the next reply starts blank; nothing happens if no
        // dialog was ever shown.
        if (commentDialog != null) {
            commentDialog.dismiss();
            commentDialog.clearContent();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}

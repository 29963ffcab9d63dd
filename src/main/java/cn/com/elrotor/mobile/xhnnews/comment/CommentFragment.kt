/*
 * Shows the comment list for one article or topic and handles writing, replying to and deleting
 * comments. Arguments read in init choose between two sources: with isXW set, pages come from
 * loadCommentPage keyed by did and isNews, counted from 0; otherwise they come from loadTsComments
 * keyed by newsId and commentType, counted from 1. A pull or automatic refresh resets pageId and
 * asks the presenter for the first page. The presenter answers through the view callbacks:
 * showHotComments replaces the main list, showComments appends to it, and showMoreComments fills a
 * second list embedded as a header. New comments and replies go through a CommentDialog, and
 * replyMode decides which callback it gets.
 */
package cn.com.elrotor.mobile.xhnnews.comment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper
import cn.com.elrotor.mobile.base.umeng.Monitor
import cn.com.elrotor.mobile.base.util.DexterExt
import cn.com.elrotor.mobile.base.util.ICommentCallback
import cn.com.elrotor.mobile.base.widget.CommentDialog
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.base.widget.sweetalert.SweetAlertDialog
import cn.com.elrotor.mobile.common.db.tables.Comment
import cn.com.elrotor.mobile.common.rxbusevent.PublishEvent
import cn.com.elrotor.mobile.network.beans.BaseBean
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.comment.adapter.CommentRvAdapter
import cn.com.elrotor.mobile.xhnnews.comment.contract.CommentContract
import cn.com.elrotor.mobile.xhnnews.comment.detail.CommentDetailMvpActivity
import cn.com.elrotor.mobile.xhnnews.comment.presenter.CommentPresenter
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class CommentFragment : BaseMvpFragment<CommentPresenter>(),
        CommentContract.View,
        View.OnClickListener,
        OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener,
        CommentRvAdapter.ReplyClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Main list. showHotComments replaces its data and showComments appends to it. It carries
     * selectLayout and latestHeader as header views, added in that order.
     */
    private lateinit var mRvAdapter: CommentRvAdapter
    /**
     * Adapter of the embedded list inside selectLayout. Only showMoreComments fills it, and it
     * shares this fragment's click and reply listeners with the main list.
     */
    private lateinit var selectRvAdapter: CommentRvAdapter
    /*头部热门标签*/
    private var hotHeader: View? = null
    private var latestHeader: View? = null
    private var selectLayout: View? = null
    private var commentDialog: CommentDialog? = null
    private var deleteDialog: SweetAlertDialog? = null
    private var selectRecyclerView: RecyclerView? = null
    /**
     * Read from argument "zt" and sent to the presenter as a decimal string, so 2 becomes "2".
     */
    private var commentType: Int = 0
    private var zanType: Int = 0
    private var isXW: Boolean = false
    private var isTopic: Boolean = false
    /**
     * Chooses replyDialogCallBack over commentDialogCallBack when the dialog is built. showError2
     * sets it to true and dismissDialog sets it to false.
     */
    private var replyMode: Boolean = false
    /**
     * When true, setupTips opens the input dialog straight away during init.
     */
    private var beginComment: Boolean = false
    private var addDefaultPadding: Boolean = false
    /**
     * onActivityResult compares against this code. A RESULT_OK return with it opens a fresh,
     * unprefixed comment dialog.
     */
    private val loginRequestCode = 1000
    private var did = ""
    private var url = ""
    private var title = ""
    private var isNews = ""
    private var newsId = ""
    private var replyId = ""
    private var replyPrefix = "" //回复前缀(回复 xxx：)
    private var replyUsername = ""
    /**
     * Only the value 1 lets showCommentDialog open anything. Any other value makes the bottom
     * button show comment_close_text.
     */
    private var replyStatus = 1
    /**
     * Used for top-level comments. It runs only after validateContent accepts the text and a
     * submit progress dialog is shown. In isXW mode it posts with did and isNews, otherwise with
     * newsId and commentType.
     */
    private val commentDialogCallBack = object : ICommentCallback {
        override fun addComment(content: String) {
            if (presenter.validateContent(content)) {
                showCustomDialog(R.string.submit)
                if (isXW) {
                    presenter.postComment(did, isNews, content)
                    Monitor.instance().onNewsPaperNetMonitorEvent(4, did, url, content)
                } else {
                    presenter.submitComment(newsId, content, "$commentType")
                    Monitor.instance().onNewsPaperNetMonitorEvent(4, newsId, url, content)
                    Monitor.instance().onEvent("news_comment_publish", Monitor.getParamMap(
                            Pair("news_id", newsId)))
                }
            }
        }

        // The dialog closing slides the bottom bar back in, undoing showLoginPrompt.
        override fun dismiss() {
            showNoNetwork()
        }
    }
    /**
     * Used when replyMode is on. replyPrefix is glued in front of the text, so replying to "Tom"
     * with "hi" submits "回复 Tom：hi" under replyId. The monitor event logs only the raw text.
     */
    private val replyDialogCallBack = object : ICommentCallback {
        override fun addComment(content: String) {
            if (presenter.validateContent(content)) {
                showCustomDialog(R.string.submit)
                presenter.submitReply(newsId, replyId, replyPrefix + content, "$commentType")
                Monitor.instance().onNewsPaperNetMonitorEvent(4, newsId, url, content)
            }
        }

        override fun dismiss() {
            showNoNetwork()
        }
    }

    /**
     * Builds the section label rows, titled hot or latest, that setupHeaders places above the
     * lists.
     */
    override fun createCommentView(context: Context, title: String): View {
        val head = View.inflate(context, R.layout.item_comment_head_layout, null)
        val tv = head.findViewById<TextView>(R.id.tv_title)
        tv?.text = title
        return head
    }

    /**
     * With beginComment set, a reply dialog opens only when both reply_id and reply_username were
     * passed. Otherwise a plain comment dialog opens.
     */
    private fun setupTips() {
        if (beginComment) {
            if (!TextUtils.isEmpty(replyId) && !TextUtils.isEmpty(replyUsername)) {
                showError2(replyUsername)
            } else {
                dismissDialog()
            }
        }
        // Retrying from the tips view starts a refresh through hideEmptyView. Tapping the no-data
        // view opens a new-comment dialog, not a reply.
        initTips((findViewById(R.id.comment_smartLayout) as SmartRefreshLayout), object : DefaultTipsHelper.RefreshListener {
            override fun callRefresh() {
                hideEmptyView()
            }
        }, object : DefaultTipsHelper.NoDataListener {
            override fun noDataOnClick() {
                //点击后弹出评论框，不做回复
                dismissDialog()
            }
        })
        if (addDefaultPadding) {
            tips.setPaddingBottom(mContext.resources.getDimensionPixelOffset(R.dimen.x200))
        }
    }

    /**
     * 读取评论页相关信息
     */
    private fun readArguments() {
        isXW = arguments?.getBoolean("isXW") ?: false
        isTopic = arguments?.getBoolean("isTopic") ?: false
        beginComment = arguments?.getBoolean("beginComment") ?: false
        addDefaultPadding = arguments?.getBoolean("isAddDefaultPadding") ?: false
        // A Bundle returns 0 for a missing int key, so the fallback after ?: applies only when
        // arguments itself is null.
        commentType = arguments?.getInt("zt") ?: 0
        zanType = arguments?.getInt("zan") ?: 0
        // If arguments exist but lack "is_reply", the result is 0 and commenting is closed. The
        // default of 1 applies only when there are no arguments at all.
        replyStatus = arguments?.getInt("is_reply") ?: 1
        did = arguments?.getString("did") ?: ""
        url = arguments?.getString("url") ?: ""
        title = arguments?.getString("title") ?: ""
        isNews = arguments?.getString("isNews") ?: ""
        newsId = arguments?.getString("news_id") ?: ""
        replyId = arguments?.getString("reply_id") ?: ""
        replyUsername = arguments?.getString("reply_username") ?: ""
    }


    private fun setupRecyclerView() {
        (findViewById(R.id.comment_smartLayout) as SmartRefreshLayout).setEnableLoadMore(false)
        (findViewById(R.id.comment_smartLayout) as SmartRefreshLayout).setRefreshHeader(ClassicsHeader(mContext))
        (findViewById(R.id.comment_smartLayout) as SmartRefreshLayout).setOnRefreshListener(this)
        // Pages after the first are fetched through the adapter's load-more listener bound to
        // comment_recyclerview, which calls onLoadMoreRequested. The refresh layout's own
        // load-more stays off.
        mRvAdapter = CommentRvAdapter(mContext, R.layout.item_comment, ArrayList())
        mRvAdapter.run {
            setOnItemChildClickListener(this@CommentFragment)
            setOnItemClickListener(this@CommentFragment)
            setReplyClickListener(this@CommentFragment)
            openLoadAnimation(1)
            setOnLoadMoreListener(this@CommentFragment, (findViewById(R.id.comment_recyclerview) as RecyclerView))
        }
        (findViewById(R.id.comment_recyclerview) as RecyclerView).setHasFixedSize(true)
        (findViewById(R.id.comment_recyclerview) as RecyclerView).layoutManager = LinearLayoutManager(mContext)
        (findViewById(R.id.comment_recyclerview) as RecyclerView).adapter = mRvAdapter
        mRvAdapter.setMonitorSource(url)
    }


    /**
     * Must run after setupRecyclerView, because it adds headers to mRvAdapter. Reading that
     * lateinit field earlier would throw.
     */
    private fun setupHeaders() {
        //热门评论标签
        hotHeader = createCommentView(mContext, if (!isTopic) "热门评论" else "热门互动")
        //最新评论标签
        latestHeader = createCommentView(mContext, if (!isTopic) "最新评论" else "最新互动")
        //热门评论列表
        selectLayout = View.inflate(mContext, R.layout.item_select_comment_layout, null)
        selectRecyclerView = selectLayout?.findViewById(R.id.select_comment_recyclerview)

        // Both blocks stay hidden until showMoreComments or showHotComments receives a non-empty
        // list.
        selectLayout?.visibility = View.GONE
        latestHeader?.visibility = View.GONE
        selectRvAdapter = CommentRvAdapter(mContext, R.layout.item_comment, ArrayList())
        selectRvAdapter.run {
            setOnItemChildClickListener(this@CommentFragment)
            setOnItemClickListener(this@CommentFragment)
            setReplyClickListener(this@CommentFragment)
            openLoadAnimation(1)
        }
        selectRecyclerView?.setHasFixedSize(true)
        selectRecyclerView?.layoutManager = LinearLayoutManager(mContext)
        selectRecyclerView?.adapter = selectRvAdapter
        selectRvAdapter.setMonitorSource(url)

        // The hot label is a header of the embedded adapter, so it appears and disappears together
        // with selectLayout.
        selectRvAdapter.addHeaderView(hotHeader)
        // Header order gives the screen layout: hot block first, then the latest label, then the
        // main comments.
        mRvAdapter.addHeaderView(selectLayout)
        mRvAdapter.addHeaderView(latestHeader)
    }

    override fun setContentView(): Int {
        return R.layout.comment_fragment
    }

    /**
     * Order matters. readArguments fills the flags the setup steps read, and hideEmptyView
     * triggers autoRefresh, which calls onRefresh to load the first page.
     */
    override fun init() {
        readArguments()
        setupViews()
        setupRecyclerView()
        setupHeaders()
        setupTips()
        hideEmptyView()
        bindRxBus()
    }

    private fun setupViews() {
        (findViewById(R.id.btn_pinglun) as TextView).setOnClickListener(this)
        (findViewById(R.id.tv_zhengwen) as View).setOnClickListener(this)
        (findViewById(R.id.img_zhengwen) as View).setOnClickListener(this)
        (findViewById(R.id.btn_to_detail) as View).setOnClickListener(this)
        // In topic mode the title row and the bottom comment bar are hidden entirely.
        if (!isTopic) {
            (findViewById(R.id.tv_title) as TextView).visibility = View.VISIBLE
            (findViewById(R.id.tv_title_line) as View).visibility = View.VISIBLE
            (findViewById(R.id.tv_title) as TextView).text = title
        } else {
            (findViewById(R.id.tv_title) as TextView).visibility = View.GONE
            (findViewById(R.id.tv_title_line) as View).visibility = View.GONE
        }
        if (!isTopic) {
            (findViewById(R.id.detail_bottom) as View?)?.visibility = View.VISIBLE
            (findViewById(R.id.bottom_shadow) as View).visibility = View.VISIBLE
            if (replyStatus == 1) {
                (findViewById(R.id.btn_pinglun) as TextView).setText(R.string.say_something_text)
            } else {
                (findViewById(R.id.btn_pinglun) as TextView).setText(R.string.comment_close_text)
            }
        } else {
            (findViewById(R.id.detail_bottom) as View?)?.visibility = View.GONE
            (findViewById(R.id.bottom_shadow) as View).visibility = View.GONE
        }
    }

    /**
     * Slides detail_bottom back in only when it is currently hidden and the screen is not a topic.
     */
    override fun showNoNetwork() {
        if (!(findViewById(R.id.detail_bottom) as View?)?.isShown!! && !isTopic) {
            val animation = AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_in)
            (findViewById(R.id.detail_bottom) as View?)?.startAnimation(animation)
            (findViewById(R.id.detail_bottom) as View?)?.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == loginRequestCode && resultCode == Activity.RESULT_OK) {
            showCommentDialog("")
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_to_detail, R.id.tv_zhengwen, R.id.img_zhengwen -> {
                Monitor.instance().onEvent("commentpage_mainbody")
                // Tapping either article link or the detail button closes the host activity
                // instead of opening a new screen.
                activity?.finish()
            }
            // The bottom "say something" button opens a new-comment dialog through dismissDialog.
            R.id.btn_pinglun -> dismissDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses and clears any open comment dialog as the fragment goes away.
        onRefreshComplete()
    }

    /**
     * Starts the refresh animation, and the refresh layout then calls onRefresh.
     */
    override fun hideEmptyView() {
        (findViewById(R.id.comment_smartLayout) as SmartRefreshLayout).autoRefresh()
    }

    override fun showError(showErrorView: Boolean, errorStr: String?) {
        showError(mRvAdapter.data.isEmpty())
        MyToast.show(mContext, errorStr)
        if (mRvAdapter.isLoading()) {
            // A failed load-more had already advanced pageId, so stepping it back makes the next
            // attempt request the same page again.
            pageId--
            mRvAdapter.loadMoreFail()
        }
    }

    /**
     * For articles this opens the input dialog for a top-level comment. For topics it navigates to
     * the publish screen, passing newsId as topicid and the title as hint.
     */
    override fun dismissDialog() {
        if (!isTopic) {
            replyMode = false
            showCommentDialog("")
        } else {
            ARouter.getInstance().build("/comment/publish")
                    .withString("topicid", newsId)
                    .withString("url", url)
                    .withString("hint", title)
                    .navigation()
        }
    }

    override fun createPresenter(): CommentPresenter {
        return CommentPresenter(this)
    }

    /**
     * Does nothing unless replyStatus is 1. It hides the bottom bar first, then the dialog is
     * built only after the READ_PHONE_STATE check succeeds; a failed check brings the bar back. An
     * empty userName gives an empty prefix.
     */
    fun showCommentDialog(userName: String) {
        if (replyStatus == 1) {
            showLoginPrompt()
            DexterExt.checkMethodPermission(
                    activity,
                    android.Manifest.permission.READ_PHONE_STATE,
                    object : DexterExt.CheckPermissionCallback {
                        override fun checkFail() {
                            showNoNetwork()
                        }

                        override fun checkSuccess() {
                            replyPrefix = if (!TextUtils.isEmpty(userName)) "回复 $userName：" else ""
                            commentDialog = CommentDialog.newInstance(if (replyMode) replyDialogCallBack else commentDialogCallBack, replyPrefix)
                            commentDialog?.show(activity?.fragmentManager, "commentDialog")
                        }
                    }
            )
        }
    }

    /**
     * An empty list hides the whole hot block, including its label.
     */
    override fun showMoreComments(data: List<Comment>) {
        if (data.isNotEmpty()) {
            selectLayout?.visibility = View.VISIBLE
            selectRvAdapter.setNewData(data)
        } else {
            selectLayout?.visibility = View.GONE
        }
    }

    /**
     * Hides the bar with INVISIBLE rather than GONE, so its layout space stays reserved while the
     * dialog is up.
     */
    override fun showLoginPrompt() {
        if ((findViewById(R.id.detail_bottom) as View?)?.isShown!! && !isTopic) {
            val animation = AnimationUtils.loadAnimation(mContext, R.anim.push_bottom_out)
            (findViewById(R.id.detail_bottom) as View?)?.startAnimation(animation)
            (findViewById(R.id.detail_bottom) as View?)?.visibility = View.INVISIBLE
        }
    }

    /**
     * Closes the input dialog and clears its text, so the next dialog opens empty.
     */
    override fun onRefreshComplete() {
        commentDialog?.dismiss()
        commentDialog?.clearContent()
    }

    /**
     * Replaces all main-list data, so it serves as the first-page result. The latest label shows
     * only when that page has items.
     */
    override fun showHotComments(data: List<Comment>) {
        if (data.isNotEmpty()) {
            latestHeader?.visibility = View.VISIBLE
            tips?.hideEmpty()
        } else {
            latestHeader?.visibility = View.GONE
        }
        mRvAdapter.setNewData(data)
    }

    fun showDeleteDialog(commentId: String) {
        // Confirming passes the comment id to presenter.loadComments and shows a toast. Cancelling
        // only closes the dialog.
        deleteDialog = SweetAlertDialog(context!!, 3)
                .setTitleText("是否确定删除该评论?")
                .showCancelButton(true)
                .setCancelText("否")
                .setCancelClickListener(SweetAlertDialog.OnSweetClickListener { deleteDialog?.dismiss() })
                .setConfirmText("是")
                .setConfirmClickListener(SweetAlertDialog.OnSweetClickListener {
                    presenter.loadComments(commentId)
                    MyToast.show(context, "删除评论")
                    deleteDialog?.dismiss()
                })
        deleteDialog?.show()
    }

    override fun showError2(userName: String) {
        replyMode = true
        showCommentDialog(userName)
    }

    /**
     * Shared by both adapters, so i indexes whichever list was tapped. Reply records the comment
     * id as replyId before opening the prefixed reply dialog.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int): Boolean {
        val comment = adapter?.data!![i] as Comment
        val commentId: String
        when (view?.id) {
            R.id.comment_reply -> {
                commentId = comment.ID
                replyId = commentId
                showError2(comment.UserName)
            }
            R.id.comment_delete -> {
                commentId = comment.ID
                showDeleteDialog(commentId)
            }
        }
        return false
    }

    /**
     * Turns load-more off for the rest of this list. The toast appears only above 10 items, so an
     * 8-item list ends silently.
     */
    override fun hideProgress() {
        mRvAdapter.setEnableLoadMore(false)
        if (mRvAdapter.data.size > 10) {
            MyToast.show(mContext, "没有更多了")
        }
    }

    override fun onRefresh(layout: RefreshLayout) {
        //isXW 时页码从 0 开始
        pageId = if (isXW) 0 else 1
        if (isXW) {
            presenter.loadCommentPage(did, pageId, isNews)
        } else {
            presenter.loadTsComments(newsId, pageId, commentType.toString())
        }
    }

    override fun onLoadMoreRequested() {
        if (isXW) {
            // pageId moves forward before the request. showError rolls it back if the request
            // fails.
            pageId++
            presenter.loadCommentPage(did, pageId, isNews)
        } else {
            pageId++
            presenter.loadTsComments(newsId, pageId, commentType.toString())
        }
    }

    /**
     * Stops both the pull-to-refresh and the load-more indicators, whichever is still running.
     */
    override fun showEmptyView() {
        if ((findViewById(R.id.comment_smartLayout) as SmartRefreshLayout).isRefreshing()) {
            (findViewById(R.id.comment_smartLayout) as SmartRefreshLayout).finishRefresh()
        }
        if (mRvAdapter.isLoading()) {
            mRvAdapter.loadMoreComplete()
        }
    }

    /**
     * Only topic screens react to row taps. The reply screen receives the tapped comment's own
     * NewsID and type, not this fragment's.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        if (isTopic) {
            val comment = adapter!!.data[i] as Comment
            ARouter.getInstance().build("/comment/reply")
                    .withString("reply_id", comment.ID)
                    .withString("url", url)
                    .withString("news_id", comment.NewsID)
                    .withInt("zt", comment.type)
                    .navigation()
        }
    }

    override fun showComments(data: List<Comment>) {
        // Appends a later page below the rows already shown.
        mRvAdapter.addData(data)
    }

    /**
     * The second argument becomes replyId. When sIsXinhunan is false and the comment's UserID
     * matches the stored uid, the tap offers deletion instead of a reply.
     */
    override fun onReply(comment: Comment?, s: String?) {
        replyId = s ?: ""
        if (!BaseApplication.sIsXinhunan && comment!!.UserID == SharedPreferencesTools.getUserInfo(mContext, "uid")) {
            val commentId = comment.ID
            showDeleteDialog(commentId)
        } else {
            showError2(comment?.UserName ?: "")
        }
    }

    override fun showResult(cacheAndError: BaseBean) {
        // Passes ErrorID to the detail screen's handler before showing the server message.
        CommentDetailMvpActivity.handleErrorId(mContext, cacheAndError.ErrorID)
        MyToast.show(mContext, cacheAndError.message)
    }

    /**
     * Any PublishEvent triggers a full refresh, so a comment posted elsewhere appears here.
     */
    @Subscribe
    fun onPublishEvent(event: PublishEvent) {
        (findViewById(R.id.comment_smartLayout) as SmartRefreshLayout).autoRefresh()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

}

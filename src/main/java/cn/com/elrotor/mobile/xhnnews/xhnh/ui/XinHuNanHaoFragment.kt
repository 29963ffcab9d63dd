/*
 * Shows a pull-to-refresh list of ZMTNews items below a header that has two buttons, and checks
 * the clipboard for a URL whenever the page is visible. init wires the UI in a fixed order, and
 * then XinHuNanHaoPresenter drives the content: refresh and loadMore requests come back through
 * showData, showLoadEnd, showXhnhData and finishLoadingState. copyUrl is shared between the
 * clipboard check, the popup and the recommend button. RxBus events for subscription or login
 * changes start a new refresh through the refresh layout.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh.ui

import android.app.Activity
import android.os.Handler
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper
import cn.com.elrotor.mobile.base.umeng.Monitor
import cn.com.elrotor.mobile.base.util.ClipboardTools
import cn.com.elrotor.mobile.base.util.CommonTools
import cn.com.elrotor.mobile.base.util.HtmlTools
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.rxbusevent.FoundDingyueChangeEvent
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.xhnh.XinHuNanHaoContract
import cn.com.elrotor.mobile.xhnnews.xhnh.XinHuNanHaoPresenter
import cn.com.elrotor.mobile.xhnnews.xhnh.ZmtCopyPop
import cn.com.elrotor.mobile.xhnnews.xhnh.adapter.FoundReadRvAdapter
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhBean
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.ZMTNews

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.elrotor.xhn.social_sdk_library.WebPageActivity

import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.jetbrains.anko.startActivity

/**
 * Acts as the presenter's view callback and as the click listener for both header buttons.
 */
class XinHuNanHaoFragment : BaseMvpFragment<XinHuNanHaoPresenter>(), XinHuNanHaoContract.View, View.OnClickListener {
    private lateinit var xhnhButton: View
    private lateinit var tuiJianButton: View
    private lateinit var rvAdapter: FoundReadRvAdapter
    /**
     * Kept as a field so setUserVisibleHint can dismiss the popup when the page is hidden.
     */
    private var copyPop: ZmtCopyPop? = null
    private var goTop = false
    /**
     * Mirrors the last value given to setUserVisibleHint, so onResume checks the clipboard only
     * while the page is visible.
     */
    private var userVisible: Boolean = false
    /**
     * The clipboard URL last accepted, or "" when the clipboard held no URL; it is passed on to
     * FoundTuijianActivity.
     */
    private var copyUrl = ""

    private fun initTipsView() {
        // The !! throws if the fragment was created without an arguments bundle; when the key is
        // absent, the value defaults to true.
        goTop = arguments!!.getBoolean("goTop", true)
        // The tips retry action reuses the same presenter.refresh as pull-to-refresh.
        initTips((findViewById(R.id.mRecyclerView) as RecyclerView), object : DefaultTipsHelper.RefreshListener {
            override fun callRefresh() {
                presenter.refresh()
            }
        }, true)
        // Shows the first-load indicator; finishLoadingState hides it again after a request.
        showLoading(true)
    }

    private fun addHeadView() {
        val headView = View.inflate(mContext, R.layout.xhnh_head_layout, null)
        // The !! fails fast if the header layout lacks either button id.
        xhnhButton = headView.findViewById<View>(R.id.btnXhnh)!!
        tuiJianButton = headView.findViewById<View>(R.id.btnTuiJian)!!
        xhnhButton.setOnClickListener(this)
        tuiJianButton.setOnClickListener(this)
        /**添加一个头部header*/
        rvAdapter.addHeaderView(headView);
    }


    /**
     * Paging is handled by the adapter's load-more listener, so the refresh layout's own load-more
     * is switched off.
     */
    private fun initRecyclerView() {
        /**设置mSmartRefreshLayout*/
        (findViewById(R.id.mSmartRefreshLayout) as SmartRefreshLayout).setEnableLoadMore(false);
        (findViewById(R.id.mSmartRefreshLayout) as SmartRefreshLayout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                presenter.refresh()
            }
        })
        /**初始化RecyclerView*/
        rvAdapter = FoundReadRvAdapter(R.layout.fragment_found_read_adapter_item, ArrayList())
        // Runs when the list reaches its end; showData and showLoadEnd turn this off once a short
        // or empty page arrives.
        rvAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                presenter.loadMore()
            }
        }, (findViewById(R.id.mRecyclerView) as RecyclerView))
        rvAdapter.openLoadAnimation(1)
        (findViewById(R.id.mRecyclerView) as RecyclerView).setHasFixedSize(true);
        (findViewById(R.id.mRecyclerView) as RecyclerView).layoutManager = LinearLayoutManager(mContext)
        rvAdapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
                // The cast requires every adapter item to be a ZMTNews; the header is not part of
                // getData, so position indexes the data directly.
                val item = adapter.getData()[position] as ZMTNews
                when (view.id) {
                    R.id.fragment_found_read_adapter_item_dyh -> {
                        mContext.startActivity<FoundMyActivity>("id" to item.ID)
                        Monitor.instance().onEvent(" xhnh_reading_circle_one_more")
                    }
                    R.id.fragment_found_read_adapter_item_info -> {
                        mContext.startActivity<WebPageActivity>("url" to item.url, "title" to item.title, "id" to item.ID, "img" to item.picurl)
                    }
                }
                // Runs for any child click, including ids not matched above.
                CommonTools.setEnableDelay(view)
                return false
            }
        });


        (findViewById(R.id.mRecyclerView) as RecyclerView).adapter = rvAdapter

    }



    /**
     * Called after any request, so it stops whichever indicator is active, the pull refresh or the
     * adapter load-more, and then hides the first-load indicator.
     */
    override fun finishLoadingState() {
        if ((findViewById(R.id.mSmartRefreshLayout) as SmartRefreshLayout).isRefreshing()) {
            (findViewById(R.id.mSmartRefreshLayout) as SmartRefreshLayout).finishRefresh()
        }
        if (rvAdapter.isLoading()) {
            rvAdapter.loadMoreComplete()
        }
        hideLoading()
    }

    /**
     * The order matters: addHeadView uses rvAdapter, which initRecyclerView creates, and reading
     * the lateinit field earlier would throw.
     */
    override fun init() {

        initTipsView()
        initRecyclerView()
        addHeadView()
        bindRxBus()

    }

    override fun setContentView(): Int {
        return R.layout.fragment_found_read
    }

    override fun checkClipboardUrl() {
        // The check runs 100 ms later, so it tests again that a context exists, the network is up
        // and the page is still visible.
        Handler().postDelayed({
            if (mContext != null && Tools.isNetworkConnected(context) && userVisibleHint) {
                val pasteStr = ClipboardTools.getText()
                if (!TextUtils.isEmpty(pasteStr) && HtmlTools.isUrl(pasteStr)) {
                    copyUrl = SharedPreferencesTools.get_zmt_copy_url(context)
                    if (pasteStr != copyUrl) {
                        copyUrl = pasteStr
                        SharedPreferencesTools.set_zmt_copy_url(context, copyUrl)
                        copyPop = ZmtCopyPop(context, copyUrl)
                        // Anchored to tuiJianButton, which addHeadView sets up.
                        copyPop?.show(tuiJianButton)
                    }
                } else {
                    // Clearing the stored URL means the same URL copied again later will show the
                    // popup again.
                    copyUrl = ""
                    SharedPreferencesTools.set_zmt_copy_url(context, copyUrl)
                }
            }
        }, 100)
    }

    /**
     * Load-more is switched off on both the first and later pages.
     */
    override fun showLoadEnd(isFirstPage: Boolean) {
        if (isFirstPage) {
            MyToast.show(mContext, "没有数据！")
        } else {
            MyToast.show(mContext, "没有更多了！")
        }
        rvAdapter.setEnableLoadMore(false)
    }

    override fun createPresenter(): XinHuNanHaoPresenter {
        return XinHuNanHaoPresenter(this)
    }

    /**
     * The first page replaces the list and later pages are appended. A page with fewer than 10
     * items is treated as the last one, so a page of 7 items turns load-more off.
     */
    override fun showData(isFirstPage: Boolean, data: List<ZMTNews>) {
        if (isFirstPage) {
            rvAdapter.setNewData(data)
        } else {
            rvAdapter.addData(data)
        }
        if (data.size < 10) {
            rvAdapter.setEnableLoadMore(false)
        }
    }

    /**
     * This is the error path: cached items fill the list only while it is empty. Otherwise, or
     * when the cache is missing or empty, the error tips are shown. The message toast and
     * loadMoreFail always run.
     */
    override fun showXhnhData(cacheAndError: XhnhBean) {
        if (rvAdapter.getData().isEmpty()) {
            if (cacheAndError.getData() != null) {
                if (cacheAndError.getData().getValue().size > 0) {
                    rvAdapter.setNewData(cacheAndError.getData().getValue())
                } else {
                    tips.showError(true)
                }
            } else {
                tips.showError(true)
            }
        }
        MyToast.show(mContext, cacheAndError.message)
        rvAdapter.loadMoreFail()
    }


    /**
     * Resuming with an empty list, for example after a failed first load, requests the data again.
     */
    override fun onResume() {
        super.onResume()
        if (userVisible) {
            checkClipboardUrl();
        }
        //如果没有数据则重新请求接口
        if(rvAdapter.getData().isEmpty()){
            presenter.refresh()
        }
    }

    /**
     * While hidden, the popup is dismissed and any exception from dismiss is ignored.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        if (userVisible) {
            checkClipboardUrl()
        } else {
            try {
                copyPop?.dismiss()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * The recommend button passes copyUrl, which may be "".
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnXhnh -> mContext.startActivity<XHNHActivity>()
            R.id.btnTuiJian -> {
                mContext.startActivity<FoundTuijianActivity>("url" to copyUrl)
                (mContext as Activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_old_out_left);
                Monitor.instance().onEvent("toprightcorner_recommend")
            }
        }
    }

    /**
     * Both subscriptions call autoRefresh, which fires the layout's refresh listener and so
     * presenter.refresh; bindRxBus in init registers them.
     */
    @Subscribe()
    fun onDingyueChanged(event: FoundDingyueChangeEvent) {
        (findViewById(R.id.mSmartRefreshLayout) as SmartRefreshLayout).autoRefresh()
    }

    @Subscribe()
    fun onLoginChanged(event: LoginEvent) {
        (findViewById(R.id.mSmartRefreshLayout) as SmartRefreshLayout).autoRefresh()
    }

    /**
     * Only calls the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}

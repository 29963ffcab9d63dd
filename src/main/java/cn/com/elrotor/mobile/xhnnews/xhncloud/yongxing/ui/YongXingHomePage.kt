/*
 * Fragment that loads the page named by its "url" argument into an X5WebView, under a header bar
 * that can hold a horizontal tab list of subscribed columns when has_navigation_layout is set.
 * onViewCreated builds the header, pull-to-refresh, tabs and web view, reads the url and calls
 * loadData. loadData starts the column fetch, whose callback rebuilds the tabs, and then loads the
 * page. Tab taps post a JumpNewsChannelEvent over RxBus, and incoming text-colour events recolour
 * the tabs. All view lookups go through findCachedView's id map, which is emptied in
 * onDestroyView.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.yongxing.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elrotor.mobile.base.fragment.BaseFragment
import cn.com.elrotor.mobile.base.model.NoRefreshCallbackInterface
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.util.Logcat
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderView
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderViewModel
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list
import cn.com.elrotor.mobile.common.rxbusevent.HomePageAdapterTextColorEvent
import cn.com.elrotor.mobile.common.rxbusevent.JumpNewsChannelEvent
import cn.com.elrotor.mobile.common.x5webview.X5WebView
import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.dingyue.clouddingyue.CloudDingyueListModel
import cn.com.elrotor.mobile.xhnnews.xhncloud.yongxing.adapter.YongXingTabLayoutRvAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.tencent.smtt.sdk.WebView
import com.elrotor.xhn.social_sdk_library.JSObject
import java.util.ArrayList
import java.util.HashMap

/**
 * 栏目首页
 */
class YongXingHomePage : BaseFragment() {
    /**
     * Rebuilt on every initView call; the previous instance is detached first so the root layout
     * never holds two headers.
     */
    private lateinit var mNewsActionBar: FragmentHeaderView

    /**
     * Only initialised when has_navigation_layout is true, which is why refreshTabList checks that
     * flag and onTextColorEvent checks isInitialized before use.
     */
    private lateinit var mAdapter: YongXingTabLayoutRvAdapter
    /**
     * Stays empty until readUrlArgument runs; while empty, loadData does nothing.
     */
    private var url: String = ""
    /**
     * The adapter receives this same list through setNewData, so it is cleared and refilled in
     * place rather than replaced.
     */
    private var dataList = arrayListOf<Dingyue_list>()
    /**
     * 缓存分类列表
     */
    private var cachedList = arrayListOf<Dingyue_list>()

    private val mDingyueListModel: CloudDingyueListModel = CloudDingyueListModel()
    /**
     * Every outcome except onFinish rebuilds the tabs from the locally subscribed columns; the
     * BaseBean passed to onSuccess is not read.
     */
    private var mBaseCallbackInterface: NoRefreshCallbackInterface<BaseBean> = object : NoRefreshCallbackInterface<BaseBean> {
        override fun onFailure(cacheAndError: BaseBean) {
            val msg = cacheAndError.message
            MyToast.show(activity, msg)
            // Example: dataList is empty and cachedList has 3 entries, so refreshTabList refills
            // dataList; if that gives any tabs, the next check calls showError(false) instead of
            // showing the full error page.
            if (dataList.size == 0 && cachedList.size > 0) {
                refreshTabList()
            }
            if (dataList.size == 0) {
                showError(true, msg)
            } else {
                showError(false, msg)
            }
        }

        override fun onSuccess(value: BaseBean) {
            refreshTabList()
        }

        // Runs after success or failure and ends the loading state started by loadData.
        override fun onFinish() {
            hideLoading()
        }

        override fun onNoRefresh() {
            refreshTabList()
        }
    }

    private fun loadCachedList() {
        // mContext is checked because the fetch can run again from refresh callbacks while the
        // fragment may be detached.
        if (mContext != null && resources.getBoolean(R.bool.has_navigation_layout)) {
            //加载分类列表
            cachedList = mDingyueListModel.fetchCloudColumns(activity, mBaseCallbackInterface)
        }

    }

    private fun readUrlArgument() {
        // The !! throws when the fragment was created without arguments; a missing "url" key
        // yields an empty string.
        val bundle = arguments!!
        url = bundle.getString("url", "")
    }

    /**
     * Load-more is disabled, and a pull refresh calls loadData(false), so no loading overlay
     * appears; the spinner is stopped in onPageFinished.
     */
    private fun initRefresh() {
        (findCachedView(R.id.web_page_smartLayout) as SmartRefreshLayout?)?.setBackgroundColor(mContext.resources.getColor(R.color.refresh_bg_color))
        (findCachedView(R.id.web_page_smartLayout) as SmartRefreshLayout?)?.setEnableLoadMore(false)
        (findCachedView(R.id.web_page_smartLayout) as SmartRefreshLayout?)?.setOnRefreshListener(OnRefreshListener {
            loadData(false)
        })
    }

    private fun initTabLayout() {
        if (resources.getBoolean(R.bool.has_navigation_layout)) {
            mNewsActionBar.recyclerView.setHasFixedSize(true)
            mNewsActionBar.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Starts with an empty list and is filled later by refreshTabList.
            mAdapter = YongXingTabLayoutRvAdapter(R.layout.item_yongxing_tablayout_rv, ArrayList<Dingyue_list>())
            // The red-background colour is applied first, and a non-empty navigation_text_color
            // then overrides it.
            if (resources.getBoolean(R.bool.isHappyRedBackground)) {
                mAdapter.setTabColor("#F9D399");
                mAdapter.notifyDataSetChanged();
            }
            var navigationTextColor = resources.getString(R.string.navigation_text_color);
            if (navigationTextColor.length>0) {
                mAdapter.setTabColor(resources.getString(R.string.navigation_text_color));
                mAdapter.notifyDataSetChanged();
            }
            // The tapped column's classid is posted as a string, so whichever subscriber handles
            // JumpNewsChannelEvent switches the channel.
            mAdapter.setOnItemClickListener(BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                val subscribeBean = adapter.data[position] as Dingyue_list
                //跳转到该栏目
                RxBus.getDefault().post(JumpNewsChannelEvent("${subscribeBean.classid}"))
            })
            mNewsActionBar.recyclerView.adapter = mAdapter
            Logcat.D("YongXingHomePage", mNewsActionBar.recyclerView.adapter!!.itemCount.toString())
        }
        Logcat.D("YongXingHomePage", "$this")
    }

    private fun initView() {
        var fragmentHeaderViewModel = FragmentHeaderViewModel()
        fragmentHeaderViewModel.run {
            isNeedAdaptStatusBar = true
            isLeftEnable = false
            isNightModeEnable = false
            isLeftMore=resources.getBoolean(R.bool.is_show_larger_bg)
            // Uses the same flag as initTabLayout, so the header exposes a RecyclerView exactly
            // when the adapter is created.
            if (resources.getBoolean(R.bool.has_navigation_layout)) {
                tabLayoutType = FragmentHeaderViewModel.TabLayoutType.RecyclerView
            } else {
                tabLayoutType = FragmentHeaderViewModel.TabLayoutType.None
            }
            actionBarParams.apply {
                configArrayRes = R.array.action_bar_config_for_first_tab
                isUserLogoEnable = true
                isSearchEnable = true
                isHideTodaySign=resources.getBoolean(R.bool.is_hide_todaysign)
            }
        }
        // The header is created fresh each time and inserted at index 0 of rootview, above the
        // page content.
        if (this::mNewsActionBar.isInitialized) {
            (mNewsActionBar.parent as? ViewGroup)?.removeView(mNewsActionBar)
        }
        mNewsActionBar = FragmentHeaderView(context, fragmentHeaderViewModel)
        (findCachedView(R.id.rootview) as LinearLayout).addView(mNewsActionBar, 0)

        ImmersedStatusbarUtils.initAfterSetContentViewForFragment(activity, contentView.findViewById(R.id.top_bar))
        // On deep backgrounds the status bar is initialised a second time with all three options
        // false, after the fragment-level setup.
        if (resources.getBoolean(R.bool.isDeepBackground)) {
            ImmersedStatusbarUtils.init(activity, false, false, false);
        }
        mNewsActionBar.run {
            btnDingyue.setOnClickListener(View.OnClickListener { })
        }
        // The tips view's retry action reloads the page with the loading overlay shown.
        initTips(findCachedView(R.id.web_page_smartLayout) as SmartRefreshLayout?, object : DefaultTipsHelper.RefreshListener {
            override fun callRefresh() {
                loadData(true)
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initWebView() {
        // The page's JavaScript reaches JSObject under the name "vmobile".
        val jsObject = JSObject(findCachedView(R.id.webView) as X5WebView)
        (findCachedView(R.id.webView) as X5WebView).addJavascriptInterface(jsObject, "vmobile")
        (findCachedView(R.id.webView) as X5WebView).setWebViewClient(object : X5WebView.MyWebViewClient(findCachedView(R.id.webView) as X5WebView) {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideLoading()
                // Only calls finishRefresh when a pull refresh is in progress, so ordinary page
                // loads leave the refresh layout untouched.
                if ((findCachedView(R.id.web_page_smartLayout) as SmartRefreshLayout?) != null) {
                    if ((findCachedView(R.id.web_page_smartLayout) as SmartRefreshLayout).isRefreshing) {
                        (findCachedView(R.id.web_page_smartLayout) as SmartRefreshLayout).finishRefresh()
                    }

                }
            }

            // Any load error replaces the content with the full error view, showing the WebView's
            // description.
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                hideLoading()
                showError(true, description)
            }
        })
        (findCachedView(R.id.webView) as X5WebView).setWebChromeClient(object : X5WebView.MyWebChromeClient(findCachedView(R.id.webView) as X5WebView, false) {

        })
    }

    /**
     * Does nothing without the navigation layout, which also keeps it from touching an
     * uninitialised mAdapter.
     */
    private fun refreshTabList() {
        if (mContext != null && resources.getBoolean(R.bool.has_navigation_layout)) {
            dataList.clear()
            dataList.addAll(CloudDingyueListModel.getSubscribedColumns(activity))
            mAdapter.setNewData(dataList)
        }
    }


    override
    fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        if (contentView == null && activity != null) {
            // contentView is reused across view recreations, so inflation happens only the first
            // time.
            contentView = inflater.inflate(R.layout.activity_yong_xing_home_page, container, false)
        }
        // A reused contentView may still be attached to its old container, and it must be detached
        // before it can be returned.
        if (contentView.parent != null) {
            (contentView.parent as ViewGroup).removeView(contentView)
        }
        // Registration here is paired with unRegister in onDestroy.
        RxBus.getDefault().register(this)
        return contentView
    }

    override fun onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unRegister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: initView creates mNewsActionBar, which initTabLayout needs, and the
        // url must be read before loadData runs.
        if (isAdded) {
            initView()
            initRefresh()
            initTabLayout()
            initWebView()
            readUrlArgument()
            loadData(true)
        }
    }

    /**
     * 加载页面数据
     * @param needShowLoading Boolean 是否需要显示加载框
     */
    private fun loadData(needShowLoading: Boolean) {
        // With an empty url there is no loading overlay, no column fetch and no page load.
        if (!TextUtils.isEmpty(url)) {
            showLoading(needShowLoading)
            loadCachedList()
            (findCachedView(R.id.webView) as X5WebView).loadUrl(url)
        }
    }

    /**
     * RxBus subscriber that recolours the tabs; the event is ignored when the tab adapter was
     * never created.
     */
    @Subscribe
    fun onTextColorEvent(event: HomePageAdapterTextColorEvent) {
        if (!this::mAdapter.isInitialized) {
            return
        }
        mAdapter.setTabColor(event.color)
        mAdapter.notifyDataSetChanged()
    }
    /**
     * Maps view ids to views; it is created lazily by findCachedView.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Returns null when the fragment has no view; otherwise it looks the id up once and caches the
     * result, and the !! throws if the id is absent from the layout.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        val mCache = viewCache
        var view = mCache!![id]
        if (view == null) {
            val mView = getView()
            if (mView == null) {
                return null
            } else {
                view = mView.findViewById<View>(id)
                mCache.put(id, view!!)
            }
        }
        return view
    }

    fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    /**
     * Emptying the cache stops findCachedView from handing out views from the destroyed hierarchy
     * after the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}

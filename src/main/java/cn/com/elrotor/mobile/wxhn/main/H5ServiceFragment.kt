/*
 * Shows a web page in an X5WebView, where pull-to-refresh reloads it. init first wires the web
 * view (a JS bridge, a download handler, web and chrome clients, cookie sync). It then sets up the
 * refresh layout, reads the url argument, shows loading and calls loadPage. When a page finishes,
 * loading is hidden and the refresh ends; load errors show the error view. Hidden-state and
 * visibility-hint changes are routed to onPause/onResume so the web view pauses and resumes with
 * the fragment. onDestroy tears the web view down and drops its reference.
 */
package cn.com.elrotor.mobile.wxhn.main

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import cn.com.elrotor.loginutil.R
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment
import cn.com.elrotor.mobile.base.presenter.BasePresenter
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.util.Logcat
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderView
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderViewModel
import cn.com.elrotor.mobile.common.x5webview.X5WebView

import com.evnedor.wxhn.activity.databinding.FragmentH5ServiceBinding
import com.scwang.smartrefresh.header.MaterialHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebView
import com.elrotor.xhn.social_sdk_library.JSObject

import androidx.databinding.DataBindingUtil

class H5ServiceFragment : BaseMvpFragment<BasePresenter<*>>() {
    private var webView: X5WebView? = null
    private var url = "" //网页地址
    var headerView: FragmentHeaderView? = null
    var binding: FragmentH5ServiceBinding? = null

    override fun setContentView(): Int {
        return com.evnedor.wxhn.activity.R.layout.fragment_h5_service
    }

    /**
     * This only takes effect when webView is already assigned, so it must run after initWebView
     * has found it.
     */
    private fun setupWebChromeClient(isDebug: Boolean) {
        if (webView != null) {
            webView!!.setWebChromeClient(object : X5WebView.MyWebChromeClient(webView!!, isDebug) {
                override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissionsCallback) {
                    // The user is asked before the page gets location access; cancelling the
                    // dialog counts as a denial. The false third argument means the answer is not
                    // retained.
                    AlertDialog.Builder(requireContext())
                            .setMessage("$origin 请求获取您的位置信息")
                            .setPositiveButton("允许") { _, _ -> callback.invoke(origin, true, false) }
                            .setNegativeButton("拒绝") { _, _ -> callback.invoke(origin, false, false) }
                            .setOnCancelListener { callback.invoke(origin, false, false) }
                            .show()
                }

                override fun onJsConfirm(webView: WebView, p1: String, msg: String, p3: JsResult): Boolean {
                    // A confirm dialog whose message contains 安装最新 is cancelled without being
                    // shown. Returning true marks it handled, so the page's confirm() gets false.
                    // All other confirms use the default handling.
                    if (msg.contains("安装最新")) {
                        p3.cancel()
                        return true
                    }
                    return super.onJsConfirm(webView, p1, msg, p3)
                }
            })
        }
    }

    /**
     * The url falls back to empty, and loadPage is given to initTips as its callback. Without
     * arguments the url stays empty, so loadPage shows the error view.
     */
    private fun readUrlArgument() {
        if (arguments != null) {
            url = arguments!!.getString("url", "")
            val smartRefreshLayout = findViewById(R.id.web_page_smartLayout) as SmartRefreshLayout
            initTips(smartRefreshLayout) { loadPage() }
        }

    }

    /**
     * Pull-to-refresh reloads through loadPage, and load-more is turned off.
     */
    private fun initRefreshLayout() {
        (findViewById(R.id.web_page_smartLayout) as SmartRefreshLayout).setRefreshHeader(ClassicsHeader(mContext))
        (findViewById(R.id.web_page_smartLayout) as SmartRefreshLayout).setEnableLoadMore(false)
        (findViewById(R.id.web_page_smartLayout) as SmartRefreshLayout).setOnRefreshListener { loadPage() }
        (findViewById(R.id.web_page_smartLayout) as SmartRefreshLayout).setRefreshHeader(MaterialHeader(activity))
    }

    private fun initHeaderView() {
        val headerViewModel = FragmentHeaderViewModel()
        headerViewModel.isHomePage = false
        headerViewModel.tabLayoutType = FragmentHeaderViewModel.TabLayoutType.None
        if (BaseApplication.sIsXinhunan) {
            headerViewModel.actionBarParams.configArrayRes = R.array.action_bar_config_for_other_tabs_xhn
        } else {
            headerViewModel.actionBarParams.configArrayRes = R.array.action_bar_config_for_other_tabs
        }
        headerViewModel.actionBarParams.title = requireArguments().getString("title")
        headerViewModel.actionBarParams.showBackground = !(BaseApplication.INSTANCE!!.resources.getBoolean(R.bool.is_only_homepage_show_topbar_bg))
        if (resources.getBoolean(R.bool.is_show_other_topbar_bg)) {
            headerViewModel.actionBarParams.backgroundRes = R.drawable.other_topbar_bg
        }
        headerView = FragmentHeaderView(context, headerViewModel)
        val rootView = findViewById(R.id.rootView) as LinearLayout
        rootView.addView(headerView, 0)
        ImmersedStatusbarUtils.initAfterSetContentViewForFragment(activity, rootView.findViewById<View>(com.xiangxue.network.R.id.top_bar))
    }

    private fun initWebView() {
        webView = findViewById(com.umeng.R.id.webView) as X5WebView
        val jsObject = JSObject(webView!!)
        // Scripts on the page reach the JSObject bridge under the name "vmobile".
        webView!!.addJavascriptInterface(jsObject, "vmobile")
        // Any download is handed to the system as an ACTION_VIEW intent on the download URL; the
        // other listener arguments are ignored. If no app can handle it, startActivity throws
        // ActivityNotFoundException.
        webView!!.setDownloadListener { s, s1, s2, s3, l ->
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(s)
            startActivity(intent)
        }

        // Only when x5WebViewExtension is null are the settings changed so that media may play
        // without a user gesture.
        if (webView!!.x5WebViewExtension == null) {
            webView!!.settings?.setMediaPlaybackRequiresUserGesture(false)
        }

        webView!!.setWebViewClient(object : X5WebView.MyWebViewClient(webView!!) {
            // Both the first load and pull-to-refresh end here, so the loading view is hidden and
            // the refresh spinner stops.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                hideLoading()
                (findViewById(R.id.web_page_smartLayout) as SmartRefreshLayout).finishRefresh()
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                // The failure description from the web view is passed to the error view.
                showError(true, description)
            }

            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                return super.shouldOverrideUrlLoading(webView, url)
            }
        })
        setupWebChromeClient(false)
        // createInstance must come before getInstance, which otherwise throws
        // IllegalStateException.
        CookieSyncManager.createInstance(context)
        CookieSyncManager.getInstance().sync()
    }

    private fun loadPage() {
        // An empty url shows the error view instead of loading anything.
        if (!TextUtils.isEmpty(url)) {
            webView?.loadUrl(url)
        } else {
            showError(true)
        }
    }

    override fun getDataBindingView(viewGroup: ViewGroup?): View? {
        val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The binding is kept in a field, and this inflates the same layout that setContentView
        // names.
        binding = DataBindingUtil.inflate(
                inflater, com.evnedor.wxhn.activity.R.layout.fragment_h5_service, viewGroup, false)
        return binding!!.root
    }

    /**
     * The order matters. initWebView must come first so webView exists when loadPage runs, and
     * readUrlArgument must precede loadPage so the url is set.
     */
    override fun init() {
        initWebView()
        initRefreshLayout()
        readUrlArgument()
        showLoading(true)
        loadPage()
    }

    override fun onDestroy() {
        // The web view stops loading, drops its child views and loses its client before it is
        // destroyed.
        webView?.stopLoading()
        webView?.removeAllViewsInLayout()
        webView?.removeAllViews()
        webView?.setWebViewClient(null)
        webView?.let {
            try {
                // An exception from stopSync is only printed, so destroy still runs afterwards.
                CookieSyncManager.getInstance().stopSync()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            it.destroy()
            // Clearing the field turns later onPause/onResume calls on the web view into no-ops.
            webView = null
        }
        super.onDestroy()
        unBindRxBus();
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing or hiding a fragment does not run its lifecycle callbacks, so they are called
        // directly to pause or resume the web view.
        if (hidden) {
            onPause()
        } else {
            onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }


    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }

    /**
     * Visibility-hint changes are mapped to onPause/onResume as well. If the hint arrives before
     * initWebView, the ?. calls skip the web view.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Logcat.D("H5ServiceFragment", "onHiddenChanged-------" + this + "---------" + isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            onResume()
        } else {
            onPause()
        }
    }
}

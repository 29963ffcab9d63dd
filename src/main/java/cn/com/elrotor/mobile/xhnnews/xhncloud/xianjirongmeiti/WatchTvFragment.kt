/*
 * Builds a TV-watching screen: a two-column grid of replay items, with header views stacked above
 * it for entrance icons, a banner, a scrolling preview marquee and a replay heading. initViews
 * runs the setup in a fixed order. The recycler comes first because it creates the adapter the
 * headers attach to, and config comes after the headers because the banner callback touches
 * bannerHead. loadData sends three requests (index, entrance, banner), and each completion feeds
 * updateLoadState, which decides whether the empty page is shown. Bus events for login and top-bar
 * styling reload the avatar and reapply the skin.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.elrotor.mobile.base.fragment.BaseFragment
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper
import cn.com.elrotor.mobile.base.util.CommonTools
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.views.marqueeview.MarqueeView
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.NewsTopBg
import cn.com.elrotor.mobile.common.model.NewsBannerModel
import cn.com.elrotor.mobile.common.model.NewsModel
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.common.router.loginutil.LoginService
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.common.rxbusevent.NewsTopEvent
import cn.com.elrotor.mobile.common.utils.ChangeSkinUtil
import cn.com.elrotor.mobile.common.views.banner.BannerViewModel
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter.WatchTvBannerView
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter.WatchTvEntranceAdapter
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter.WatchTvItemDecoration
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter.WatchTvRvAdapter
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvEntrancePackage
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvIndexPackage
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvListBean
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.model.MarqueeViewModel
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.model.WatchTvModel

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener


import org.jetbrains.anko.startActivity

class WatchTvFragment : BaseFragment() {

    /**
     * Counts how many of the three requests of the current load have finished; loadData sets it
     * back to 0 before sending them.
     */
    private var loadCount = 0 // 加载次数
    /**
     * Combined with AND on each finished request, so it stays true only while every request has
     * reported empty.
     */
    private var allEmpty = true // 所有数据为空

    private lateinit var loginService: LoginService

    private lateinit var mModel: WatchTvModel
    private lateinit var mAdapter: WatchTvRvAdapter
    private lateinit var mBannerModel: NewsBannerModel

    //大家关注
    private lateinit var entranceHead: View
    private lateinit var mEntranceAdapter: WatchTvEntranceAdapter

    private lateinit var huiguHead: View

    //预告直播
    private val marqueeList = ArrayList<WatchTvListBean>()
    private lateinit var yugaoHead: View

    //轮播图
    private lateinit var bannerHead: WatchTvBannerView

    private lateinit var userHead: ImageView

    private var liveCateId = ""//轮播图参数
    private var appId = ""
    private lateinit var newsTop: NewsTopBg
    /**
     * Handles the banner request. onSuccess expects a list whose first element is a
     * BannerViewModel; an empty or non-list value leaves the banner's visibility unchanged.
     */
    private val mBannerCallback = object : BaseCallbackInterface<Any> {
        override fun onSuccess(value: Any) {
            if (value is List<*> && value.isNotEmpty()) {
                val mList = (value[0] as BannerViewModel).getAdList()
                if (mList.isNotEmpty()) {
                    bannerHead.visibility = View.VISIBLE
                    bannerHead.setData(mList)
                } else {
                    bannerHead.visibility = View.GONE
                }
            }
        }

        override fun onFailure(cacheAndError: Any) {}

        override fun onFinish() {
            // Runs after success or failure, so the banner always counts as one of the three
            // finished requests; emptiness is judged from the data the banner view already holds.
            updateLoadState(bannerHead.getData().isEmpty())
        }
    }

    /**
     * 初始化一些基本参数
     */
    private fun initConfig() {

        mModel = WatchTvModel()
        appId = mContext.resources.getString(R.string.appid)
        loginService = RouteServiceManager.provide(LoginService::class.java, "/user_service/login_util") as LoginService
        // If the config data is null, Kotlin's toString on a null receiver yields the text "null",
        // and that text becomes the banner parameter.
        liveCateId = AppConfigInstance.getInstance().getAppConfigData()?.live_cate_id.toString()

        // Only builds the banner model; the request is sent later by loadData through loadNews.
        mBannerModel = NewsBannerModel(liveCateId, mBannerCallback)

        // When this flag is false, userHead is never assigned, which is why onLoginEvent and
        // applyNewsTop check isInitialized before using it.
        if (resources.getBoolean(R.bool.has_head_icon)) {
            userHead = contentView.findViewById<ImageView>(R.id.common_user_head_iv)!!
            userHead.visibility = View.VISIBLE
            userHead.setOnClickListener {
                ARouter.getInstance().build("/user/personal_center").navigation()
            }
            loginService.loadUserHead(mContext, userHead, Color.parseColor("#f3f3f3"), 0)
        }

        // Retrying from the tips view reloads with the loading overlay shown.
        initTips(contentView.findViewById<RecyclerView>(R.id.mRecyclerView)!!, object : DefaultTipsHelper.RefreshListener {
            override fun callRefresh() {
                loadData(true)
            }
        })
    }

    /**
     * 初始化头部
     */
    private fun initHeaders() {

        // The toolbar title is replaced only when the arguments carry a non-empty title.
        arguments?.let {
            val title = it.getString("title", "")
            if (!TextUtils.isEmpty(title)) contentView.findViewById<TextView>(R.id.explore_toolbar_id)!!.text = title
        }

        /*大家关注*/
        entranceHead = View.inflate(mContext, R.layout.item_head_tv_entrance, null)
        mEntranceAdapter = WatchTvEntranceAdapter(R.layout.item_tv_entrance, arrayListOf())
        // Stays hidden until the entrance request returns a non-empty list.
        entranceHead.visibility = View.GONE
        (entranceHead.findViewById<View>(R.id.entrance_recyclerview) as RecyclerView).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@WatchTvFragment.context, RecyclerView.HORIZONTAL, false)
            adapter = mEntranceAdapter
        }

        mEntranceAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // Entrance items are cast to ListDataBean, and their url is opened in the routed
                // web page.
                val bean = mEntranceAdapter.data[position] as WatchTvEntrancePackage.ListDataBean
                ARouter.getInstance().build("/social_sdk_library/web")
                    .withString("url", bean.url)
                    .navigation()

                CommonTools.setEnableDelay(view)
            }
        })

        // Headers show in the order they are added: entrance, banner, preview, then replay. This
        // needs mAdapter, so initRecycler must run first.
        mAdapter.addHeaderView(entranceHead)
        bannerHead = WatchTvBannerView(mContext, contentView.findViewById<RecyclerView>(R.id.mRecyclerView)!!)
        mAdapter.addHeaderView(bannerHead)
        // Hidden until mBannerCallback receives a non-empty ad list.
        bannerHead.visibility=View.GONE

        /*预告直播*/
        yugaoHead = View.inflate(mContext, R.layout.item_watch_tv_recommend, null)
        mAdapter.addHeaderView(yugaoHead)

        /*联播回顾*/
        huiguHead = View.inflate(mContext, R.layout.item_watch_tv_huigu_head, null)
        huiguHead.findViewById<View>(R.id.huigu_ll)!!.setOnClickListener {
            // The replay header and the marquee open the same activity, with type "3" here and "2"
            // from the marquee.
            mContext.startActivity<WatchTvLiveActivity>("type" to "3")
        }
        mAdapter.addHeaderView(huiguHead)
    }

    /**
     * 初始化列表
     */
    private fun initRecycler() {
        mAdapter = WatchTvRvAdapter(R.layout.item_watch_tv_layout, arrayListOf())
        contentView.findViewById<RecyclerView>(R.id.mRecyclerView)!!.setHasFixedSize(true)
        // Two columns; the decoration below is given the same count of 2 so that its spacing
        // matches.
        contentView.findViewById<RecyclerView>(R.id.mRecyclerView)!!.layoutManager = GridLayoutManager(mContext, 2)

        val spacing = mContext.resources.getDimensionPixelOffset(R.dimen.x10)
        // onCreateView reuses the cached contentView, so initRecycler can run again on the same
        // RecyclerView; the check stops a second spacing decoration from stacking on it.
        if (contentView.findViewById<RecyclerView>(R.id.mRecyclerView)!!.itemDecorationCount == 0) {
            contentView.findViewById<RecyclerView>(R.id.mRecyclerView)!!.addItemDecoration(WatchTvItemDecoration(spacing, 2))
        }
        contentView.findViewById<RecyclerView>(R.id.mRecyclerView)!!.adapter = mAdapter

        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                // Grid items are cast to WatchTvListBean and open the web page with their url and
                // title.
                val bean = mAdapter.data[position] as WatchTvListBean
                ARouter.getInstance().build("/social_sdk_library/web")
                    .withString("url", bean.url)
                    .withString("title", bean.title)
                    .navigation()
            }
        })

    }

    /**
     * 初始化下拉刷新
     */
    private fun initRefresh() {
        // Only pull-to-refresh is enabled. It reloads without the loading overlay because the
        // refresh layout shows its own indicator.
        contentView.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout)!!.setEnableLoadMore(false)
        contentView.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout)!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(layout: RefreshLayout) {
                loadData(false)
            }
        })
    }

    /**
     * The order matters: mAdapter, bannerHead and mModel must all exist before loadData and its
     * callbacks use them.
     */
    private fun initViews() {
        initRefresh()
        initRecycler()
        initHeaders()
        initConfig()
        bindRxBus()
        loadData(true)
        loadNewsTop()
    }

    fun loadNewsTop() {
        newsTop = NewsModel(context).getNewsTopBg()
        if (newsTop != null) {
            applyNewsTop(newsTop)
        }
    }

    /**
     * The view is inflated, and the status bar adjusted, only the first time. Later calls return
     * the cached view after detaching it from its old parent, since a view can have only one
     * parent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (contentView == null && mContext != null) {
            contentView = inflater.inflate(R.layout.fragment_watch_tv, container, false)
            ImmersedStatusbarUtils.initAfterSetContentViewForFragment(activity, contentView.findViewById(R.id.top_bar))
        }
        if (contentView.parent != null) {
            (contentView.parent as ViewGroup).removeView(contentView)
        }
        return contentView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the model's resources each time the view is destroyed.
        mModel.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Banner auto-scroll runs only while the fragment is resumed.
        bannerHead.setBannerAutoScrollState(false)
    }

    override fun onResume() {
        super.onResume()
        bannerHead.setBannerAutoScrollState(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs the full setup each time a view is created, including when the cached view is
        // returned again.
        initViews()
    }

    /**
     * Sends the three requests; show controls only whether the loading overlay appears.
     */
    private fun loadData(show: Boolean) {
        loadCount = 0
        showLoading(show)
        mModel.getWatchTvIndex(object : BaseCallbackInterface<WatchTvIndexPackage> {
            override fun onSuccess(value: WatchTvIndexPackage) {
                value.let {
                    if (it.data != null) {
                        // Replaces the grid data with the replay list, and the replay header is
                        // shown only when that list has items.
                        mAdapter.setNewData(it.data!!.huigu)
                        if (it.data!!.huigu.isEmpty()) {
                            huiguHead.visibility = View.GONE
                        } else {
                            huiguHead.visibility = View.VISIBLE
                        }
                        showMarquee(it.data!!.yugao)
                    }
                }
            }

            override fun onFailure(cacheAndError: WatchTvIndexPackage) {
                // Only the index request reports failure to the user, as a toast with the returned
                // message.
                MyToast.show(mContext, cacheAndError.message)
            }

            // Stops the pull-refresh animation if one is running and hides the loading overlay.
            // The index counts as empty only when both the grid and the marquee list are empty;
            // for example, 0 replay items and 2 previews count as not empty.
            override fun onFinish() {
                if (contentView.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout)!!.isRefreshing) {
                    contentView.findViewById<SmartRefreshLayout>(R.id.mSmartRefreshLayout)!!.finishRefresh()
                }
                hideLoading()
                updateLoadState(mAdapter.data.isEmpty() && marqueeList.isEmpty())
            }
        })
        mModel.getWatchTvEntrance("tv_icon", object : BaseCallbackInterface<WatchTvEntrancePackage> {
            override fun onSuccess(value: WatchTvEntrancePackage) {
                value.let {
                    // An empty entrance result leaves the header as it was before, hidden on the
                    // first load.
                    if (it.data != null && it.data!!.data.isNotEmpty()) {
                        entranceHead.visibility = View.VISIBLE
                        mEntranceAdapter.setNewData(it.data!!.data)
                    }
                }
            }

            override fun onFailure(cacheAndError: WatchTvEntrancePackage) {}

            override fun onFinish() {
                // Entrance emptiness is taken from the adapter's data, so items from an earlier
                // load count as content.
                updateLoadState(mEntranceAdapter.data.isEmpty())
            }
        })
        // The result arrives through mBannerCallback, whose onFinish is the third call to
        // updateLoadState.
        mBannerModel.loadNews()
    }

    /**
     * 三个请求回来后，判断数据是否为空，为空显示空页面
     */
    private fun updateLoadState(empty: Boolean) {
        // The empty page appears only on the third call, and only if every call so far passed
        // true. For example, index empty, entrance empty and banner with 1 ad gives allEmpty
        // false, so no empty page.
        loadCount++
        allEmpty = allEmpty && empty
        if (loadCount == 3 && allEmpty) {
            showEmpty()
        }
    }

    private fun showMarquee(list: ArrayList<WatchTvListBean>) {
        // Copying into marqueeList lets the index onFinish check preview emptiness after this
        // method returns.
        marqueeList.clear()
        marqueeList.addAll(list)
        if (marqueeList.isNotEmpty()) {
            val marqueeViewModelList = ArrayList<MarqueeViewModel>()
            // Each preview bean is wrapped in a MarqueeViewModel before being handed to the
            // marquee.
            for (it in marqueeList) {
                marqueeViewModelList.add(MarqueeViewModel(it))
            }
            contentView.findViewById<MarqueeView>(R.id.mMarqueeView)!!.setSpannableString(Color.parseColor("#10A0E8"))
            contentView.findViewById<MarqueeView>(R.id.mMarqueeView)!!.startWithList(marqueeViewModelList)
            // A tap on any item opens the same activity; the position is not used.
            contentView.findViewById<MarqueeView>(R.id.mMarqueeView)!!.setOnItemClickListener(object : MarqueeView.OnItemClickListener {
                override fun onItemClick(position: Int, textView: TextView?) {
                    mContext.startActivity<WatchTvLiveActivity>("type" to "2")
                }
            })
            contentView.findViewById<View>(R.id.yugaoView)!!.visibility = View.VISIBLE
        } else {
            // An empty preview list hides the whole preview block instead of an empty marquee.
            contentView.findViewById<View>(R.id.yugaoView)!!.visibility = View.GONE
        }
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        // After a login change the avatar is reloaded, but only if the head icon was set up.
        if (::userHead.isInitialized) {
            loginService.loadUserHead(mContext, userHead, Color.parseColor("#f3f3f3"), 0)
        }
    }

    @Subscribe
    fun onNewsTopEvent(event: NewsTopEvent) {
        loadNewsTop()
    }

    /**
     * Each of the three style fields is applied only when it is non-empty. Color.parseColor throws
     * IllegalArgumentException when the colour text cannot be parsed.
     */
    fun applyNewsTop(newsTop: NewsTopBg) {
        if (!TextUtils.isEmpty(newsTop.colorColumnTextNormal)) {
            contentView.findViewById<TextView>(R.id.explore_toolbar_id)!!.setTextColor(Color.parseColor(newsTop.colorColumnTextNormal))
        }

        if (!TextUtils.isEmpty(newsTop.iconHeadUser) && ::userHead.isInitialized) {
            loginService.loadUserHeadIcon(context, userHead, newsTop.iconHeadUser)
        }
        if (!TextUtils.isEmpty(newsTop.bgAndroid)) {
            // The top bar background is loaded from the URL given in bgAndroid.
            ChangeSkinUtil.loadBackgroundUrl(context, contentView.findViewById(R.id.top_bar), newsTop.bgAndroid, -1)
        }
    }
}

/*
 * Runs the home news screen: a header with a tab strip sits above a ViewPager whose pages are the
 * stored display columns, and setColumns rebuilds the adapter from scratch each time that list
 * changes. init has to build the presenter, hotspot manager, header and pager in that order, and
 * loadDingyueList feeds setColumns both directly and through callback. Two flags, one for location
 * and one for loaded data, gate switchToLocationColumn, which can move the city column to
 * cityIndex and then broadcast a DingyueChangeEvent. The RxBus handlers mostly rebuild tabs or
 * scroll the pager after a delay. Three Compose state holders drive the optional header mask.
 */
package cn.com.elrotor.mobile.xhnnews.main

import android.app.Activity
import android.content.Context
import android.graphics.Color as AndroidColor
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.composebase.newslist.GoNextFragment
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.theme.AppTheme
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.model.NoRefreshCallbackInterface
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.tips.NoNetworkActivity
import cn.com.elrotor.mobile.base.util.Logcat
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderView
import cn.com.elrotor.mobile.common.actionbar.FragmentHeaderViewModel
import cn.com.elrotor.mobile.common.basicdata.theme.ThemeManager
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Huodong
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData
import cn.com.elrotor.mobile.common.rxbusevent.AdFinishEvent
import cn.com.elrotor.mobile.common.rxbusevent.DingyueChangeEvent
import cn.com.elrotor.mobile.common.rxbusevent.DisNewColumnEvent
import cn.com.elrotor.mobile.common.rxbusevent.HuodongEvent
import cn.com.elrotor.mobile.common.rxbusevent.JumpColumnEvent
import cn.com.elrotor.mobile.common.rxbusevent.JumpXiangWenEvent
import cn.com.elrotor.mobile.common.rxbusevent.LocationSuccessEvent
import cn.com.elrotor.mobile.common.rxbusevent.ShowNewColumnEvent
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.databinding.FragmentNewsIndicatorBinding
import cn.com.elrotor.mobile.xhnnews.dingyue.DingyueActivity
import cn.com.elrotor.mobile.xhnnews.dingyue.DingyueListModel
import cn.com.elrotor.mobile.xhnnews.dingyue.NewsIndicatorAdapter
import cn.com.elrotor.mobile.xhnnews.main.widget.BaseNewsIndicatorFragment
import cn.com.elrotor.mobile.xhnnews.main.widget.HotspotManager
import cn.com.elrotor.mobile.xhnnews.main.widget.HotspotSmallView
import org.jetbrains.anko.startActivity

class NewsIndicatorFragment : BaseNewsIndicatorFragment<NewsPresenter>(), NewsContract.View,
    View.OnClickListener {
    /**
     * Assigned an empty adapter in initPager and then replaced by setColumns on each reload, so
     * code reading it after initPager always sees the adapter the pager currently shows.
     */
    private lateinit var adapter: NewsIndicatorAdapter<Dingyue_list_xhn>
    /**
     * Null until getDataBindingView inflates the layout; onGoNextFragment checks it before use.
     */
    var binding: FragmentNewsIndicatorBinding? = null
    private lateinit var headerView: FragmentHeaderView
    /**
     * Created in init. It stays null before that, so the callers that use `?.` do nothing until
     * then.
     */
    private var hotspotManager: HotspotManager? = null

    // 定位完成与栏目加载完成两个条件都满足后才切换城市栏目
    private var locationReady = false
    private var dataLoaded = false

    /**
     * Does nothing until both locationReady and dataLoaded are true, so whichever of
     * onLocationReady or onDataLoaded runs second does the switch. It also stops in big-screen
     * mode, when there is no city name, when no column has that title, or when the column is
     * fixed.
     */
    private fun switchToLocationColumn() {
        if (mContext == null || !locationReady || !dataLoaded) return
        if (SharedPreferencesTools.getXhnBigScreenModeEnable()) return
        val cityName = SharedPreferencesTools.getLocationAddress()[0]
        if (TextUtils.isEmpty(cityName)) return
        val locationColumn = DingyueListModel.findDingyueByTitle(mContext, cityName) ?: return
        if (locationColumn.getIsFixed() == 1) return
        // A city column that is already subscribed and already at cityIndex needs no change. If
        // the tab list is too short to hold index cityIndex, the method also stops here.
        if (locationColumn.getIsDingyue() == 1) {
            if (adapter.getItems().size <= cityIndex) {
                return
            }
            if (adapter.getItems()[cityIndex].getTitle() == cityName) {
                return
            }
        }
        // insertCityColumn only saves the new order. The event below makes subscribers, including
        // onDingyueChange, reload the tabs, and needJump false keeps that reload from scrolling to
        // the city column.
        insertCityColumn(locationColumn)
        val dingyueChangeRxBusEvent = DingyueChangeEvent()
        dingyueChangeRxBusEvent.setClassId(locationColumn.getClassId())
        dingyueChangeRxBusEvent.setNeedJump(false)
        RxBus.getInstance().post(dingyueChangeRxBusEvent)
    }
    /**
     * Result handler for fetchColumnList. Only onSuccess and onNoRefresh set dataLoaded, so after
     * a failure the city switch waits until a later load succeeds.
     */
    private val callback: NoRefreshCallbackInterface<BaseBean> =
        object : NoRefreshCallbackInterface<BaseBean> {
            override fun onSuccess(value: BaseBean) {
                // isAdded guards against a result that arrives after the fragment has been
                // detached, when mContext and the views can no longer be used.
                if (isAdded) {
                    val list = DingyueListModel.queryDisplayColumns(mContext)
                    // Reads the columns back from storage rather than from value, so the tabs
                    // match what DingyueListModel has saved.
                    setColumns(list)
                    onDataLoaded()
                }
            }

            override fun onFailure(cacheAndError: BaseBean) {
                if (isAdded) {
                    MyToast.show(activity, cacheAndError.message as String)
                    // 如果之前加载过内容，onFailure只做提示处理
                    if (adapter.getItems().size <= 0) {
                        if (DingyueListModel.queryDisplayColumns(mContext)?.isNotEmpty() == true) {
                            val list = DingyueListModel.queryDisplayColumns(mContext)
                            setColumns(list)
                        } else {
                            showError(true, cacheAndError.message as String)
                        }
                    } else {
                        showError(false, cacheAndError.message as String)
                    }
                }
            }

            override fun onNoRefresh() {
                if (isAdded) {
                    // Nothing needs rebuilding because loadDingyueList has already shown the list
                    // it got back; this only counts as loaded for the city switch.
                    onDataLoaded()
                }
            }

            // Runs however the load ended. It clears loading, shows the no-network icon only while
            // offline, and in big-screen mode moves to cityIndex one second later if that many
            // tabs exist.
            override fun onFinish() {
                hideLoading()
                // 无网络时显示顶部无网络提示
                (findViewById(R.id.iv_top_no_network) as ImageView?)?.visibility = if (Tools.isNetworkConnected(mContext)) View.GONE else View.VISIBLE
                // 大屏模式下延迟切换到城市栏目
                (findViewById(R.id.mViewPager) as ViewPager)?.postDelayed(
                    {
                        if (SharedPreferencesTools.getXhnBigScreenModeEnable()) {
                            if (adapter.getItems().size > cityIndex) {
                                (findViewById(R.id.mViewPager) as ViewPager)?.currentItem = cityIndex
                            }
                        }
                    }, 1000
                )
            }
        }
    /**
     * Tab position reserved for the local city column, used by insertCityColumn,
     * switchToLocationColumn and both big-screen jumps. Example: with 5 or more tabs, index 4
     * exists and can be selected; with 4 tabs every use of it is skipped.
     */
    private val cityIndex = 4


    private var dingyueModel = DingyueListModel()
    /**
     * Shows the hotspot view when an activity was returned and hides it when the result is null.
     */
    override fun onHuodongLoaded(huodong: Huodong?) {
        if (huodong != null) {
            hotspotManager?.setHotpotData(huodong)
        } else {
            hotspotManager?.hideSmallView()
        }
    }

    /**
     * Order matters: initHeader must run before initPager, because initPager and setColumns use
     * headerView.tabLayout, which is lateinit. The initTips lambda reloads the list on retry.
     */
    override fun init() {
        (findViewById(R.id.iv_new_column_note) as ImageView).setOnClickListener(this)
        (findViewById(R.id.iv_top_no_network) as ImageView).setOnClickListener(this)
        initTips((findViewById(R.id.mViewPager) as ViewPager)) { loadDingyueList() }
        val context = context
        presenter = NewsPresenter(context, this)

        //显示活动
        hotspotManager = HotspotManager(mContext, (findViewById(R.id.mHotspotView) as HotspotSmallView))
        hotspotManager!!.loadHuodong()
        updateLocationCity()
        initHeader()
        initPager()
        bindRxBus()
    }



    /**
     * Shows the list fetchColumnList returns right away. callback may then replace it when the
     * request ends.
     */
    private fun loadDingyueList() {
        val list = dingyueModel.fetchColumnList(mContext, callback)
        setColumns(list)
    }

    /**
     * Selects the first tab whose classId equals the fixed id, without animation. If no tab
     * matches, nothing happens.
     */
    private fun jumpToXiangWen() {
        if (adapter.getItems().size > 0) {
            val size = adapter.getItems().size
            for (i in 0 until size) {
                if (adapter.getItems()[i].getClassId() == "xhn_2638") {
                    (findViewById(R.id.mViewPager) as ViewPager)?.setCurrentItem(i, false)
                    return
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_top_no_network -> mContext.startActivity<NoNetworkActivity>()

            R.id.tv_reload -> loadDingyueList()

            // Opening the subscription screen requires at least one tab. It also hides the
            // new-column note and records the event.
            R.id.iv_new_column_note, R.id.btn_dingyue -> {
                if (!adapter.getItems().isNullOrEmpty()) {
                    mContext.startActivity<DingyueActivity>()
                    (mContext as Activity).overridePendingTransition(
                        R.anim.slide_in_top,
                        R.anim.scale_out
                    )
                    (findViewById(R.id.iv_new_column_note) as ImageView)?.visibility = View.GONE
                    Monitor.getInstance().onEvent("homepage_channel_subscription")
                }
            }
        }
        // Runs for every click, including ids that no branch above handles.
        CommonTools.onViewClicked(v)
    }

    private fun scrollOnJumpColumn(rxBusEvent: JumpColumnEvent) {
        scrollToClassId(rxBusEvent.getClassId())
    }

    private fun scrollOnDingyueChange(rxBusEvent: DingyueChangeEvent) {
        scrollToClassId(rxBusEvent.getClassId())
    }

    /**
     * 初始化ViewPager
     */
    private fun initPager() {
        // An empty list lets the lateinit adapter be read safely before the first setColumns.
        adapter = NewsIndicatorAdapter(
            context, childFragmentManager,
            ArrayList(),
            arguments?.getString("title")
        )
        headerView.tabLayout.setCustomTabView(
            R.layout.custom_tab_layout,
            R.id.custom_tab_title
        )
        headerView.tabLayout.setTabOptions(true, false)
        (findViewById(R.id.mViewPager) as ViewPager)?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(arg0: Int, arg1: Float, arg2: Int) {
                Logcat.I("onPageScrolled:$arg0---$arg1---$arg2")
            }

            // Writing tabIndexState recomposes the mask title and indicator, which bold and show
            // the icon only for tab 0.
            override fun onPageSelected(position: Int) {
                Logcat.I("onPageSelected:$position---")
                tabIndexState.value = position
                Monitor.getInstance().onEvent(
                    "news_list", Monitor.buildParams(
                        Pair("title", adapter.getItems()[position].getTitle()),
                        Pair("class_id", adapter.getItems()[position].getClassId().toString())
                    )
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
                Logcat.I("onPageScrollStateChanged:---$state")
                // State 0 is ViewPager's idle state, which shows the title again. A drag or settle
                // that starts from page 0 or 1 hides it; on other pages the value is left
                // unchanged.
                if (state == 0) {
                    titleVisibleState.value = true
                } else if ((findViewById(R.id.mViewPager) as ViewPager).currentItem == 0 || (findViewById(R.id.mViewPager) as ViewPager).currentItem == 1) {
                    titleVisibleState.value = false
                }
                Log.e("test_", "onPageScrollStateChanged: ${titleVisibleState.value}")
            }
        })
        loadDingyueList()
    }

    /**
     * Steps one page left or right, but only while this fragment is resumed and visible and has a
     * bound pager with an adapter. Example: with 5 pages at index 4, a right step changes nothing;
     * at index 0, a left step changes nothing.
     */
    @Subscribe
    fun onGoNextFragment(goNextFragment: GoNextFragment) {
        if (isResumed && isVisible && binding != null && binding!!.viewPager != null
            && binding!!.viewPager.adapter != null
        ) {
            if (goNextFragment.isRight) {
                if (binding!!.viewPager.currentItem < (binding!!.viewPager.adapter?.count ?: 0) - 1) {
                    binding!!.viewPager.currentItem = binding!!.viewPager.currentItem + 1
                }
            } else {
                if (binding!!.viewPager.currentItem > 0) {
                    binding!!.viewPager.currentItem = binding!!.viewPager.currentItem - 1
                }
            }
        }
    }

    /**
     * 初始化头筛选布局
     */
    private fun initHeader() {
        // Header configuration for the first tab: action bar and action icons shown, no back or
        // search button, and a FragmentTabHost tab layout.
        val fragmentHeaderViewModel = FragmentHeaderViewModel()
        fragmentHeaderViewModel.showActionBar = true
        fragmentHeaderViewModel.showBack = false
        fragmentHeaderViewModel.showSearch = false
        fragmentHeaderViewModel.showActionIcons = true
        fragmentHeaderViewModel.tabLayoutType = FragmentHeaderViewModel.TabLayoutType.FragmentTabHost
        fragmentHeaderViewModel.actionBarParams.configArrayRes = R.array.action_bar_config_for_first_tab
        fragmentHeaderViewModel.actionBarParams.isFirstTab = true
        headerView = FragmentHeaderView(context, fragmentHeaderViewModel)
        headerView.btnDingyue.setOnClickListener(this)
        val rootView = (findViewById(R.id.news_rootview) as LinearLayout)
        // Index 0 puts the header above the pager in news_rootview.
        rootView.addView(headerView, 0)

        if (BaseApplication.sIsXinhunan) {
            initToutiaoMask()
        }
    }

    /**
     * The Compose mask is installed only when BaseApplication.sIsXinhunan is set; otherwise
     * toutiaoMaskView gets no content.
     */
    private fun initToutiaoMask() {
        headerView.toutiaoMaskView.setContent {
            AppTheme {
                ToutiaoMaskIndicator()
            }
        }
    }

    /**
     * Lays the given content below a white box that fills the space left over in the column.
     */
    @Composable
    fun ToutiaoMaskBackground(
        content: @Composable () -> Unit
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(Color.White)
            )
            content()
        }
    }

    /**
     * Selected tab index shared between the pager listener, setColumns and the Compose mask.
     */
    private var tabIndexState = mutableStateOf(0)

    /**
     * Public entry that marks the columns as loaded, then tries the city switch, which still waits
     * for location.
     */
    fun onDataLoaded() {
        dataLoaded = true
        switchToLocationColumn()
    }

    /**
     * A 10 dp strip that is white while the title is visible and transparent otherwise. The 6 dp
     * icon appears only on tab 0 while the title is visible.
     */
    @Composable
    fun ToutiaoMaskIndicator() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(10.dimenDp)
                .background(
                    if (titleVisibleState.value) Color.White else Color.Transparent
                )
                .padding(
                    bottom = 2.dimenDp
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            if (tabIndexState.value == 0 && titleVisibleState.value)
                Image(
                    modifier = Modifier
                        .width(6.dimenDp)
                        .height(6.dimenDp),
                    painter = painterResource(id = R.mipmap.icon_title),
                    contentDescription = null
                )
        }
    }

    /**
     * Null or empty ids are ignored, and so is a call made while there are no tabs. Otherwise the
     * first tab with a matching classId is selected without animation.
     */
    private fun scrollToClassId(toClassId: String?) {
        if (adapter.getItems().size > 0) {
            if (toClassId == null || toClassId.length == 0) {
                return
            }
            val classId = toClassId
            val size = adapter.getItems().size
            for (i in 0 until size) {
                if (adapter.getItems()[i].getClassId() == classId) {
                    (findViewById(R.id.mViewPager) as ViewPager)?.setCurrentItem(i, false)
                    return
                }
            }
        }
    }

    /**
     * 在 cityIndex 位置插入 本地栏目（城市栏目），如果已经存在则移除旧的本地栏目，并把新的本地栏目加进去。
     */
    private fun insertCityColumn(cityColumn: Dingyue_list_xhn) {
        // Works on the saved display order rather than the adapter, and does nothing if that list
        // has no index cityIndex or already has the city there.
        val list = DingyueListModel.queryDisplayColumns(mContext) as ArrayList<Dingyue_list_xhn>
        if (list.size <= cityIndex || list[cityIndex].getTitle() == cityColumn.getTitle()) {
            return
        }
        // The city column is always stored as subscribed, whichever branch below runs.
        cityColumn.setIsDingyue(1)
        // 更新了新的定位位置,检查是否存在已经加进去的栏目，有的话，移除它，并把新的定位update到 cityIndex 位置
        var replaceFlag = false
        for (i in list.indices) {
            val dingyue = list[i]
            // A city column that is already in the list takes slot cityIndex, and the column that
            // was there moves to the old slot. Example: [A,B,C,D,E,F,G] with city G gives
            // [A,B,C,D,F,E] here, then [A,B,C,D,G,F,E] after the insert. The check above ensures
            // the match is never at cityIndex itself.
            if (dingyue.getTitle() == cityColumn.getTitle()) {
                list[i] = list[cityIndex]
                list.removeAt(cityIndex)
                replaceFlag = true
                break
            }
        }
        val removedItems =
            ArrayList<Dingyue_list_xhn>()
        // When the city was not in the list, a local column at cityIndex is unsubscribed and
        // handed to saveColumnOrder as removed. A non-local column there is only pushed one place
        // right.
        if (!replaceFlag) {
            // cityIndex 位置的栏目如果是本地的，就取消订阅
            if (list[cityIndex].getIsLocal() == 1) {
                list[cityIndex].setIsDingyue(0)
                removedItems.add(list[cityIndex])
                list.removeAt(cityIndex)
            }
        }
        list.add(cityIndex, cityColumn)
        DingyueListModel.saveColumnOrder(mContext, list, removedItems)
    }

    /**
     * An empty list leaves the current tabs untouched. Otherwise a new adapter replaces the old
     * one, and the title falls back to the literal default label when the first column has none.
     */
    private fun setColumns(data: ArrayList<Dingyue_list_xhn>) {
        if (data.size > 0) {
            titleState.value = data[0].getTitle() ?: "头条"
            adapter = NewsIndicatorAdapter(
                context, childFragmentManager,
                data,
                arguments?.getString("title")
            )
            (findViewById(R.id.mViewPager) as ViewPager).adapter = adapter
            headerView.tabLayout.setViewPager((findViewById(R.id.mViewPager) as ViewPager))
            // Resetting to 0 makes the analytics event log the first column, and the block after
            // it keeps the pager on index 0.
            tabIndexState.value = 0
            // Casts mContext to LifecycleOwner, so the host must be one. The tab theme then
            // follows that owner's lifecycle.
            ThemeManager.getInstance().observeSmartTabLayout(
                mContext as LifecycleOwner,
                headerView.tabLayout,
                adapter,
                (findViewById(R.id.mViewPager) as ViewPager)
            )
            if (tabIndexState.value < adapter.getItems().size && tabIndexState.value >= 0) {
                Monitor.getInstance().onEvent(
                    "news_list",
                    Monitor.buildParams(
                        Pair("title", adapter.getItems()[tabIndexState.value].getTitle()),
                        Pair("class_id", adapter.getItems()[tabIndexState.value].getClassId().toString())
                    )
                )
            }
            if (tabIndexState.value > adapter.getItems().size - 1) {
                (findViewById(R.id.mViewPager) as ViewPager)?.setCurrentItem(adapter.getItems().size - 1, false)
            } else if (tabIndexState.value != (findViewById(R.id.mViewPager) as ViewPager).currentItem) {
                (findViewById(R.id.mViewPager) as ViewPager)?.setCurrentItem(tabIndexState.value, false)
            }
        }
    }

    /**
     * Big-screen mode only; it needs more than cityIndex tabs before selecting it.
     */
    private fun scrollToCityColumn() {
        if (SharedPreferencesTools.getXhnBigScreenModeEnable()) {
            if (adapter.getItems().size > cityIndex) {
                (findViewById(R.id.mViewPager) as ViewPager)?.currentItem = cityIndex
            }
        }
    }

    /**
     * First column title shown by ToutiaoMaskTitle; set in setColumns.
     */
    private var titleState = mutableStateOf("")

    /**
     * Pushes a change only when the stored location differs from the live data's city (entry 0) or
     * district (entry 4). This avoids repeat notifications when the location is the same.
     */
    private fun updateLocationCity() {
        if (!SharedPreferencesTools.getLocationAddress()[0].equals(ChangeCityColumnLiveData.getInstance().value?.getCity()) ||
            !SharedPreferencesTools.getLocationAddress()[4].equals(ChangeCityColumnLiveData.getInstance().value?.getDistrict())
        ) {
            ChangeCityColumnLiveData.getInstance()
                .changeCity(
                    SharedPreferencesTools.getLocationAddress()[0],
                    SharedPreferencesTools.getLocationAddress()[4]
                )
        }
    }

    @Subscribe
    fun onAdFinish(adFinishRxBusEvent: AdFinishEvent) {
        (findViewById(R.id.mViewPager) as ViewPager).postDelayed({ scrollToCityColumn() }, 1000)
    }

    @Subscribe
    fun onDingyueChange(rxBusEvent: DingyueChangeEvent) {
        // Any subscription change rebuilds the tabs from storage. The scroll is posted 100 ms
        // later on the current thread's looper, so it runs after this rebuild returns.
        val list = DingyueListModel.queryDisplayColumns(mContext)
        setColumns(list)
        if (rxBusEvent.isNeedJump()) {
            Handler().postDelayed({ scrollOnDingyueChange(rxBusEvent) }, 100)
        }
    }

    @Subscribe
    fun onDisNewColumn(rxBusEvent: DisNewColumnEvent) {
        (findViewById(R.id.iv_new_column_note) as ImageView)?.visibility = View.GONE
    }

    @Subscribe
    fun onHuodong(rxBusEvent: HuodongEvent) {
        hotspotManager?.loadHuodong()
    }

    @Subscribe
    fun onJumpColumn(rxBusEvent: JumpColumnEvent) {
        // Delayed 100 ms like the other jumps so that a tab rebuild in progress can finish first;
        // the jump is a no-op if the id is not present.
        Handler().postDelayed({ scrollOnJumpColumn(rxBusEvent) }, 100)
    }

    @Subscribe
    fun onJumpXiangWen(rxBusEvent: JumpXiangWenEvent) {
        Handler().postDelayed({ jumpToXiangWen() }, 100)
    }

    @Subscribe
    fun onLocationSuccess(rxBusLocationSuccessEvent: LocationSuccessEvent) {
        onLocationReady()
    }

    /**
     * Marks location as ready, tries the city switch, then syncs ChangeCityColumnLiveData with the
     * stored address.
     */
    private fun onLocationReady() {
        locationReady = true
        switchToLocationColumn()
        updateLocationCity()
    }

    @Subscribe
    fun onShowNewColumn(rxBusEvent: ShowNewColumnEvent) {
        (findViewById(R.id.iv_new_column_note) as ImageView)?.visibility = View.VISIBLE
    }

    /**
     * True while the pager is idle; read by both mask composables.
     */
    private val titleVisibleState = mutableStateOf(true)

    /**
     * Title text is bold #333333 on tab 0 and normal #999999 elsewhere, with a 3 dp spacer below.
     */
    @Composable
    fun ToutiaoMaskTitle() {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    modifier = Modifier
                        .padding(
                            start = 8.dimenDp
                        ),
                    text = titleState.value,
                    fontSize = 14.dimenSp,
                    fontWeight = if (tabIndexState.value == 0) FontWeight.Bold else FontWeight.Normal,
                    color = if (tabIndexState.value == 0) Color(AndroidColor.parseColor("#333333")) else Color(
                        AndroidColor.parseColor("#999999")
                    )
                )
            }
            Box(
                modifier = Modifier
                    .height(3.dimenDp)
            )
        }
    }

    /**
     * Hiding or showing a fragment does not pause or resume its children, so the page currently on
     * screen is paused or resumed by hand. Pages that were never created are skipped.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        Logcat.D("NewsIndicatorFragment", "onHiddenChanged-------$this---------$hidden")
        super.onHiddenChanged(hidden)
        if (adapter.getExistingFragment(
                (findViewById(R.id.mViewPager) as ViewPager),
                (findViewById(R.id.mViewPager) as ViewPager).currentItem
            ) != null
        ) {
            if (hidden) {
                adapter.getExistingFragment(
                    (findViewById(R.id.mViewPager) as ViewPager),
                    (findViewById(R.id.mViewPager) as ViewPager).currentItem
                ).onPause()
            } else {
                adapter.getExistingFragment(
                    (findViewById(R.id.mViewPager) as ViewPager),
                    (findViewById(R.id.mViewPager) as ViewPager).currentItem
                ).onResume()
            }
        }
    }

    override fun setContentView(): Int {
        return R.layout.fragment_news_indicator
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Logcat.D("NewsIndicatorFragment", "onHiddenChanged-------$this---------$isVisibleToUser")
        super.setUserVisibleHint(isVisibleToUser)
        // Can run before init, so the lateinit adapter is checked first. After that it mirrors
        // onHiddenChanged, this time keyed on visibility.
        if (::adapter.isInitialized) {
            if (adapter.getExistingFragment(
                    (findViewById(R.id.mViewPager) as ViewPager),
                    (findViewById(R.id.mViewPager) as ViewPager).currentItem
                ) != null
            ) {
                if (isVisibleToUser) {
                    adapter.getExistingFragment(
                        (findViewById(R.id.mViewPager) as ViewPager),
                        (findViewById(R.id.mViewPager) as ViewPager).currentItem
                    ).onResume()
                } else {
                    adapter.getExistingFragment(
                        (findViewById(R.id.mViewPager) as ViewPager),
                        (findViewById(R.id.mViewPager) as ViewPager).currentItem
                    ).onPause()
                }
            }
        }
    }

    /**
     * Returns to the first tab; it does not reload the columns.
     */
    override fun refreshData() {
        (findViewById(R.id.mViewPager) as ViewPager).currentItem = 0
    }

    override fun isUserDataBinding(): Boolean {
        return true
    }

    /**
     * Inflates without attaching to group, keeping binding for onGoNextFragment and returning its
     * root.
     */
    override fun getDataBindingView(group: ViewGroup?): View? {
        val layoutInflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_news_indicator,
            group,
            false
        )
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the hotspot view created in init. The safe call makes this a no-op if init
        // never ran.
        hotspotManager?.releaseSmallView()
    }
}

/*
 * Shows a vertical, page-by-page video pager for a list of Witness items passed in through the
 * fragment arguments, starting at the item the caller chose. The source flags set in initArguments
 * pick which WitnessDetailModel request fetches further pages, and the fragment acts as the
 * callback for those requests. The ViewPagerLayoutManager listener tracks the current position in
 * the adapter and posts a WitnessPersonalEvent for each newly shown item. In manage mode a menu
 * opens a dialog that deletes the current item through WitnessDeleteModel.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.fragment.BaseFragment
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.util.WitnessDeleteDialogCallback
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.base.widget.viewpagermanager.OnViewPagerListener
import cn.com.elrotor.mobile.base.widget.viewpagermanager.ViewPagerLayoutManager
import cn.com.elrotor.mobile.common.beans.Witness
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.common.router.video.IVideoManagerService
import cn.com.elrotor.mobile.common.rxbusevent.WitnessAddCommentEvent
import cn.com.elrotor.mobile.common.rxbusevent.WitnessDeleteEvent
import cn.com.elrotor.mobile.common.rxbusevent.WitnessPersonalEvent
import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessVideoListBean
import cn.com.elrotor.mobile.xhnmedia.witness.detail.adapter.WitnessDetailRvAdapter
import cn.com.elrotor.mobile.xhnmedia.witness.views.WitnessDeleteDialog

import com.chad.library.adapter.base.BaseQuickAdapter


// 目前以视频列表的形式展示
class WitnessDetailFragment : BaseFragment(), View.OnClickListener, BaseCallbackInterface<WitnessVideoListBean> {

	private lateinit var model: WitnessDetailModel//数据的请求
	private lateinit var rvAdapter: WitnessDetailRvAdapter//数据的填充
	private lateinit var layoutManager: ViewPagerLayoutManager//布局的块值和ViewPager类似
	private lateinit var deleteDialog: Dialog//删除作品的Dialog
	private val deleteModel = WitnessDeleteModel()
	private var pageIndex = 0//当前请求数据的页数offset
	private var total = ""
	private var index = "0"//当前集合的position
	private var order = "0"//排序
	private var classId = "0"
	private var rTime = "0"
	private var videoList = arrayListOf<Witness>()//数据集
	private var status = 0
	private var uId = ""//用户ID
	private var keyword = ""//关键字
	private var witnessId = ""
	//过滤条件
	private var fromSearch = false
	private var fromManage = false
	private var fromPersonal = false
	private var fromNewsList = false
	private val videoManagerService = RouteServiceManager.provide(IVideoManagerService::class.java, "/video_manager/service")

	private fun initArguments() {
		// The page argument is lowered by one because load-more increments before requesting. For
		// example, "3" gives 2, so the first load-more asks for page 3.
		pageIndex = arguments!!.getString("page", "0").toInt() - 1
		index = arguments!!.getString("index", "0")
		order = arguments!!.getString("order", "0")
		rTime = arguments!!.getString("rTime", "0")
		classId = arguments!!.getString("classId", "0")
		videoList = arguments!!.getSerializable("videoList") as ArrayList<Witness>
		// Search mode turns on only when a keyword is passed as well.
		if (arguments!!.containsKey("isFromSearch")) {
			if (arguments!!.containsKey("keyword")) {
				fromSearch = true
				keyword = arguments!!.getString("keyword", "")
			}
		}
		if (arguments!!.containsKey("isFromPersonal")) {
			fromPersonal = true
			uId = arguments!!.getString("uId", "")
		}
		if (arguments!!.containsKey("isFromManage")) {
			fromManage = true
			status = arguments!!.getString("status", "0").toInt()
			// The delete menu is shown only in manage mode.
			findViewById(R.id.btnMenu).visibility = View.VISIBLE
		}
		if (arguments!!.containsKey("isFromNewsList")) {
			fromNewsList = true
			witnessId = arguments!!.getString("witnessId", "")
		}
		if (videoList.isEmpty()) {
			Toast.makeText(mContext, "数据错误", Toast.LENGTH_SHORT).show()
			(mContext as Activity).finish()
		}
	}

	private fun initViewPagerListener() {
		layoutManager.setOnViewPagerListener(object : OnViewPagerListener {

			override fun onInitComplete() {
				// The adapter starts at the chosen item, so position 0 is the item the user
				// opened.
				rvAdapter.setCurrentPosition(0)
				postPersonalEvent(0)
			}

			override fun onPageRelease(isNext: Boolean, position: Int) {

			}

			override fun onPageSelected(position: Int, isBottom: Boolean) {
				// This guard stops the same position from being set and posted twice.
				if (position != rvAdapter.getCurrentPosition()) {
					rvAdapter.setCurrentPosition(position)
					postPersonalEvent(position)
				}
			}
		})
	}

	private fun initRecyclerView() {
		layoutManager = ViewPagerLayoutManager(context, RecyclerView.VERTICAL)
		(findViewById(R.id.mRecyclerView) as RecyclerView).layoutManager = layoutManager
		(findViewById(R.id.mRecyclerView) as RecyclerView).setHasFixedSize(true)

		// 先只放当前位置及之后的数据，之前的数据稍后插入到头部
		val list = arrayListOf<Witness>()
		// For example, with 5 items and index 2, the adapter starts with items 2, 3 and 4, and
		// setupContent inserts items 0 and 1 later.
		list.addAll(videoList.drop(index.toInt()))

		rvAdapter = WitnessDetailRvAdapter(R.layout.item_witness_list_layout, list, fromPersonal, !TextUtils.isEmpty(witnessId))
		rvAdapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
			override fun onLoadMoreRequested() {
				pageIndex++
				when {
					fromSearch -> model.searchVideos(keyword, pageIndex, this@WitnessDetailFragment)
					fromPersonal -> model.loadUserVideos(uId, pageIndex, rTime, this@WitnessDetailFragment)
					fromManage -> model.loadWitnessList(pageIndex, status, this@WitnessDetailFragment)
					fromNewsList -> model.loadVideosByWitness(pageIndex, witnessId, this@WitnessDetailFragment)
					else -> model.loadVideosByClass(classId, order, pageIndex, rTime, this@WitnessDetailFragment)
				}
			}
		}, (findViewById(R.id.mRecyclerView) as RecyclerView))
		(findViewById(R.id.mRecyclerView) as RecyclerView).adapter = rvAdapter

		// News-list mode fetches the next page right away. Other modes treat fewer than 10 passed
		// items as the last page.
		if (fromNewsList) {
			pageIndex++
			model.loadVideosByWitness(pageIndex, witnessId, this)
		} else if (videoList.size < 10) {
			rvAdapter.setEnableLoadMore(false)
		}
	}

	private fun initListeners() {
		// The model must exist before initRecyclerView, which can call it at once in news-list
		// mode.
		model = WitnessDetailModel()

		findViewById(R.id.btnBack).setOnClickListener(this)
		findViewById(R.id.btnMenu).setOnClickListener(this)
	}

	private fun setupContent() {
		// The order matters: initRecyclerView reads index and the flags and creates layoutManager,
		// and initViewPagerListener needs that layoutManager.
		initArguments()
		initListeners()
		initRecyclerView()
		initViewPagerListener()

		if (videoList.take(index.toInt()).isNotEmpty()) {
			// After one second the earlier items go in at the head, and the pager moves to index
			// so the same video stays on screen. With index 2, items 0 and 1 are added and
			// position 2 is the item already shown.
			Handler().postDelayed({
				rvAdapter.addData(0, videoList.take(index.toInt()))
				rvAdapter.moveToPosition(index.toInt())
			}, 1000)
		}
	}

	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.btnBack -> {
				activity?.finish()
			}

			R.id.btnMenu -> {
				deleteDialog = WitnessDeleteDialog(mContext, object : WitnessDeleteDialogCallback {
					override fun onClick() {
						try {
							showCustomDialog(R.string.waiting)
							// getCurrentPosition indexes adapter data, which includes any
							// head-inserted and loaded items.
							val witness = rvAdapter.data[rvAdapter.getCurrentPosition()] as Witness
							deleteModel.deleteWitness(witness.id, object : BaseCallbackInterface<BaseBean> {

								override fun onSuccess(value: BaseBean) {
									showToast(value.message)
									rvAdapter.remove(rvAdapter.getCurrentPosition())
									// Removing the last item closes the screen.
									if (rvAdapter.data.size == 0) activity?.finish()
									RxBus.getDefault().post(WitnessDeleteEvent())
								}

								override fun onFailure(cacheAndError: BaseBean) {
									showToast("删除失败,请重试")
								}

								override fun onFinish() {
									dismissCustomDialog()
								}

							})
						} catch (e: Exception) {
							showToast("删除失败,请重试")
							dismissCustomDialog()
						}
						// The confirm dialog closes as soon as the request starts. The waiting
						// dialog is closed in onFinish or the catch block.
						deleteDialog.dismiss()
					}
				})
				deleteDialog.show()
			}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// An existing contentView is reused when the view is created again.
		if (null == contentView) {
			contentView = inflater.inflate(R.layout.fragment_witness_detail, container, false)
			ImmersedStatusbarUtils.initAfterSetContentViewForFragment(activity, contentView)
		}
		return contentView
	}

	override fun onDestroy() {
		super.onDestroy()
		// The lifecycle calls are forwarded to the routed video service, and each is skipped when
		// no service is provided.
		videoManagerService?.release(context)
	}

	override fun onFinish() {
		// onFinish runs after both success and failure, so it ends the load-more spinner either
		// way.
		if (rvAdapter.isLoading) {
			rvAdapter.loadMoreComplete()
		}
	}

	override fun onPause() {
		super.onPause()
		videoManagerService?.onPause(context)
	}

	override fun onResume() {
		super.onResume()
		videoManagerService?.onResume(context)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupContent()
		bindRxBus()
	}

	override fun setUserVisibleHint(isVisibleToUser: Boolean) {
		super.setUserVisibleHint(isVisibleToUser)
		if (isVisibleToUser) {
			ImmersedStatusbarUtils.init(activity, false, false, false)
		}
	}

	private fun postPersonalEvent(position: Int) {
		// The position refers to adapter data, not to videoList.
		val witness = rvAdapter.data[position] as Witness
		RxBus.getDefault().post(WitnessPersonalEvent(witness.userid, witness.username, witness.avator, false))
	}

	override fun onSuccess(value: WitnessVideoListBean) {
		total = value.data.total
		val list = value.data.list
		if (list.isNotEmpty()) {
			rvAdapter.addData(list)
			// A page with fewer than 10 items, or an empty page, is treated as the last one.
			if (list.size < 10) rvAdapter.setEnableLoadMore(false)
		} else {
			rvAdapter.setEnableLoadMore(false)
		}
	}

	override fun onFailure(cacheAndError: WitnessVideoListBean) {
		MyToast.show(BaseApplication.INSTANCE, cacheAndError.message)
		// The error view is given true only when the adapter has no items.
		showError(rvAdapter.data.size <= 0, cacheAndError.message)

		// Lowering pageIndex makes a retry ask for the same page, and loadMoreFail lets the
		// adapter offer that retry.
		if (pageIndex > 0) {
			pageIndex--
			rvAdapter.loadMoreFail()
		}
	}

	@Subscribe
	fun onAddCommentEvent(event: WitnessAddCommentEvent) {
		// Only the Witness objects passed in are searched. The adapter holds those same objects,
		// so their shown counts change, but items from later pages are not updated. A count of "5"
		// becomes "6".
		for (witness in videoList) {
			if (witness.id == event.witnessId) {
				witness.comment = (witness.comment.toInt() + 1).toString()
			}
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

}

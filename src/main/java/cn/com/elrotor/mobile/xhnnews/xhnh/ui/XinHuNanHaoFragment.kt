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

import kotlinx.android.synthetic.main.fragment_found_read.*

import org.jetbrains.anko.startActivity

class XinHuNanHaoFragment : BaseMvpFragment<XinHuNanHaoPresenter>(), XinHuNanHaoContract.View, View.OnClickListener {
    private lateinit var xhnhButton: View
    private lateinit var tuiJianButton: View
    private lateinit var rvAdapter: FoundReadRvAdapter
    private var copyPop: ZmtCopyPop? = null
    private var goTop = false
    private var userVisible: Boolean = false
    private var copyUrl = ""

    private fun initTipsView() {
        goTop = arguments!!.getBoolean("goTop", true)
        initTips(mRecyclerView, object : DefaultTipsHelper.RefreshListener {
            override fun callRefresh() {
                presenter.refresh()
            }
        }, true)
        showLoading(true)
    }

    private fun addHeadView() {
        val headView = View.inflate(mContext, R.layout.xhnh_head_layout, null)
        xhnhButton = headView.findViewById(R.id.btnXhnh)
        tuiJianButton = headView.findViewById(R.id.btnTuiJian)
        xhnhButton.setOnClickListener(this)
        tuiJianButton.setOnClickListener(this)
        /**添加一个头部header*/
        rvAdapter.b(headView);
    }


    private fun initRecyclerView() {
        /**设置mSmartRefreshLayout*/
        mSmartRefreshLayout.n(false);
        mSmartRefreshLayout.a(object : OnRefreshListener {
            override fun a(refreshlayout: RefreshLayout) {
                presenter.refresh()
            }
        })
        /**初始化RecyclerView*/
        rvAdapter = FoundReadRvAdapter(R.layout.fragment_found_read_adapter_item, ArrayList())
        rvAdapter.a(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun a() {
                presenter.loadMore()
            }
        }, mRecyclerView)
        rvAdapter.m(1)
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.layoutManager = LinearLayoutManager(mContext)
        rvAdapter.a(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun b(adapter: BaseQuickAdapter<*, BaseViewHolder>, view: View, position: Int): Boolean {
                val item = adapter.i()[position] as ZMTNews
                when (view.id) {
                    R.id.fragment_found_read_adapter_item_dyh -> {
                        mContext.startActivity<FoundMyActivity>("id" to item.ID)
                        Monitor.instance().onEvent(" xhnh_reading_circle_one_more")
                    }
                    R.id.fragment_found_read_adapter_item_info -> {
                        mContext.startActivity<WebPageActivity>("url" to item.url, "title" to item.title, "id" to item.ID, "img" to item.picurl)
                    }
                }
                CommonTools.setEnableDelay(view)
                return false
            }
        });


        mRecyclerView.adapter = rvAdapter

    }



    override fun finishLoadingState() {
        if (mSmartRefreshLayout.l()) {
            mSmartRefreshLayout.e()
        }
        if (rvAdapter.y()) {
            rvAdapter.z()
        }
        hideLoading()
    }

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
        Handler().postDelayed({
            if (mContext != null && Tools.isNetworkConnected(context) && userVisibleHint) {
                val pasteStr = ClipboardTools.getText()
                if (!TextUtils.isEmpty(pasteStr) && HtmlTools.isUrl(pasteStr)) {
                    copyUrl = SharedPreferencesTools.get_zmt_copy_url(context)
                    if (pasteStr != copyUrl) {
                        copyUrl = pasteStr
                        SharedPreferencesTools.set_zmt_copy_url(context, copyUrl)
                        copyPop = ZmtCopyPop(context, copyUrl)
                        copyPop?.show(tuiJianButton)
                    }
                } else {
                    copyUrl = ""
                    SharedPreferencesTools.set_zmt_copy_url(context, copyUrl)
                }
            }
        }, 100)
    }

    override fun showLoadEnd(isFirstPage: Boolean) {
        if (isFirstPage) {
            MyToast.show(mContext, "没有数据！")
        } else {
            MyToast.show(mContext, "没有更多了！")
        }
        rvAdapter.e(false)
    }

    override fun createPresenter(): XinHuNanHaoPresenter {
        return XinHuNanHaoPresenter(this)
    }

    override fun showData(isFirstPage: Boolean, data: List<ZMTNews>) {
        if (isFirstPage) {
            rvAdapter.c(data)
        } else {
            rvAdapter.b(data)
        }
        if (data.size < 10) {
            rvAdapter.e(false)
        }
    }

    override fun showXhnhData(cacheAndError: XhnhBean) {
        if (rvAdapter.i().isEmpty()) {
            if (cacheAndError.getData() != null) {
                if (cacheAndError.getData().getValue().size > 0) {
                    rvAdapter.c(cacheAndError.getData().getValue())
                } else {
                    tips.showError(true)
                }
            } else {
                tips.showError(true)
            }
        }
        MyToast.show(mContext, cacheAndError.message)
        rvAdapter.B()
    }


    override fun onResume() {
        super.onResume()
        if (userVisible) {
            checkClipboardUrl();
        }
        //如果没有数据则重新请求接口
        if(rvAdapter.i().isEmpty()){
            presenter.refresh()
        }
    }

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

    @Subscribe()
    fun onDingyueChanged(event: FoundDingyueChangeEvent) {
        mSmartRefreshLayout.o()
    }

    @Subscribe()
    fun onLoginChanged(event: LoginEvent) {
        mSmartRefreshLayout.o()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Shows one kind of live list chosen by the intent's "type". The title follows the type, and rows
 * come from WatchTvModel.getLiveList. A row tap opens its url in the web page route, and a tap on
 * a row's child view goes to the adapter's markBooked. The model is released in onDestroy.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter.WatchTvLiveListAdapter
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvHuiGuPackage
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvListBean
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.model.WatchTvModel

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 直播列表：type 1直播中 2预告直播 3联播回顾
 */
class WatchTvLiveActivity : BaseSlideBackActivity() {

    private val mModel = WatchTvModel()
    private lateinit var mAdapter: WatchTvLiveListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_watch_tv_live)
        // A missing type counts as "1". Any value other than "2" or "3" gets the live-now title
        // but is still sent to the server as is.
        val type = intent.getStringExtra("type") ?: "1"
        findViewById<TextView>(R.id.tv_title)!!.text = when (type) {
            "2" -> "预告直播"
            "3" -> "联播回顾"
            else -> "正在直播"
        }
        findViewById<View>(R.id.iv_back)!!.setOnClickListener { finish() }

        // Starts empty and is also given the type; it is filled when the request succeeds.
        mAdapter = WatchTvLiveListAdapter(R.layout.item_watch_tv_live_list, arrayListOf(), type)
        mAdapter.setOnItemClickListener { _, _, position ->
            val bean = mAdapter.data[position]
            ARouter.getInstance().build("/social_sdk_library/web")
                .withString("url", bean.url)
                .withString("title", bean.title)
                .navigation()
        }
        //预约
        mAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { _, view, _ ->
            mAdapter.markBooked(view)
            true
        })
        findViewById<RecyclerView>(R.id.recyclerview)!!.apply {
            layoutManager = LinearLayoutManager(this@WatchTvLiveActivity)
            adapter = mAdapter
        }

        mModel.getLiveList(type, object : BaseCallbackInterface<WatchTvHuiGuPackage> {
            override fun onSuccess(value: WatchTvHuiGuPackage) {
                // A response without data or without a value list clears the rows instead of
                // failing.
                mAdapter.setNewData(value.data?.value ?: arrayListOf<WatchTvListBean>())
            }

            override fun onFailure(cacheAndError: WatchTvHuiGuPackage) {
                // Failures arrive as a package carrying the server message, which is shown as a
                // toast.
                MyToast.show(mContext, cacheAndError.message)
            }

            override fun onFinish() {}
        })
    }

    override fun onDestroy() {
        // The model is destroyed before the activity's own teardown.
        mModel.destroy()
        super.onDestroy()
    }
}

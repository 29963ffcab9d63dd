/*
 * Lists every item of the TV carousel handed over in the intent, reusing the live-list layout with
 * a fixed title. Each row shows the item's name and image, and a tap opens its link in the web
 * page route.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnnews.R

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 现场：观看电视轮播的全部条目
 */
class WatchTvXianChangActivity : BaseSlideBackActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_watch_tv_live)
        findViewById<TextView>(R.id.tv_title)!!.text = "现场"
        findViewById<View>(R.id.iv_back)!!.setOnClickListener { finish() }

        @Suppress("UNCHECKED_CAST")
        val data = intent.getSerializableExtra("data") as? ArrayList<News_ad> ?: arrayListOf()
        val adapter = object : BaseQuickAdapter<News_ad, BaseViewHolder>(R.layout.fragment_watch_tv_banner_item, data) {
            override fun convert(helper: BaseViewHolder, item: News_ad) {
                helper.setText(R.id.watch_tv_banner_title, item.ADName)
                CommonTools.loadImage(mContext, item.ImgUrl, helper.getView<ImageView>(R.id.head_main_img), R.drawable.default_pic, R.drawable.default_pic)
            }
        }
        // The click reads the same list the adapter was given, so row positions match.
        adapter.setOnItemClickListener { _, _, position ->
            ARouter.getInstance().build("/social_sdk_library/web")
                .withString("url", data[position].LinkUrl)
                .withString("title", data[position].ADName)
                .navigation()
        }
        findViewById<RecyclerView>(R.id.recyclerview)!!.apply {
            layoutManager = LinearLayoutManager(this@WatchTvXianChangActivity)
            // Inside apply a plain adapter would resolve to the local val, so this. is needed to
            // reach the RecyclerView property.
            this.adapter = adapter
        }
    }
}

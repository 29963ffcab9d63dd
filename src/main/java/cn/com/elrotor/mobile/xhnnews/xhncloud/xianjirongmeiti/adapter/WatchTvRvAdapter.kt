/*
 * Binds the watch-TV list rows. Each row loads its item's picture into iv_pic through
 * CommonTools.loadListImage, with default_pic given as both fallback images, and shows the item's
 * title in tv_title.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter

import android.widget.ImageView

import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvListBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 观看电视页面的adapter
 */
class WatchTvRvAdapter(layoutResId: Int, data: List<WatchTvListBean>) : BaseQuickAdapter<WatchTvListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: WatchTvListBean) {
        CommonTools.loadListImage(mContext, item.getPicurl(), helper.getView<ImageView>(R.id.iv_pic), R.drawable.default_pic, R.drawable.default_pic)

        helper.setText(R.id.tv_title,item.getTitle())
    }
}

/*
 * Binds entrance items in a BaseQuickAdapter list. For each row, the item's picture URL is loaded
 * into the iv_pic image, with default_pic given as both fallback images. No text or click handling
 * is bound in this adapter.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter

import android.widget.ImageView

import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvEntrancePackage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 观看电视入口列表的适配器
 */
class WatchTvEntranceAdapter(layoutResId: Int, data: List<WatchTvEntrancePackage.ListDataBean>) : BaseQuickAdapter<WatchTvEntrancePackage.ListDataBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: WatchTvEntrancePackage.ListDataBean) {
        CommonTools.loadImage(mContext, item.getPicurl(), helper.getView<ImageView>(R.id.iv_pic), R.drawable.default_pic, R.drawable.default_pic)

    }
}

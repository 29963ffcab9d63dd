/*
 * Backs a RecyclerView of picked files in which a null entry stands in for the add button. The
 * constructor appends that null to the list it is given, and convert draws a null row as the add
 * icon and any other row as a thumbnail of the file.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.submit.benshipin

import android.widget.ImageView

import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnmedia.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ess.filepicker.model.EssFile

import java.util.ArrayList

/**
 * The data list is shared with the base adapter, so adding the null entry here also changes the
 * caller's list.
 */
class ComplaintsFileRvAdapter(layoutResId: Int, data: ArrayList<EssFile>) : BaseQuickAdapter<EssFile, BaseViewHolder>(layoutResId, data) {
    init {
        // A null entry stands for the "add" button
        @Suppress("UNCHECKED_CAST")
        (data as ArrayList<EssFile?>).add(null)
    }

    /**
     * Both click targets are registered on every row, including the null one. A child click
     * handler can therefore look at the item to tell the add action from a delete.
     */
    override fun convert(helper: BaseViewHolder, item: EssFile?) {
        if (item == null) {
            helper.setImageResource(R.id.iv_cover, R.mipmap.ben_btn_image_add)
            helper.setGone(R.id.iv_del, false)
        } else {
            // The thumbnail is loaded from the file's absolute path, with default_pic used both as
            // the placeholder and for errors.
            CommonTools.loadImage(
                    mContext, item.getFile().absolutePath,
                    helper.getView<ImageView>(R.id.iv_cover) as ImageView,
                    R.drawable.default_pic, R.drawable.default_pic
            )
            helper.setGone(R.id.iv_del, true)
        }
        helper.addOnClickListener(R.id.iv_cover)
        helper.addOnClickListener(R.id.iv_del)
    }

    /**
     * Leaves out the entry at index 0. For example, a size of 3 gives subList(1, 3), which is two
     * files, and a size of 1 or less gives a new empty list.
     */
    fun getSelectedFiles(): List<EssFile> {
        return if (getData().size > 1) getData().subList(1, getData().size) else arrayListOf()
    }

    /**
     * Returns the entry at index 1, which is the first one getSelectedFiles would return, or null
     * when the list has one entry or none.
     */
    fun getFirstFile(): EssFile? {
        return if (getData().size > 1) getData()[1] else null
    }
}

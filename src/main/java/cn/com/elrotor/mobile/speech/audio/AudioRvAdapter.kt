/*
 * Binds each TodayNews row to its title and a circle-cropped image, and shows the selection and
 * playing backgrounds only on the row whose ID equals the stored selected ID. Callers set the ID
 * with setSelectedId, then call refreshSelection, which redraws the previously highlighted row and
 * the newly matched one instead of the whole list.
 */
package cn.com.elrotor.mobile.speech.audio

import android.text.TextUtils
import android.widget.ImageView

import cn.com.elrotor.mobile.base.util.CircleTransform
import cn.com.elrotor.mobile.base.util.CommonTools
import cn.com.elrotor.mobile.speech.R
import cn.com.elrotor.mobile.wxhn.speech.audio.bean.TodayNews

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AudioRvAdapter(layoutResId: Int, data: List<TodayNews>) :
    BaseQuickAdapter<TodayNews, BaseViewHolder>(layoutResId, data) {

    /**
     * Empty means nothing is selected, and convert checks for that before it compares IDs.
     */
    private var selectedId = ""
    private var selectedPosition = -1

    override fun convert(helper: BaseViewHolder, item: TodayNews) {
        helper.run {
            item.run {
                setText(R.id.audio_list_title, this.Title)
                CommonTools.loadImage(
                    this@AudioRvAdapter.mContext, this.pic, getView<ImageView>(R.id.audio_list_img),
                    R.mipmap.icon_audio_rv_img, R.mipmap.icon_audio_rv_img,
                    CircleTransform(this@AudioRvAdapter.mContext)
                )

                // Highlight the row of the currently selected item
                if (!TextUtils.isEmpty(selectedId) && selectedId == item.ID) {
                    // In this adapter library's view holder, true makes the view visible and false
                    // sets it to GONE.
                    setGone(R.id.item_selected_bg, true)
                    setGone(R.id.audio_list_playing_bg, true)
                } else {
                    setGone(R.id.item_selected_bg, false)
                    setGone(R.id.audio_list_playing_bg, false)
                }
            }
        }
    }

    fun setSelectedId(id: String) {
        this.selectedId = id
    }

    /**
     * Scans the list and returns the data index of the first item with this ID, or -1 when no item
     * matches or the list is empty.
     */
    private fun findPositionById(id: String): Int {
        data.forEach {
            if (it.ID == id) {
                return data.indexOf(it)
            }
        }
        return -1
    }

    fun refreshSelection() {
        if (selectedPosition >= 0) {
            // Adapter positions count header views before the data, so with 2 headers the data
            // index 3 is adapter position 5.
            notifyItemChanged(selectedPosition + getHeaderLayoutCount())
        }
        if (findPositionById(selectedId) >= 0) {
            selectedPosition = findPositionById(selectedId)
            notifyItemChanged(selectedPosition + getHeaderLayoutCount())
        }
    }

    fun getSelectedId() = this.selectedId


}

/*
 * Manages the publish menu that pops out from a ViewFlipper button. The constructor builds a
 * single CommonPopupWindow. Its list is filled in onViewReady, either from JSON stored in
 * preferences or from three built-in entries. Clicking an item opens the ARouter web route with
 * that item's url and closes the popup. showPopup flips the button to its second child and places
 * the popup under it, aligned to its right edge; any dismissal flips it back to the first child.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.ViewFlipper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.CommonTools
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Publish
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.main.widget.commonpop.CommonPopupWindow
import cn.com.elrotor.mobile.xhnnews.main.widget.commonpop.PublishRvAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.reflect.TypeToken

//投诉建议，爆料，悬浮小点的管理类
class PublishManager(mContext: Context, btnPublish: ViewFlipper) {
    val context = mContext
    private val publishFlipper = btnPublish
    private lateinit var publishPopupWindow: CommonPopupWindow
    /**
     * The same width sets the popup size and the x offset in showPopup, so the two stay
     * consistent.
     */
    private val popupWidth = context.resources.getDimensionPixelOffset(R.dimen.x120)
    /**
     * Used only when no publish data is stored; each URI is passed as the web route's "url" extra.
     */
    private fun createDefaultPublishList(): ArrayList<Publish> {
        var publishList = ArrayList<Publish>()
        publishList.add(Publish("投诉", "0", "xhnscheme://openComplaintsPage"))
        publishList.add(Publish("目击者", "1", "xhnscheme://openWitnessSubmitPage"))
        publishList.add(Publish("湘影投稿", "2", "xhnscheme://openXiangYingSubmitPage"))
        return publishList
    }

    /**
     * Kotlin runs initializers in declaration order, so this block must stay below popupWidth,
     * which initPublishPop reads.
     */
    init {
        initPublishPop()
    }


    private fun initPublishPop() {
        publishPopupWindow = CommonPopupWindow.Builder(context)
                .setLayoutId(R.layout.publish_pop_layout)
                .setSize(popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.publish_pop_anim_style)
                .setViewInterface(object : CommonPopupWindow.ViewInterface {
                    override fun onViewReady(view: View?, layoutResId: Int) {
                        var publishData = SharedPreferencesTools.getPublishData()
                        var publishList: List<Publish>?
                        var showIndicator: Boolean
                        // Server data hides the adapter's indicator; the local defaults show it.
                        if (!TextUtils.isEmpty(publishData)) { //服务器接口返回的栏目数据
                            showIndicator = false
                            publishList = GsonUtils.fromLocalJson(publishData, object : TypeToken<List<Publish>>() {}.type)
                        } else { //本地默认栏目
                            showIndicator = true
                            publishList = createDefaultPublishList()
                        }
                        var recyclerView = view!!.findViewById<RecyclerView>(R.id.publish_recyclerview)!!
                        var publishAdapter = PublishRvAdapter(R.layout.item_publish_pop_layout, publishList, showIndicator)
                        recyclerView.setHasFixedSize(true)
                        recyclerView.layoutManager = LinearLayoutManager(context)
                        publishAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                            // The url is taken from the adapter's current data at the clicked
                            // position, cast to Publish.
                            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                                ARouter.getInstance().build("/social_sdk_library/web")
                                        .withString("url",
                                                (adapter.data.get(position) as Publish).url).navigation()
                                publishPopupWindow.dismiss()
                                // CommonTools.setEnableDelay is applied to the clicked item view
                                // after the popup has closed.
                                CommonTools.setEnableDelay(view)
                            }
                        })
                        recyclerView.adapter = publishAdapter;
                    }
                })
                .setOutsideTouchable(true)
                .build()
        // The flipper resets on every dismissal, whether from an item click or an outside touch.
        publishPopupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                publishFlipper.displayedChild = 0   //弹窗消失，原来的被点击的布局flipper滚动到‘＊＊’的状态，不是继承上次状态
            }
        })
    }

    /**
     * As an example, with the flipper at screen x 900 and width 100, popupWidth 240 and x2 4, the
     * popup's x is 900 - 240 + 100 + 4 = 764. Its right edge is then at 1004, x2 past the
     * flipper's right edge, and its top is the flipper's bottom.
     */
    fun showPopup(contentView: View){
        var location = IntArray(2)
        // This fills location with the flipper's screen x at index 0 and y at index 1.
        publishFlipper.getLocationOnScreen(location)
        publishFlipper.displayedChild = 1   //流转到第二个布局，即叉
        //加上flipper本身宽度，x2是二者之间间隔
        publishPopupWindow.showAtLocation(contentView, Gravity.TOP or Gravity.START, location[0] - popupWidth + publishFlipper.width +context.resources.getDimensionPixelOffset(R.dimen.x2), location[1] + publishFlipper.height)

    }
}

package cn.com.elrotor.mobile.xhnmedia.main

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.common.router.xhnmedia.JumpToMediaTabIndexEvent
import cn.com.elrotor.mobile.common.router.xhnmedia.XhnmediaRouter

/**
 * 新湖南“视听”tab：视频、音频、见证三个栏目，可由 JumpToMediaTabIndexEvent 切换
 */
class MediaFragment : Fragment() {
    private val tabNames = arrayOf("视频", "音频", "见证")
    private val tabViews = ArrayList<TextView>()
    var currentIndex = 0
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext())
        root.orientation = LinearLayout.HORIZONTAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        for (i in tabNames.indices) {
            val tab = TextView(requireContext())
            tab.text = tabNames[i]
            tab.setPadding(30, 30, 30, 30)
            tab.setOnClickListener { selectTab(i) }
            tabViews.add(tab)
            root.addView(tab)
        }
        RxBus.getDefault().register(this)
        if (XhnmediaRouter.pendingMediaTabIndex >= 0) {
            currentIndex = XhnmediaRouter.pendingMediaTabIndex
            XhnmediaRouter.pendingMediaTabIndex = -1
        }
        selectTab(currentIndex)
        return root
    }

    @Subscribe
    fun onJumpToMediaTabIndex(event: JumpToMediaTabIndexEvent) {
        selectTab(event.tabIndex)
    }

    private fun selectTab(index: Int) {
        if (index < 0 || index >= tabViews.size) return
        currentIndex = index
        for (i in tabViews.indices) {
            tabViews[i].setTextColor(if (i == index) 0xFFE70012.toInt() else 0xFF333333.toInt())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        RxBus.getDefault().unregister(this)
        tabViews.clear()
    }
}

/*
 * A pager adapter that builds one AdBannerItemView per ad and keeps them in itemViews by real
 * position, so the banner can resume or pause their videos. Positions pass through
 * getRealPosition, which wraps by modulo; because getCount is the list size, positions from the
 * pager already fall inside the list. setPrimaryItem resumes a page's video once each time the
 * primary page changes.
 */
package com.evnedor.wxhn.newslist.home.views.ad

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad
import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview.VocVideoView

class AdBannerViewAdapter(
    data: ArrayList<Welcome_ad>,
    goNextInterface: VocVideoView.GoNextInterface,
    private var picturePlayTime: Int
    ) : PagerAdapter() {

    private var primaryPosition: Int? = null

    /**
     * This holds the list passed in, not a copy, so replaceData refills the caller's list too.
     */
    private var adList: ArrayList<Welcome_ad> = data

    val data: List<Welcome_ad>
        get() = adList

    var itemViews: HashMap<Int, AdBannerItemView> = HashMap()

    private var goNextInterface: VocVideoView.GoNextInterface? = goNextInterface

    fun replaceData(data: ArrayList<Welcome_ad>) {
        adList.clear()
        adList.addAll(data)
    }

    fun resumePlaybackAt(loopPosition: Int) {
        if (itemViews.isEmpty()) {
            return
        }
        if (itemViews[getRealPosition(loopPosition)] == null) {
            return
        }
        itemViews[getRealPosition(loopPosition)]?.resumeVideo()
    }

    fun stopAllVideos() {
        Log.d("VocVideoView", "stop all")
        itemViews.forEach { (_, view) ->
            view.pauseVideo()
        }
    }

    override fun getCount(): Int {
        return adList.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    /**
     * For example, with 4 ads position 6 maps to 2; an empty list returns 0 to avoid dividing by
     * zero.
     */
    fun getRealPosition(position: Int): Int {
        if (adList.size == 0) {
            return 0
        }
        return position % adList.size
    }

    /**
     * Locks on this adapter instance while the view is built and stored.
     */
    @Synchronized
    override fun instantiateItem(container: ViewGroup, loopPosition: Int): Any {
        val realPosition = getRealPosition(loopPosition)
        // A new view is created each time; an older view in the same slot is paused and replaced
        // in the map.
        val view = AdBannerItemView(container.context, picturePlayTime,goNextInterface)

        if (itemViews[realPosition] != null) {
            itemViews[realPosition]?.pauseVideo()
        }
        itemViews[realPosition] = view

        view.setData(adList[realPosition])
        container.addView(view)
        return view
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        super.setPrimaryItem(container, position, obj)
        //主页面切换时播放当前页视频
        if (primaryPosition == null || primaryPosition != position) {
            itemViews[getRealPosition(position)]?.resumeVideo()
            primaryPosition = position
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Removed views stay in itemViews, so stopAllVideos still reaches them.
        container.removeView(obj as View)
    }
}

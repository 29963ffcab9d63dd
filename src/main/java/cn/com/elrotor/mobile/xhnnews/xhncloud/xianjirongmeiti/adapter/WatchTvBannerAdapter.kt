/*
 * Supplies banner pages to a ViewPager from a list of News_ad entries. Each page is inflated on
 * demand and shows the ad's name and image, and a tap opens an in-app web page with the ad's link
 * and name. The page views themselves are the objects the pager tracks, so instantiateItem adds
 * each view to the container and destroyItem removes it.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnnews.R

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 观看电视轮播图的适配器
 */
class WatchTvBannerAdapter(context: Context, data: ArrayList<News_ad>) : PagerAdapter() {
    private val mContext: Context = context
    private val mData: ArrayList<News_ad> = data
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    companion object {
        // Indexes the adapter's list by the page position, so that index must still exist when the
        // tap happens; the click is also passed to CommonTools.
        private fun onItemClick(adapter: WatchTvBannerAdapter, position: Int, it: View) {
            ARouter.getInstance().build("/social_sdk_library/web")
                    .withString("url", adapter.mData[position].LinkUrl)
                    .withString("title", adapter.mData[position].ADName)
                    .navigation()
            CommonTools.onViewClicked(it)
        }
    }

    fun getData(): ArrayList<News_ad> = mData

    /**
     * Replaces the contents in place, so getCount and instantiateItem keep reading the same list
     * object.
     */
    fun setData(data: ArrayList<News_ad>) {
        mData.clear()
        mData.addAll(data)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int = mData.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = inflater.inflate(R.layout.fragment_watch_tv_banner_item, container, false)
        val titleText = view.findViewById<TextView>(R.id.watch_tv_banner_title)!!
        val bannerImg = view.findViewById<ImageView>(R.id.head_main_img)!!
        titleText.text = mData[position].ADName

        CommonTools.loadImage(
                mContext,
                mData[position].ImgUrl,
                bannerImg,
                R.drawable.default_pic,
                R.drawable.default_pic
        )
        // Captures this page's position so that the tap opens the ad shown on it.
        view.setOnClickListener {
            onItemClick(this, position, it)
        }
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Reports every page as gone, so a data-set change makes the pager rebuild all pages instead
     * of reusing them.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}

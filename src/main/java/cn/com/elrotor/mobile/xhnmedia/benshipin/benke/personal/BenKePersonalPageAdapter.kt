/*
 * Supplies the single "视频" page of a personal page, a BenKePersonalVideoFragment for accountId;
 * only the page on screen is resumed.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * 本客个人主页的页面：视频
 */
class BenKePersonalPageAdapter(private val accountId: String, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 1

    /**
     * position is ignored because getCount is 1.
     */
    override fun getItem(position: Int): Fragment = BenKePersonalVideoFragment.newInstance(accountId)

    override fun getPageTitle(position: Int): CharSequence = "视频"
}

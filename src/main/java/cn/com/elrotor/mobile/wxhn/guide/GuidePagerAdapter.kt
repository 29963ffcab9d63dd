/*
 * Builds the guide pages from two parallel lists of drawable resource ids. The page count follows
 * the foreground list; a page gets a background id only where the background list reaches.
 */
package cn.com.elrotor.mobile.wxhn.guide

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * 引导页适配器：每页一个GuideViewPagerFragment（前景图imgRes，背景图imgBg）
 */
class GuidePagerAdapter(fm: FragmentManager, private val imageResIds: List<Int>, private val bgResIds: List<Int>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        // Creates a new fragment on every call. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only
        // the visible page reaches the resumed state.
        val fragment = GuideViewPagerFragment()
        val bundle = Bundle()
        bundle.putInt("imgRes", imageResIds[position])
        // Example: three foreground ids and two background ids give page 2 an imgRes but no imgBg
        // key.
        if (position < bgResIds.size) {
            bundle.putInt("imgBg", bgResIds[position])
        }
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return imageResIds.size
    }
}

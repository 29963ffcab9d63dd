// Stand-in for DslTabLayout (com.github.angcyo:DslTablayout, not served): com.angcyo.tablayout.delegate.ViewPager1Delegate
package com.angcyo.tablayout.delegate

import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.DslTabLayout

/** Links a ViewPager with a DslTabLayout: a tapped tab shows its page, a shown page selects its tab. */
class ViewPager1Delegate(val viewPager: ViewPager, val dslTabLayout: DslTabLayout?) : ViewPager.SimpleOnPageChangeListener() {

    init {
        viewPager.addOnPageChangeListener(this)
        dslTabLayout?.let { tabs ->
            for (i in 0 until tabs.childCount) {
                tabs.getChildAt(i).setOnClickListener { viewPager.currentItem = i }
            }
            tabs.setCurrentItem(viewPager.currentItem)
        }
    }

    override fun onPageSelected(position: Int) {
        dslTabLayout?.setCurrentItem(position)
    }

    companion object {
        @JvmStatic
        fun install(viewPager: ViewPager, dslTabLayout: DslTabLayout?): ViewPager1Delegate =
            ViewPager1Delegate(viewPager, dslTabLayout)
    }
}

/*
 * Shows an onboarding guide as a swipeable pager built from two resource arrays, one for
 * foreground images and one for backgrounds. Once the view exists, init loads both lists, attaches
 * the adapter and page listener, and records in preferences that the guide has been seen. A start
 * image appears only on the last page, and tapping it calls showError on the main-activity
 * interface. That interface is either injected or taken from the host activity.
 */
package cn.com.elrotor.mobile.wxhn.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.wxhn.main.interfaces.IMainActivity

import com.evnedor.wxhn.activity.R

/**
 * The constructor argument defaults to null, so a fragment created without it falls back to its
 * host activity in getMainActivity.
 */
class GuideFragment (iMainActivity: IMainActivity? = null) :Fragment(){
    private var mainActivity :IMainActivity? =iMainActivity
    /**
     * The size of imageResIds decides which page counts as the last, and both lists go to the
     * adapter.
     */
    private var imageResIds = ArrayList<Int>()
    private var bgResIds = ArrayList<Int>()

    private lateinit var pagerAdapter: GuidePagerAdapter
    private fun initViewPager() {
        pagerAdapter = GuidePagerAdapter(childFragmentManager, imageResIds, bgResIds)
        requireView().findViewById<ViewPager>(R.id.guide_content_vp)!!.adapter = pagerAdapter

        requireView().findViewById<ViewPager>(R.id.guide_content_vp)!!.addOnPageChangeListener(object  : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The start button is only shown on the last page
                if (position >= imageResIds.size - 1){
                    requireView().findViewById<ImageView>(R.id.guide_start_view)!!.setClickable(true)
                    requireView().findViewById<ImageView>(R.id.guide_start_view)!!.visibility = View.VISIBLE
                }else{
                    requireView().findViewById<ImageView>(R.id.guide_start_view)!!.setClickable(false)
                    requireView().findViewById<ImageView>(R.id.guide_start_view)!!.visibility = View.GONE
                }
            }

            override fun onPageSelected(position: Int) {
            }
        })




    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_guide,container,false);

    }
    /**
     * init runs here because it calls requireView, which throws before onCreateView has returned a
     * view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init();
    }
    private fun init(){
        imageResIds.addAll(Tools.getMipmapArrayToRes(requireContext(),cn.com.elrotor.loginutil.R.array.guide_fg_list));
        bgResIds.addAll(Tools.getMipmapArrayToRes(requireContext(),cn.com.elrotor.loginutil.R.array.guide_bg_list));
        initViewPager()
        requireView().findViewById<ImageView>(R.id.guide_start_view)!!.setOnClickListener { getMainActivity().showError() }
        // The start button stays unclickable until paging reaches the last page.
        requireView().findViewById<ImageView>(R.id.guide_start_view)!!.setClickable(false)
        // Both preference writes happen as soon as the guide is shown, not when the start button
        // is tapped.
        SharedPreferencesTools.cancelGuide(context, "showhelp_8_0")
        // 看过引导即非首次启动，之后启动显示启动广告
        SharedPreferencesTools.setIsFirst()
    }

    fun getMainActivity():IMainActivity{
        // The cast throws if nothing was injected and the host activity does not implement
        // IMainActivity.
        return mainActivity ?: activity as IMainActivity
    }
    fun setMainActivity(iMainActivity: IMainActivity){
        mainActivity = iMainActivity
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

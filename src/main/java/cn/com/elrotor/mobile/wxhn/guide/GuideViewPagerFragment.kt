/*
 * Displays a single guide page. The layout is inflated once into the base class's contentView and
 * reused after that, and onViewCreated then applies the image and background resource IDs passed
 * in the fragment's arguments.
 */
package cn.com.elrotor.mobile.wxhn.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import cn.com.elrotor.mobile.base.fragment.BaseFragment

import com.evnedor.wxhn.activity.R

class GuideViewPagerFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (contentView==null){
            contentView = inflater.inflate(R.layout.fragment_guide_layout, container, false)
        }
        return contentView

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle!=null){
            // -1 marks a missing key. The background is applied only when imgRes is also present,
            // so arguments that hold just imgBg leave the page unchanged.
            if (bundle.getInt("imgRes",-1) != -1){
                if (bundle.getInt("imgBg",-1) != -1){
                    requireView().findViewById<FrameLayout>(R.id.main_layout)!!.setBackgroundResource(bundle.getInt("imgBg",-1))
                }
                if (bundle.getInt("imgRes",-1) != -1){
                    requireView().findViewById<ImageView>(R.id.guide_content_img)!!.setImageResource(bundle.getInt("imgRes",-1))
                }
            }
        }


    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}

package cn.com.elrotor.mobile.xhnmedia.benshipin

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * 本视频tab（appid 122 的云端应用）：本视频的页面由视频模块（issue 16）提供，这里只占住tab
 */
class BenShiPinFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = TextView(requireContext())
        view.gravity = Gravity.CENTER
        view.text = arguments?.getString("title") ?: ""
        return view
    }
}

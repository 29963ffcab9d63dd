package cn.com.elrotor.mobile.xhnmedia.witness.detail.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import cn.com.elrotor.mobile.xhnmedia.R

/**
 * 见证视频的标题和简介
 */
class WitnessContentDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_witness_content, container, false)
        view.findViewById<TextView>(R.id.tv_content_title)!!.text = arguments?.getString("title")
        view.findViewById<TextView>(R.id.tv_content)!!.text = arguments?.getString("content")
        return view
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String, content: String) = WitnessContentDialog().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putString("content", content)
            }
        }
    }
}

/*
 * Inflates the tab, sets its title from the title argument and hosts BenKeHomeFragment in the
 * content area. It opens the submission home from its own button and from a BenShiPinSubmitEvent
 * on the RxBus. Bus registration follows the view: it is registered in onCreateView and removed in
 * onDestroyView, so each recreated view registers exactly once.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.common.router.benshipin.BenShiPinService
import cn.com.elrotor.mobile.common.rxbusevent.BenShiPinSubmitEvent
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.home.BenKeHomeFragment

/**
 * 本视频tab（appid 122 的本视频版）：本客首页（推荐的本客和本客视频）；点“投稿”或在本tab上再点一下底部的tab投稿
 */
class BenShiPinFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_ben_shi_pin, container, false)
        view.findViewById<TextView>(R.id.ben_shi_pin_title)!!.text = arguments?.getString("title") ?: ""
        view.findViewById<View>(R.id.ben_shi_pin_submit)!!.setOnClickListener { openSubmit() }
        // On restore, the child fragment manager brings the child back by itself. Adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().add(R.id.ben_shi_pin_content, BenKeHomeFragment()).commit()
        }
        RxBus.getDefault().register(this)
        return view
    }

    override fun onDestroyView() {
        RxBus.getDefault().unRegister(this)
        super.onDestroyView()
    }

    /** 在本tab上再点一下底部的tab（MainFragment）：投稿 */
    @Subscribe
    fun onSubmitEvent(event: BenShiPinSubmitEvent) {
        openSubmit()
    }

    private fun openSubmit() {
        // requireContext throws if the fragment is detached when the button or the event fires.
        VocServiceLoader.load(BenShiPinService::class.java).openHome(requireContext())
    }
}

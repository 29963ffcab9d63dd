/*
 * Shows the welcome layout inside a fragment. Tearing down its view calls
 * SharedPreferencesTools.setIsFirst(), posts an AdFinishEvent on RxBus and pauses the ad player's
 * music.
 */
package cn.com.elrotor.mobile.wxhn.ad

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.fragment.BaseFragment
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.AdFinishEvent

import com.evnedor.wxhn.activity.R
import com.evnedor.wxhn.newslist.home.views.ad.AdVideoPlayer

class WelcomeFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_welcome, container, false)
        return view
    }
    override fun onDestroyView() {
        super.onDestroyView()
        SharedPreferencesTools.setIsFirst()
        RxBus.getInstance().post(AdFinishEvent())
        AdVideoPlayer.getInstances().pauseMusic()
    }

    /**
     * Every pause finishes the host activity, including leaving for another app. That activity
     * finish is what later leads to onDestroyView and its teardown steps. mContext must be an
     * Activity, or the cast throws ClassCastException.
     */
    override fun onPause() {
        super.onPause()
        (mContext as Activity).finish()
    }
}

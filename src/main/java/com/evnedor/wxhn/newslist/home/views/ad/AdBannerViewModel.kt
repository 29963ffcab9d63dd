/*
 * View model for an ad banner item that holds a list of Welcome_ad rows, which starts empty, and
 * an optional reference to the AdBannerView showing it.
 */
package com.evnedor.wxhn.newslist.home.views.ad

import androidx.compose.runtime.internal.StabilityInferred

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.tables.Welcome_ad

import java.util.ArrayList

@StabilityInferred(parameters = AdBannerViewModel.STABILITY_KEY)
class AdBannerViewModel : BaseViewModel() {
    companion object {
        const val STABILITY_KEY = 8
    }

    var welcomeAds: ArrayList<Welcome_ad>

    var bannerView: AdBannerView? = null


    init {
        welcomeAds = ArrayList()
    }
}

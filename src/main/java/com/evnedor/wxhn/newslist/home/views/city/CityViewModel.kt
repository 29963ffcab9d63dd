/*
 * Plain nullable fields for a city channel entry; nothing here is validated or derived.
 */
package com.evnedor.wxhn.newslist.home.views.city

import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * 城市频道入口
 */
class CityViewModel : BaseViewModel() {
    var title: String? = null
    var classId: String? = null
    var adviceId: String? = null
    var logoUrl: String? = null
    var pic: String? = null
    var image: String? = null
}

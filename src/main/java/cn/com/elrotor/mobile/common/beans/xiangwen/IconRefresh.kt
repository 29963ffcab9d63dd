/*
 * Moshi model with two nullable strings mapped from icon_refresh_indicator and icon_tab_refresh.
 */
package cn.com.elrotor.mobile.common.beans.xiangwen

import com.squareup.moshi.Json

data class IconRefresh(
    @Json(name = "icon_refresh_indicator")
    val iconRefreshIndicator: String?,
    @Json(name = "icon_tab_refresh")
    val iconTabRefresh: String?
)

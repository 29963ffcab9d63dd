/*
 * Carries the normal and selected tab text colors as nullable strings decoded from JSON by Moshi.
 */
package cn.com.elrotor.mobile.common.beans.xiangwen

import com.squareup.moshi.Json

data class TabTextColor(
    /**
     * 未选中颜色
     */
    @Json(name = "normal")
    val normal: String?,
    /**
     * 选中颜色
     */
    @Json(name = "selected")
    val selected: String?
)

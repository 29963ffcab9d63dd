/*
 * Moshi-mapped share data, where the description is typed Any? and so may take any JSON type.
 */
package cn.com.elrotor.mobile.common.beans.xiangwen

import com.squareup.moshi.Json

data class Share(
    @Json(name = "share_description")
    val shareDescription: Any?,
    @Json(name = "share_img")
    val shareImg: String?
)

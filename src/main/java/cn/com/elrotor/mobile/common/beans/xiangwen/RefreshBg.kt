/*
 * Moshi-mapped holder for a JSON object with one nullable "title" field.
 */
package cn.com.elrotor.mobile.common.beans.xiangwen

import com.squareup.moshi.Json

data class RefreshBg(
    @Json(name = "title")
    val title: String?
)

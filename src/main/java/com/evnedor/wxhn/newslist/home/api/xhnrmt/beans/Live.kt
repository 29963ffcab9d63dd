/*
 * Holds one live-stream entry as four nullable fields, each mapped to the snake_case JSON key
 * written beside it.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Live(
    @Json(name = "cover")
    val cover: String?,
    @Json(name = "live_status")
    val liveStatus: Int?,
    @Json(name = "live_stream")
    val liveStream: String?,
    @Json(name = "live_ui_type")
    val liveUiType: Int?
)

/*
 * Holds one video read from JSON: cover, title, vid and a list of VideoData variants, each
 * property matched to its same-named JSON key.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import cn.com.elrotor.mobile.common.utils.NotProguard
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@NotProguard
data class Video(
        @Json(name = "cover")
        val cover: String?,
        @Json(name = "data")
        val `data`: List<VideoData>?,
        @Json(name = "title")
        val title: String?,
        @Json(name = "vid")
        val vid: String?
)

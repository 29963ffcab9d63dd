/*
 * Describes one video variant read from JSON: definition code and its text, duration kept as a
 * string, url, and height and width as integers; every field may be null.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import cn.com.elrotor.mobile.common.utils.NotProguard
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@NotProguard
data class VideoData(
        @Json(name = "definition")
        val definition: String?,
        @Json(name = "definition_text")
        val definitionText: String?,
        @Json(name = "duration")
        val duration: String?,
        @Json(name = "height")
        val height: Int?,
        @Json(name = "url")
        val url: String?,
        @Json(name = "width")
        val width: Int?
)

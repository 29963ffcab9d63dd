/*
 * Moshi model for one video rendition, one element of Video's data list; duration is read as a
 * Float while height, size and width are integers, all nullable.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoData(
    @param:Json(name = "definition")
    val definition: String?,
    @param:Json(name = "definition_text")
    val definitionText: String?,
    @param:Json(name = "duration")
    val duration: Float?,
    @param:Json(name = "height")
    val height: Int?,
    @param:Json(name = "size")
    val size: Int?,
    @param:Json(name = "url")
    val url: String?,
    @param:Json(name = "width")
    val width: Int?
)

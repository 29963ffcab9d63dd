/*
 * Moshi model for one video entry: a list of VideoData variants plus cover, title and identifier
 * strings, all nullable so absent keys stay null.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Video(
    @param:Json(name = "cover")
    val cover: String?,
    @param:Json(name = "data")
    val `data`: List<VideoData?>?,
    @param:Json(name = "title")
    val title: String?,
    @param:Json(name = "mini_url")
    val miniUrl: String?,
    @param:Json(name = "vid")
    val vid: String?,
    @param:Json(name = "video_ui_type")
    val videoUiType: Int?
)

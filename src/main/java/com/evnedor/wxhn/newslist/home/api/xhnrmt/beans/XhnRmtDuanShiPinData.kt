/*
 * Holds one short-video block read from JSON. It carries a nullable list of DuanShiPinData items
 * plus display and collection settings, and each property is bound to its snake_case key by @Json.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null rather than
 * failing the read.
 */
@JsonClass(generateAdapter = true)
data class XhnRmtDuanShiPinData(
    @Json(name = "data")
    val data: List<DuanShiPinData?>?,
    @Json(name = "class_id")
    val classId: List<Any?>?,
    @Json(name = "show_num")
    val showNum: Int?,
    @Json(name = "scheme")
    val scheme: String?,
    @Json(name = "collection_id")
    val collection_id: List<String?>?,
    @Json(name = "collection_title")
    val collection_title: String?,
    @Json(name = "collection_url")
    val collection_url: String?,
    @Json(name = "show_video_title")
    val show_video_title: String?

)

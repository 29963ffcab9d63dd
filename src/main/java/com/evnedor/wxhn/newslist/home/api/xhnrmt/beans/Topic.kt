/*
 * Moshi model for one topic object; every property is nullable, so a JSON key that is absent or
 * null simply leaves it null.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Topic(
    @param:Json(name = "images")
    val images: List<String?>?,
    @param:Json(name = "news")
    val news: List<XhnRmtNewsItem?>?,
    @param:Json(name = "topic_ui_type")
    val topicUiType: String?,
    @param:Json(name = "count")
    val count: Int?
)

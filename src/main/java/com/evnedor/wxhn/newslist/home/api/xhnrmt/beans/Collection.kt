/*
 * Moshi model for a grouped news block: its UI type, item count, image strings and the news items
 * it contains. All of these fields are nullable.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Collection(
    @Json(name = "collection_ui_type")
    val collection_ui_type: String?,
    @Json(name = "count")
    val count: Int?,
    @Json(name = "images")
    val images: List<String>?,
    @Json(name = "news")
    val news: List<XhnRmtNewsItem>?
)

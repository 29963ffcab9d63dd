/*
 * Moshi model for a video entry: a collection flag, optional collection details and news data.
 * Every field is nullable.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionVideo(
    @Json(name = "is_collection")
    val is_collection: Boolean?,
    @Json(name = "collection")
    val collection: CollectionVideoData?,
    @Json(name = "news")
    val news: CollectionVideoNews?
)

/*
 * Holds one JSON entry with eleven nullable fields, each bound by @Json to its key, and is read
 * and written by EntranceJsonAdapter.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent key leaves its property null, and snake_case keys such as img_url and news_id map to
 * camelCase names.
 */
@JsonClass(generateAdapter = true)
data class Entrance(
    @param:Json(name = "url") val url: String?,
    @param:Json(name = "type") val type: String?,
    @param:Json(name = "title") val title: String?,
    @param:Json(name = "scheme") val scheme: String?,
    @param:Json(name = "img_url") val imgUrl: String?,
    @param:Json(name = "isAtlas") val isAtlas: Int?,
    @param:Json(name = "news_id") val newsId: String?,
    @param:Json(name = "class_id") val classId: String?,
    @param:Json(name = "news_type") val newsType: String?,
    @param:Json(name = "picture_url") val pictureUrl: String?,
    @param:Json(name = "news_article") val newsArticle: String?,
)

/*
 * Moshi data class for one picture-set entry, with a generated adapter. Every field is nullable,
 * so a key missing from the JSON becomes null, and picture_url is read into pictureUrl.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TuJi(
    @Json(name = "description")
    val description: String?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "picture_url")
    val pictureUrl: String?,
    @Json(name = "title")
    val title: String?
)

/*
 * Holds one parsed list response: a single news item, two item lists, a menu list, a version
 * number, three integer counts and two share strings. Every field is nullable, so a key missing
 * from the JSON becomes null.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "news") val news: XhnRmtNewsItem?,
    @Json(name = "city") val city: List<XhnRmtNewsItem>?,
    @Json(name = "data") val data: List<XhnRmtNewsItem>?,
    @Json(name = "list_version") val listVersion: Long?,
    @Json(name = "menu") val menu: List<MenuForXhnRmt>?,
    @Json(name = "rtime") val rtime: Int?,
    @Json(name = "total") val total: Int?,
    @Json(name = "totalpages") val totalpages: Int?,
    @Json(name = "share_desc") val share_desc: String?,
    @Json(name = "share_img") val share_img: String?,
)

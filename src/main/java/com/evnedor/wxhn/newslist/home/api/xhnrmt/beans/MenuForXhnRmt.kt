/*
 * Holds one menu entry of seven nullable fields. Its JSON keys mix capitalised names such as
 * ClassID and Url with lowercase pic and toppic, and they must match exactly.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MenuForXhnRmt(
    @Json(name = "ClassID")
    val classID: String?,
    @Json(name = "ID")
    val iD: String?,
    @Json(name = "IsAtlas")
    val isAtlas: Int?,
    @Json(name = "pic")
    val pic: String?,
    @Json(name = "Title")
    val title: String?,
    @Json(name = "toppic")
    val toppic: String?,
    @Json(name = "Url")
    val url: String?
)

/*
 * Holds a title tag's name, font colour and background colour strings, all nullable and mapped to
 * snake_case keys.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TitleTag(
    @Json(name = "tag_background_color")
    val tagBackgroundColor: List<String>?,
    @Json(name = "tag_font_color")
    val tagFontColor: String?,
    @Json(name = "tag_name")
    val tagName: String?
)

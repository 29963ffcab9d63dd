/*
 * Describes one recommended account: its id, name, avatar, description, focus flag and style, all
 * as strings, plus an integer unread count, with every field nullable.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class XinHuNanHaoRecommendItem(
    @Json(name = "account_id") val account_id: String?,
    @Json(name = "account_name") val account_name: String?,
    @Json(name = "avatar") val avatar: String?,
    @Json(name = "describe") val describe: String?,
    @Json(name = "is_focus") val is_focus: String?,
    @Json(name = "style") val style: String?,
    @Json(name = "unread") val unread: Int?
)

/*
 * Pairs a nullable list of XhnRmtNewsItem entries with nullable img_url and url strings read from
 * JSON.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HeXinYaoWenData(
    @param:Json(name = "data") val data: List<XhnRmtNewsItem?>?,
    @param:Json(name = "img_url") val imgUrl: String?,
    @param:Json(name = "url") val url: String?,
)

/*
 * Moshi model for a paged list response: totals, name, list version and the modules themselves.
 * Every field is nullable, so any key missing from the JSON becomes null.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseBeanData(
    @Json(name = "total")
    val total: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "totalpage")
    val totalpage: Int?,
    @Json(name = "list_version")
    val listVersion: String?,
    @Json(name = "data")
    val data: List<Module>?
)

/*
 * Describes a grid of Entrance items with optional column and row counts, read from JSON.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FunctionData(
    @param:Json(name = "entrance") val entrance: List<Entrance?>?,
    @param:Json(name = "entranceColumnNum") val entranceColumnNum: Int?,
    @param:Json(name = "entranceRowNum") val entranceRowNum: Int?,
)

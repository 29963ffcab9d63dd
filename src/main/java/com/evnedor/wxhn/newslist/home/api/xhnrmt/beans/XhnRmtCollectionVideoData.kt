/*
 * Wraps one nullable CollectionVideo taken from the "data" key, and Moshi serializes it through
 * XhnRmtCollectionVideoDataJsonAdapter.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class XhnRmtCollectionVideoData(
  @Json(name = "data")
  val data: CollectionVideo?
)

/*
 * Holds one list card parsed from JSON, with each property mapped by @Json to its wire key and
 * converted by ListCardDataJsonAdapter.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a key absent from the JSON leaves null rather than failing. The
 * collection_ properties keep the underscore names that the adapter passes as constructor
 * arguments.
 */
@JsonClass(generateAdapter = true)
data class ListCardData(
  @Json(name = "data")
  val `data`: List<XhnRmtNewsItem>?,
  @Json(name = "class_id")
  val classId: List<Any>?,
  @Json(name = "data_type")
  val dataType: Int?,
  @Json(name = "hotnews_icon")
  val hotnewsIcon: String?,
  @Json(name = "isLoadMore")
  val isLoadMore: String?,
  @Json(name = "module_id")
  val moduleId: String?,
  @Json(name = "more_url")
  val moreUrl: String?,
  @Json(name = "show_class")
  val showClass: Int?,
  @Json(name = "show_num")
  val showNum: Int?,
  @Json(name = "title_icon")
  val titleIcon: String?,
  @Json(name = "ui_type")
  val uiType: String?,
  @Json(name = "group_id")
  val groupId: List<String?>?,
  @Json(name = "scheme")
  val scheme: String?,
  @Json(name = "class_type")
  val classType: String?,
  @Json(name = "collection_id")
  val collection_id: List<String?>?,
  @Json(name = "collection_title")
  val collection_title: String?,
  @Json(name = "collection_url")
  val collection_url: String?,
  @Json(name = "auto_scroll")
  val autoScroll: Int?
)

/*
 * Holds one item's fields as parsed from a JSON object, with each JSON key mapped by @Json to a
 * nullable property; DuanShiPinDataJsonAdapter reads and writes these keys in the declared order.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only duration has a default: a missing key gives 0, but an explicit JSON null stays null.
 * "classid" and "class_id" are separate keys, and the latter goes into classIds.
 */
@JsonClass(generateAdapter = true)
data class DuanShiPinData(
    @Json(name = "id")
    val id: String?,
    @Json(name = "userid")
    var userid: String?,
    @Json(name = "username")
    var username: String?,
    @Json(name = "addtime")
    var addtime: String?,//时间
    @Json(name = "content")
    var content: String?,

    @Json(name = "picture")
    var picture: String?,//封面
    @Json(name = "video")
    var video: String?,//视频
    @Json(name = "classid")
    var classid: String?,
    @Json(name = "classname")
    var classname: String?,
    @Json(name = "title")
    var title: String?,
    @Json(name = "avator")
    var avator: String?,//头像
    @Json(name = "upvote")
    var upvote: String?,
    @Json(name = "comment")
    var comment: String?,
    @Json(name = "location")
    var location: String?,
    @Json(name = "url")
    var url: String?,
    @Json(name = "is_top")
    var is_top: String?,
    @Json(name = "is_jing")
    var is_jing: String?,
    @Json(name = "is_vip")
    var is_vip: String?,
    @Json(name = "status")
    var status: String?,

    @Json(name = "class_id")
    val classIds: String?,
    @Json(name = "order")
    val order: String?,
    @Json(name = "duration")
    val duration: Int? = 0,
    @Json(name = "publish_time")
    val publish_time: Long?
)

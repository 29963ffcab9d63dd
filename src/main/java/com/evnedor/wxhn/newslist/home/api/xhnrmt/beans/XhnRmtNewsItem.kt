/*
 * Describes one news entry decoded from JSON, with Moshi generating its adapter from the
 * annotations. Sub-objects decode into their own types, and the data list holds child entries of
 * this same type, so entries can nest to any depth.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class XhnRmtNewsItem(
    @Json(name = "ad_tag")
    val adTag: String?,
    @Json(name = "class_icon")
    val classIcon: String?,
    @Json(name = "class_id")
    val classId: String?,
    @Json(name = "class_name")
    val className: String?,
    @Json(name = "comment_number")
    val commentNumber: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "live")
    val live: Live?,
    @Json(name = "news_type")
    val newsType: String?,
    @Json(name = "picture_url")
    val pictureUrl: String?,
    @Json(name = "publish_time")
    val publishTime: Long?,
    @Json(name = "pushtime")
    val pushtime: Long?,
    @Json(name = "read_number")
    val readNumber: String?,
    @Json(name = "short_video")
    val shortVideo: List<Any?>?,
    @Json(name = "support_number")
    var supportNumber: String?,
    @Json(name = "tid")
    @SerializedName(alternate = ["ID"], value = "tid")
    val tid: String?,
    @Json(name = "title")
    var title: String?,
    @Json(name = "title_tag")
    val titleTag: TitleTag?,
    @Json(name = "topic")
    val topic: Topic?,
    @Json(name = "ui_type")
    var uiType: String?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "video")
    val video: Video?,

    @Json(name = "tuji")
    val tuji: List<TuJi>?,

    @Json(name = "data")
    val data: List<XhnRmtNewsItem?>?,

    @Json(name = "thumb_pictures")
    val thumbPictures: List<String?>?,

    @Json(name = "jump_data")
    val jumpData: String?,

    @Json(name = "editor_text")
    val editorText: String?,

    @Json(name = "collection")
    val collection: Collection?,

    @Json(name = "collection_id")
    val collection_id: String?,

    @Json(name = "collection_title")
    val collection_title: String?,

    @Json(name = "collection_url")
    val collection_url: String?,

    @Json(name = "is_media")
    val is_media: String?,

    @Json(name = "is_goushou")
    val is_goushou: String? = "0",

    @Json(name = "media")
    val media: XinHuNanHaoRecommendItem?
)

/*
 * Holds the account details parsed from the data object of XinHuNanHaoPersonalPageBean, with each
 * field bound to the key in its @Json name. Every field is a nullable String, so a missing key or
 * a JSON null leaves it null, and counts such as fans and supports arrive as text.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * is_focus is the only var, so it can be changed after parsing while every other field stays
 * fixed.
 */
@JsonClass(generateAdapter = true)
data class XinHuNanHaoPersonalPageData(
        @Json(name = "account_name") // 账号名称
        val account_name: String?,
        @Json(name = "account_id") // 账号id
        val account_id: String?,
        @Json(name = "avatar") // 头像
        val avatar: String?,
        @Json(name = "ip") // 展示ip
        val ip: String?,
        @Json(name = "bgimage") // 背景图
        val bgimage: String?,
        @Json(name = "desc") // 简介
        val desc: String?,
        @Json(name = "certificate_name")
        val certificate_name: String?, // 认证名称
        @Json(name = "share_url")
        val share_url: String?, // 分享url
        @Json(name = "fans")
        val fans: String?, // 粉丝数
        @Json(name = "is_focus")
        var is_focus: String?, // 是否关注
        @Json(name = "supports")
        val supports: String?, // 获赞
        @Json(name = "news_nums")
        val news_nums: String?, // 新闻数
        @Json(name = "share_title")
        val share_title: String?, // 分享标题
) {
}

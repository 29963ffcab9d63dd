/*
 * Declares the list response: a nullable Data payload under "data", alongside whatever
 * VocBaseResponse carries.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import cn.com.elrotor.network.base.VocBaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class XhnRmtNewsListBean(
    @Json(name = "data") val data: Data?
) : VocBaseResponse()

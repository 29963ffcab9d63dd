/*
 * Pairs the VocBaseResponse status fields with an optional FocusData payload under the "data" key,
 * in the same shape as the focus-list bean.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans

import androidx.compose.runtime.internal.StabilityInferred

import cn.com.elrotor.network.base.VocBaseResponse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class XinHuNanHaoIsFocusBean(
    @Json(name = "data")
    val data: FocusData?
):VocBaseResponse()

/*
 * Carries a single is_focus integer, which falls back to 0 when built or parsed without that key.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class FocusData(@Json(name = "is_focus")val is_focus : Int? = 0)

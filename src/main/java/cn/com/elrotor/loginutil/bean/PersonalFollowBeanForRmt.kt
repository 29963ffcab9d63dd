/*
 * Wraps a PersonalFollow payload under the data key, alongside the response fields inherited from
 * VocBaseResponse.
 */
package cn.com.elrotor.loginutil.bean

import cn.com.elrotor.network.base.VocBaseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalFollowBeanForRmt(
    @Json(name = "data")
    val data: PersonalFollow?
):VocBaseResponse()

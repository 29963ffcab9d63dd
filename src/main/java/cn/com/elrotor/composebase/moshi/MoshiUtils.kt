/*
 * Shared Moshi instance that registers MuteStateStringAdapter ahead of the Kotlin reflection
 * factory, so that adapter is consulted first. fromJson prints any parse exception and returns
 * null instead.
 */
package cn.com.elrotor.composebase.moshi

import cn.com.elrotor.network.moshiadapters.MuteStateStringAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object MoshiUtils {
    @JvmField
    val moshi: Moshi = Moshi.Builder()
        .add(MuteStateStringAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    @JvmStatic
    fun <T> fromJson(json: String, clazz: Class<T>): T? = try {
        moshi.adapter(clazz).fromJson(json)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/*
 * Moshi adapter that lets a JSON string bind directly to a Compose MutableState<String>. It wraps
 * the string in new state when reading and writes the state's current value.
 */
package cn.com.elrotor.network.moshiadapters

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class MuteStateStringAdapter {
    @FromJson
    fun fromJson(value: String): MutableState<String> {
        return mutableStateOf(value)
    }

    @ToJson
    fun toJson(value: MutableState<String>): String {
        return value.value
    }
}

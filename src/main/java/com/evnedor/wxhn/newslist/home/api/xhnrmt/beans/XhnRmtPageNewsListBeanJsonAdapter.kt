/*
 * Converts XhnRmtPageNewsListBean to and from JSON with Moshi by mapping its four JSON keys to
 * properties. The constructor fetches one delegate adapter per property from the given Moshi.
 * fromJson streams the object, routes each key through options to its delegate and builds the bean
 * once the object ends. toJson writes the four keys in a fixed order.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class XhnRmtPageNewsListBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<XhnRmtPageNewsListBean>() {
    /**
     * Order here is the contract for fromJson: selectName returns the index of a matched name, so
     * positions 0 to 3 must line up with the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "message",
        "request_time",
        "state_code"
    )

    private val dataAdapter: JsonAdapter<BaseBeanData?> =
        moshi.adapter(BaseBeanData::class.java, emptySet(),
            "data")

    private val messageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
            "message")

    /**
     * The boxed Long type lets this adapter return null for a JSON null; the last argument is only
     * the property name Moshi uses in its error messages.
     */
    private val requestTimeAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(),
            "requestTime")

    private val stateCodeAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(),
            "stateCode")

    override fun fromJson(reader: JsonReader): XhnRmtPageNewsListBean {
        reader.beginObject()
        var `data`: BaseBeanData? = null
        var message: String? = null
        var requestTime: Long? = null
        var stateCode: Int? = null
        // Keys missing from the input leave their variable null, and a key repeated in the input
        // is read again, so its last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> `data` = dataAdapter.fromJson(reader)
                1 -> message = messageAdapter.fromJson(reader)
                2 -> requestTime = requestTimeAdapter.fromJson(reader)
                3 -> stateCode = stateCodeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return XhnRmtPageNewsListBean(
            `data` = `data`,
            message = message,
            requestTime = requestTime,
            stateCode = stateCode
        )
    }

    override fun toJson(writer: JsonWriter, value_: XhnRmtPageNewsListBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.`data`)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        // A null property is handed to its delegate unchanged, so whether the key appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("request_time")
        requestTimeAdapter.toJson(writer, value_.requestTime)
        writer.name("state_code")
        stateCodeAdapter.toJson(writer, value_.stateCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("XhnRmtPageNewsListBean").append(')')
    }
}

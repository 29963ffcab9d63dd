/*
 * Converts Live to and from a JSON object using Moshi's streaming reader and writer. The options
 * table gives the four keys the indexes 0 to 3, and fromJson branches on those indexes. toJson
 * writes the same keys in the same order. One nullable-String adapter and one nullable-Int adapter
 * serve both directions.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LiveJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Live>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cover", "live_status", "live_stream", "live_ui_type"
    )
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "cover")
    /**
     * Int::class.javaObjectType requests java.lang.Integer rather than primitive int, so a JSON
     * null can be read into or written from liveStatus and liveUiType.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "liveStatus")

    /**
     * A null Live throws rather than becoming JSON null. Each field's key is passed to the writer
     * even when its value is null.
     */
    override fun toJson(writer: JsonWriter, value_: Live?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cover")
        stringAdapter.toJson(writer, value_.cover)
        writer.name("live_status")
        intAdapter.toJson(writer, value_.liveStatus)
        writer.name("live_stream")
        stringAdapter.toJson(writer, value_.liveStream)
        writer.name("live_ui_type")
        intAdapter.toJson(writer, value_.liveUiType)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Live {
        var cover: String? = null
        var liveStatus: Int? = null
        var liveStream: String? = null
        var liveUiType: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other key. A repeated key
            // overwrites the earlier value, and an absent key leaves its field null.
            when (reader.selectName(options)) {
                0 -> {
                    cover = stringAdapter.fromJson(reader)
                }

                1 -> {
                    liveStatus = intAdapter.fromJson(reader)
                }

                2 -> {
                    liveStream = stringAdapter.fromJson(reader)
                }

                3 -> {
                    liveUiType = intAdapter.fromJson(reader)
                }

                -1 -> {
                    // Skipping both the name and the whole value, including any nested object or
                    // array, keeps the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Live(cover, liveStatus, liveStream, liveUiType)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"Live"})"
    }
}

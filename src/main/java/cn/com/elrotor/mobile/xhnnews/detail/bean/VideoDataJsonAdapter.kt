/*
 * Converts VideoData to and from a JSON object, reusing a String adapter and an Int adapter
 * fetched once from the Moshi instance passed in. fromJson walks the object's keys once, matching
 * each against a fixed name table whose order decides the branch taken, and builds the data class
 * only after endObject. toJson writes all six keys in a fixed order.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoData>() {

    /**
     * Index order here must match the when branches in fromJson; reordering names without
     * renumbering the branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "definition", "definition_text", "duration", "height", "url", "width"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "definition")
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "height")

    override fun fromJson(reader: JsonReader): VideoData {
        reader.beginObject()
        var definition: String? = null
        var definitionText: String? = null
        var duration: String? = null
        var height: Int? = null
        var url: String? = null
        var width: Int? = null
        // A key absent from the input leaves its property null; a key seen twice keeps the later
        // value.
        while (reader.hasNext()) {
             when (reader.selectName(options)) {
                0 -> definition = stringAdapter.fromJson(reader)
                1 -> definitionText = stringAdapter.fromJson(reader)
                2 -> duration = stringAdapter.fromJson(reader)
                3 -> height = integerAdapter.fromJson(reader)
                4 -> url = stringAdapter.fromJson(reader)
                5 -> width = integerAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoData(
            definition, definitionText, duration, height, url, width
        )
    }

    /**
     * Null properties are still named, so whether they appear in the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: VideoData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("definition")
        stringAdapter.toJson(writer, value_.definition)
        writer.name("definition_text")
        stringAdapter.toJson(writer, value_.definitionText)
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("height")
        integerAdapter.toJson(writer, value_.height)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("width")
        integerAdapter.toJson(writer, value_.width)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 31 is the exact label length: 21 for the prefix, 9 for VideoData and 1 for the
        // closing paren.
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("VideoData").append(')')
        }
    }
}

/*
 * Converts TitleTag to and from JSON with Moshi. A list adapter handles tag_background_color as a
 * JSON array of strings, and a single String adapter handles both tag_font_color and tag_name.
 * fromJson matches keys through the options indexes 0 to 2 and ignores any other key. toJson emits
 * the three keys in the same order.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TitleTagJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TitleTag>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tag_background_color", "tag_font_color", "tag_name"
    )
    /**
     * MutableList::class.java is java.util.List on the JVM, so this asks Moshi for an adapter of
     * List<String>. That adapter reads a JSON array into the background colour list and writes it
     * back as an array.
     */
    private val nullableListOfStringAdapter:
            JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java, String::class.java
        ), emptySet(), "tagBackgroundColor"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "tagFontColor"
    )

    override fun toJson(writer: JsonWriter, value_: TitleTag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag_background_color")
        nullableListOfStringAdapter.toJson(writer, value_.tagBackgroundColor)
        writer.name("tag_font_color")
        stringAdapter.toJson(writer, value_.tagFontColor)
        writer.name("tag_name")
        stringAdapter.toJson(writer, value_.tagName)
        writer.endObject()
    }

    /**
     * If tag_background_color is absent, the field stays null rather than becoming an empty list.
     * An explicit empty array yields an empty list.
     */
    override fun fromJson(reader: JsonReader): TitleTag {
        var tagBackgroundColor: List<String>? = null
        var tagFontColor: String? = null
        var tagName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tagBackgroundColor = nullableListOfStringAdapter.fromJson(reader)
                }

                1 -> {
                    tagFontColor = stringAdapter.fromJson(reader)
                }

                2 -> {
                    tagName = stringAdapter.fromJson(reader)
                }

                -1 -> {
                    // Any other key is dropped along with its value, whether that value is a
                    // string, an array or an object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TitleTag(tagBackgroundColor, tagFontColor, tagName)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"TitleTag"})"
    }
}

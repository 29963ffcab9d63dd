/*
 * Converts Topic objects to and from JSON through Moshi, handing each field to a type-specific
 * adapter that is looked up once from the given Moshi instance when the adapter is built. fromJson
 * matches each key against the options table by position, lets the matching adapter read the
 * value, skips unknown keys and builds a Topic from whatever was seen. toJson writes all four keys
 * in a fixed order.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TopicJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Topic>() {
    /**
     * The position of each name here must match the when branches in fromJson: selectName returns
     * 0 for "images", 3 for "count" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("images", "news", "topic_ui_type",
        "count")

    /**
     * The trailing name only labels the lookup for Moshi's error reporting; the adapter itself is
     * chosen by the parameterized List type.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "images")

    private val nullableListOfNullableXhnRmtNewsItemAdapter: JsonAdapter<List<XhnRmtNewsItem?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            XhnRmtNewsItem::class.java), emptySet(), "news")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "topicUiType")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "count")

    /**
     * Capacity 27 is exactly the length of "GeneratedJsonAdapter(Topic)": 21 + 5 + 1 characters.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Topic").append(')') }

    /**
     * Each local starts as null and no field is required, so a missing key gives null, and a
     * repeated key is simply overwritten, the last one winning.
     */
    override fun fromJson(reader: JsonReader): Topic {
        var images: List<String?>? = null
        var news: List<XhnRmtNewsItem?>? = null
        var topicUiType: String? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> images = this.nullableListOfNullableStringAdapter.fromJson(reader)
                1 -> news = this.nullableListOfNullableXhnRmtNewsItemAdapter.fromJson(reader)
                2 -> topicUiType = this.nullableStringAdapter.fromJson(reader)
                3 -> count = this.nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, nested arrays or objects included, so the
                    // next hasNext starts at the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The result is built even when the object was empty, giving a Topic with all four
        // properties null.
        return Topic(images = images, news = news, topicUiType = topicUiType, count = count)
    }

    override fun toJson(writer: JsonWriter, value: Topic?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // These key strings repeat the options table, so renaming a JSON key means changing both
        // places.
        writer.name("images")
        this.nullableListOfNullableStringAdapter.toJson(writer, value.images)
        writer.name("news")
        this.nullableListOfNullableXhnRmtNewsItemAdapter.toJson(writer, value.news)
        writer.name("topic_ui_type")
        this.nullableStringAdapter.toJson(writer, value.topicUiType)
        writer.name("count")
        this.nullableIntAdapter.toJson(writer, value.count)
        writer.endObject()
    }
}

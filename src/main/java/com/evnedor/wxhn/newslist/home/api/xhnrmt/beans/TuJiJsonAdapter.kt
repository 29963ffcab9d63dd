/*
 * Converts TuJi objects to and from JSON through Moshi, using one shared adapter for the three
 * string fields and one for the integer id. fromJson reads keys in any order, routing each by its
 * position in the options table and skipping unknown ones. toJson always writes the same four keys
 * in a fixed order.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TuJiJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TuJi>() {
    /**
     * Order matters: 0 description, 1 id, 2 picture_url, 3 title, matching the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "id", "picture_url",
        "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "description")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "id")

    /**
     * Capacity 26 is the length of "GeneratedJsonAdapter(TuJi)": 21 + 4 + 1 characters.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("TuJi").append(')') }

    /**
     * Any key that is missing leaves its property null, and a repeated key keeps only its last
     * value.
     */
    override fun fromJson(reader: JsonReader): TuJi {
        var description: String? = null
        var id: Int? = null
        var pictureUrl: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> description = this.nullableStringAdapter.fromJson(reader)
                1 -> id = this.nullableIntAdapter.fromJson(reader)
                // pictureUrl and title reuse the description adapter, since all three are nullable
                // strings.
                2 -> pictureUrl = this.nullableStringAdapter.fromJson(reader)
                3 -> title = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TuJi(description = description, id = id, pictureUrl = pictureUrl, title = title)
    }

    override fun toJson(writer: JsonWriter, value: TuJi?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value.description)
        writer.name("id")
        this.nullableIntAdapter.toJson(writer, value.id)
        // The JSON key is snake_case while the property is pictureUrl; both spellings must stay in
        // step with the options table.
        writer.name("picture_url")
        this.nullableStringAdapter.toJson(writer, value.pictureUrl)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}

/*
 * Converts Entrance to and from a JSON object. fromJson accepts keys in any order, matches each
 * against the options table by index and passes the value to one of two shared adapters, while
 * toJson writes the eleven keys by literal name in a fixed order. The options table, the when
 * branches and the written names must stay in step.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class EntranceJsonAdapter(moshi: Moshi) : JsonAdapter<Entrance>() {
    /**
     * Index order here drives the when in fromJson: url is 0 and news_article is 10, so inserting
     * or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "type", "title",
        "scheme", "img_url", "isAtlas", "news_id", "class_id", "news_type", "picture_url",
        "news_article")

    /**
     * This one adapter, requested under url, serves all ten String properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "url")

    /**
     * Only isAtlas is numeric, so it alone uses this Int adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "isAtlas")

    /**
     * Every property starts as null, so a key absent from the object yields null in the result,
     * and if a key appears twice the later value wins.
     */
    override fun fromJson(reader: JsonReader): Entrance {
        var url: String? = null
        var type: String? = null
        var title: String? = null
        var scheme: String? = null
        var imgUrl: String? = null
        var isAtlas: Int? = null
        var newsId: String? = null
        var classId: String? = null
        var newsType: String? = null
        var pictureUrl: String? = null
        var newsArticle: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed.
            when (reader.selectName(this.options)) {
                0 -> url = this.stringAdapter.fromJson(reader)
                1 -> type = this.stringAdapter.fromJson(reader)
                2 -> title = this.stringAdapter.fromJson(reader)
                3 -> scheme = this.stringAdapter.fromJson(reader)
                4 -> imgUrl = this.stringAdapter.fromJson(reader)
                5 -> isAtlas = this.nullableIntAdapter.fromJson(reader)
                6 -> newsId = this.stringAdapter.fromJson(reader)
                7 -> classId = this.stringAdapter.fromJson(reader)
                8 -> newsType = this.stringAdapter.fromJson(reader)
                9 -> pictureUrl = this.stringAdapter.fromJson(reader)
                10 -> newsArticle = this.stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader at the next key, so
                    // unknown fields are dropped without error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Entrance(
            url = url,
            type = type,
            title = title,
            scheme = scheme,
            imgUrl = imgUrl,
            isAtlas = isAtlas,
            newsId = newsId,
            classId = classId,
            newsType = newsType,
            pictureUrl = pictureUrl,
            newsArticle = newsArticle
        )
    }

    /**
     * Whether a null property is written as null or left out depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Entrance?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        this.stringAdapter.toJson(writer, value_.url)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("scheme")
        this.stringAdapter.toJson(writer, value_.scheme)
        writer.name("img_url")
        this.stringAdapter.toJson(writer, value_.imgUrl)
        writer.name("isAtlas")
        this.nullableIntAdapter.toJson(writer, value_.isAtlas)
        writer.name("news_id")
        this.stringAdapter.toJson(writer, value_.newsId)
        writer.name("class_id")
        this.stringAdapter.toJson(writer, value_.classId)
        writer.name("news_type")
        this.stringAdapter.toJson(writer, value_.newsType)
        writer.name("picture_url")
        this.stringAdapter.toJson(writer, value_.pictureUrl)
        writer.name("news_article")
        this.stringAdapter.toJson(writer, value_.newsArticle)
        writer.endObject()
    }

    /**
     * The capacity 30 equals the label's length: 21 characters for GeneratedJsonAdapter(, 8 for
     * Entrance and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("Entrance").append(')')
        }
    }
}

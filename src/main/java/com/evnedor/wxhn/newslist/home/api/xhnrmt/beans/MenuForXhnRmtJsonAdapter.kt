/*
 * Reads and writes MenuForXhnRmt as a flat JSON object with seven keys. The options table and the
 * when branches share one index order, so a change to a key must be made in options, in toJson and
 * in the matching branch together. Six string fields share one String adapter, and IsAtlas is the
 * only integer field.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MenuForXhnRmtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuForXhnRmt>() {
    /**
     * Each key's position here is the index that selectName returns. For example, "pic" is 3 and
     * routes to the pic branch, and matching is case-sensitive, so "id" would not match "ID".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ClassID", "ID", "IsAtlas", "pic", "Title", "toppic", "Url"
    )
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "classID")
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "isAtlas")

    /**
     * Writes keys in options order, then closes the object. A null argument throws instead of
     * producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MenuForXhnRmt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ClassID")
        stringAdapter.toJson(writer, value_.classID)
        writer.name("ID")
        stringAdapter.toJson(writer, value_.iD)
        writer.name("IsAtlas")
        intAdapter.toJson(writer, value_.isAtlas)
        writer.name("pic")
        stringAdapter.toJson(writer, value_.pic)
        writer.name("Title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("toppic")
        stringAdapter.toJson(writer, value_.toppic)
        writer.name("Url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MenuForXhnRmt {
        var classID: String? = null
        var id: String? = null
        var isAtlas: Int? = null
        var pic: String? = null
        var title: String? = null
        var toppic: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1. A duplicate key keeps the last value seen, and a missing key
            // stays null, because every field is nullable and none is required.
            when (reader.selectName(options)) {
                0 -> {
                    classID = stringAdapter.fromJson(reader)
                }

                1 -> {
                    id = stringAdapter.fromJson(reader)
                }

                2 -> {
                    isAtlas = intAdapter.fromJson(reader)
                }

                3 -> {
                    pic = stringAdapter.fromJson(reader)
                }

                4 -> {
                    title = stringAdapter.fromJson(reader)
                }

                5 -> {
                    toppic = stringAdapter.fromJson(reader)
                }

                6 -> {
                    url = stringAdapter.fromJson(reader)
                }

                -1 -> {
                    // The key and its entire value are discarded together; skipping only one of
                    // them would desynchronise the reader.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The local id feeds the constructor parameter iD. Arguments are passed by position, so
        // their order must follow the data class declaration.
        return MenuForXhnRmt(classID, id, isAtlas, pic, title, toppic, url)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"MenuForXhnRmt"})"
    }
}

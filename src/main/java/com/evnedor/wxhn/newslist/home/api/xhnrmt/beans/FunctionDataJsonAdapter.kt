/*
 * Converts FunctionData to and from JSON. It reads keys in any order by their index in options and
 * writes all three keys in a fixed order. The list adapter hands each element to the adapter Moshi
 * supplies for Entrance.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("UNCHECKED_CAST")
internal class FunctionDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FunctionData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("entrance", "entranceColumnNum", "entranceRowNum")

    /**
     * Types.newParameterizedType builds the List<Entrance> type, so Moshi returns an adapter for a
     * list of Entrance rather than one for a raw List.
     */
    private val nullableListOfEntranceAdapter: JsonAdapter<List<Entrance?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Entrance::class.java,
            ),
            emptySet(),
            "entrance",
        )

    /**
     * Both entranceColumnNum and entranceRowNum use this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "entranceColumnNum",
        )

    override fun fromJson(reader: JsonReader): FunctionData {
        var entrance: List<Entrance?>? = null
        var entranceColumnNum: Int? = null
        var entranceRowNum: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Following options, index 0 is entrance, 1 is entranceColumnNum and 2 is
            // entranceRowNum, and any key not read stays null.
            when (reader.selectName(options)) {
                0 -> entrance = nullableListOfEntranceAdapter.fromJson(reader)
                1 -> entranceColumnNum = nullableIntAdapter.fromJson(reader)
                2 -> entranceRowNum = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key's name and value are both consumed, so the loop goes on at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FunctionData(
            entrance = entrance,
            entranceColumnNum = entranceColumnNum,
            entranceRowNum = entranceRowNum,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FunctionData?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entrance")
        nullableListOfEntranceAdapter.toJson(writer, value_.entrance)
        writer.name("entranceColumnNum")
        nullableIntAdapter.toJson(writer, value_.entranceColumnNum)
        writer.name("entranceRowNum")
        nullableIntAdapter.toJson(writer, value_.entranceRowNum)
        writer.endObject()
    }

    /**
     * 34 is the label's length: 21 for GeneratedJsonAdapter(, 12 for FunctionData and 1 for the
     * parenthesis.
     */
    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("FunctionData").append(')')
        }
}

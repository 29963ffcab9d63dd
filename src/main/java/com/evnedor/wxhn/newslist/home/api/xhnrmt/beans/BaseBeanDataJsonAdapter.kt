/*
 * Moshi JsonAdapter for BaseBeanData that reads the JSON object key by key and writes all five
 * fields back out. The String, boxed Int and List<Module> delegate adapters are fetched from Moshi
 * once, at construction, and reused on every call. Reading matches keys through a prebuilt Options
 * table, so each branch index in fromJson must follow the order of names in that table.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BaseBeanDataJsonAdapter(moshi: Moshi) : JsonAdapter<BaseBeanData>() {

    /**
     * Each name's position is the index selectName returns, so reordering these names means
     * renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(/* names = */ "total", "name", "totalpage", "list_version", "data")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(), "total")

    /**
     * The boxed Integer type matches the nullable Int? field.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "totalpage")

    /**
     * The parameterized List<Module> type makes Moshi pick an adapter that decodes each element as
     * a Module.
     */
    private val listAdapter: JsonAdapter<List<Module>?> = moshi.adapter<List<Module>>(Types.newParameterizedType(List::class.java, Module::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): BaseBeanData {
        var total: String? = null
        var name: String? = null
        var totalPage: Int? = null
        var listVersion: String? = null
        var data: List<Module>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their value, so extra server
            // fields are ignored. A key that appears twice keeps its last value.
            when(reader.selectName(options)) {
                0 -> total = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> totalPage = integerAdapter.fromJson(reader)
                3 -> listVersion = stringAdapter.fromJson(reader)
                4 -> data = listAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys missing from the input leave their field null, e.g. {"total":"5"} gives total "5"
        // and the other four fields null.
        return BaseBeanData(
            total = total,
            name = name,
            totalpage = totalPage,
            listVersion = listVersion,
            data = data,
        )
    }

    override fun toJson(writer: JsonWriter, value: BaseBeanData?) {
        // A null object cannot be written by this adapter itself, so callers that write nullable
        // values need a nullSafe() wrapper in front.
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, and null fields go through the delegate adapters. Whether those
        // fields appear as null depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("total")
        stringAdapter.toJson(writer, value.total)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("totalpage")
        integerAdapter.toJson(writer, value.totalpage)
        writer.name("list_version")
        stringAdapter.toJson(writer, value.listVersion)
        writer.name("data")
        listAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * The 34 is only an initial capacity hint for the builder.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("BaseBeanData")
        append(')')
    }
}

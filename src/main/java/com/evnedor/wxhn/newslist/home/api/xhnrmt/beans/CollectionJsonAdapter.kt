/*
 * Moshi JsonAdapter for Collection that reads the four known keys into local variables and then
 * builds the data class from them. Writing emits the same four keys in a fixed order. The delegate
 * adapters for String, boxed Int, List<String> and List<XhnRmtNewsItem> are created once from the
 * Moshi instance and shared across calls, so nested news items are decoded by whatever adapter
 * Moshi resolves for XhnRmtNewsItem.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CollectionJsonAdapter(moshi: Moshi) : JsonAdapter<Collection>() {

    /**
     * The index of each name here is the number selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(/* names = */ "collection_ui_type", "count", "images", "news")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java, emptySet(), "collection_ui_type")

    /**
     * The boxed Integer type matches the nullable Int? count field.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "count")

    /**
     * Each element of images is decoded as a String.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "images")

    /**
     * The list's element type is XhnRmtNewsItem, so each news entry is decoded by that type's
     * adapter.
     */
    private val newsListAdapter: JsonAdapter<List<XhnRmtNewsItem>?> = moshi.adapter<List<XhnRmtNewsItem>>(Types.newParameterizedType(List::class.java, XhnRmtNewsItem::class.java), emptySet(), "news")

    override fun fromJson(reader: JsonReader): Collection {
        var collectionUiType: String? = null
        var count: Int? = null
        var images: List<String>? = null
        var news: List<XhnRmtNewsItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A -1 result means the key is unknown, and the key and its whole value are skipped. A
            // repeated key overwrites the earlier value.
            when(reader.selectName(options)) {
                0 -> collectionUiType = stringAdapter.fromJson(reader)
                1 -> count = integerAdapter.fromJson(reader)
                2 -> images = stringListAdapter.fromJson(reader)
                3 -> news = newsListAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys stay null, e.g. {"count":3} yields count 3 and null type, images and news.
        return Collection(
            collection_ui_type = collectionUiType,
            count = count,
            images = images,
            news = news,
        )
    }

    override fun toJson(writer: JsonWriter, value: Collection?) {
        // This adapter refuses a null Collection, so nullable values need a nullSafe() wrapper.
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are always emitted. Null fields still go through their delegate, and the
        // writer's serializeNulls setting decides whether they appear.
        writer.beginObject()
        writer.name("collection_ui_type")
        stringAdapter.toJson(writer, value.collection_ui_type)
        writer.name("count")
        integerAdapter.toJson(writer, value.count)
        writer.name("images")
        stringListAdapter.toJson(writer, value.images)
        writer.name("news")
        newsListAdapter.toJson(writer, value.news)
        writer.endObject()
    }

    /**
     * The 32 is just the builder's starting capacity.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(")
        append("Collection")
        append(')')
    }
}

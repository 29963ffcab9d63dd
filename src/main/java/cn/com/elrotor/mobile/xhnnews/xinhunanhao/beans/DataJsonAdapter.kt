/*
 * Converts between JSON objects and Data. Reading walks the object's keys, hands the value of
 * "data" to a list adapter obtained once from Moshi, and skips every other key. Writing emits one
 * object holding just "data". The options table and listAdapter are built at construction and
 * reused on each call.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans

import androidx.compose.runtime.internal.StabilityInferred

import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XinHuNanHaoRecommendItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@StabilityInferred(parameters = 0)
class DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The element type is XinHuNanHaoRecommendItem, so list items are parsed by whatever adapter
     * Moshi resolves for that class.
     */
    private val listAdapter: JsonAdapter<List<XinHuNanHaoRecommendItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, XinHuNanHaoRecommendItem::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): Data {
        var itemsOfItem: List<XinHuNanHaoRecommendItem>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "data" key overwrites the earlier list, and if the key never appears,
                // Data gets null.
                0 -> itemsOfItem = listAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Data(
            data=itemsOfItem
        )
    }

    override fun toJson(writer: JsonWriter, value_: Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(")
        append("Data")
        append(')')
    }
}

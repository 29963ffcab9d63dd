/*
 * Reads and writes XinHuNanHaoRecommendData as a JSON object, using one delegate adapter per
 * distinct property type that is fetched once from Moshi at construction. fromJson collects each
 * recognised key into a local variable, skips unknown keys and constructs the bean after
 * endObject. toJson calls name for all six keys in the same order as options.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class XinHuNanHaoRecommendDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<XinHuNanHaoRecommendData>() {
    /**
     * Positions 0 to 5 must match the when branches in fromJson, so adding a key means adding it
     * here and adding a branch with the same index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "scheme",
        "class_id",
        "show_num",
        "class_type",
        "isShowMore",
        "data"
    )

    /**
     * Shared by scheme, class_type and isShowMore, so the name passed here only shows up in Moshi
     * error messages, even when another of those properties fails.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(),
            "scheme")

    /**
     * Element type Any makes Moshi decode each class_id entry as a generic value; for example, a
     * JSON 3 becomes the Double 3.0.
     */
    private val classIdAdapter: JsonAdapter<List<Any>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java),
            emptySet(), "classId")

    private val showNumAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(),
            "showNum")

    /**
     * Items are decoded by whatever adapter Moshi resolves for XinHuNanHaoRecommendItem, once for
     * each element of the array.
     */
    private val dataAdapter: JsonAdapter<List<XinHuNanHaoRecommendItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, XinHuNanHaoRecommendItem::class.java),
            emptySet(), "data")

    override fun fromJson(reader: JsonReader): XinHuNanHaoRecommendData {
        reader.beginObject()
        var scheme: String? = null
        var classId: List<Any>? = null
        var showNum: Int? = null
        var class_type: String? = null
        var isShowMore: String? = null
        var `data`: List<XinHuNanHaoRecommendItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> scheme = stringAdapter.fromJson(reader)
                1 -> classId = classIdAdapter.fromJson(reader)
                2 -> showNum = showNumAdapter.fromJson(reader)
                3 -> class_type = stringAdapter.fromJson(reader)
                4 -> isShowMore = stringAdapter.fromJson(reader)
                5 -> `data` = dataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return XinHuNanHaoRecommendData(
            scheme = scheme,
            classId = classId,
            showNum = showNum,
            class_type = class_type,
            isShowMore = isShowMore,
            `data` = `data`
        )
    }

    override fun toJson(writer: JsonWriter, value_: XinHuNanHaoRecommendData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scheme")
        stringAdapter.toJson(writer, value_.scheme)
        writer.name("class_id")
        classIdAdapter.toJson(writer, value_.classId)
        writer.name("show_num")
        showNumAdapter.toJson(writer, value_.showNum)
        writer.name("class_type")
        stringAdapter.toJson(writer, value_.class_type)
        writer.name("isShowMore")
        stringAdapter.toJson(writer, value_.isShowMore)
        writer.name("data")
        dataAdapter.toJson(writer, value_.`data`)
        writer.endObject()
    }

    /**
     * Capacity 46 is the exact length of the result: 21 characters of prefix, 24 for the class
     * name and one for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("XinHuNanHaoRecommendData").append(')')
    }
}

/*
 * Converts XinHuNanHaoRecommendItem to and from a JSON object with Moshi. fromJson matches each
 * key against options by index and hands the value to either the shared String delegate or the
 * nullable Int delegate. toJson writes all seven keys in a fixed order. The names in options, the
 * case numbers in fromJson and the name calls in toJson must stay in step, or values land in the
 * wrong field.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * 自动生成的适配器
 */
class XinHuNanHaoRecommendItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<XinHuNanHaoRecommendItem>() {
    /**
     * The position of each name here is its case number in fromJson: account_id is 0 and unread is
     * 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account_id",
            "account_name", "avatar", "describe", "is_focus", "style", "unread")
    /**
     * This one String delegate serves all six string keys, not only account_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "account_id")
    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, which matches the Int? type of
     * the field.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "unread")
    override fun toString(): String {
        val sb = StringBuilder(46)
        sb.append("GeneratedJsonAdapter(").append("XinHuNanHaoRecommendItem").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): XinHuNanHaoRecommendItem {
        reader.beginObject()
        // Each field starts as null and stays null if its key is absent, so missing keys reach the
        // constructor as null instead of causing an error.
        var accountId: String? = null
        var accountName: String? = null
        var avatar: String? = null
        var describe: String? = null
        var isFocus: String? = null
        var style: String? = null
        var unread: Int? = null
        while (reader.hasNext()) {
            // If a key appears twice, its case runs twice and the later value replaces the earlier
            // one.
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a key not in options, so both the name and its
                    // value are skipped to keep the reader lined up on the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    accountId = stringAdapter.fromJson(reader)
                }
                1 -> {
                    accountName = stringAdapter.fromJson(reader)
                }
                2 -> {
                    avatar = stringAdapter.fromJson(reader)
                }
                3 -> {
                    describe = stringAdapter.fromJson(reader)
                }
                4 -> {
                    isFocus = stringAdapter.fromJson(reader)
                }
                5 -> {
                    style = stringAdapter.fromJson(reader)
                }
                6 -> {
                    unread = intAdapter.fromJson(reader)
                }
                else -> {
                }
            }
        }
        reader.endObject()
        return XinHuNanHaoRecommendItem(
                account_id = accountId,
                account_name = accountName,
                avatar = avatar,
                describe = describe,
                is_focus = isFocus,
                style = style,
                unread = unread
        )
    }

    override fun toJson(writer: JsonWriter, value_: XinHuNanHaoRecommendItem?) {
        // Only a null item is rejected; null fields inside a non-null item are still passed to the
        // delegates below.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including those whose value is null.
        writer.beginObject()
        writer.name("account_id")
        stringAdapter.toJson(writer, value_.account_id)
        writer.name("account_name")
        stringAdapter.toJson(writer, value_.account_name)
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("describe")
        stringAdapter.toJson(writer, value_.describe)
        writer.name("is_focus")
        stringAdapter.toJson(writer, value_.is_focus)
        writer.name("style")
        stringAdapter.toJson(writer, value_.style)
        writer.name("unread")
        intAdapter.toJson(writer, value_.unread)
        writer.endObject()
    }
}

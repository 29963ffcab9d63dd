/*
 * Converts XhnRmtBannerData to and from a JSON object holding a "data" list of XhnRmtNewsItem and
 * a "ui_type" integer. fromJson fills the two locals as their keys appear and ignores any other
 * key. It builds the object even when neither key was present, leaving both properties null.
 * toJson writes both names back in the same order.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class XhnRmtBannerDataJsonAdapter(moshi: Moshi) : JsonAdapter<XhnRmtBannerData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "ui_type")

  /**
   * Elements are read and written by whatever adapter Moshi provides for XhnRmtNewsItem.
   */
  private val listAdapter: JsonAdapter<List<XhnRmtNewsItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, XhnRmtNewsItem::class.java), emptySet(), "data")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "uiType")

  /**
   * 38 = 21 for the prefix + 16 for "XhnRmtBannerData" + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("XhnRmtBannerData").append(')') }

  override fun fromJson(reader: JsonReader): XhnRmtBannerData {
    reader.beginObject()
    var data2: List<XhnRmtNewsItem>? = null
    var uiType: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> data2 = listAdapter.fromJson(reader)
        1 -> uiType = intAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return XhnRmtBannerData(
      data = data2,
      uiType = uiType
    )
  }

  override fun toJson(writer: JsonWriter, value_: XhnRmtBannerData?) {
    // Rejecting null here means nothing has been written to the writer when the exception is
    // thrown.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listAdapter.toJson(writer, value_.data)
    writer.name("ui_type")
    intAdapter.toJson(writer, value_.uiType)
    writer.endObject()
  }
}

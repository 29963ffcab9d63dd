/*
 * Converts XhnRmtDuanShiPinData to and from JSON for Moshi. The constructor gets one delegate
 * adapter per value type from the given Moshi instance, and fromJson and toJson route each field
 * through them. Reading matches each key against a fixed options table by index, leaves absent
 * keys null and skips unknown keys. Writing emits the keys in one fixed order.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class XhnRmtDuanShiPinDataJsonAdapter(moshi: Moshi) : JsonAdapter<XhnRmtDuanShiPinData>() {

  /**
   * The position of each name here is its case number in fromJson's when. Reordering these names
   * without changing those cases would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "class_id", "show_num",
      "scheme", "collection_id", "collection_title", "collection_url", "show_video_title")

  /**
   * Types.newParameterizedType builds the List<DuanShiPinData> type, so Moshi can pick an element
   * adapter for DuanShiPinData.
   */
  private val listDuanShiPinDataAdapter: JsonAdapter<List<DuanShiPinData?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DuanShiPinData::class.java), emptySet(), "data")

  private val listAnyAdapter: JsonAdapter<List<Any?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "classId")

  /**
   * javaObjectType asks for the boxed Integer adapter, which accepts JSON null; the primitive int
   * adapter would reject it.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "showNum")

  /**
   * This one String adapter serves all four string fields: scheme, collection_title,
   * collection_url and show_video_title.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "scheme")

  private val listStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "collection_id")

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("XhnRmtDuanShiPinData").append(')')
  }

  /**
   * Each local starts as null and stays null if its key never appears, so {} yields an instance
   * with every property null. A repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): XhnRmtDuanShiPinData {
    var data: List<DuanShiPinData?>? = null
    var classId: List<Any?>? = null
    var showNum: Int? = null
    var scheme: String? = null
    var collection_id: List<String?>? = null
    var collection_title: String? = null
    var collection_url: String? = null
    var show_video_title: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName returns -1 for a name not in options. Both the name and its value must be
          // skipped so the reader sits at the next entry.
          reader.skipName()
          reader.skipValue()
        }
        0 -> data = listDuanShiPinDataAdapter.fromJson(reader)
        1 -> classId = listAnyAdapter.fromJson(reader)
        2 -> showNum = intAdapter.fromJson(reader)
        3 -> scheme = stringAdapter.fromJson(reader)
        4 -> collection_id = listStringAdapter.fromJson(reader)
        5 -> collection_title = stringAdapter.fromJson(reader)
        6 -> collection_url = stringAdapter.fromJson(reader)
        7 -> show_video_title = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return XhnRmtDuanShiPinData(
        data = data,
        classId = classId,
        showNum = showNum,
        scheme = scheme,
        collection_id = collection_id,
        collection_title = collection_title,
        collection_url = collection_url,
        show_video_title = show_video_title
    )
  }

  override fun toJson(writer: JsonWriter, value_: XhnRmtDuanShiPinData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the options order, whatever order the input had.
    writer.beginObject()
    writer.name("data")
    listDuanShiPinDataAdapter.toJson(writer, value_.data)
    writer.name("class_id")
    listAnyAdapter.toJson(writer, value_.classId)
    writer.name("show_num")
    intAdapter.toJson(writer, value_.showNum)
    writer.name("scheme")
    stringAdapter.toJson(writer, value_.scheme)
    writer.name("collection_id")
    listStringAdapter.toJson(writer, value_.collection_id)
    writer.name("collection_title")
    stringAdapter.toJson(writer, value_.collection_title)
    writer.name("collection_url")
    stringAdapter.toJson(writer, value_.collection_url)
    writer.name("show_video_title")
    stringAdapter.toJson(writer, value_.show_video_title)
    writer.endObject()
  }
}

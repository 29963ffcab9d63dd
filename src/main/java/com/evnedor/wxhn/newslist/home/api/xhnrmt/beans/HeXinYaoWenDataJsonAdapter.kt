/*
 * Converts between HeXinYaoWenData and a JSON object keyed "data", "img_url" and "url". fromJson
 * maps each key to an index through the Options table and skips all other keys, while toJson
 * writes the three keys in that fixed order. Keys that never appear stay null.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HeXinYaoWenDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HeXinYaoWenData>() {
  /**
   * The order of names here fixes the case numbers used in fromJson's when block.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "img_url", "url")

  private val dataAdapter: JsonAdapter<List<XhnRmtNewsItem?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, XhnRmtNewsItem::class.java), emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imgUrl")

  /**
   * 37 is the exact length of the 21-character prefix, the 15-character type name and ')'.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("HeXinYaoWenData").append(')') }

  override fun fromJson(reader: JsonReader): HeXinYaoWenData {
    var data: List<XhnRmtNewsItem?>? = null
    var imgUrl: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"url":"a","x":1}, "url" gives 2 and "x" gives -1, so only url is set. A key repeated
      // later overwrites its earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> data = dataAdapter.fromJson(reader)
        1 -> imgUrl = stringAdapter.fromJson(reader)
        2 -> url = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return HeXinYaoWenData(
        data = data,
        imgUrl = imgUrl,
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: HeXinYaoWenData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("img_url")
    stringAdapter.toJson(writer, value_.imgUrl)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}

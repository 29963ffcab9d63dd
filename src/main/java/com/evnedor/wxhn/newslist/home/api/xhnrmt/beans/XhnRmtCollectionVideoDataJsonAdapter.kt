/*
 * Converts XhnRmtCollectionVideoData to and from a JSON object whose only recognized key is
 * "data". Its value is passed whole to Moshi's CollectionVideo adapter. Any other key is skipped,
 * and a missing "data" leaves the property null.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class XhnRmtCollectionVideoDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<XhnRmtCollectionVideoData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val collectionVideoAdapter: JsonAdapter<CollectionVideo?> =
      moshi.adapter(CollectionVideo::class.java, emptySet(), "data")

  /**
   * 47 = 21 for the prefix + 25 for "XhnRmtCollectionVideoData" + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("XhnRmtCollectionVideoData").append(')') }

  override fun fromJson(reader: JsonReader): XhnRmtCollectionVideoData {
    reader.beginObject()
    var data2: CollectionVideo? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> data2 = collectionVideoAdapter.fromJson(reader)
      }
    }
    // endObject needs the loop to have consumed every name, and the skip branch does this for
    // unknown keys.
    reader.endObject()
    return XhnRmtCollectionVideoData(
      data = data2
    )
  }

  override fun toJson(writer: JsonWriter, value_: XhnRmtCollectionVideoData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    collectionVideoAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}

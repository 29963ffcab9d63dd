/*
 * Converts VideoData to and from a JSON object with seven keys. fromJson reads the object's names
 * once, in any order. It matches each name against options and passes the value to the shared
 * string, float or int adapter, then builds VideoData from whatever it found. toJson writes every
 * property back under the same snake_case keys in a fixed order. The three adapters are obtained
 * from the supplied Moshi once, at construction, and reused for every call.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoDataJsonAdapter(moshi: Moshi) : JsonAdapter<VideoData>() {
  /**
   * Index order is the contract with the when in fromJson: selectName returns 2 for "duration",
   * which must reach floatAdapter. Reordering these names without renumbering the branches sends
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("definition", "definition_text",
      "duration", "height", "size", "url", "width")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "definition")

  private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
      "duration")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "height")

  /**
   * Capacity 31 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 9
   * for "VideoData" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("VideoData").append(')') }

  override fun fromJson(reader: JsonReader): VideoData {
    reader.beginObject()
    // Keys absent from the JSON leave these locals null, and a key that appears twice keeps its
    // last value.
    var definition2: String? = null
    var definitionText2: String? = null
    var duration2: Float? = null
    var height2: Int? = null
    var size2: Int? = null
    var url2: String? = null
    var width2: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> definition2 = stringAdapter.fromJson(reader)
        1 -> definitionText2 = stringAdapter.fromJson(reader)
        2 -> duration2 = floatAdapter.fromJson(reader)
        3 -> height2 = intAdapter.fromJson(reader)
        4 -> size2 = intAdapter.fromJson(reader)
        5 -> url2 = stringAdapter.fromJson(reader)
        6 -> width2 = intAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return VideoData(
      definition = definition2,
      definitionText = definitionText2,
      duration = duration2,
      height = height2,
      size = size2,
      url = url2,
      width = width2
    )
  }

  override fun toJson(writer: JsonWriter, value_: VideoData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("definition")
    stringAdapter.toJson(writer, value_.definition)
    writer.name("definition_text")
    stringAdapter.toJson(writer, value_.definitionText)
    writer.name("duration")
    floatAdapter.toJson(writer, value_.duration)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("size")
    intAdapter.toJson(writer, value_.size)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.endObject()
  }
}

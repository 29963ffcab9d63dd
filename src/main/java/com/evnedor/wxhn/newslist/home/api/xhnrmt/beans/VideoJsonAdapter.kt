/*
 * Converts Video to and from a JSON object with six keys, one of which is a list of VideoData
 * under "data". fromJson reads names in any order and hands each value to the string, list or int
 * adapter chosen by its index in options. It skips unknown keys together with their values. toJson
 * writes all six keys back in a fixed order, and the list adapter delegates each element to the
 * adapter Moshi supplies for VideoData.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class VideoJsonAdapter(moshi: Moshi) : JsonAdapter<Video>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cover", "data", "title",
      "mini_url", "vid", "video_ui_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cover")

  /**
   * Built from the parameterized List<VideoData> type, so Moshi supplies a list adapter whose
   * elements go through its VideoData adapter.
   */
  private val listAdapter: JsonAdapter<List<VideoData?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VideoData::class.java), emptySet(), "data")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "videoUiType")

  /**
   * 27 = 21 prefix characters + 5 for "Video" + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Video").append(')') }

  override fun fromJson(reader: JsonReader): Video {
    reader.beginObject()
    var cover2: String? = null
    var data2: List<VideoData?>? = null
    var title2: String? = null
    var miniUrl2: String? = null
    var vid2: String? = null
    var videoUiType2: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
        0 -> cover2 = stringAdapter.fromJson(reader)
        1 -> data2 = listAdapter.fromJson(reader)
        2 -> title2 = stringAdapter.fromJson(reader)
        3 -> miniUrl2 = stringAdapter.fromJson(reader)
        4 -> vid2 = stringAdapter.fromJson(reader)
        5 -> videoUiType2 = intAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Video(
      cover = cover2,
      data = data2,
      title = title2,
      miniUrl = miniUrl2,
      vid = vid2,
      videoUiType = videoUiType2
    )
  }

  override fun toJson(writer: JsonWriter, value_: Video?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cover")
    stringAdapter.toJson(writer, value_.cover)
    writer.name("data")
    listAdapter.toJson(writer, value_.data)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("mini_url")
    stringAdapter.toJson(writer, value_.miniUrl)
    writer.name("vid")
    stringAdapter.toJson(writer, value_.vid)
    writer.name("video_ui_type")
    intAdapter.toJson(writer, value_.videoUiType)
    writer.endObject()
  }
}

/*
 * Reads and writes Video as a JSON object, sending its three string keys through one String
 * adapter and its data key through a List<VideoData> adapter, both fetched once from the Moshi
 * instance given to the constructor. fromJson accepts the keys in any order and then constructs
 * Video; toJson emits the four keys in a fixed order.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class VideoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Video>() {

    private val options: JsonReader.Options = JsonReader.Options.of("cover", "data", "title", "vid")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "cover")
    /**
     * The parameterized type asks Moshi for a list adapter whose elements go through whatever
     * adapter that Moshi instance has for VideoData.
     */
    private val listAdapter: JsonAdapter<List<VideoData>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, VideoData::class.java), emptySet(), "data"
    )

    override fun fromJson(reader: JsonReader): Video {
        reader.beginObject()
        var cover: String? = null
        var data: List<VideoData>? = null
        var title: String? = null
        var vid: String? = null
        // Names outside the four in options give -1 and are skipped together with their values, so
        // extra keys do not fail the read.
        while (reader.hasNext()) {
             when (reader.selectName(options)) {
                0 -> cover = stringAdapter.fromJson(reader)
                1 -> data = listAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                3 -> vid = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Video(
            cover, data, title, vid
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
        writer.name("vid")
        stringAdapter.toJson(writer, value_.vid)
        writer.endObject()
    }

    override fun toString(): String {
        // 27 is 21 for the prefix, plus 5 for Video, plus 1 for the closing paren.
        return buildString(27) {
            append("GeneratedJsonAdapter(").append("Video").append(')')
        }
    }
}

/*
 * Maps Topic to and from a JSON object with keys id, title, url and title_tag. The three text keys
 * share one nullable String adapter, while title_tag goes to whatever adapter the supplied Moshi
 * returns for TitleTag. fromJson gathers values in locals, ignores unlisted keys and builds Topic
 * once the object closes; toJson emits the four names in the same order.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import androidx.compose.runtime.internal.StabilityInferred
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.TitleTag
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class TopicJsonAdapter(moshi: Moshi) : JsonAdapter<Topic>() {

    /**
     * selectName returns the position in this list, so reordering it would misroute values in the
     * when block below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "url", "title_tag")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(),
        "id")

    private val nullableTitleTagAdapter: JsonAdapter<TitleTag?> = moshi.adapter(TitleTag::class.java,
        emptySet(),
        "title_tag")

    /**
     * 27 is the exact length of GeneratedJsonAdapter(Topic): 21 prefix characters, 5 for the name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Topic").append(')')  }

    override fun fromJson(reader: JsonReader): Topic {
        reader.beginObject()

        var varid: String? = null
        var vartitle: String? = null
        var varurl: String? = null
        var vartitle_tag: TitleTag? = null

        // Absent keys leave their local null, which Topic accepts because all four properties are
        // nullable; a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> varid = nullableStringAdapter.fromJson(reader)
                1 -> vartitle = nullableStringAdapter.fromJson(reader)
                2 -> varurl = nullableStringAdapter.fromJson(reader)
                3 -> vartitle_tag = nullableTitleTagAdapter.fromJson(reader)            }
        }

        reader.endObject()

            return Topic(
                    id=varid,
                    title=vartitle,
                    url=varurl,
                    title_tag=vartitle_tag                    )
    }

    override fun toJson(writer: JsonWriter, value_: Topic?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)

        writer.name("title_tag")
        nullableTitleTagAdapter.toJson(writer, value_.title_tag)

        writer.endObject()
    }
}

/*
 * Converts TujiForRmt to and from a JSON object whose keys id, picture_url, title and content map
 * onto id, pictureUrl, title and content. A single nullable String adapter handles all four
 * values. fromJson fills one local per key, skipping unknown names, then constructs the object;
 * toJson writes the four names back in the same order.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class TujiForRmtJsonAdapter(moshi: Moshi) : JsonAdapter<TujiForRmt>() {

    /**
     * The position of each name is the branch index used in fromJson, so picture_url at index 1
     * feeds pictureUrl.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "picture_url", "title", "content")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(),
        "id")

    /**
     * 32 matches GeneratedJsonAdapter(TujiForRmt): 21 prefix characters, 10 for the name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("TujiForRmt").append(')')  }

    override fun fromJson(reader: JsonReader): TujiForRmt {
        reader.beginObject()

        var varid: String? = null
        var varpictureUrl: String? = null
        var vartitle: String? = null
        var varcontent: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> varid = stringAdapter.fromJson(reader)
                1 -> varpictureUrl = stringAdapter.fromJson(reader)
                2 -> vartitle = stringAdapter.fromJson(reader)
                3 -> varcontent = stringAdapter.fromJson(reader)            }
        }

        reader.endObject()
        return TujiForRmt(
            id=varid,
            pictureUrl=varpictureUrl,
            title=vartitle,
            content=varcontent            )
    }

    /**
     * A null value throws instead of writing a JSON null; wrapping this adapter with nullSafe() is
     * needed for nullable use.
     */
    override fun toJson(writer: JsonWriter, value_: TujiForRmt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("picture_url")
        stringAdapter.toJson(writer, value_.pictureUrl)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("content")
        stringAdapter.toJson(writer, value_.content)

        writer.endObject()
    }
}

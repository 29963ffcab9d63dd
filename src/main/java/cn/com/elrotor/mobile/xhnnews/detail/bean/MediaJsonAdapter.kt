/*
 * Converts Media objects to and from JSON objects keyed account_id, account_name and avatar, with
 * one nullable String adapter handling all three values. fromJson walks the object once, matches
 * each name against the options table and keeps the value in a local, then builds Media from those
 * locals; toJson writes the same three names in a fixed order.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class MediaJsonAdapter(moshi: Moshi) : JsonAdapter<Media>() {

    /**
     * Position in this list is the index selectName returns, so the when branches in fromJson
     * depend on this exact order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "account_id", "account_name", "avatar")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(),
        "account_id")

    /**
     * The capacity 27 is the exact length of GeneratedJsonAdapter(Media): 21 prefix characters, 5
     * for the name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Media").append(')')  }

    override fun fromJson(reader: JsonReader): Media {
        reader.beginObject()

        var varaccount_id: String? = null
        var varaccount_name: String? = null
        var varavatar: String? = null

        // A key that never appears leaves its local null, and a repeated key overwrites it, so the
        // last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> varaccount_id = stringAdapter.fromJson(reader)
                1 -> varaccount_name = stringAdapter.fromJson(reader)
                2 -> varavatar = stringAdapter.fromJson(reader)            }
        }

        reader.endObject()
        return Media(
            account_id=varaccount_id,
            account_name=varaccount_name,
            avatar=varavatar            )
    }

    override fun toJson(writer: JsonWriter, value_: Media?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("account_id")
        stringAdapter.toJson(writer, value_.account_id)

        writer.name("account_name")
        stringAdapter.toJson(writer, value_.account_name)

        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)

        writer.endObject()
    }
}

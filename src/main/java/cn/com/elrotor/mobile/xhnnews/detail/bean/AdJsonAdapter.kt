/*
 * Converts an Ad to and from a JSON object with the string keys id, picture and url. Reading
 * collects the three values in locals and builds the Ad only after the closing brace; writing
 * emits all three keys in that order.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdJsonAdapter(moshi: Moshi) : JsonAdapter<Ad>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "picture", "url")

      private val stringAdapter : JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "id")


    override fun fromJson(reader: JsonReader): Ad {
        var id: String? = null
        var picture: String? = null
        var url: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options (0 id, 1 picture, 2 url) or -1, so
            // reordering options changes which field receives each value.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> picture = stringAdapter.fromJson(reader)
                2 -> url = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped, so {"id":"7","x":1} reads as Ad(id="7",
                    // picture=null, url=null); a repeated key keeps its last value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Ad(
                id = id,
                picture = picture,
                url = url
        )
    }

    override fun toJson(writer: JsonWriter, value: Ad?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("picture")
        stringAdapter.toJson(writer, value.picture)

        writer.name("url")
        stringAdapter.toJson(writer, value.url)

        writer.endObject()
    }

    override fun toString(): String = buildString(24) {
        append("GeneratedJsonAdapter(").append("Ad").append(')')
    }
}

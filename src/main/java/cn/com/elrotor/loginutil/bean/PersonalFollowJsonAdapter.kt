/*
 * Converts between PersonalFollow and a JSON object with "total", "totalpages" and "data" keys,
 * reading the two counts as strings and the list through a list adapter whose element type is
 * PersonalFollowData. Keys are matched by index in any order and unknown ones are skipped, while
 * writing emits all three keys in a fixed order.
 */
package cn.com.elrotor.loginutil.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PersonalFollowJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersonalFollow>() {

    private val options: JsonReader.Options = JsonReader.Options.of("total", "totalpages", "data")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "total")

    /**
     * Built from a parameterized List type so that Moshi can look up an element adapter for
     * PersonalFollowData, and each element's conversion is delegated to that adapter.
     */
    private val listAdapter: JsonAdapter<List<PersonalFollowData>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PersonalFollowData::class.java), emptySet(), "data")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PersonalFollow").append(')')
    }

    override fun fromJson(reader: JsonReader): PersonalFollow {
        var totalCount: String? = null
        var dataItems: List<PersonalFollowData>? = null
        var totalPagesCount: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The indexes follow the options order, not the order the locals are declared in, so 1
            // fills totalPagesCount and 2 fills dataItems.
            when (reader.selectName(options)) {
                0 -> totalCount = stringAdapter.fromJson(reader)
                1 -> totalPagesCount = stringAdapter.fromJson(reader)
                2 -> dataItems = listAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PersonalFollow(
            total = totalCount,
            totalpages = totalPagesCount,
            data = dataItems
        )
    }

    override fun toJson(writer: JsonWriter, value: PersonalFollow?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        stringAdapter.toJson(writer, value.total)
        writer.name("totalpages")
        stringAdapter.toJson(writer, value.totalpages)
        writer.name("data")
        listAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}

/*
 * Turns a JSON object whose six keys all hold strings into a PersonalFollowData and back, using
 * one shared Moshi string adapter. Reading matches each key against a prebuilt option list, so
 * keys may come in any order, while writing emits the six keys in a fixed order.
 */
package cn.com.elrotor.loginutil.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PersonalFollowDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersonalFollowData>() {

    /**
     * The order here is the contract for fromJson: selectName returns a key's position in this
     * list, so index 4 means "is_focus", and reordering it without updating the when branches
     * would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account_id", "account_name", "avatar",
        "desc", "is_focus", "unread")

    /**
     * One adapter serves all six fields because every property is a nullable String.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "account_id")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PersonalFollowData").append(')')
    }

    override fun fromJson(reader: JsonReader): PersonalFollowData {
        // Each local starts as null, so a key missing from the input leaves that property null in
        // the result, and if a key repeats, its last occurrence wins.
        var accountIdValue: String? = null
        var accountNameValue: String? = null
        var avatarValue: String? = null
        var descValue: String? = null
        var isFocusValue: String? = null
        var unreadValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accountIdValue = stringAdapter.fromJson(reader)
                1 -> accountNameValue = stringAdapter.fromJson(reader)
                2 -> avatarValue = stringAdapter.fromJson(reader)
                3 -> descValue = stringAdapter.fromJson(reader)
                4 -> isFocusValue = stringAdapter.fromJson(reader)
                5 -> unreadValue = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well moves the reader on to the next name, so extra
                    // keys in the payload do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PersonalFollowData(
            account_id = accountIdValue,
            account_name = accountNameValue,
            avatar = avatarValue,
            desc = descValue,
            is_focus = isFocusValue,
            unread = unreadValue
        )
    }

    override fun toJson(writer: JsonWriter, value: PersonalFollowData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account_id")
        stringAdapter.toJson(writer, value.account_id)
        writer.name("account_name")
        stringAdapter.toJson(writer, value.account_name)
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("is_focus")
        stringAdapter.toJson(writer, value.is_focus)
        writer.name("unread")
        stringAdapter.toJson(writer, value.unread)
        writer.endObject()
    }
}

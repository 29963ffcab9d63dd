/*
 * Reads and writes PersonalFollowBeanForRmt as JSON with Moshi. fromJson matches each key against
 * a fixed options table and hands the nested object and the int and string values to adapters
 * built once in the constructor. It then copies the base-response fields onto a new instance only
 * where the JSON supplied them. toJson writes the same six keys in the same order, so its output
 * read back through fromJson fills every field.
 */
package cn.com.elrotor.loginutil.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

/**
 *  moshi 适配器
 */
class PersonalFollowBeanForRmtJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalFollowBeanForRmt>() {
    /**
     * selectName returns the position in this list, from data at 0 to state_code at 5; statecode
     * and state_code are different keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "error_id", "message",
        "statecode", "request_time", "state_code")
    private val nullableMysticalFollowAdapter: JsonAdapter<PersonalFollow?> =
        moshi.adapter<PersonalFollow?>(PersonalFollow::class.java, emptySet(), "data")
    /**
     * The three int keys error_id, statecode and state_code all share this adapter.
     */
    private val longAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "errorID")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "message")

    override fun fromJson(reader: JsonReader): PersonalFollowBeanForRmt {
        var data: PersonalFollow? = null
        var errorID: Int? = null
        var message: String? = null
        var oldStateCode: Int? = null
        var requestTime: String? = null
        var stateCode: Int? = null
        var messageSet = false
        var requestTimeSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> data = nullableMysticalFollowAdapter.fromJson(reader)
                // An int key that is present but null throws a JsonDataException naming the field
                // and path instead of falling back to a default.
                1 -> errorID = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("errorID", "errorID", reader)
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    // The flag records that the key appeared, so an explicit null can still
                    // overwrite the default below.
                    messageSet = true
                }
                3 -> oldStateCode = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("oldStateCode", "oldStateCode", reader)
                4 -> {
                    requestTime = nullableStringAdapter.fromJson(reader)
                    requestTimeSet = true
                }
                5 -> stateCode = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("stateCode", "stateCode", reader)
            }
        }
        reader.endObject()
        return  PersonalFollowBeanForRmt(
            data = data).apply {
                // An absent int key leaves the value set at construction, so JSON without error_id
                // keeps errorId unchanged, while "error_id": 3 sets it to 3.
                this.errorId = errorID?:this.errorId
                // Only a present key assigns here, so {"message": null} stores null while a
                // missing key keeps the default.
                if (messageSet) {
                    this.message = message
                }
                this.oldStateCode = oldStateCode?:this.oldStateCode
                if (requestTimeSet) {
                    this.requestTime = requestTime
                }
                this.stateCode = stateCode?:this.stateCode
        }
    }

    override fun toJson(writer: JsonWriter, value_: PersonalFollowBeanForRmt?) {
        // A null value throws NullPointerException with this message rather than writing JSON
        // null.
        val value = Objects.requireNonNull<PersonalFollowBeanForRmt>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        nullableMysticalFollowAdapter.toJson(writer, value.data)
        writer.name("error_id")
        longAdapter.toJson(writer, value.errorId)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        // statecode carries oldStateCode and state_code carries stateCode, matching indexes 3 and
        // 5 in fromJson.
        writer.name("statecode")
        longAdapter.toJson(writer, value.oldStateCode)
        writer.name("request_time")
        nullableStringAdapter.toJson(writer, value.requestTime)
        writer.name("state_code")
        longAdapter.toJson(writer, value.stateCode)
        writer.endObject()
    }

    override fun toString(): String {
        // Returns a fixed label naming the adapted type, not the adapter's state.
        val sb: StringBuilder = StringBuilder(46)
        sb.append("GeneratedJsonAdapter(").append("PersonalFollowBeanForRmt").append(')')
        return sb.toString()
    }
}

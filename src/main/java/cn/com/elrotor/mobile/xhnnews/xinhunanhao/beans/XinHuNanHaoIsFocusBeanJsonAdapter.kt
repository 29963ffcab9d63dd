/*
 * Reads and writes the is-focus response with Moshi. fromJson walks the object key by key and
 * hands each known key to one of three shared adapters. It builds the bean from data alone, then
 * copies the other fields onto it. toJson writes the same six keys back in a fixed order. The
 * options table, the when branches and the names in toJson must stay in step.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

class XinHuNanHaoIsFocusBeanJsonAdapter(moshi: Moshi) : JsonAdapter<XinHuNanHaoIsFocusBean>() {

    /**
     * The position of each name is the index selectName returns, from 0 for data to 5 for
     * state_code, so it must match the when branches. Both statecode and state_code are read:
     * statecode into oldStateCode and state_code into stateCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "error_id", "message",
            "statecode", "request_time", "state_code")

    private val dataAdapter: JsonAdapter<FocusData> =
            moshi.adapter(FocusData::class.java, emptySet(), "data")

    /**
     * One Int adapter serves all three int keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "errorID")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): XinHuNanHaoIsFocusBean {
        reader.beginObject()
        var data: FocusData? = null
        var errorID: Int? = null
        var message: String? = null
        // The Set flags tell an explicit JSON null apart from an absent key: an explicit null is
        // copied onto the bean, while an absent key keeps the bean's default.
        var messageSet = false
        var oldStateCode: Int? = null
        var requestTime: String? = null
        var requestTimeSet = false
        var stateCode: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> data = dataAdapter.fromJson(reader)
                1 -> {
                    // A JSON null for an int key throws JsonDataException, so after the loop a
                    // null errorID can only mean the key was absent.
                    errorID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorID",
                        "errorID", reader)
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                    messageSet = true
                }
                3 -> {
                    oldStateCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldStateCode",
                        "oldStateCode", reader)
                }
                4 -> {
                    requestTime = stringAdapter.fromJson(reader)
                    requestTimeSet = true
                }
                5 -> {
                    stateCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateCode",
                        "stateCode", reader)
                }
            }
        }
        reader.endObject()
        // Fields missing from the JSON keep the defaults set by the constructor
        val result = XinHuNanHaoIsFocusBean(data)
        // Example: {"statecode":1,"message":null} sets oldStateCode to 1 and message to null.
        // errorId, stateCode and requestTime keep their defaults because their keys never
        // appeared.
        result.errorId = errorID ?: result.errorId
        if (messageSet) {
            result.message = message
        }
        result.oldStateCode = oldStateCode ?: result.oldStateCode
        if (requestTimeSet) {
            result.requestTime = requestTime
        }
        result.stateCode = stateCode ?: result.stateCode
        return result
    }

    override fun toJson(writer: JsonWriter,
            value_: XinHuNanHaoIsFocusBean?) {
        // A null bean throws NullPointerException with this text; otherwise all six names are
        // written.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_!!.data)
        writer.name("error_id")
        intAdapter.toJson(writer, value_.errorId)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("statecode")
        intAdapter.toJson(writer, value_.oldStateCode)
        writer.name("request_time")
        stringAdapter.toJson(writer, value_.requestTime)
        writer.name("state_code")
        intAdapter.toJson(writer, value_.stateCode)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(44)
                .append("GeneratedJsonAdapter(").append("XinHuNanHaoIsFocusBean").append(')').toString()
    }
}

/*
 * Converts between JSON and XinHuNanHaoFocusListBean, whose constructor takes only data while the
 * status fields belong to VocBaseResponse. Reading collects each known key into a local, then
 * builds the bean and writes the collected status values onto it inside apply. Any field whose key
 * was absent keeps the value the new object already holds. The three integer keys share one
 * adapter and reject an explicit null, while the two string keys accept null. Writing emits all
 * six keys in a fixed order.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class XinHuNanHaoFocusListBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<XinHuNanHaoFocusListBean>() {
    /**
     * The indices returned by selectName follow this order: 0 data, 1 error_id, 2 message, 3
     * statecode, 4 request_time, 5 state_code. Here statecode feeds oldStateCode and state_code
     * feeds stateCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "error_id", "message", "statecode", "request_time", "state_code")

    private val dataAdapter: JsonAdapter<Data?> = moshi.adapter(Data::class.java, emptySet(), "data")

    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "errorID")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): XinHuNanHaoFocusListBean {
        var dataValue_: Data? = null
        var errorID: Int? = null
        var message_: String? = null
        var oldStateCode: Int? = null
        var requestTime_: String? = null
        var stateCode: Int? = null
        // These flags tell an absent string key apart from one sent as null, since both leave the
        // local null.
        var message_set = false
        var requestTime_set = false
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dataValue_ = dataAdapter.fromJson(reader)
                1 -> {
                    val tmp_errorID = integerAdapter.fromJson(reader)
                    if (tmp_errorID != null) {
                        errorID = tmp_errorID
                    } else {
                        // A JSON null for an integer status key fails the whole parse rather than
                        // being stored.
                        throw Util.unexpectedNull("errorID", "errorID", reader)
                    }
                }
                2 -> {
                    message_ = stringAdapter.fromJson(reader)
                    message_set = true
                }
                3 -> {
                    val tmp_oldStateCode = integerAdapter.fromJson(reader)
                    if (tmp_oldStateCode != null) {
                        oldStateCode = tmp_oldStateCode
                    } else {
                        throw Util.unexpectedNull("oldStateCode", "oldStateCode", reader)
                    }
                }
                4 -> {
                    requestTime_ = stringAdapter.fromJson(reader)
                    requestTime_set = true
                }
                5 -> {
                    val tmp_stateCode = integerAdapter.fromJson(reader)
                    if (tmp_stateCode != null) {
                        stateCode = tmp_stateCode
                    } else {
                        throw Util.unexpectedNull("stateCode", "stateCode", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace before the bean is built, leaving the reader
        // positioned after this object.
        reader.endObject()
        val result_ = XinHuNanHaoFocusListBean(
            data = dataValue_
        ).apply {
            // For example, {"error_id":0,"message":null,"foo":1} sets errorId to 0 and message to
            // null, skips foo, and leaves requestTime, stateCode and oldStateCode as constructed.
            this@apply.errorId = errorID ?: this.errorId
            if (message_set) {
                this@apply.message = message_
            }
            this@apply.oldStateCode = oldStateCode ?: this.oldStateCode
            if (requestTime_set) {
                this@apply.requestTime = requestTime_
            }
            this@apply.stateCode = stateCode ?: this.stateCode
        }
        return result_
    }

    override fun toJson(writer: JsonWriter, value_: XinHuNanHaoFocusListBean?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("error_id")
        integerAdapter.toJson(writer, value_.errorId)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("statecode")
        integerAdapter.toJson(writer, value_.oldStateCode)
        writer.name("request_time")
        stringAdapter.toJson(writer, value_.requestTime)
        writer.name("state_code")
        integerAdapter.toJson(writer, value_.stateCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("XinHuNanHaoFocusListBean")
        append(')')
    }
}

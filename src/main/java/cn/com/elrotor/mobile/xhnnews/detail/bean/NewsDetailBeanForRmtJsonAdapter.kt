/*
 * Reads and writes NewsDetailBeanForRmt, covering both its own data member and the status members
 * it inherits from VocBaseResponse. fromJson collects up to six values in locals, builds the
 * object from data alone, then copies the other five onto it inside apply, since those members are
 * not constructor parameters. Three Int members share one adapter and two String members share
 * another; toJson writes all six names in a fixed order.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class NewsDetailBeanForRmtJsonAdapter(moshi: Moshi) :
    JsonAdapter<NewsDetailBeanForRmt>() {

    /**
     * Index order here must match the when branches below; statecode (index 3) and state_code
     * (index 5) are distinct keys filling oldStateCode and stateCode respectively.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "data", "error_id", "message", "statecode",
            "request_time", "state_code"
        )

    private val nullableDataAdapter: JsonAdapter<Data?> =
        moshi.adapter<Data?>(
            Data::class.java,
            emptySet(), "data"
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "errorID"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "message"
    )

    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(").append("NewsDetailBeanForRmt").append(')') }

    override fun fromJson(reader: JsonReader): NewsDetailBeanForRmt {
        reader.beginObject()

        var vardata: Data? = null
        var varerrorID: Int? = null
        var varmessage: String? = null
        var varoldStateCode: Int? = null
        var varrequestTime: String? = null
        var varstateCode: Int? = null

        // These flags separate an absent key from one that was read: only a read key replaces the
        // inherited message or requestTime, whatever value the adapter returned for it.
        var message_isSet: Boolean = false
        var requestTime_isSet: Boolean = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> vardata = nullableDataAdapter.fromJson(reader)
                1 -> {
                    // A null result from the Int adapter aborts the parse through
                    // Util.unexpectedNull rather than falling back to the inherited default.
                    varerrorID = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorID", "errorID", reader)
                }
                2 -> {
                    varmessage = stringAdapter.fromJson(reader)
                    message_isSet = true
                }
                3 -> {
                    varoldStateCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldStateCode", "oldStateCode", reader)
                }
                4 -> {
                    varrequestTime = stringAdapter.fromJson(reader)
                    requestTime_isSet = true
                }
                5 -> varstateCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stateCode", "stateCode", reader)            }
        }

        reader.endObject()
        // Inherited response fields keep their defaults unless present in the JSON.
        return NewsDetailBeanForRmt(data=vardata).apply {
            // For the Int members a missing key leaves the local null and the elvis keeps the
            // default; for example {"state_code":0} sets stateCode to 0 and leaves errorId and
            // oldStateCode as constructed.
            this.errorId = varerrorID ?: this.errorId
            if (message_isSet) {
                this.message = varmessage
            }
            this.oldStateCode = varoldStateCode ?: this.oldStateCode
            if (requestTime_isSet) {
                this.requestTime = varrequestTime
            }
            this.stateCode = varstateCode ?: this.stateCode
        }
    }

    /**
     * Each call writes all six names, inherited members included, so the output carries the full
     * status set next to data.
     */
    override fun toJson(writer: JsonWriter, value_: NewsDetailBeanForRmt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)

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
}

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
    private val options: JsonReader.Options = JsonReader.Options.of("data", "errorID", "message",
        "oldStateCode", "requestTime", "stateCode")
    private val nullableMysticalFollowAdapter: JsonAdapter<PersonalFollow?> =
        moshi.adapter<PersonalFollow?>(PersonalFollow::class.java, emptySet(), "data")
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
        reader.b()
        while (reader.f()) {
            when (reader.c0(options)) {
                -1 -> {
                    reader.y0()
                    reader.B0()
                }
                0 -> data = nullableMysticalFollowAdapter.fromJson(reader)
                1 -> errorID = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("errorID", "errorID", reader)
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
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
        reader.d()
        return  PersonalFollowBeanForRmt(
            data = data).apply {
                this.errorID = errorID?:this.errorID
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
        val value = Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.c()
        writer.v("data")
        nullableMysticalFollowAdapter.toJson(writer, value.data)
        writer.v("errorID")
        longAdapter.toJson(writer, value.errorID)
        writer.v("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.v("oldStateCode")
        longAdapter.toJson(writer, value.oldStateCode)
        writer.v("requestTime")
        nullableStringAdapter.toJson(writer, value.requestTime)
        writer.v("stateCode")
        longAdapter.toJson(writer, value.stateCode)
        writer.m()
    }

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(46)
        sb.append("GeneratedJsonAdapter(").append("PersonalFollowBeanForRmt").append(')')
        return sb.toString()
    }
}

/*
 * Converts between JSON and XhnRmtNewsListBean. Only "data" goes through the constructor. The
 * other five keys fill properties inherited from VocBaseResponse, which are assigned after
 * construction, so an absent key leaves the base class's own value in place. toJson writes all six
 * keys back under the same names.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects

public class XhnRmtNewsListBeanJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<XhnRmtNewsListBean>() {
  /**
   * Both "statecode" and "state_code" are read, into oldStateCode and stateCode respectively. The
   * indexes match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "error_id", "message",
      "statecode", "request_time", "state_code")

  private val dataAdapter: JsonAdapter<Data?> = moshi.adapter(Data::class.java, emptySet(), "data")

  /**
   * Shared by error_id, statecode and state_code.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.java, emptySet(),
      "errorID")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  public override fun fromJson(reader: JsonReader): XhnRmtNewsListBean {
    var data: Data? = null
    var errorID: Int? = null
    var message: String? = null
    var oldStateCode: Int? = null
    var requestTime: String? = null
    var stateCode: Int? = null
    reader.beginObject()
    // These flags tell an absent key apart from an explicit null. For message and request_time, a
    // JSON null overwrites the inherited value, while absence keeps it.
    var requestTimeSet = false;
    var messageSet = false;
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data = dataAdapter.fromJson(reader)
        // An int key present with a null value is an error, not a reset, so a null local
        // afterwards always means the key was absent.
        1 -> errorID = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("errorID", "errorID",
            reader)
        2 -> {
          message = stringAdapter.fromJson(reader)
          messageSet = true
        }
        3 -> oldStateCode = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("oldStateCode", "oldStateCode", reader)

        4 -> {
          requestTime = stringAdapter.fromJson(reader)
          requestTimeSet = true
        }
        5 -> stateCode = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("stateCode", "stateCode", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return XhnRmtNewsListBean(
        data = data ,
    ).apply {
        // For example, {"data":null,"state_code":200} sets stateCode to 200 and leaves errorId and
        // oldStateCode at the base class values.
        this.errorId = errorID ?: this.errorId
        if(messageSet) {
            this.message = message
        }
        this.oldStateCode = oldStateCode ?: this.oldStateCode
        if(requestTimeSet) {
            this.requestTime = requestTime
        }
        this.stateCode = stateCode ?: this.stateCode
    }
  }

  /**
   * statecode is written from oldStateCode, mirroring the read side.
   */
  public override fun toJson(writer: JsonWriter, value_: XhnRmtNewsListBean?) {
    val value_ = Objects.requireNonNull<XhnRmtNewsListBean>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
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

  /**
   * 40 is the label length: 21 characters of prefix, 18 for the type name and 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("XhnRmtNewsListBean").append(')')
  }
}

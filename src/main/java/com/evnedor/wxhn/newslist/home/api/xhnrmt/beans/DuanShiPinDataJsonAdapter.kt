/*
 * Converts DuanShiPinData to and from JSON objects with Moshi. fromJson matches each key against a
 * fixed option table whose positions follow the constructor's parameter order, and parses strings,
 * the int duration and the long publish time with three delegate adapters. A bitmask records
 * whether duration appeared: if it did, the plain constructor is called; if not, Kotlin's
 * default-arguments constructor is found by reflection and cached in a shared volatile field, so
 * duration takes its default. toJson writes all 23 keys in the same fixed order.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DuanShiPinDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DuanShiPinData>() {
    /**
     * selectName returns these positions, so they must stay in step with the when branches in
     * fromJson: 0–20 are the string keys, 21 is duration and 22 is publish_time.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "userid", "username", "addtime", "content", "picture", "video",
        "classid", "classname", "title", "avator", "upvote", "comment", "location",
        "url", "is_top", "is_jing", "is_vip", "status", "class_id", "order",
        "duration", "publish_time"
    )
    /**
     * One String adapter serves all 21 string keys; the third argument only names the property in
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Boxed Integer and Long types let a JSON null be carried as null instead of being forced into
     * a primitive.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "duration")
    private val longAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "publish_time")

    /**
     * Set on the first fromJson call that lacks a duration key and reused after that; it is read
     * and written without a lock, so concurrent first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DuanShiPinData>? = null

    /**
     * Capacity 36 is the exact length of "GeneratedJsonAdapter(DuanShiPinData)", which is 21 + 14
     * + 1 characters.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("DuanShiPinData").append(')')
        }

    /**
     * Keys may arrive in any order. Unknown keys are dropped, a repeated key keeps its last value,
     * and a missing key leaves its local variable at null.
     */
    override fun fromJson(reader: JsonReader): DuanShiPinData {
        reader.beginObject()
        var id: String? = null
        var userid: String? = null
        var username: String? = null
        var addtime: String? = null
        var content: String? = null
        var picture: String? = null
        var video: String? = null
        var classid: String? = null
        var classname: String? = null
        var title: String? = null
        var avator: String? = null
        var upvote: String? = null
        var comment: String? = null
        var location: String? = null
        var url: String? = null
        var isTop: String? = null
        var isJing: String? = null
        var isVip: String? = null
        var status: String? = null
        var classId: String? = null
        var order: String? = null
        var duration: Int? = null
        var publishTime: Long? = null
        // All bits set means every defaultable parameter is still unset. Bit 21 (0x200000) belongs
        // to duration, the 22nd constructor parameter, and is cleared once that key is read.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so both the name
                    // and its value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                // 字符串字段：解析 id ~ order
                0 -> id = stringAdapter.fromJson(reader)
                1 -> userid = stringAdapter.fromJson(reader)
                2 -> username = stringAdapter.fromJson(reader)
                3 -> addtime = stringAdapter.fromJson(reader)
                4 -> content = stringAdapter.fromJson(reader)
                5 -> picture = stringAdapter.fromJson(reader)
                6 -> video = stringAdapter.fromJson(reader)
                7 -> classid = stringAdapter.fromJson(reader)
                8 -> classname = stringAdapter.fromJson(reader)
                9 -> title = stringAdapter.fromJson(reader)
                10 -> avator = stringAdapter.fromJson(reader)
                11 -> upvote = stringAdapter.fromJson(reader)
                12 -> comment = stringAdapter.fromJson(reader)
                13 -> location = stringAdapter.fromJson(reader)
                14 -> url = stringAdapter.fromJson(reader)
                15 -> isTop = stringAdapter.fromJson(reader)
                16 -> isJing = stringAdapter.fromJson(reader)
                17 -> isVip = stringAdapter.fromJson(reader)
                18 -> status = stringAdapter.fromJson(reader)
                19 -> classId = stringAdapter.fromJson(reader)
                20 -> order = stringAdapter.fromJson(reader)
                21 -> {
                    duration = intAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // reaches the object as null and is not replaced by the default 0.
                    mask0 = mask0 and 0x200000.inv() // 清除第 21 位标记
                }

                22 -> publishTime = longAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Example: input with "duration": 15 leaves mask0 as 0xFFDFFFFF, which equals
        // 0x200000.inv(), so the plain constructor receives 15. Without the key, mask0 stays -1
        // and the else branch runs.
        if (mask0 == 0x200000.inv()) {
            return DuanShiPinData(
                id, userid, username, addtime, content, picture, video, classid,
                classname, title, avator, upvote, comment, location, url, isTop,
                isJing, isVip, status, classId, order, duration, publishTime
            )
        } else {
            // 带默认值的构造
            val constructor = constructorRef ?: DuanShiPinData::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java,
                Int::class.javaObjectType, // duration
                Long::class.javaObjectType, // publishTime
                Int::class.javaPrimitiveType, // 辅助位掩码
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // The synthetic constructor takes the 23 values plus the mask and a marker. Because
            // bit 21 is still set, it ignores the null passed for duration and uses 0; the
            // trailing null fills the marker slot. The lookup matches the exact parameter list, so
            // adding, removing or retyping a property of DuanShiPinData requires changing that
            // list as well.
            return constructor.newInstance(
                id, userid, username, addtime, content, picture, video, classid,
                classname, title, avator, upvote, comment, location, url, isTop,
                isJing, isVip, status, classId, order, duration, publishTime,
                mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DuanShiPinData?) {
        // A null object is rejected here, while a null property value is passed on to its delegate
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property name is written in the option-table order, including names whose values
        // are null; classIds is written under the key "class_id".
        writer.beginObject()

        // 字符串字段：直接写入
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("userid")
        stringAdapter.toJson(writer, value_.userid)
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("addtime")
        stringAdapter.toJson(writer, value_.addtime)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("picture")
        stringAdapter.toJson(writer, value_.picture)
        writer.name("video")
        stringAdapter.toJson(writer, value_.video)
        writer.name("classid")
        stringAdapter.toJson(writer, value_.classid)
        writer.name("classname")
        stringAdapter.toJson(writer, value_.classname)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("avator")
        stringAdapter.toJson(writer, value_.avator)
        writer.name("upvote")
        stringAdapter.toJson(writer, value_.upvote)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.name("location")
        stringAdapter.toJson(writer, value_.location)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("is_top")
        stringAdapter.toJson(writer, value_.is_top)
        writer.name("is_jing")
        stringAdapter.toJson(writer, value_.is_jing)
        writer.name("is_vip")
        stringAdapter.toJson(writer, value_.is_vip)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("class_id")
        stringAdapter.toJson(writer, value_.classIds)
        writer.name("order")
        stringAdapter.toJson(writer, value_.order)

        // duration 写入（可能为 null）
        writer.name("duration")
        // A null duration is written as it is, not as 0, so reading this output back keeps it null
        // because the key is present.
        intAdapter.toJson(writer, value_.duration)

        writer.name("publish_time")
        // Closes the object opened by beginObject above; fromJson accepts these keys in any order,
        // so the fixed order here is not needed for round-tripping.
        longAdapter.toJson(writer, value_.publish_time)
        writer.endObject()
    }
}

/*
 * Converts XinHuNanHaoPersonalPageData to and from a flat JSON object of thirteen string fields
 * using Moshi. Reading matches each key against a fixed name table by index and stores the value
 * in a local. Unknown keys are skipped, and the data object is built once the JSON object closes.
 * Writing emits all thirteen names in the same order. Both directions share one string adapter.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

@StabilityInferred(parameters = 0)
class XinHuNanHaoPersonalPageDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<XinHuNanHaoPersonalPageData>() {
    /**
     * The order of these names fixes the index selectName returns, and the when branches 0 to 12
     * rely on it; inserting a name here shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("account_name", "account_id",
            "avatar", "ip", "bgimage", "desc", "certificate_name", "share_url",
            "fans", "is_focus", "supports", "news_nums", "share_title")

    /**
     * One adapter serves every field because all thirteen are Strings; "account_name" is only the
     * field name handed to Moshi.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "account_name")

    /**
     * A key absent from the input leaves its local null, and a key seen twice keeps the last value
     * read.
     */
    override fun fromJson(reader: JsonReader): XinHuNanHaoPersonalPageData {
        var account_name: String? = null
        var account_id: String? = null
        var avatar: String? = null
        var ip: String? = null
        var bgimage: String? = null
        var desc: String? = null
        var certificate_name: String? = null
        var share_url: String? = null
        var fans: String? = null
        var is_focus: String? = null
        var supports: String? = null
        var news_nums: String? = null
        var share_title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options, else its index, e.g. "fans" gives
            // 8.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader positioned at the
                    // next name, even when the skipped value is a nested object or array.
                    reader.skipValue()
                }
                0 -> account_name = stringAdapter.fromJson(reader)
                1 -> account_id = stringAdapter.fromJson(reader)
                2 -> avatar = stringAdapter.fromJson(reader)
                3 -> ip = stringAdapter.fromJson(reader)
                4 -> bgimage = stringAdapter.fromJson(reader)
                5 -> desc = stringAdapter.fromJson(reader)
                6 -> certificate_name = stringAdapter.fromJson(reader)
                7 -> share_url = stringAdapter.fromJson(reader)
                8 -> fans = stringAdapter.fromJson(reader)
                9 -> is_focus = stringAdapter.fromJson(reader)
                10 -> supports = stringAdapter.fromJson(reader)
                11 -> news_nums = stringAdapter.fromJson(reader)
                12 -> share_title = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are positional, so their order must match the data class constructor.
        return XinHuNanHaoPersonalPageData(account_name, account_id,
                avatar, ip, bgimage, desc, certificate_name, share_url, fans,
                is_focus, supports, news_nums, share_title)
    }

    override fun toJson(writer: JsonWriter, value_: XinHuNanHaoPersonalPageData?) {
        // A null value fails here before anything is written; null handling belongs to a
        // nullSafe() wrapper around this adapter.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("account_name")
        stringAdapter.toJson(writer, value_!!.account_name)
        writer.name("account_id")
        stringAdapter.toJson(writer, value_.account_id)
        writer.name("avatar")
        stringAdapter.toJson(writer, value_.avatar)
        writer.name("ip")
        stringAdapter.toJson(writer, value_.ip)
        writer.name("bgimage")
        stringAdapter.toJson(writer, value_.bgimage)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("certificate_name")
        stringAdapter.toJson(writer, value_.certificate_name)
        writer.name("share_url")
        stringAdapter.toJson(writer, value_.share_url)
        writer.name("fans")
        stringAdapter.toJson(writer, value_.fans)
        writer.name("is_focus")
        stringAdapter.toJson(writer, value_.is_focus)
        writer.name("supports")
        stringAdapter.toJson(writer, value_.supports)
        writer.name("news_nums")
        stringAdapter.toJson(writer, value_.news_nums)
        writer.name("share_title")
        stringAdapter.toJson(writer, value_.share_title)
        writer.endObject()
    }


    override fun toString(): String {
        // 49 is only the initial capacity and exactly fits
        // "GeneratedJsonAdapter(XinHuNanHaoPersonalPageData)".
        val s = StringBuilder(49).append("GeneratedJsonAdapter(").append("XinHuNanHaoPersonalPageData")
                .append(')').toString()

        return s
    }

    companion object {
        const val stableBits: Int = 8
    }
}

/*
 * Converts between JSON and FocusData, keeping the is_focus default of 0 when the key is absent.
 * Reading records in mask0 whether the key was seen. If it was, the public constructor receives
 * the read value, even null. Otherwise a default-aware constructor found by reflection is called
 * with the mask, so the default applies. That constructor is looked up once and cached in
 * constructorRef.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class FocusDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FocusData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_focus")

    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "is_focus")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; a race at worst
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FocusData>? = null

    override fun fromJson(reader: JsonReader): FocusData {
        var isFocusValue_: Int? = 0
        // All bits set means every parameter still needs its default, and bit 0 stands for
        // is_focus.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isFocusValue_ = integerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"is_focus":1} gives mask0 0xfffffffe and FocusData(1), while {} leaves
        // mask0 at -1, so the reflective path runs and is_focus becomes 0.
        return if (mask0 == 0xfffffffe.toInt()) {
            FocusData(
                isFocusValue_
            )
        } else {
            val localConstructorRef = constructorRef
            val constructor = localConstructorRef ?: FocusData::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            constructor.newInstance(
                isFocusValue_,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FocusData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_focus")
        integerAdapter.toJson(writer, value_.is_focus)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("FocusData")
        append(')')
    }
}

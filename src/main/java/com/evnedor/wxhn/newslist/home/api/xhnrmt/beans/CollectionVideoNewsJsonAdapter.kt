/*
 * Reads and writes CollectionVideoNews: three boxed Int counts and a list of XhnRmtNewsItem.
 * fromJson collects the keys into locals and builds the data class after the closing brace. toJson
 * writes total, per_page, last_page and data in that order. A missing or null key gives a null
 * property.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@StabilityInferred(parameters = 0)
class CollectionVideoNewsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CollectionVideoNews>() {
  private val options: JsonReader.Options = JsonReader.Options.of("total", "per_page", "last_page",
      "data")

  /**
   * One adapter is shared by all three counts; "total" only names the key in Moshi's lookup error
   * messages.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "total")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi builds a List adapter that decodes
   * every array element with the XhnRmtNewsItem adapter. Passing List::class.java alone would lose
   * that element type. An empty array yields an empty list, not null.
   */
  private val listAdapter: JsonAdapter<List<XhnRmtNewsItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, XhnRmtNewsItem::class.java),
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): CollectionVideoNews {
    reader.beginObject()
    var total: Int? = null
    var perPage: Int? = null
    var lastPage: Int? = null
    var `data`: List<XhnRmtNewsItem>? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> total = this.integerAdapter.fromJson(reader)
        1 -> perPage = this.integerAdapter.fromJson(reader)
        2 -> lastPage = this.integerAdapter.fromJson(reader)
        3 -> `data` = this.listAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CollectionVideoNews(
        total = total,
        per_page = perPage,
        last_page = lastPage,
        data = `data`,
    )
  }

  override fun toJson(writer: JsonWriter, value: CollectionVideoNews?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total")
    this.integerAdapter.toJson(writer, value.total)
    writer.name("per_page")
    this.integerAdapter.toJson(writer, value.per_page)
    writer.name("last_page")
    this.integerAdapter.toJson(writer, value.last_page)
    writer.name("data")
    this.listAdapter.toJson(writer, value.`data`)
    writer.endObject()
  }

  /**
   * 41 is 21 for the prefix, 19 for "CollectionVideoNews" and 1 for ")".
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CollectionVideoNews").append(')')
    }
}

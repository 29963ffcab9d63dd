/*
 * Reads and writes CollectionVideo, which is a flag plus two nested objects. The constructor asks
 * Moshi for a boxed Boolean adapter and for adapters of CollectionVideoData and
 * CollectionVideoNews. Each nested object is handed whole to its own adapter in the middle of this
 * object's key loop. Unknown keys are skipped, and absent keys stay null.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class CollectionVideoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CollectionVideo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_collection", "collection",
      "news")

  /**
   * Boxed Boolean keeps a JSON null as null. JsonReader.nextBoolean accepts only true or false, so
   * 1 or "true" fails.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "is_collection")

  private val dataAdapter: JsonAdapter<CollectionVideoData?> =
      moshi.adapter(CollectionVideoData::class.java, emptySet(), "collection")

  private val newsAdapter: JsonAdapter<CollectionVideoNews?> =
      moshi.adapter(CollectionVideoNews::class.java, emptySet(), "news")

  override fun fromJson(reader: JsonReader): CollectionVideo {
    reader.beginObject()
    var isCollection: Boolean? = null
    var collection: CollectionVideoData? = null
    var news: CollectionVideoNews? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> isCollection = this.booleanAdapter.fromJson(reader)
        1 -> collection = this.dataAdapter.fromJson(reader)
        2 -> news = this.newsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CollectionVideo(
        is_collection = isCollection,
        collection = collection,
        news = news,
    )
  }

  override fun toJson(writer: JsonWriter, value: CollectionVideo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_collection")
    this.booleanAdapter.toJson(writer, value.is_collection)
    writer.name("collection")
    this.dataAdapter.toJson(writer, value.collection)
    writer.name("news")
    this.newsAdapter.toJson(writer, value.news)
    writer.endObject()
  }

  /**
   * 37 is 21 for the prefix, 15 for "CollectionVideo" and 1 for ")".
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CollectionVideo").append(')')
    }
}

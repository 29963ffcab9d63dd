/*
 * Reads and writes ListCardData as a JSON object of eighteen keys. fromJson walks the object once
 * and uses the Options table to turn each key into an index. It stores the value in a local
 * through one of five shared child adapters, then builds the data class after endObject. toJson
 * emits the same eighteen keys in table order through the same child adapters. Keys not in the
 * table are skipped, and keys that never appear leave their property null.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ListCardDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ListCardData>() {
  /**
   * A key's position in this list is its case number in fromJson's when block, so reordering or
   * inserting a key without renumbering those cases would store values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "class_id", "data_type",
      "hotnews_icon", "isLoadMore", "module_id", "more_url", "show_class", "show_num", "title_icon",
      "ui_type", "group_id", "scheme", "class_type", "collection_id", "collection_title",
      "collection_url", "auto_scroll")

  private val dataAdapter: JsonAdapter<List<XhnRmtNewsItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, XhnRmtNewsItem::class.java), emptySet(), "data")

  /**
   * Elements are read with Moshi's adapter for Any, so a JSON array such as [3] becomes a list
   * holding the Double 3.0, and nested objects become maps.
   */
  private val classIdAdapter: JsonAdapter<List<Any>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "classId")

  /**
   * Requested for the boxed Integer class to match the Int? type declared here. dataType,
   * showClass, showNum and autoScroll all share this one adapter.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "dataType")

  /**
   * Shared by all ten String properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "hotnewsIcon")

  /**
   * Serves both groupId and collection_id.
   */
  private val stringListAdapter: JsonAdapter<List<String?>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "groupId")

  /**
   * Capacity 34 equals the 21-character prefix plus the 12-character type name and ')'.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ListCardData").append(')') }

  override fun fromJson(reader: JsonReader): ListCardData {
    var data: List<XhnRmtNewsItem>? = null
    var classId: List<Any>? = null
    var dataType: Int? = null
    var hotnewsIcon: String? = null
    var isLoadMore: String? = null
    var moduleId: String? = null
    var moreUrl: String? = null
    var showClass: Int? = null
    var showNum: Int? = null
    var titleIcon: String? = null
    var uiType: String? = null
    var groupId: List<String?>? = null
    var scheme: String? = null
    var classType: String? = null
    var collectionId: List<String?>? = null
    var collectionTitle: String? = null
    var collectionUrl: String? = null
    var autoScroll: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key missing from options. Skipping both the name and its value
      // leaves the reader at the next key; without skipValue, the value would be read as the next
      // name.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key is read again, and its later value replaces the earlier one.
        0 -> data = dataAdapter.fromJson(reader)
        1 -> classId = classIdAdapter.fromJson(reader)
        2 -> dataType = integerAdapter.fromJson(reader)
        3 -> hotnewsIcon = stringAdapter.fromJson(reader)
        4 -> isLoadMore = stringAdapter.fromJson(reader)
        5 -> moduleId = stringAdapter.fromJson(reader)
        6 -> moreUrl = stringAdapter.fromJson(reader)
        7 -> showClass = integerAdapter.fromJson(reader)
        8 -> showNum = integerAdapter.fromJson(reader)
        9 -> titleIcon = stringAdapter.fromJson(reader)
        10 -> uiType = stringAdapter.fromJson(reader)
        11 -> groupId = stringListAdapter.fromJson(reader)
        12 -> scheme = stringAdapter.fromJson(reader)
        13 -> classType = stringAdapter.fromJson(reader)
        14 -> collectionId = stringListAdapter.fromJson(reader)
        15 -> collectionTitle = stringAdapter.fromJson(reader)
        16 -> collectionUrl = stringAdapter.fromJson(reader)
        17 -> autoScroll = integerAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // The local camelCase names are passed to the collection_ constructor parameters here, so
    // renaming one of those properties means changing this call as well.
    return ListCardData(
        data = data,
        classId = classId,
        dataType = dataType,
        hotnewsIcon = hotnewsIcon,
        isLoadMore = isLoadMore,
        moduleId = moduleId,
        moreUrl = moreUrl,
        showClass = showClass,
        showNum = showNum,
        titleIcon = titleIcon,
        uiType = uiType,
        groupId = groupId,
        scheme = scheme,
        classType = classType,
        collection_id = collectionId,
        collection_title = collectionTitle,
        collection_url = collectionUrl,
        autoScroll = autoScroll
    )
  }

  override fun toJson(writer: JsonWriter, value_: ListCardData?) {
    // A null top-level value is rejected here. Wrapping the adapter with nullSafe() handles null
    // before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eighteen names are written even when a property is null, and the matching child adapter
    // receives that null.
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("class_id")
    classIdAdapter.toJson(writer, value_.classId)
    writer.name("data_type")
    integerAdapter.toJson(writer, value_.dataType)
    writer.name("hotnews_icon")
    stringAdapter.toJson(writer, value_.hotnewsIcon)
    writer.name("isLoadMore")
    stringAdapter.toJson(writer, value_.isLoadMore)
    writer.name("module_id")
    stringAdapter.toJson(writer, value_.moduleId)
    writer.name("more_url")
    stringAdapter.toJson(writer, value_.moreUrl)
    writer.name("show_class")
    integerAdapter.toJson(writer, value_.showClass)
    writer.name("show_num")
    integerAdapter.toJson(writer, value_.showNum)
    writer.name("title_icon")
    stringAdapter.toJson(writer, value_.titleIcon)
    writer.name("ui_type")
    stringAdapter.toJson(writer, value_.uiType)
    writer.name("group_id")
    stringListAdapter.toJson(writer, value_.groupId)
    writer.name("scheme")
    stringAdapter.toJson(writer, value_.scheme)
    writer.name("class_type")
    stringAdapter.toJson(writer, value_.classType)
    writer.name("collection_id")
    stringListAdapter.toJson(writer, value_.collection_id)
    writer.name("collection_title")
    stringAdapter.toJson(writer, value_.collection_title)
    writer.name("collection_url")
    stringAdapter.toJson(writer, value_.collection_url)
    writer.name("auto_scroll")
    integerAdapter.toJson(writer, value_.autoScroll)
    writer.endObject()
  }
}

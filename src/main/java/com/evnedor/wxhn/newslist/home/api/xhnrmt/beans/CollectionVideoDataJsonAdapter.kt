/*
 * Converts between a JSON object and CollectionVideoData with Moshi's streaming reader and writer.
 * The constructor gets one shared String adapter and one shared boxed Int adapter from Moshi.
 * fromJson walks the object's keys and uses the index that selectName returns against the options
 * table to store each value in a local. It builds the data class once the object is closed. toJson
 * writes the same 32 keys back in table order, and a key that never appears leaves its property
 * null.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class CollectionVideoDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CollectionVideoData>() {
  /**
   * A name's position in this list is the number selectName returns, so the list must stay in step
   * with the branches in fromJson. Inserting "foo" before "title" would shift title to 2 and feed
   * it into description. Matching is exact and case-sensitive, so "picUrl" does not match
   * "PicUrl". Any unmatched key goes to the -1 branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
      "PicUrl", "IP", "PV", "IsChecked", "EditorID", "Editor", "orders", "pubtime", "addtime",
      "show_type", "org_id", "newsid", "module", "Arttype", "is_leader", "leader_id", "leader_name",
      "leader_level", "is_custom", "custom_style", "lanmustyle", "cate_dispaly", "listtype",
      "listshoworder", "editor_dept_id", "upvote", "url", "share_desc", "share_img")

  /**
   * One String adapter serves every text key, and the "id" argument only labels Moshi's error
   * message if no adapter can be found. Its nullable type lets a JSON null come back as null
   * instead of failing.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * javaObjectType asks for a boxed Integer rather than a primitive int, so a JSON null yields
   * null. Reading goes through JsonReader.nextInt, which also accepts a numeric string such as
   * "12". It fails on 3.5 or "abc", and that aborts the whole parse.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "IP")

  override fun fromJson(reader: JsonReader): CollectionVideoData {
    reader.beginObject()
    // Each local starts null and is set only when its key is seen; if a key appears twice, the
    // later value wins.
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var picUrl: String? = null
    var ip: Int? = null
    var pv: Int? = null
    var isChecked: Int? = null
    var editorId: Int? = null
    var editor: String? = null
    var orders: Int? = null
    var pubtime: String? = null
    var addtime: String? = null
    var showType: Int? = null
    var orgId: Int? = null
    var newsid: String? = null
    var module: String? = null
    var arttype: Int? = null
    var isLeader: Int? = null
    var leaderId: Int? = null
    var leaderName: String? = null
    var leaderLevel: Int? = null
    var isCustom: Int? = null
    var customStyle: String? = null
    var lanmustyle: Int? = null
    var cateDispaly: Int? = null
    var listtype: Int? = null
    var listshoworder: Int? = null
    var editorDeptId: Int? = null
    var upvote: Int? = null
    var url: String? = null
    var shareDesc: String? = null
    var shareImg: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> id = this.stringAdapter.fromJson(reader)
        1 -> title = this.stringAdapter.fromJson(reader)
        2 -> description = this.stringAdapter.fromJson(reader)
        3 -> picUrl = this.stringAdapter.fromJson(reader)
        4 -> ip = this.intAdapter.fromJson(reader)
        5 -> pv = this.intAdapter.fromJson(reader)
        6 -> isChecked = this.intAdapter.fromJson(reader)
        7 -> editorId = this.intAdapter.fromJson(reader)
        8 -> editor = this.stringAdapter.fromJson(reader)
        9 -> orders = this.intAdapter.fromJson(reader)
        10 -> pubtime = this.stringAdapter.fromJson(reader)
        11 -> addtime = this.stringAdapter.fromJson(reader)
        12 -> showType = this.intAdapter.fromJson(reader)
        13 -> orgId = this.intAdapter.fromJson(reader)
        14 -> newsid = this.stringAdapter.fromJson(reader)
        15 -> module = this.stringAdapter.fromJson(reader)
        16 -> arttype = this.intAdapter.fromJson(reader)
        17 -> isLeader = this.intAdapter.fromJson(reader)
        18 -> leaderId = this.intAdapter.fromJson(reader)
        19 -> leaderName = this.stringAdapter.fromJson(reader)
        20 -> leaderLevel = this.intAdapter.fromJson(reader)
        21 -> isCustom = this.intAdapter.fromJson(reader)
        22 -> customStyle = this.stringAdapter.fromJson(reader)
        23 -> lanmustyle = this.intAdapter.fromJson(reader)
        24 -> cateDispaly = this.intAdapter.fromJson(reader)
        25 -> listtype = this.intAdapter.fromJson(reader)
        26 -> listshoworder = this.intAdapter.fromJson(reader)
        27 -> editorDeptId = this.intAdapter.fromJson(reader)
        28 -> upvote = this.intAdapter.fromJson(reader)
        29 -> url = this.stringAdapter.fromJson(reader)
        30 -> shareDesc = this.stringAdapter.fromJson(reader)
        31 -> shareImg = this.stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves the name unconsumed when it returns -1, so skipName must come first.
          // skipValue then discards the whole value, including nested objects or arrays, so an
          // unexpected key does not stop the parse.
          reader.skipValue()
        }
      }
    }
    // endObject requires the reader to be at the closing brace and leaves it after this object for
    // any enclosing adapter.
    reader.endObject()
    // Named arguments map each local to the property spelled as in the JSON, for example picUrl to
    // PicUrl, so the order of these lines does not matter.
    return CollectionVideoData(
        id = id,
        title = title,
        description = description,
        PicUrl = picUrl,
        IP = ip,
        PV = pv,
        IsChecked = isChecked,
        EditorID = editorId,
        Editor = editor,
        orders = orders,
        pubtime = pubtime,
        addtime = addtime,
        show_type = showType,
        org_id = orgId,
        newsid = newsid,
        module = module,
        Arttype = arttype,
        is_leader = isLeader,
        leader_id = leaderId,
        leader_name = leaderName,
        leader_level = leaderLevel,
        is_custom = isCustom,
        custom_style = customStyle,
        lanmustyle = lanmustyle,
        cate_dispaly = cateDispaly,
        listtype = listtype,
        listshoworder = listshoworder,
        editor_dept_id = editorDeptId,
        upvote = upvote,
        url = url,
        share_desc = shareDesc,
        share_img = shareImg,
    )
  }

  override fun toJson(writer: JsonWriter, value: CollectionVideoData?) {
    // A null value cannot be written here; a caller that wants a JSON null must wrap this adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as the options table. With Moshi's default serializeNulls off,
    // a null property drops its pending name, so null fields are left out rather than written as
    // null.
    writer.beginObject()
    writer.name("id")
    this.stringAdapter.toJson(writer, value.id)
    writer.name("title")
    this.stringAdapter.toJson(writer, value.title)
    writer.name("description")
    this.stringAdapter.toJson(writer, value.description)
    writer.name("PicUrl")
    this.stringAdapter.toJson(writer, value.PicUrl)
    writer.name("IP")
    this.intAdapter.toJson(writer, value.IP)
    writer.name("PV")
    this.intAdapter.toJson(writer, value.PV)
    writer.name("IsChecked")
    this.intAdapter.toJson(writer, value.IsChecked)
    writer.name("EditorID")
    this.intAdapter.toJson(writer, value.EditorID)
    writer.name("Editor")
    this.stringAdapter.toJson(writer, value.Editor)
    writer.name("orders")
    this.intAdapter.toJson(writer, value.orders)
    writer.name("pubtime")
    this.stringAdapter.toJson(writer, value.pubtime)
    writer.name("addtime")
    this.stringAdapter.toJson(writer, value.addtime)
    writer.name("show_type")
    this.intAdapter.toJson(writer, value.show_type)
    writer.name("org_id")
    this.intAdapter.toJson(writer, value.org_id)
    writer.name("newsid")
    this.stringAdapter.toJson(writer, value.newsid)
    writer.name("module")
    this.stringAdapter.toJson(writer, value.module)
    writer.name("Arttype")
    this.intAdapter.toJson(writer, value.Arttype)
    writer.name("is_leader")
    this.intAdapter.toJson(writer, value.is_leader)
    writer.name("leader_id")
    this.intAdapter.toJson(writer, value.leader_id)
    writer.name("leader_name")
    this.stringAdapter.toJson(writer, value.leader_name)
    writer.name("leader_level")
    this.intAdapter.toJson(writer, value.leader_level)
    writer.name("is_custom")
    this.intAdapter.toJson(writer, value.is_custom)
    writer.name("custom_style")
    this.stringAdapter.toJson(writer, value.custom_style)
    writer.name("lanmustyle")
    this.intAdapter.toJson(writer, value.lanmustyle)
    writer.name("cate_dispaly")
    this.intAdapter.toJson(writer, value.cate_dispaly)
    writer.name("listtype")
    this.intAdapter.toJson(writer, value.listtype)
    writer.name("listshoworder")
    this.intAdapter.toJson(writer, value.listshoworder)
    writer.name("editor_dept_id")
    this.intAdapter.toJson(writer, value.editor_dept_id)
    writer.name("upvote")
    this.intAdapter.toJson(writer, value.upvote)
    writer.name("url")
    this.stringAdapter.toJson(writer, value.url)
    writer.name("share_desc")
    this.stringAdapter.toJson(writer, value.share_desc)
    writer.name("share_img")
    this.stringAdapter.toJson(writer, value.share_img)
    writer.endObject()
  }

  /**
   * The capacity 41 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 19 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CollectionVideoData").append(')')
    }
}

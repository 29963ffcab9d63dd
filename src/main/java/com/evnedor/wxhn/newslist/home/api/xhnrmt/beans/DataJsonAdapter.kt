/*
 * Converts between JSON objects and Data by hand, using Moshi's streaming reader and writer.
 * fromJson matches each key by its index in options, passes the value to a per-type adapter, and
 * builds Data once the object closes. toJson writes the ten keys in a fixed order. Field adapters
 * are fetched once, at construction, and shared between fields of the same type. The options list,
 * the when branches and the toJson names must therefore stay aligned.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DataJsonAdapter(
	moshi: Moshi
) : JsonAdapter<Data>() {

	/**
	 * Index order here is the contract with the when in fromJson: 0 is news and 9 is share_img, so
	 * inserting a key shifts every later branch.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("news", "city",
			"data", "list_version", "menu", "rtime", "total", "totalpages", "share_desc",
			"share_img")

	private val newsItemAdapter: JsonAdapter<XhnRmtNewsItem?> = moshi.adapter(XhnRmtNewsItem::class.java,
			emptySet(), "news")

	/**
	 * Serves both city and data, since both are lists of XhnRmtNewsItem; the last argument only
	 * names the field in error messages.
	 */
	private val cityListAdapter: JsonAdapter<List<XhnRmtNewsItem>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, XhnRmtNewsItem::class.java),
			emptySet(), "city")

	private val listVersionAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
			emptySet(), "listVersion")

	private val menuListAdapter: JsonAdapter<List<MenuForXhnRmt>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, MenuForXhnRmt::class.java),
			emptySet(), "menu")

	/**
	 * Reused for rtime, total and totalpages; javaObjectType asks for a boxed Integer so a
	 * nullable value fits.
	 */
	private val rtimeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
			"rtime")

	private val shareDescAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "share_desc")

	/**
	 * Capacity 26 is the exact output length: 20 characters for GeneratedJsonAdapter, two
	 * parentheses and four for Data.
	 */
	override fun toString(): String = buildString(26) {
			append("GeneratedJsonAdapter(").append("Data").append(')') }

	override fun fromJson(reader: JsonReader): Data {
		var newsItem: XhnRmtNewsItem? = null
		var cityList: List<XhnRmtNewsItem>? = null
		var dataList: List<XhnRmtNewsItem>? = null
		var listVersion: Long? = null
		var menuList: List<MenuForXhnRmt>? = null
		var rtime: Int? = null
		var total: Int? = null
		var totalPages: Int? = null
		var shareDesc: String? = null
		var shareImg: String? = null
		reader.beginObject()
		// Keys absent from the input leave their local at null, and a repeated key keeps its last
		// value.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> newsItem = newsItemAdapter.fromJson(reader)
				1 -> cityList = cityListAdapter.fromJson(reader)
				2 -> dataList = cityListAdapter.fromJson(reader)
				3 -> listVersion = listVersionAdapter.fromJson(reader)
				4 -> menuList = menuListAdapter.fromJson(reader)
				5 -> rtime = rtimeAdapter.fromJson(reader)
				6 -> total = rtimeAdapter.fromJson(reader)
				7 -> totalPages = rtimeAdapter.fromJson(reader)
				8 -> shareDesc = shareDescAdapter.fromJson(reader)
				9 -> shareImg = shareDescAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		// No presence check follows, so an empty object {} yields Data with all ten fields null.
		reader.endObject()
		return Data(
			news = newsItem,
			city = cityList,
			data = dataList,
			listVersion = listVersion,
			menu = menuList,
			rtime = rtime,
			total = total,
			totalpages = totalPages,
			share_desc = shareDesc,
			share_img = shareImg
		)
	}

	override fun toJson(writer: JsonWriter, value: Data?) {
		if (value == null) {
			// A null Data is rejected rather than written as JSON null; callers who need null
			// output wrap the adapter with nullSafe().
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("news")
		newsItemAdapter.toJson(writer, value.news)
		writer.name("city")
		cityListAdapter.toJson(writer, value.city)
		writer.name("data")
		cityListAdapter.toJson(writer, value.data)
		writer.name("list_version")
		listVersionAdapter.toJson(writer, value.listVersion)
		writer.name("menu")
		menuListAdapter.toJson(writer, value.menu)
		writer.name("rtime")
		rtimeAdapter.toJson(writer, value.rtime)
		writer.name("total")
		rtimeAdapter.toJson(writer, value.total)
		writer.name("totalpages")
		rtimeAdapter.toJson(writer, value.totalpages)
		writer.name("share_desc")
		shareDescAdapter.toJson(writer, value.share_desc)
		writer.name("share_img")
		shareDescAdapter.toJson(writer, value.share_img)
		writer.endObject()
	}
}

/*
 * Sealed family of Moshi-mapped data classes, one per kind of home-list module, so code holding a
 * Module can branch over a closed set of variants with an exhaustive when. Most variants pair a
 * title and a show_title flag with a typed data payload, and the @Json annotations bind each
 * property to its JSON key.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json

sealed class Module {
    /**
     * Carries only the title fields and no payload.
     */
    data class BaseModule(
        @Json(name = "title") val title: String?,
        @Json(name = "show_title") val showTitle: Boolean?
    ) : Module()

    /**
     * data is the only non-nullable payload in the hierarchy, so a banner is expected to arrive
     * with a data object.
     */
    data class BannerBean(
        @Json(name = "data") val data: XhnRmtBannerData,
        @Json(name = "title") val title: String?,
        @Json(name = "show_title") val showTitle: Boolean?
    ) : Module()

    data class FunctionEntrances(
        @Json(name = "data") val data: FunctionData?,
        @Json(name = "title") val title: String?,
        @Json(name = "show_title") val showTitle: Boolean?
    ) : Module()

    data class News(
        @Json(name = "data") val data: XhnRmtNewsItem?,
        @Json(name = "title") val title: String?,
        @Json(name = "show_title") val showTitle: Boolean?
    ) : Module()

    data class HeXinYaoWen(
        @Json(name = "data") val data: HeXinYaoWenData?,
        @Json(name = "title") val title: String?,
        @Json(name = "show_title") val showTitle: Boolean?
    ) : Module()

    /**
     * Shares the ListCardData payload with MainEditorCard, CityListCard and JingXuan, so those
     * four differ only in their extra fields and in which subclass they are decoded into.
     */
    data class TwentyForHoursListCard(
        @Json(name = "data") val data: ListCardData?,
        @Json(name = "title") val title: String?,
        @Json(name = "show_title") val showTitle: Boolean?,
    ) : Module()

    data class MainEditorCard(
        @Json(name = "data") val data: ListCardData?,
        @Json(name = "title") val title: String?,
        @Json(name = "show_title") val showTitle: Boolean?
    ) : Module()

    /**
     * module_type appears on this list card alone.
     */
    data class CityListCard(
        @Json(name = "data") val data: ListCardData?,
        @Json(name = "title") val title: String?,
        @Json(name = "show_title") val showTitle: Boolean?,
        @Json(name = "module_type") val moduleType: String?
    ) : Module()

    /**
     * Adds a collection reference: collection_id is a JSON array of strings, next to a collection
     * title and URL.
     */
    data class JingXuan(
        @Json(name = "data") val data: ListCardData?,
        @Json(name = "title") val title: String?,
        @Json(name = "show_title") val showTitle: Boolean?,
        @Json(name = "collection_id") val collection_id: List<String>?,
        @Json(name = "collection_title") val collection_title: String?,
        @Json(name = "collection_url") val collection_url: String?
    ) : Module()

    /**
     * index is typed as a string, not a number, and unlike its siblings this module also has its
     * own id, lock flag and content text.
     */
    data class DuanShiPin(
        @Json(name = "data") val data: XhnRmtDuanShiPinData?,
        @Json(name = "id") val id: String?,
        @Json(name = "lock") val lock: Boolean?,
        @Json(name = "title") val title: String?,
        @Json(name = "content") val content: String?,
        @Json(name = "index") val index: String?,
        @Json(name = "show_title") val showTitle: Boolean?
    ) : Module()


    /**
     * Has an id but no show_title key, unlike every other variant.
     */
    data class XinHuNanHaoRecommend(
        @Json(name = "id") val id: String?,
        @Json(name = "title") val title: String?,
        @Json(name = "data") val data: XinHuNanHaoRecommendData?,
    ) : Module()
}

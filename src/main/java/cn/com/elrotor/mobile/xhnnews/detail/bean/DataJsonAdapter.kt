/*
 * Converts Data to and from JSON, one key at a time. Each of the 46 JSON names in options has a
 * numbered branch in fromJson and a matching write in toJson. Values go to shared adapters, one
 * per value type: strings, boxed Ints, Longs and untyped lists, plus typed adapters for ad lists,
 * tuji lists, Video, Media and Topic. fromJson fills nullable locals and calls the Data
 * constructor once, after the object closes; toJson writes the same keys back in options order.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {

    /**
     * A name's position in this list is the index selectName returns, and fromJson's branches 0 to
     * 45 depend on it. Inserting a name anywhere but the end shifts every later branch onto the
     * wrong field. Each new key needs an entry here, a branch in fromJson and a write in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "author", "can_comment", "can_support", "class_id", "class_name", "comment_number",
            "content_base64", "content_images", "description", "editor", "file", "h5_content",
            "css_type", "is_collect", "news_type", "picture_url", "publish_time", "pv", "share_desc",
            "share_img", "source", "support_number", "tid", "title", "url", "version", "wx_content_base64",
            "icon_like", "icon_liked", "huati", "ad", "editor_text", "tuji", "read_number", "read_string",
            "is_goushou", "channel_id", "channel_type", "channel_name","content_audio","content_video",
            "video", "is_media", "media", "is_topic", "topic"
    )

    

      /**
       * One String adapter serves every string field; the trailing name only labels it in Moshi's
       * diagnostics and does not tie it to author.
       */
      private val stringAdapter : JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "author")


      /**
       * javaObjectType requests the boxed Integer adapter so the Int? fields can use it. A number
       * outside Int range, such as 3000000000, fails here, whereas publish_time goes through the
       * Long adapter below.
       */
      private val integerAdapter : JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
      kotlin.collections.emptySet(), "canComment")


    
    /**
     * Shared by content_images, file, huati, content_audio and content_video. With Any as the
     * element type, Moshi returns generic values (maps, lists, strings, doubles, booleans) rather
     * than beans, so callers must cast the elements.
     */
    private val objectListAdapter : JsonAdapter<List<Any>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java),
        kotlin.collections.emptySet(), "contentImages")

    

      /**
       * Used only for publish_time, the single field read as Long, so that field accepts values
       * beyond Int.MAX_VALUE (2147483647).
       */
      private val longAdapter : JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType,
      kotlin.collections.emptySet(), "publishTime")


    
    /**
     * Decodes the JSON key "ad" into adList and hands each element to the adapter Moshi holds for
     * Ad.
     */
    private val adListAdapter : JsonAdapter<List<Ad>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Ad::class.java),
        kotlin.collections.emptySet(), "adList")

    
    /**
     * tuji is the one list given a typed element adapter (TujiForRmt), unlike the untyped lists
     * above.
     */
    private val tujiListAdapter : JsonAdapter<List<TujiForRmt>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TujiForRmt::class.java),
        kotlin.collections.emptySet(), "tuji")


    
    /**
     * Video, Media and Topic each go through Moshi's own adapter for that class; Media's keys are
     * account_id, account_name and avatar.
     */
    private val videoAdapter : JsonAdapter<Video?> = moshi.adapter(Video::class.java,
    kotlin.collections.emptySet(), "video")


    
    private val mediaAdapter : JsonAdapter<Media?> = moshi.adapter(Media::class.java,
        kotlin.collections.emptySet(), "media")

    
    private val topicAdapter : JsonAdapter<Topic?> = moshi.adapter(Topic::class.java,
        kotlin.collections.emptySet(), "topic")


    /**
     * Every field starts as null and is set only when its key appears. A missing key therefore
     * stays null, and a key repeated within the object keeps its last value. Example:
     * {"title":"A","ad":[],"x":1} yields title "A", adList as an empty list, and null for every
     * other property.
     */
    override fun fromJson(reader: JsonReader): Data {
        var author: String? = null
        var can_comment: Int? = null
        var can_support: Int? = null
        var class_id: String? = null
        var class_name: String? = null
        var comment_number: Int? = null
        var content_base64: String? = null
        var content_images: List<Any>? = null
        var description: String? = null
        var editor: String? = null
        var file: List<Any>? = null
        var h5_content: String? = null
        var css_type: Int? = null
        var is_collect: Int? = null
        var news_type: Int? = null
        var picture_url: String? = null
        var publish_time: Long? = null
        var pv: String? = null
        var share_desc: String? = null
        var share_img: String? = null
        var source: String? = null
        var support_number: Int? = null
        var tid: String? = null
        var title: String? = null
        var url: String? = null
        var version: String? = null
        var wx_content_base64: String? = null
        var icon_like: String? = null
        var icon_liked: String? = null
        var huati: List<Any>? = null
        var ad: List<Ad>? = null
        var editor_text: String? = null
        var tuji: List<TujiForRmt>? = null
        var read_number: Int? = null
        var read_string: String? = null
        var is_goushou: Int? = null
        var channel_id: String? = null
        var channel_type: String? = null
        var channel_name: String? = null
        var content_audio: List<Any>? = null
        var content_video: List<Any>? = null
        var video: Video? = null
        var is_media: Int? = null
        var media: Media? = null
        var is_topic: Int? = null
        var topic: Topic? = null

        // beginObject requires a JSON object here; an array or a string throws before any field is
        // read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> author = stringAdapter.fromJson(reader)
                1 -> can_comment = integerAdapter.fromJson(reader)
                2 -> can_support = integerAdapter.fromJson(reader)
                3 -> class_id = stringAdapter.fromJson(reader)
                4 -> class_name = stringAdapter.fromJson(reader)
                5 -> comment_number = integerAdapter.fromJson(reader)
                6 -> content_base64 = stringAdapter.fromJson(reader)
                7 -> content_images = objectListAdapter.fromJson(reader)
                8 -> description = stringAdapter.fromJson(reader)
                9 -> editor = stringAdapter.fromJson(reader)
                10 -> file = objectListAdapter.fromJson(reader)
                11 -> h5_content = stringAdapter.fromJson(reader)
                12 -> css_type = integerAdapter.fromJson(reader)
                13 -> is_collect = integerAdapter.fromJson(reader)
                14 -> news_type = integerAdapter.fromJson(reader)
                15 -> picture_url = stringAdapter.fromJson(reader)
                16 -> publish_time = longAdapter.fromJson(reader)
                17 -> pv = stringAdapter.fromJson(reader)
                18 -> share_desc = stringAdapter.fromJson(reader)
                19 -> share_img = stringAdapter.fromJson(reader)
                20 -> source = stringAdapter.fromJson(reader)
                21 -> support_number = integerAdapter.fromJson(reader)
                22 -> tid = stringAdapter.fromJson(reader)
                23 -> title = stringAdapter.fromJson(reader)
                24 -> url = stringAdapter.fromJson(reader)
                25 -> version = stringAdapter.fromJson(reader)
                26 -> wx_content_base64 = stringAdapter.fromJson(reader)
                27 -> icon_like = stringAdapter.fromJson(reader)
                28 -> icon_liked = stringAdapter.fromJson(reader)
                29 -> huati = objectListAdapter.fromJson(reader)
                30 -> ad = adListAdapter.fromJson(reader)
                // The JSON key editor_text is stored as editText, and toJson writes it back under
                // editor_text.
                31 -> editor_text = stringAdapter.fromJson(reader)
                32 -> tuji = tujiListAdapter.fromJson(reader)
                33 -> read_number = integerAdapter.fromJson(reader)
                34 -> read_string = stringAdapter.fromJson(reader)
                35 -> is_goushou = integerAdapter.fromJson(reader)
                36 -> channel_id = stringAdapter.fromJson(reader)
                37 -> channel_type = stringAdapter.fromJson(reader)
                38 -> channel_name = stringAdapter.fromJson(reader)
                39 -> content_audio = objectListAdapter.fromJson(reader)
                40 -> content_video = objectListAdapter.fromJson(reader)
                41 -> video = videoAdapter.fromJson(reader)
                42 -> is_media = integerAdapter.fromJson(reader)
                43 -> media = mediaAdapter.fromJson(reader)
                44 -> is_topic = integerAdapter.fromJson(reader)
                45 -> topic = topicAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, leaving the reader positioned for whatever
        // encloses this object.
        reader.endObject()
        // Called once with all 46 values. adList, editText, is_media and is_topic are the
        // properties whose names differ from the plain camelCase form of their keys.
        return Data(
                author = author,
                canComment = can_comment,
                canSupport = can_support,
                classId = class_id,
                className = class_name,
                commentNumber = comment_number,
                contentBase64 = content_base64,
                contentImages = content_images,
                description = description,
                editor = editor,
                file = file,
                h5Content = h5_content,
                cssType = css_type,
                isCollect = is_collect,
                newsType = news_type,
                pictureUrl = picture_url,
                publishTime = publish_time,
                pv = pv,
                shareDesc = share_desc,
                shareImg = share_img,
                source = source,
                supportNumber = support_number,
                tid = tid,
                title = title,
                url = url,
                version = version,
                wxContentBase64 = wx_content_base64,
                iconLike = icon_like,
                iconLiked = icon_liked,
                huati = huati,
                adList = ad,
                editText = editor_text,
                tuji = tuji,
                readNumber = read_number,
                readString = read_string,
                isGoushou = is_goushou,
                channelId = channel_id,
                channelType = channel_type,
                channelName = channel_name,
                contentAudio = content_audio,
                contentVideo = content_video,
                video = video,
                is_media = is_media,
                media = media,
                is_topic = is_topic,
                topic = topic
        )
    }

    /**
     * Names every key in options order and hands each value, null included, to its adapter.
     * Writing a parsed Data therefore restores the original key names, including ad and
     * editor_text.
     */
    override fun toJson(writer: JsonWriter, value: Data?) {
        // Only a non-null Data can be written; the message points to nullSafe() for writing
        // nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("author")
        stringAdapter.toJson(writer, value.author)

        writer.name("can_comment")
        integerAdapter.toJson(writer, value.canComment)

        writer.name("can_support")
        integerAdapter.toJson(writer, value.canSupport)

        writer.name("class_id")
        stringAdapter.toJson(writer, value.classId)

        writer.name("class_name")
        stringAdapter.toJson(writer, value.className)

        writer.name("comment_number")
        integerAdapter.toJson(writer, value.commentNumber)

        writer.name("content_base64")
        stringAdapter.toJson(writer, value.contentBase64)

        writer.name("content_images")
        objectListAdapter.toJson(writer, value.contentImages)

        writer.name("description")
        stringAdapter.toJson(writer, value.description)

        writer.name("editor")
        stringAdapter.toJson(writer, value.editor)

        writer.name("file")
        objectListAdapter.toJson(writer, value.file)

        writer.name("h5_content")
        stringAdapter.toJson(writer, value.h5Content)

        writer.name("css_type")
        integerAdapter.toJson(writer, value.cssType)

        writer.name("is_collect")
        integerAdapter.toJson(writer, value.isCollect)

        writer.name("news_type")
        integerAdapter.toJson(writer, value.newsType)

        writer.name("picture_url")
        stringAdapter.toJson(writer, value.pictureUrl)

        writer.name("publish_time")
        longAdapter.toJson(writer, value.publishTime)

        writer.name("pv")
        stringAdapter.toJson(writer, value.pv)

        writer.name("share_desc")
        stringAdapter.toJson(writer, value.shareDesc)

        writer.name("share_img")
        stringAdapter.toJson(writer, value.shareImg)

        writer.name("source")
        stringAdapter.toJson(writer, value.source)

        writer.name("support_number")
        integerAdapter.toJson(writer, value.supportNumber)

        writer.name("tid")
        stringAdapter.toJson(writer, value.tid)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("url")
        stringAdapter.toJson(writer, value.url)

        writer.name("version")
        stringAdapter.toJson(writer, value.version)

        writer.name("wx_content_base64")
        stringAdapter.toJson(writer, value.wxContentBase64)

        writer.name("icon_like")
        stringAdapter.toJson(writer, value.iconLike)

        writer.name("icon_liked")
        stringAdapter.toJson(writer, value.iconLiked)

        writer.name("huati")
        objectListAdapter.toJson(writer, value.huati)

        writer.name("ad")
        // adList goes out under the key "ad", the reverse of branch 30 in fromJson.
        adListAdapter.toJson(writer, value.adList)

        writer.name("editor_text")
        stringAdapter.toJson(writer, value.editText)

        writer.name("tuji")
        tujiListAdapter.toJson(writer, value.tuji)

        writer.name("read_number")
        integerAdapter.toJson(writer, value.readNumber)

        writer.name("read_string")
        stringAdapter.toJson(writer, value.readString)

        writer.name("is_goushou")
        integerAdapter.toJson(writer, value.isGoushou)

        writer.name("channel_id")
        stringAdapter.toJson(writer, value.channelId)

        writer.name("channel_type")
        stringAdapter.toJson(writer, value.channelType)

        writer.name("channel_name")
        stringAdapter.toJson(writer, value.channelName)

        writer.name("content_audio")
        objectListAdapter.toJson(writer, value.contentAudio)

        writer.name("content_video")
        objectListAdapter.toJson(writer, value.contentVideo)

        writer.name("video")
        videoAdapter.toJson(writer, value.video)

        writer.name("is_media")
        // is_media and is_topic keep their snake_case property names, so they are read as
        // value.is_media and value.is_topic.
        integerAdapter.toJson(writer, value.is_media)

        writer.name("media")
        mediaAdapter.toJson(writer, value.media)

        writer.name("is_topic")
        integerAdapter.toJson(writer, value.is_topic)

        writer.name("topic")
        topicAdapter.toJson(writer, value.topic)

        writer.endObject()
    }

    /**
     * The capacity 26 is exactly the length of "GeneratedJsonAdapter(Data)": 21 characters of
     * prefix, 4 for Data and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Data").append(')')
    }
}

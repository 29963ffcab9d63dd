/*
 * Converts between JSON objects and XhnRmtNewsItem using Moshi. The constructor resolves one child
 * adapter per value type, and both directions reuse them. fromJson matches each key against
 * options, routes its value through the adapter for its type into a local, and then builds the
 * item. toJson writes every property back under the same keys in a fixed order. The nested "data"
 * list holds items of this same type, so decoding recurses. Only is_goushou is tracked for
 * presence, and that decides between a direct constructor call and a cached reflective one that
 * applies its default.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

/**
 * Needs a Moshi instance that can supply adapters for every nested type listed below, because each
 * lookup happens here when the adapter is constructed.
 */
@Suppress("kotlin:S6530", "unused")
public class XhnRmtNewsItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<XhnRmtNewsItem>() {
  /**
   * Index i of this list is branch i of the when in fromJson, and toJson writes the same names.
   * Inserting a key shifts every later index, so the branches must be renumbered with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ad_tag", "class_icon",
      "class_id", "class_name", "comment_number", "description", "live", "news_type",
      "picture_url", "publish_time", "pushtime", "read_number", "short_video", "support_number",
      "tid", "title", "title_tag", "topic", "ui_type", "url", "video", "tuji", "data",
      "thumb_pictures", "jump_data", "editor_text", "collection", "collection_id",
      "collection_title", "collection_url", "is_media", "is_goushou", "media")

  /**
   * One adapter is shared by all twenty-one plain string properties. The last argument names the
   * property for lookup error messages.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "adTag")

  private val liveAdapter: JsonAdapter<Live?> = moshi.adapter(Live::class.java, emptySet(), "live")

  /**
   * javaObjectType requests the boxed java.lang.Long type, which matches the nullable Long? locals
   * and the constructor's Long parameters.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "publishTime")

  /**
   * Elements are typed Any, so each short_video entry becomes whatever generic value Moshi's
   * object adapter produces, such as a map, list, string, number or boolean.
   */
  private val shortVideoAdapter: JsonAdapter<List<Any?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "shortVideo")

  private val titleTagAdapter: JsonAdapter<TitleTag?> =
      moshi.adapter(TitleTag::class.java, emptySet(), "titleTag")

  private val topicAdapter: JsonAdapter<Topic?> = moshi.adapter(Topic::class.java, emptySet(), "topic")

  private val videoAdapter: JsonAdapter<Video?> = moshi.adapter(Video::class.java, emptySet(), "video")

  private val tujiListAdapter: JsonAdapter<List<TuJi>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TuJi::class.java), emptySet(), "tuji")

  /**
   * Requests an adapter for XhnRmtNewsItem itself, so each element of "data" is parsed the same
   * way as its parent, to whatever depth the JSON nests.
   */
  private val newsListAdapter: JsonAdapter<List<XhnRmtNewsItem?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, XhnRmtNewsItem::class.java), emptySet(), "data")

  private val thumbPicturesAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "thumbPictures")

  private val collectionAdapter: JsonAdapter<Collection?> =
      moshi.adapter(Collection::class.java, emptySet(), "collection")

  private val mediaAdapter: JsonAdapter<XinHuNanHaoRecommendItem?> =
      moshi.adapter(XinHuNanHaoRecommendItem::class.java, emptySet(), "media")

  @Volatile
  private var constructorRef: Constructor<XhnRmtNewsItem>? = null

  /**
   * Reads one JSON object. Every local starts null and stays null when its key is absent, and a
   * repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): XhnRmtNewsItem {
    var adTag: String? = null
    var classIcon: String? = null
    var classId: String? = null
    var className: String? = null
    var commentNumber: String? = null
    var description: String? = null
    var live: Live? = null
    var newsType: String? = null
    var pictureUrl: String? = null
    var publishTime: Long? = null
    var pushtime: Long? = null
    var readNumber: String? = null
    var shortVideo: List<Any?>? = null
    var supportNumber: String? = null
    var tid: String? = null
    var title: String? = null
    var titleTag: TitleTag? = null
    var topic: Topic? = null
    var uiType: String? = null
    var url: String? = null
    var video: Video? = null
    var tuji: List<TuJi>? = null
    var data: List<XhnRmtNewsItem?>? = null
    var thumbPictures: List<String?>? = null
    var jumpData: String? = null
    var editorText: String? = null
    var collection: Collection? = null
    var collectionId: String? = null
    var collectionTitle: String? = null
    var collectionUrl: String? = null
    var isMedia: String? = null
    var isGoushou: String? = null
    var media: XinHuNanHaoRecommendItem? = null
    // A set bit i tells Kotlin's default-arguments constructor to use parameter i's declared
    // default. Starting at -1 sets all 32 bits, and only is_goushou (parameter 31) ever clears its
    // bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        0 -> adTag = stringAdapter.fromJson(reader)
        1 -> classIcon = stringAdapter.fromJson(reader)
        2 -> classId = stringAdapter.fromJson(reader)
        3 -> className = stringAdapter.fromJson(reader)
        4 -> commentNumber = stringAdapter.fromJson(reader)
        5 -> description = stringAdapter.fromJson(reader)
        6 -> live = liveAdapter.fromJson(reader)
        7 -> newsType = stringAdapter.fromJson(reader)
        8 -> pictureUrl = stringAdapter.fromJson(reader)
        9 -> publishTime = longAdapter.fromJson(reader)
        10 -> pushtime = longAdapter.fromJson(reader)
        11 -> readNumber = stringAdapter.fromJson(reader)
        12 -> shortVideo = shortVideoAdapter.fromJson(reader)
        13 -> supportNumber = stringAdapter.fromJson(reader)
        14 -> tid = stringAdapter.fromJson(reader)
        15 -> title = stringAdapter.fromJson(reader)
        16 -> titleTag = titleTagAdapter.fromJson(reader)
        17 -> topic = topicAdapter.fromJson(reader)
        18 -> uiType = stringAdapter.fromJson(reader)
        19 -> url = stringAdapter.fromJson(reader)
        20 -> video = videoAdapter.fromJson(reader)
        21 -> tuji = tujiListAdapter.fromJson(reader)
        22 -> data = newsListAdapter.fromJson(reader)
        23 -> thumbPictures = thumbPicturesAdapter.fromJson(reader)
        24 -> jumpData = stringAdapter.fromJson(reader)
        25 -> editorText = stringAdapter.fromJson(reader)
        26 -> collection = collectionAdapter.fromJson(reader)
        27 -> collectionId = stringAdapter.fromJson(reader)
        28 -> collectionTitle = stringAdapter.fromJson(reader)
        29 -> collectionUrl = stringAdapter.fromJson(reader)
        30 -> isMedia = stringAdapter.fromJson(reader)
        // The bit is cleared even when the value is an explicit null, so null reaches the
        // constructor instead of the default.
        31 -> {
          isGoushou = stringAdapter.fromJson(reader)
          // isGoushou has a default value; clear its bit to mark it as present
          mask0 = mask0 and 0x7fffffff
        }
        32 -> media = mediaAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped whole, including any nested object or array, so the loop resumes
          // at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 and 0x7fffffff gives 0x7fffffff, so this branch runs exactly when is_goushou was present.
    // Otherwise mask0 is still -1, and the else branch lets the default apply.
    return if (mask0 == 0x7fffffff) {
      @Suppress("UNCHECKED_CAST")
      XhnRmtNewsItem(
        adTag = adTag,
        classIcon = classIcon,
        classId = classId,
        className = className,
        commentNumber = commentNumber,
        description = description,
        live = live,
        newsType = newsType,
        pictureUrl = pictureUrl,
        publishTime = publishTime,
        pushtime = pushtime,
        readNumber = readNumber,
        shortVideo = shortVideo,
        supportNumber = supportNumber,
        tid = tid,
        title = title,
        titleTag = titleTag,
        topic = topic,
        uiType = uiType,
        url = url,
        video = video,
        tuji = tuji,
        data = data,
        thumbPictures = thumbPictures,
        jumpData = jumpData,
        editorText = editorText,
        collection = collection,
        collection_id = collectionId,
        collection_title = collectionTitle,
        collection_url = collectionUrl,
        is_media = isMedia,
        is_goushou = isGoushou,
        media = media
      )
    } else {
      // This list must match the item's 33 constructor parameters in order and type, followed by
      // two Int masks and the marker, which is how Kotlin lays out its default-arguments
      // constructor. Adding or reordering a property means changing this list, both constructor
      // calls, options and the when branches together.
      val localConstructor: Constructor<XhnRmtNewsItem> = this.constructorRef ?:
          XhnRmtNewsItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Live::class.java, String::class.java, String::class.java,
          Long::class.javaObjectType, Long::class.javaObjectType, String::class.java,
          List::class.java, String::class.java, String::class.java, String::class.java,
          TitleTag::class.java, Topic::class.java, String::class.java, String::class.java,
          Video::class.java, List::class.java, List::class.java, List::class.java,
          String::class.java, String::class.java, Collection::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          XinHuNanHaoRecommendItem::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 covers parameters 0 to 31. The second mask, passed as -1, holds the bit for
      // parameter 32 (media), and the trailing marker argument is null.
      localConstructor.newInstance(
          adTag,
          classIcon,
          classId,
          className,
          commentNumber,
          description,
          live,
          newsType,
          pictureUrl,
          publishTime,
          pushtime,
          readNumber,
          shortVideo,
          supportNumber,
          tid,
          title,
          titleTag,
          topic,
          uiType,
          url,
          video,
          tuji,
          data,
          thumbPictures,
          jumpData,
          editorText,
          collection,
          collectionId,
          collectionTitle,
          collectionUrl,
          isMedia,
          isGoushou,
          media,
          mask0,
          -1,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes all 33 keys in options order, passing each property through the same adapter used for
   * reading, so fromJson can read the output back. A null value_ is rejected with a
   * NullPointerException.
   */
  override fun toJson(writer: JsonWriter, value_: XhnRmtNewsItem?) {
    val value_ = Objects.requireNonNull<XhnRmtNewsItem>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("ad_tag")
    stringAdapter.toJson(writer, value_.adTag)
    writer.name("class_icon")
    stringAdapter.toJson(writer, value_.classIcon)
    writer.name("class_id")
    stringAdapter.toJson(writer, value_.classId)
    writer.name("class_name")
    stringAdapter.toJson(writer, value_.className)
    writer.name("comment_number")
    stringAdapter.toJson(writer, value_.commentNumber)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("live")
    liveAdapter.toJson(writer, value_.live)
    writer.name("news_type")
    stringAdapter.toJson(writer, value_.newsType)
    writer.name("picture_url")
    stringAdapter.toJson(writer, value_.pictureUrl)
    writer.name("publish_time")
    longAdapter.toJson(writer, value_.publishTime)
    writer.name("pushtime")
    longAdapter.toJson(writer, value_.pushtime)
    writer.name("read_number")
    stringAdapter.toJson(writer, value_.readNumber)
    writer.name("short_video")
    shortVideoAdapter.toJson(writer, value_.shortVideo)
    writer.name("support_number")
    stringAdapter.toJson(writer, value_.supportNumber)
    writer.name("tid")
    stringAdapter.toJson(writer, value_.tid)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("title_tag")
    titleTagAdapter.toJson(writer, value_.titleTag)
    writer.name("topic")
    topicAdapter.toJson(writer, value_.topic)
    writer.name("ui_type")
    stringAdapter.toJson(writer, value_.uiType)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("video")
    videoAdapter.toJson(writer, value_.video)
    writer.name("tuji")
    tujiListAdapter.toJson(writer, value_.tuji)
    writer.name("data")
    newsListAdapter.toJson(writer, value_.data)
    writer.name("thumb_pictures")
    thumbPicturesAdapter.toJson(writer, value_.thumbPictures)
    writer.name("jump_data")
    stringAdapter.toJson(writer, value_.jumpData)
    writer.name("editor_text")
    stringAdapter.toJson(writer, value_.editorText)
    writer.name("collection")
    collectionAdapter.toJson(writer, value_.collection)
    writer.name("collection_id")
    stringAdapter.toJson(writer, value_.collection_id)
    writer.name("collection_title")
    stringAdapter.toJson(writer, value_.collection_title)
    writer.name("collection_url")
    stringAdapter.toJson(writer, value_.collection_url)
    writer.name("is_media")
    stringAdapter.toJson(writer, value_.is_media)
    writer.name("is_goushou")
    stringAdapter.toJson(writer, value_.is_goushou)
    writer.name("media")
    mediaAdapter.toJson(writer, value_.media)
    writer.endObject()
  }

  /**
   * The capacity of 36 is the exact label length: 21 characters of prefix, 14 for the type name
   * and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("XhnRmtNewsItem").append(')')
  }
}

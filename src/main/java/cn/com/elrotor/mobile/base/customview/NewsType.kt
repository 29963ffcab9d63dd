/*
 * Maps the string type codes of news items to named kinds. fromString resolves a code by scanning
 * every constant in turn and falls back to UNKNOWN_NEWS, so it never returns null.
 */
package cn.com.elrotor.mobile.base.customview

import java.io.Serializable
import kotlin.jvm.JvmStatic

enum class NewsType(val type: String): Serializable {
    UNKNOWN_NEWS("-1"),
    NORMAL_NEWS("0"),
    TUJI("1"),
    ZHUANTI("2"),
    LIST_VIDEO("3"),
    DETAIL_VIDEO("4"),
    H5("5"),// 特殊跳转到h5的新闻
    LINK("6"),
    LIVE_BROADCAST("10"),  // 广播-音频/视频直播间
    SHORT_VIDEO("19"),  //短视频新闻
    WECHAT_DOCUMENT("21"), // 微信文章链接
    REFERENCE_DOCUMENT("23"), //参考文档
    ZHUANTI_TIMELINE("35"),  // 专题-时间轴
    ZHUANTI_LEADER("36"),  // 专题-领导人
    ZHUANTI_QUICK("37"),  // 专题-快讯
    VIDEO_COLLECTION("38"),  // 视频合集
    ;

    companion object{
        /**
         * @return 非空，不返回null
         */
        @JvmStatic
        fun fromString(type: String): NewsType
        {
            // Example: "10" yields LIVE_BROADCAST, while "7" matches no constant and yields
            // UNKNOWN_NEWS.
            return values().find {
                it.type == type
            }?: UNKNOWN_NEWS
        }
    }
}

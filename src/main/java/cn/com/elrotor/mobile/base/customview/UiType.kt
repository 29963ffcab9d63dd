/*
 * Names article layout styles by string code; the codes jump from "5" to "27", so they are not
 * contiguous.
 */
package cn.com.elrotor.mobile.base.customview

/**
 * 稿件结构样式类型
 */
enum class UiType(val type: String) {
    NO_PICTURE_NEWS("0"),
    SMALL_PICTURE_NEWS("1"),
    BIG_PICTURE_NEWS("2"),
    THREE_PICTURE_NEWS("3"),
    PICTURE_ONLY_NEWS("4"),
    TWO_PICTURES_NEWS("5"),
    TOU_TIAO_BANNER("27"),
}

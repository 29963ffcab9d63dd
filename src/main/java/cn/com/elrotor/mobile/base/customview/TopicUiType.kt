/*
 * Names topic layout styles by string code. The declaration order differs from the code order ("2"
 * comes before "1"), so an ordinal cannot stand in for a code.
 */
package cn.com.elrotor.mobile.base.customview

/**
 * 专题结构样式类型
 */
enum class TopicUiType(val type: String) {
    NO_PICTURE_NEWS("0"),
    ZHUANTI_ARTICAL_CARD("2"),
    ZHUANTI_PIC_HOR_VIEW("1"),
    ZHUANTI_SINGLE_HOR_VIEW("4"),
    ZHUANTI_BIG_PICTURE("5"),
    ZHUANTI_ARTICAL_BIG_PICTURE("6"),
    ZHUANTI_ARTICAL_TIMELINE("7"),
    ZHUANTI_BIG_PICTURE_HOR("8"),
    AI_REFRESH_LABEL("98"),
}

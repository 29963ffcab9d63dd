/*
 * Mutable holder of list page settings. @JvmField exposes each property as a plain Java field, and
 * unset values stay null, 0 or false.
 */
package cn.com.elrotor.composebase.newslist.basenewslist

/**
 * Compose新闻列表页参数（以json形式通过Bundle传给列表页）
 */
class NewsListParams {
    @JvmField var title: String? = null
    @JvmField var classId: String? = null
    @JvmField var columnId: String? = null
    @JvmField var lbo: String? = null
    @JvmField var url: String? = null
    @JvmField var style: Int = 0
    /** 列表类型，见 NewsListType */
    @JvmField var newsListType: Int = 0
    /** 见 NewsListStringType */
    @JvmField var type: String? = null
    @JvmField var showHeader: Boolean = false
    @JvmField var showInsertBar: Boolean = false
    @JvmField var isFirstItem: Boolean = false
    @JvmField var isInViewPager: Boolean = false
}

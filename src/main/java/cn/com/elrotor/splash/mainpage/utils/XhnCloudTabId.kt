/*
 * Maps each main-page tab to its string id.
 */
package cn.com.elrotor.splash.mainpage.utils

enum class XhnCloudTabId(val tabId: String) {
    News("2"),
    ShiTing("3"),
    ZhengWu("4"),
    Service("5"),
    WenZheng("6"),
    My("7"),
    ;


    companion object {
        /**
         * Throws NoSuchElementException when no tab matches, e.g. for id "1".
         */
        fun fromId(value: String) = values().first { it.tabId == value }
    }
}

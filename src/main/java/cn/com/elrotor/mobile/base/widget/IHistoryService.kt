/*
 * Declares a single callback taking an id and an optional string.
 */
package cn.com.elrotor.mobile.base.widget

interface IHistoryService {
    fun takeHistoryAction(id: String, newsListString: String?)
}

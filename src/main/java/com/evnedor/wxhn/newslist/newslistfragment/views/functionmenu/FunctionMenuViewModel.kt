/*
 * Holds the menu entries that FunctionMenuView.setData passes to its adapter.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.functionmenu

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.tables.NewsMenu

class FunctionMenuViewModel : BaseViewModel() {
    var menus = ArrayList<NewsMenu>()
}

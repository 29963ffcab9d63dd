/*
 * Builds a confirmation dialog, on top of SweetAlertDialog, that asks the user to subscribe to a
 * city's channel or to switch to it. showDingyueDialog stores its arguments, picks the wording
 * from fromLocation and wires both buttons, but it does not call show() itself. "忽略" (ignore)
 * records the city as ignored. The confirm button may first hand the channel list to the owning
 * fragment and post a DingyueChangeEvent. It then switches the app's local city, unless that city
 * is already current or has been ignored.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget

import android.content.Context

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.umeng.Monitor
import cn.com.elrotor.mobile.base.widget.sweetalert.SweetAlertDialog
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData
import cn.com.elrotor.mobile.common.rxbusevent.DingyueChangeEvent
import cn.com.elrotor.mobile.common.rxbusevent.JumpToLocalEvent
import cn.com.elrotor.mobile.xhnnews.main.NewsIndicatorFragment

//切换定位城市频道Diglog
class CityDingyueDialog(context: Context?, alertType: Int, fragment: NewsIndicatorFragment) : SweetAlertDialog(context, alertType) {
    private var context: Context? = context
    /**
     * The fragment is stored as the callback, so NewsIndicatorFragment has to implement
     * CityDingyueInterface for this assignment to compile.
     */
    private var dingyueInterface: CityDingyueInterface = fragment
    private var dingyueList: Dingyue_list? = null
    private var dingyueCity: String? = null
    private var fromLocation = false
    private var selectCity = false

    //切换城市回调
    interface CityDingyueInterface {
        /**
         * jumpToRecomm always receives the dialog's fromLocation flag.
         */
        fun onCitySelected(dingyueList: Dingyue_list, jumpToRecomm: Boolean)
    }

    /**
     * The listeners below read the parameters, which shadow the fields of the same names, so each
     * call captures its own values.
     */
    fun showDingyueDialog(dingyueCity: String, dingyueList: Dingyue_list?, selectCity: Boolean, fromLocation: Boolean) {
        this.dingyueCity = dingyueCity
        this.dingyueList = dingyueList
        this.selectCity = selectCity
        this.fromLocation = fromLocation
        val title: String
        val content: String
        var confirmText: String
        // A location-detected prompt offers "订阅" (subscribe); any other prompt offers "立即切换"
        // (switch now).
        if (fromLocation) {
            title = "订阅频道"
            content = "系统检测到您的位置在$dingyueCity\n是否订阅${dingyueCity}频道？"
            confirmText = "订阅"
        } else {
            title = "是否切换到${dingyueCity}频道"
            content = "${dingyueCity}各大县市区资讯动态\n一键切换全掌握"
            confirmText = "立即切换"
        }
        setTitleText(title)
                .setContentText(content)
                .showCancelButton(true)
                .setCancelText("忽略")
                .setCancelClickListener(object : SweetAlertDialog.OnSweetClickListener {
                    override fun onClick(sweetAlertDialog: SweetAlertDialog?) { //忽略掉此城市定位
                        SharedPreferencesTools.setIgnoreCity(context, dingyueCity)
                        sweetAlertDialog!!.dismiss()
                    }
                }).setConfirmText(confirmText)
                .setConfirmClickListener(object : SweetAlertDialog.OnSweetClickListener {
                    override fun onClick(sweetAlertDialog: SweetAlertDialog?) {
                        Monitor.instance().onEvent("ONCLICK_HNGCDZ")

                        // The fragment callback and the subscribe event are sent only when the
                        // caller asked for a city selection and passed a non-null list; otherwise
                        // this block is skipped.
                        if (selectCity && dingyueList != null) {  //选择城市订阅频道
                            SharedPreferencesTools.setCurSelectCity(context, dingyueCity)
                            dingyueInterface.onCitySelected(dingyueList, fromLocation)
                            //将频道用变成订阅状态
                            DingyueChangeEvent().let {
                                it.setClassId(dingyueList!!.classid)
                                RxBus.getDefault().post(it)
                            }
                        }

                        // This runs whether or not the block above ran, so a plain switch prompt
                        // still changes the local city.
                        if (SharedPreferencesTools.getLocalCurSelectCity(context) != dingyueCity) {  //选择的DIngyueCity和应用登录APP地址不一致
                            if (SharedPreferencesTools.getIgnoreCity(context) != dingyueCity) {
                                SharedPreferencesTools.setLocalCurSelectCity(context, dingyueCity) //不等于忽略得指定地址，就设置频道用切换

                                // This reads index 4 of the stored location address array, so that
                                // array must hold at least five entries.
                                ChangeCityColumnLiveData.getInstance().dingyueById(dingyueCity, SharedPreferencesTools.getLocationAddress(context)[4])
                                RxBus.getDefault().post(JumpToLocalEvent())
                            }
                        }
                        // The dialog closes only after both steps above have run.
                        sweetAlertDialog!!.dismiss()
                    }
                })
    }
}

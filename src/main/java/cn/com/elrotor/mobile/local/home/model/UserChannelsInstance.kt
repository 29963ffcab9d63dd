/*
 * Process-wide holder of the city list and per-city channel lists loaded by LocalHomeModelV2, plus
 * the user's chosen city and channel order. The choice is stored as JSON under PREF_KEY and
 * broadcast through java.util.Observable. Creating the object restores any saved choice and
 * registers for foreground events, and each return to the foreground refreshes the model.
 * onLoadFinish rebuilds cities and channelsByClassId, notifies observers, then re-applies any city
 * already held in ChangeCityColumnLiveData through selectCity. selectCity and saveOrderedChannels
 * change the choice, persist it and notify.
 */
package cn.com.elrotor.mobile.local.home.model

import android.text.TextUtils

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.base.foreground.ForegroundManager
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData
import cn.com.elrotor.mobile.local.R
import cn.com.elrotor.mobile.local.api.beans.LocalChannelsBean

import java.util.Observable

object UserChannelsInstance : Observable(), IBaseModelListener<List<LocalChannelsBean.City>>,
    ForegroundManager.Listener {

    private const val PREF_KEY = "not_guard_user_ordered_local_channels"
    private val localHomeModel =
        LocalHomeModelV2(this as IBaseModelListener<List<LocalChannelsBean.City?>?>)
    /**
     * Replaced by the parsed object when restoreFromPrefs finds saved JSON. The methods below
     * dereference it with !!.
     */
    private var userOrderedLocalData: UserOrderedLocalData? = UserOrderedLocalData()
    /**
     * Set by onLoadFinish to the original city titled "长沙" (compared ignoring case), or through
     * setDefaultCity. selectCity does nothing while it is null.
     */
    private var defaultChangshaCity: LocalChannelsBean.City? = null
    /**
     * Holds copies of the cities without their channel data. Each city's channels are kept in
     * channelsByClassId, keyed by classid.
     */
    private var cities: MutableList<LocalChannelsBean.City> = mutableListOf()
    private var channelsByClassId: HashMap<String, List<LocalChannelsBean.Channel>> = hashMapOf()

    init {
        // At this point defaultChangshaCity is still null and the channel map is empty, so only
        // saved JSON can be restored here. The fallback branch cannot run.
        restoreFromPrefs()
        ForegroundManager.getInstance().addListener(this)

    }

    fun setCities(newCities: MutableList<LocalChannelsBean.City>) {
        cities = newCities
    }

    fun setChannelsMap(newChannelsMap: HashMap<String, List<LocalChannelsBean.Channel>>) {
        channelsByClassId = newChannelsMap
    }

    override fun notifyObservers() {
        // java.util.Observable ignores notifyObservers unless the changed flag is set, so the flag
        // is set on every call. This way each call reaches the observers.
        setChanged()
        super.notifyObservers()
    }

    fun setDefaultCity(city: LocalChannelsBean.City?) {
        defaultChangshaCity = city
    }

    /**
     * Picks the first city in list order whose title appears inside cityName, otherwise the
     * default city. For example, "长沙市" contains "长沙", so it yields 2388_cms. An empty name, or one
     * that matches nothing, keeps the default's classid.
     */
    fun selectCity(cityName: String) {
        defaultChangshaCity?.let { changsha ->
            var orderedClassId = changsha.classid
            if (!TextUtils.isEmpty(cityName)) {
                for (city in getCities()) {
                    if (cityName.contains(city.title)) {
                        orderedClassId = city.classid
                        break
                    }
                }

            }
            // An unchanged choice skips saving and notifying, so repeated location updates do not
            // fire observers again.
            if (orderedClassId != null && orderedClassId != userOrderedLocalData!!.classId) {
                userOrderedLocalData!!.classId = orderedClassId
                userOrderedLocalData!!.cityName = getCityName(orderedClassId)
                // An already saved channel order for that city is kept. Loaded channels are only
                // used when none is saved, and getChannels needs the classid to be present in
                // channelsByClassId.
                if (userOrderedLocalData!!.classIdToChannelsMap[orderedClassId] == null) {
                    userOrderedLocalData!!.classIdToChannelsMap[orderedClassId] =
                        getChannels(orderedClassId)
                }
                SharedPreferencesTools.setNetworkApiDataString(
                    PREF_KEY,
                    GsonUtils.toJson(userOrderedLocalData)
                )
                notifyObservers()
            }
        }

    }

    @JvmStatic
    fun getCityName(classId: String): String {
        // A linear scan over cities. When nothing matches, including when the list is empty, the
        // name comes from R.string.changsha.
        getCities().forEach {
            if (it != null && it.classid == classId) {
                return it.title
            }
        }
        return BaseApplication.INSTANCE!!.getString(R.string.changsha)
    }

    @JvmStatic
    fun getChannels(classId: String): List<LocalChannelsBean.Channel> {
        // The classid must be a key in channelsByClassId. With !!, a missing key throws instead of
        // returning null.
        return channelsByClassId[classId]!!
    }

    @JvmStatic
    fun getCities(): List<LocalChannelsBean.City> {
        return cities
    }

    override fun onBecameForeground() {
        refreshModel()
    }

    override fun onBecameBackground() {

    }

    /**
     * Returns the live list rather than a copy, so changes made by a caller, and the in-place
     * clear in onLoadFinish, are seen on both sides.
     */
    fun getCityList(): MutableList<LocalChannelsBean.City> {
        return cities
    }

    fun getChannelsMap(): HashMap<String, List<LocalChannelsBean.Channel>> {
        return channelsByClassId
    }


    fun getDefaultCity(): LocalChannelsBean.City? {
        return defaultChangshaCity
    }


    fun getUserOrderedData(): UserOrderedLocalData? {
        return userOrderedLocalData;
    }

    /**
     * Saved non-empty JSON replaces userOrderedLocalData. Otherwise, if the default city is known,
     * the choice is seeded with its classid, the resource name and its loaded channels.
     */
    fun restoreFromPrefs() {
        val networkApiDataString = SharedPreferencesTools.getNetworkApiDataString(PREF_KEY)
        if (!TextUtils.isEmpty(networkApiDataString) && GsonUtils.getLocalGson().fromJson(
                networkApiDataString,
                UserOrderedLocalData::class.java
            ).also {
                userOrderedLocalData = it
            } != null
        ) {
        } else if (defaultChangshaCity != null) {
            userOrderedLocalData!!.classId = (defaultChangshaCity!!.classid)
            userOrderedLocalData!!.cityName = (BaseApplication.INSTANCE!!.getString(R.string.changsha))
            userOrderedLocalData!!.classIdToChannelsMap[defaultChangshaCity!!.classid] =
                getChannels(defaultChangshaCity!!.classid)
        }
    }

    override fun onLoadFail(
        model: MvvmBaseModel<*, *>?,
        erroeBean: BaseBean?,
        vararg pageResult: PagingResult?
    ) {

    }

    override fun onLoadFinish(
        model: MvvmBaseModel<*, *>?,
        data: List<LocalChannelsBean.City>?,
        vararg pageResult: PagingResult?
    ) {
        // Null or empty data leaves the previous lists untouched, but observers are still notified
        // and the located city is still re-applied.
        data?.let {
            if (it.isNotEmpty()) {

                // The lists are cleared in place, so references handed out earlier see the new
                // content. A repeated classid keeps the channels of the last city that has it.
                cities.clear()
                channelsByClassId.clear()
                it.forEach { city ->
                    val newCity = LocalChannelsBean.City()
                    newCity.classid = city.classid
                    newCity.title = city.title
                    newCity.image = city.image
                    newCity.citySource = city.citySource
                    // remember Changsha as the fallback city
                    if ("长沙".equals(city.title, true)) {
                        defaultChangshaCity = city
                    }
                    cities.add(newCity)
                    channelsByClassId[city.classid] = city.data
                }
            }
        }
        notifyObservers()
        // 城市列表加载前已定位到的城市：加载后切换过去
        ChangeCityColumnLiveData.getInstance().value?.city?.let { selectCity(it) }
    }

    fun refreshModel() {
        localHomeModel.refresh()
    }

    fun saveOrderedChannels(
        classId: String,
        channels: List<LocalChannelsBean.Channel>?
    ) {
        if (!TextUtils.isEmpty(classId)) {
            userOrderedLocalData!!.classId = classId
            userOrderedLocalData!!.cityName = getCityName(classId)
            if (channels != null) {
                // Given channels replace any saved order for this city. With null, channels are
                // only seeded when none are saved.
                userOrderedLocalData!!.classIdToChannelsMap[classId] = channels as List<LocalChannelsBean.Channel>
            } else if (userOrderedLocalData!!.classIdToChannelsMap.get(classId) == null) {
                userOrderedLocalData!!.classIdToChannelsMap[classId] = getChannels(classId)
            }

            // Unlike selectCity, this saves and notifies even when the classid and channels did
            // not change.
            SharedPreferencesTools.setNetworkApiDataString(
                PREF_KEY,
                GsonUtils.toJson(userOrderedLocalData)
            )
            notifyObservers()
        }
    }


}

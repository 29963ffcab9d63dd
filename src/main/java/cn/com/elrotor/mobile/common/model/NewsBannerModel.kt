/*
 * Supplies banner data for one news class id, first from the local News_ad table and then from the
 * network. loadNews returns view models built from cached rows straight away and starts
 * CommonApi.getNewsList. On success, the fetched items are mapped to News_ad rows, synced into the
 * table and handed to the callback as view models; failures go to onFailure and completion to
 * onFinish. buildViewModels wraps a non-empty list in one BannerViewModel, so callers get either
 * zero or one model.
 */
package cn.com.elrotor.mobile.common.model

import android.text.TextUtils
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.model.BaseModel
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.api.CommonApi
import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.mobile.common.db.NewsDBHelper
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.common.views.banner.BannerViewModel
import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.network.observer.NetworkObserver
import com.google.gson.Gson

class NewsBannerModel() : BaseModel() {

    /**
     * With the empty default, loadNews only finishes and returns an empty list unless a
     * constructor has set a class id.
     */
    private var classId = ""
    private var from = "";
    /**
     * The no-argument constructor leaves this unset, so loadNews on such an instance throws when
     * it reaches the callback.
     */
    private lateinit var mCallbackInterface: BaseCallbackInterface<Any>
    constructor(classId: String, mCallbackInterface: BaseCallbackInterface<Any>) : this() {
        this.classId = classId
        this.mCallbackInterface =mCallbackInterface
    }
    /**
     * A null class id or null source becomes an empty string.
     */
    constructor(classId: String?, from: String?, mCallbackInterface: BaseCallbackInterface<Any>) : this() {
        this.classId = classId ?: ""
        this.from = from ?: ""
        this.mCallbackInterface =mCallbackInterface
    }


    /**
     * Returns the cached state right away; fresh data arrives only through the callback. The first
     * robot value, or false when none is given, is passed as the last argument of getNewsList.
     */
    fun loadNews(vararg robot: Boolean): ArrayList<BaseViewModel> {
        // An empty id or "0" stops here: onFinish is called, no request is sent, and an empty list
        // is returned.
        if (TextUtils.isEmpty(classId) || classId.equals("0")) {
            mCallbackInterface.onFinish()
            return ArrayList()
        }
        val newsList = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getDBDao(News_ad::class.java).queryForEq("classId", classId)
        val newsAdList = newsList as ArrayList<News_ad>
        CommonApi.getNewsList(classId,from,object : NetworkObserver<NewsListBean>(this){
            override fun onSuccess(value: NewsListBean) {
                val newsAdList = ArrayList<News_ad>()

                // Which field holds the items depends on BaseApplication.sIsXinhunan.
                val itemList = if (BaseApplication.sIsXinhunan) {
                    value.data.value
                }else {
                    value.data.data
                }
                // An empty or missing item list leaves the table as it is and passes the empty
                // News_ad list itself, not view models, to onSuccess.
                if (itemList != null && itemList.size > 0) {
                    val dbDao = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getDBDao(News_ad::class.java)
                    val dbNewsList = dbDao.queryForEq("classId", classId)
                    for (item in itemList) {
                        val ad = News_ad()
                        item.tId?.let {
                            ad.tid = item.tId.toInt()
                        }
                        ad.ImgUrl = item.ypic
                        if (!BaseApplication.sIsXinhunan) {
                            // adID comes from tId unless sIsXinhunan is set, in which case it
                            // comes from iD; if the chosen field is null, adID keeps its default.
                            item.tId?.let { ad.adID = Integer.valueOf(it) }
                        }else item.iD?.let { ad.adID = Integer.valueOf(it) }
                        ad.classid = classId
                        ad.ADName = item.title
                        ad.LinkUrl = item.url
                        ad.ADType = item.isAtlas.toString()
                        item.reply?.let {
                            ad.reply = item.reply.toString()
                        }
                        item.biaoqian?.let {
                            ad.tag = item.biaoqian
                        }
                        ad.from = item.from
                        val liveGson = Gson()
                        ad.live = liveGson.toJson(item.live)
                        ad.publishTime = item.publishTime.toInt()
                        ad.classCn = item.classCn
                        newsAdList.add(ad)
                    }
                    // When the row counts differ, all cached rows for this class are deleted and
                    // the new ones inserted. When they match, rows are compared by position using
                    // News_ad equality, and each unequal one is updated. For example, 5 cached and
                    // 6 fetched means 5 deletes and 6 creates, while 5 and 5 with only the third
                    // different means one update.
                    if (dbNewsList.size != newsAdList.size) {
                        //            先删除数据，再重新插入数据
                        dbDao.delete(dbNewsList)
                        for (i in 0 until newsAdList.size) {
                            dbDao.create(newsAdList[i])
                        }
                    } else {
                        for (i in 0 until dbNewsList.size) {
                            if (dbNewsList[i] != newsAdList[i]) {
                                //                    更新
                                newsAdList[i].id = dbNewsList[i].id
                                dbDao.update(newsAdList[i])
                            }
                        }
                    }


                    mCallbackInterface.onSuccess(buildViewModels(newsAdList))
                }else {
                    mCallbackInterface.onSuccess(newsAdList)
                }
            }

            override fun onResultBean(error: BaseBean) {
                mCallbackInterface.onFailure(error)
            }

            override fun onFinished() {
                mCallbackInterface.onFinish()
            }

        },if (robot.isEmpty()) false else robot[0])
        return buildViewModels(newsAdList)

    }
    /**
     * The banner model gets the list both as a JSON string and as the list object.
     */
    private fun buildBannerModel(list: ArrayList<News_ad>): BannerViewModel {
        return BannerViewModel().apply {
            newsListString = GsonUtils.toJson(list)
            setNewsAdList(list)
        }
    }

    /**
     * For example, three rows give one BannerViewModel holding all three, and zero rows give an
     * empty list.
     */
    fun buildViewModels(newsLists: ArrayList<News_ad>): ArrayList<BaseViewModel> {
        val viewModels = ArrayList<BaseViewModel>()
        if (newsLists!!.size > 0) {
            viewModels.add(buildBannerModel(newsLists))
        }
        return viewModels
    }
}

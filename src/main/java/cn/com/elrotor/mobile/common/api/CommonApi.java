/*
 * Builds a news-list request for a class id against one of two services, chosen by the
 * BaseApplication.sIsXinhunan flag. The CGI branch sends the CgiApi app id, the fixed action
 * "get_news_list", the class id, an optional id and an optional page number. The cloud branch
 * sends the appid string resource, the class id and a from value read from the local news
 * database. In both branches the service observable, when not null, is passed through compose with
 * the scheduler transformer that BaseNetworkApi builds from the caller's observer.
 */
package cn.com.elrotor.mobile.common.api;

import android.text.TextUtils;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.observer.NetworkObserver;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import io.reactivex.Observable;

public class CommonApi {
    public final static String NEWS_LIST_API_TAG = "RetrofiNewsListApi";
    public final static String CLASS_ID_KEY = "classid";
    public final static String ID_KEY = "ID";
    public final static String FROM_KEY = "from";

    /**
     * firstPage and id only shape the CGI request; the cloud branch reads neither.
     */
    public static void getNewsList(String classid, String id, NetworkObserver<NewsListBean> observer, boolean firstPage) {

        if(BaseApplication.sIsXinhunan) {
            String appid = CgiApi.appId;
            // An empty id is turned into null, so "" and null reach the service call as the same
            // value.
            if(TextUtils.isEmpty(id)){
                id = null;
            }
            // pagenum stays null for later pages; only the first page names a page, and it is
            // always "1".
            String pagenum = null;
            if(firstPage){
                pagenum = "1";
            }
            Observable<NewsListBean> observable = CgiApi.getService(XhnNewsListApiInterface.class)
                    .getNewsList(appid, "get_news_list", classid, id,pagenum);
            // The service call result is checked for null, so compose is skipped when no
            // observable comes back.
            if (observable != null) {
                observable.compose(BaseNetworkApi.applySchedulers(observer));
            }
        } else {
            String appid = BaseApplication.INSTANCE.getResources().getString(R.string.appid);
            // from is looked up by class id in the news database, so the cloud request carries
            // whatever mapping is stored there for that class.
            String from = NewsDBHelper.getFromByLboClassId(BaseApplication.INSTANCE, classid);
            Observable<NewsListBean> observable = ApixhncloudApi.getService(XhnCloudNewsListApiInterface.class).getNewsList(appid, classid, from);
            if (observable != null) {
                observable.compose(BaseNetworkApi.applySchedulers(observer));
            }
        }
    }
}

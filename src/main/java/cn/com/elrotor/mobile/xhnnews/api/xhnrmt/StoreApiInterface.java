/*
 * Retrofit endpoint that posts form fields to v4/user/get_store and parses the reply into
 * StoreListBean: the base status fields plus a list of items, each with id, title, url and a
 * numeric time.
 */
package cn.com.elrotor.mobile.xhnnews.api.xhnrmt;

import cn.com.elrotor.composebase.beans.BaseBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 新湖南融媒体：用户收藏（带id时type=0取消收藏、否则收藏；返回用户的收藏）
 */
public interface StoreApiInterface {

    @FormUrlEncoded
    @POST("v4/user/get_store")
    Observable<StoreListBean> postUserStore(@FieldMap Map<String, String> params);

    class StoreListBean extends BaseBean {
        public List<Item> data;
    }

    class Item {
        public String id;
        public String title;
        public String url;
        public long time;
    }
}

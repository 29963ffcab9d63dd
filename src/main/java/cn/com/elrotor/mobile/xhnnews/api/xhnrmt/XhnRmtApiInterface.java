package cn.com.elrotor.mobile.xhnnews.api.xhnrmt;

import cn.com.elrotor.mobile.common.beans.DingyueListBeanForRmt;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 新湖南融媒体：栏目接口
 */
public interface XhnRmtApiInterface {

    /**
     * 栏目列表（type=news，测试环境all=1返回全部栏目）
     */
    @GET("v4/news/getcolumn")
    Observable<DingyueListBeanForRmt> getColumnList(@QueryMap Map<String, String> params);
}

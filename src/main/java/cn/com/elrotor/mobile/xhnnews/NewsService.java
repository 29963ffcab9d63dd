package cn.com.elrotor.mobile.xhnnews;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.beans.XhnFavBaseBean;
import cn.com.elrotor.mobile.common.router.xhnnews.INewsService;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;
import cn.com.elrotor.mobile.xhnnews.api.xhnrmt.StoreApiInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.auto.service.AutoService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 新闻模块服务：打开栏目、新湖南的网页收藏（收藏存在服务器）
 */
@AutoService(INewsService.class)
public class NewsService implements INewsService {

    @Override
    public void init(Context context) {
    }

    @Override
    public Fragment getHomeFragment() {
        return null;
    }

    @Override
    public Fragment getNewsFragment() {
        return null;
    }

    @Override
    public void fetchNewsData(String classId, Observer<BaseBean> observer) {
    }

    @Override
    public View createNewsView(Context mContext) {
        return null;
    }

    @Override
    public void openChannel(Context mContext, String classId) {
        ARouter.getInstance().build("/xhnnews/channel").withString("classId", classId).navigation(mContext);
    }

    @Override
    public void openNewsPage(Context mContext) {
    }

    /**
     * 取消收藏
     */
    @Override
    public void submitWenZheng(String newsId, String url, String title, BaseCallbackInterface<BaseBean> callback) {
        Map<String, String> params = storeParams(newsId, url, title);
        params.put("type", "0");
        request(params, callback, bean -> bean);
    }

    /**
     * 查询是否已收藏，未登录时没有收藏
     */
    @Override
    public void requestSubscribe(String newsId, String url, String title, BaseCallbackInterface<BaseBean> callback) {
        if (!SharedPreferencesTools.isLogin()) {
            callback.onFinish();
            return;
        }
        request(XhnRmtApi.getParams(), callback, bean -> {
            XhnFavBaseBean favBean = new XhnFavBaseBean();
            favBean.statecode = bean.statecode;
            favBean.message = bean.message;
            favBean.data = new XhnFavBaseBean.Data();
            if (bean.data != null) {
                for (StoreApiInterface.Item item : bean.data) {
                    if (newsId != null && newsId.equals(item.id)) {
                        favBean.data.status = 1;
                    }
                }
            }
            return favBean;
        });
    }

    /**
     * 收藏
     */
    @Override
    public void requestData(String newsId, String url, String title, BaseCallbackInterface<BaseBean> callback) {
        Map<String, String> params = storeParams(newsId, url, title);
        params.put("type", "1");
        request(params, callback, bean -> bean);
    }

    private Map<String, String> storeParams(String newsId, String url, String title) {
        Map<String, String> params = XhnRmtApi.getParams();
        params.put("id", newsId);
        params.put("url", url);
        params.put("title", title);
        return params;
    }

    private void request(Map<String, String> params, BaseCallbackInterface<BaseBean> callback,
                         Function<StoreApiInterface.StoreListBean, BaseBean> result) {
        Observable<StoreApiInterface.StoreListBean> observable = XhnRmtApi.getService(StoreApiInterface.class).postUserStore(params);
        observable.map(result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.statecode == 1) {
                        callback.onSuccess(bean);
                    } else {
                        callback.onFailure(bean);
                    }
                    callback.onFinish();
                }, throwable -> {
                    callback.onFailure(new BaseBean(0, 0, throwable.getMessage()));
                    callback.onFinish();
                });
    }
}

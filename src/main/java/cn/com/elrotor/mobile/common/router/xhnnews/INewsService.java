/*
 * ARouter provider contract that exposes the news module to others. It supplies home and news
 * Fragments and a news View, and it opens channel and news pages. It also runs requests whose
 * results come back through an RxJava Observer or a BaseCallbackInterface rather than a return
 * value.
 */
package cn.com.elrotor.mobile.common.router.xhnnews;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;

import com.alibaba.android.arouter.facade.template.IProvider;

import io.reactivex.Observer;

public interface INewsService extends IProvider {

    Fragment getHomeFragment();

    Fragment getNewsFragment();

    /**
     * Results for the given classId arrive asynchronously through the Observer, not as a return
     * value.
     */
    void fetchNewsData(String classId, Observer<BaseBean> observer);

    View createNewsView(Context mContext);

    void openChannel(Context mContext, String classId);

    void openNewsPage(Context mContext);

    void submitWenZheng(String url, String content, String userid, BaseCallbackInterface<BaseBean> baseCallbackInterface);

    /**
     * Paging arguments are passed as strings, not ints, along with the terminal value.
     */
    void requestSubscribe(String currentPageNo,String pageSize,String terminal,BaseCallbackInterface<BaseBean> baseCallbackInterface);

    void requestData(String url, String form, String userId, BaseCallbackInterface<BaseBean> baseCallbackInterface);

}

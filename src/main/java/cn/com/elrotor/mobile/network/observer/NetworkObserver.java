/*
 * RxJava observer that sorts results into success or a BaseBean error. Null or empty-string
 * values, and BaseBean results whose statecode is not 1, go to onResultBean; all others go to
 * onSuccess. Errors become a BaseBean with a message from ErrorHandler, and both error and
 * completion end in onFinished. Subscriptions are registered with the model when one is given.
 */
package cn.com.elrotor.mobile.network.observer;

import android.text.TextUtils;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.model.BaseModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class NetworkObserver<T> implements Observer<T> {

    private BaseModel model;
    public NetworkObserver(BaseModel model) {
        this.model=model;
    }

    @Override
    public void onComplete() {
        onFinished();
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ResponseThrowable){
            // A ResponseThrowable's code fills both numeric BaseBean arguments; other throwables
            // get 0.
            onResultBean(new BaseBean(((ResponseThrowable) e).code,((ResponseThrowable) e).code, ErrorHandler.getErrorMessage(e)));
        } else
            onResultBean(new BaseBean(0,0, ErrorHandler.getErrorMessage(e)));
        onFinished();
    }

    @Override
    public void onNext(T baseBeanTResultBean) {
        //为空时按出错处理
        if (baseBeanTResultBean==null||(baseBeanTResultBean instanceof String&&TextUtils.isEmpty((String) baseBeanTResultBean)))
            onResultBean(new BaseBean(0,0, "抱歉，出错了..."));
        else if(baseBeanTResultBean instanceof BaseBean){
            // Only statecode 1 counts as success; e.g. 0 or 2 is passed to onResultBean unchanged.
            if (((BaseBean) baseBeanTResultBean).statecode!=1)
                onResultBean((BaseBean)baseBeanTResultBean);
            else onSuccess(baseBeanTResultBean);
        } else onSuccess(baseBeanTResultBean);

    }

    @Override
    public void onSubscribe(Disposable d) {
        if (model!=null)
        model.addDisposable(d);
    }

    /**
     * code !=1
     *
     */
    public abstract void onResultBean(BaseBean bean);

    /**
     * 请求成功
     *
     */
    public abstract void onSuccess(T value);

    /**
     * 完成事件
     *
     */
    public void onFinished() {
    }
}

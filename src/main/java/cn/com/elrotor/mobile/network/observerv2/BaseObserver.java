/*
 * Adapts an RxJava Observer to one of two model and callback pairs, the composebase ones or the
 * modelv2 ones, chosen by the constructor used. Subscriptions go to whichever model is set so it
 * can dispose them, values go to onSuccess with false as the second argument, and errors go to
 * onFailure, converted to ResponseThrowable only for the composebase callback.
 */
package cn.com.elrotor.mobile.network.observerv2;

import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * 把网络请求的结果交给MvvmNetworkObserver，并由Model管理订阅
 */
public class BaseObserver<T> implements Observer<T> {

    /**
     * 未知错误
     */
    public static final int UNKNOWN_ERROR = 1000;

    private MvvmBaseModel baseModel;
    private cn.com.elrotor.mobile.base.modelv2.MvvmBaseModel oldBaseModel;
    private MvvmNetworkObserver<T> mvvmNetworkObserver;
    private cn.com.elrotor.mobile.base.modelv2.MvvmNetworkObserver<T> oldNetworkObserver;

    public BaseObserver(MvvmBaseModel baseModel, MvvmNetworkObserver<T> mvvmNetworkObserver) {
        this.baseModel = baseModel;
        this.mvvmNetworkObserver = mvvmNetworkObserver;
    }

    public BaseObserver(cn.com.elrotor.mobile.base.modelv2.MvvmBaseModel baseModel, cn.com.elrotor.mobile.base.modelv2.MvvmNetworkObserver<T> mvvmNetworkObserver) {
        this.oldBaseModel = baseModel;
        this.oldNetworkObserver = mvvmNetworkObserver;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (baseModel != null) {
            baseModel.addDisposable(d);
        }
        if (oldBaseModel != null) {
            oldBaseModel.addDisposable(d);
        }
    }

    @Override
    public void onNext(T t) {
        if (mvvmNetworkObserver != null) {
            // When the composebase callback is absent the modelv2 one is used; each constructor
            // sets exactly one of the two.
            mvvmNetworkObserver.onSuccess(t, false);
        } else {
            oldNetworkObserver.onSuccess(t, false);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The modelv2 callback takes the raw throwable; the composebase callback needs a
        // ResponseThrowable, so other errors are wrapped, e.g. an HttpException with code 404
        // becomes ResponseThrowable(e, 404) and an IOException gets UNKNOWN_ERROR, 1000.
        if (oldNetworkObserver != null) {
            oldNetworkObserver.onFailure(e);
        } else if (e instanceof ResponseThrowable) {
            mvvmNetworkObserver.onFailure((ResponseThrowable) e);
        } else {
            // HTTP错误带上状态码
            mvvmNetworkObserver.onFailure(new ResponseThrowable(e, e instanceof HttpException ? ((HttpException) e).code() : UNKNOWN_ERROR));
        }
    }

    @Override
    public void onComplete() {
    }
}

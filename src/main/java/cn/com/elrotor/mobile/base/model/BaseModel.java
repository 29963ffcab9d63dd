/*
 * Base model that holds a context set by create() and collects request Disposables so that
 * destroy() can cancel them all at once. Null disposables are ignored.
 */
package cn.com.elrotor.mobile.base.model;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 所有Model的基类，保存网络请求的Disposable，destroy时统一取消
 */
public class BaseModel {
    protected Context context;
    private CompositeDisposable compositeDisposable;

    protected void create(Context context) {
        this.context = context;
    }

    public void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        // Created on first use. After destroy the disposed composite stays in place, so RxJava
        // disposes any Disposable added later right away.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * 取消所有未完成的请求
     */
    public void destroy() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
    }
}

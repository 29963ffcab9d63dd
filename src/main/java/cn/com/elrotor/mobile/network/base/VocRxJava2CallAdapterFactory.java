/*
 * Wraps Retrofit's asynchronous RxJava2 call adapter so that every Observable it produces is
 * mapped through one shared Function before callers subscribe. get asks the delegate for an
 * adapter and returns null when the delegate cannot handle the return type, which lets Retrofit
 * try the next factory. The wrapper keeps the delegate's response type and transforms only
 * Observable results. Other reactive types pass through unchanged, as do all results when
 * resultTransformer is null.
 */
package cn.com.elrotor.mobile.network.base;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * RxJava2的CallAdapter，返回的Observable再经过Api的resultTransformer处理
 */
public final class VocRxJava2CallAdapterFactory extends CallAdapter.Factory {

    /**
     * createAsync makes each call run through Call.enqueue, so the request needs no Scheduler of
     * its own.
     */
    private final RxJava2CallAdapterFactory delegate = RxJava2CallAdapterFactory.createAsync();
    private final Function resultTransformer;

    private VocRxJava2CallAdapterFactory(Function resultTransformer) {
        this.resultTransformer = resultTransformer;
    }

    /**
     * @param resultTransformer 为null时不做处理
     */
    public static VocRxJava2CallAdapterFactory create(Function resultTransformer) {
        return new VocRxJava2CallAdapterFactory(resultTransformer);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        final CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) delegate.get(returnType, annotations, retrofit);
        if (adapter == null) {
            return null;
        }
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                Object result = adapter.adapt(call);
                if (resultTransformer != null && result instanceof Observable) {
                    return ((Observable<Object>) result).map(resultTransformer);
                }
                return result;
            }
        };
    }
}

/*
 * Wraps RxJava timers that deliver ticks to an RxAction on the Android main thread, with all times
 * in milliseconds. Both start methods store their subscription in the single disposable field, and
 * cancel disposes whatever is stored there, so only the most recently started timer can be
 * cancelled through this object.
 */
package cn.com.elrotor.mobile.wxhn.ad;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxTimer {

    private Disposable disposable;

    public void cancel() {
        // Does nothing when no timer was started or the stored one is already disposed, so calling
        // it repeatedly has no further effect.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void startInterval(long initialDelay, long period, final RxAction rxAction) {
        // Ticks count up from 0: the first comes after initialDelay and the rest every period, so
        // 1000 and 500 give 0 at 1 s and 1 at 1.5 s; it runs until cancel.
        final Observable<Long> observable = Observable.interval(initialDelay, period, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());

        observable.subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(@NonNull Long aLong) {
                // With a null action the timer keeps running and its ticks are dropped.
                if (rxAction != null) {
                    rxAction.onTick(aLong);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void startTimer(long delay, final RxAction rxAction) {
        // Fires once with value 0 after delay and then completes, at which point cancel disposes
        // the stored subscription.
        final Observable<Long> observable = Observable.timer(delay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());

        observable.subscribe(new Observer<Long>() {
            @Override
            public void onComplete() {
                cancel();
            }

            @Override
            public void onError(@NonNull Throwable e) {
                cancel();
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(@NonNull Long aLong) {
                if (rxAction != null) {
                    rxAction.onTick(aLong);
                }
            }
        });
    }

    /**
     * Receives the tick count, always on the main thread.
     */
    public interface RxAction {
        void onTick(final long time);
    }
}

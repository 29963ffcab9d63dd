/*
 * Process-wide event bus built on a serialized PublishSubject, so post may be called from any
 * thread. register finds the subscriber's one-parameter @Subscribe methods and subscribes each one
 * to events of its parameter type, delivered on the main thread. The subscriptions are stored per
 * subscriber, and unregister disposes them. Events posted while nobody is registered are dropped,
 * not replayed.
 */
package cn.com.elrotor.composebase.rxbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线：register的对象中带@Subscribe的方法，在主线程收到post的同类型事件
 */
public class RxBus {
    private static volatile RxBus instance;

    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Object, CompositeDisposable> subscriptions = new ConcurrentHashMap<>();

    /**
     * Double-checked locking on the volatile field makes all callers share one instance.
     */
    public static RxBus getDefault() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public static RxBus getInstance() {
        return getDefault();
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public void register(final Object subscriber) {
        // Registering the same object again, as judged by its equals and hashCode, is ignored, so
        // its methods are not subscribed a second time.
        if (subscriber == null || subscriptions.containsKey(subscriber)) {
            return;
        }
        CompositeDisposable disposables = new CompositeDisposable();
        for (final Method method : subscribeMethods(subscriber.getClass())) {
            final Class<?> eventType = method.getParameterTypes()[0];
            method.setAccessible(true);
            // ofType matches with isInstance, so a method that takes a supertype also receives
            // posts of its subclasses.
            disposables.add(bus.ofType(eventType)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(event -> {
                        // Reflection wraps a handler's exception in InvocationTargetException.
                        // Catching it here keeps one failing call from ending that subscription.
                        try {
                            method.invoke(subscriber, event);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }, Throwable::printStackTrace));
        }
        subscriptions.put(subscriber, disposables);
    }

    public void unregister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        CompositeDisposable disposables = subscriptions.remove(subscriber);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public void unRegister(Object subscriber) {
        unregister(subscriber);
    }

    private static List<Method> subscribeMethods(Class<?> clazz) {
        List<Method> methods = new ArrayList<>();
        // Walks superclasses up to Object but not including it, so inherited @Subscribe methods
        // are found, private ones included.
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1) {
                    methods.add(method);
                }
            }
        }
        return methods;
    }
}

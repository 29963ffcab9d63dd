/*
 * Thin wrappers over java.util.ServiceLoader that resolve providers through this class's own class
 * loader. load returns the first provider, or null when none is registered. loadAll instantiates
 * every provider into a new list, which is empty when none exist.
 */
package cn.com.elrotor.composebase.autoservice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

/**
 * 加载@AutoService注册的服务实现
 */
public final class VocServiceLoader {
    private VocServiceLoader() {
    }

    public static <S> S load(Class<S> service) {
        Iterator<S> iterator = ServiceLoader.load(service, VocServiceLoader.class.getClassLoader()).iterator();
        return iterator.hasNext() ? iterator.next() : null;
    }

    public static <S> List<S> loadAll(Class<S> service) {
        List<S> services = new ArrayList<>();
        for (S s : ServiceLoader.load(service, VocServiceLoader.class.getClassLoader())) {
            services.add(s);
        }
        return services;
    }
}

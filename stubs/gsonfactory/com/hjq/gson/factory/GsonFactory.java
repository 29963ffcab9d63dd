// Stand-in for GsonFactory (com.github.getActivity:GsonFactory, not served): com.hjq.gson.factory.GsonFactory
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 全局共用的 Gson 实例
 */
public final class GsonFactory {

    private static volatile Gson sGson;

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        if (sGson == null) {
            synchronized (GsonFactory.class) {
                if (sGson == null) {
                    // This is a plain Gson, without the type-tolerant adapters that GsonFactory
                    // registers.
                    sGson = new GsonBuilder().create();
                }
            }
        }
        return sGson;
    }
}

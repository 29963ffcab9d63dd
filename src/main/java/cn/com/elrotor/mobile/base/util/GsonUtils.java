/*
 * Holds one shared lenient Gson, built from the GsonFactory singleton's settings, plus parse
 * helpers that swallow any exception and return null. The shared instance skips @Exclude fields
 * only when reading, writes null fields, and uses a fixed date format. fromJsonWithExclude instead
 * builds a new plain Gson on every call, which skips @Exclude fields both ways and has none of the
 * shared lenient or date settings.
 */
package cn.com.elrotor.mobile.base.util;

import cn.com.elrotor.composebase.mvvm.composablemodel.Exclude;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.hjq.gson.factory.GsonFactory;

import java.lang.reflect.Type;

public class GsonUtils {

    /**
     * The Z pattern writes numeric offsets such as +0800 rather than ISO "Z" or "+08:00".
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    private static Gson createLocalGson() {
        GsonBuilder gsonBuilder = createLocalGsonBuilder();
        return gsonBuilder.create();
    }

    private static GsonBuilder createLocalGsonBuilder() {
        // newBuilder copies the singleton's configuration, so its adapters carry over and the
        // singleton is left unchanged.
        GsonBuilder gsonBuilder = GsonFactory.getSingletonGson().newBuilder();
        gsonBuilder.setLenient();// json宽松
        gsonBuilder.addDeserializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes fieldAttributes) {
                return fieldAttributes.getAnnotation(Exclude.class) != null;//忽略Exclude注解的字段
            }

            @Override
            public boolean shouldSkipClass(Class<?> aClass) {
                return false;
            }
        });
        gsonBuilder.serializeNulls(); // 支持序列化null的参数
        gsonBuilder.setDateFormat(DATE_FORMAT); // 时间转化为特定格式
        return gsonBuilder;
    }

    /**
     * Built once when the class initialises; every helper except fromJsonWithExclude reads from
     * this instance.
     */
    private static final Gson sLocalGson = createLocalGson();

    public static Gson getLocalGson() {
        return sLocalGson;
    }

    //异常处理、避免异常报错
    public static <T> T fromLocalJson(String json, Class<T> classOfT) {
        // A malformed document and a literal JSON null both come back as null, so callers cannot
        // tell them apart.
        T t = null;
        try {
            t = sLocalGson.fromJson(json, classOfT);
        } catch (Exception e) {
        }
        return t;
    }

    //异常处理、避免异常报错
    public static <T> T fromJson(JsonElement json, Type typeOfT) {
        T t = null;
        try {
            t = sLocalGson.fromJson(json, typeOfT);
        } catch (Exception e) {
        }
        return t;
    }

    //异常处理、避免异常报错
    public static <T> T fromJsonWithExclude(String json, Class<T> classOfT) {
        T t = null;
        // setVersion(2.0) also drops fields whose @Since is higher than 2.0, which the shared
        // instance does not do.
        Gson mGson = new GsonBuilder().serializeNulls()//序列化null字段
                .setVersion(2.0)
                .setPrettyPrinting() //设置格式化输出
                .enableComplexMapKeySerialization() //支持Map的key为复杂对象的形式
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes fieldAttributes) {
                        return fieldAttributes.getAnnotation(Exclude.class) != null;//忽略Exclude注解的字段
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> aClass) {
                        return false;
                    }
                })
                .create();
        try {
            t = mGson.fromJson(json, classOfT);
        } catch (Exception e) {
        }
        return t;
    }

    //异常处理、避免异常报错
    public static <T> T fromLocalJson(String json, Type typeOfT) {
        T t = null;
        try {
            t = sLocalGson.fromJson(json, typeOfT);
        } catch (Exception e) {
        }
        return t;
    }

    /**
     * Unlike the parse helpers, exceptions here reach the caller, and null fields appear in the
     * output.
     */
    public static String toJson(Object src) {
        return sLocalGson.toJson(src);
    }

}

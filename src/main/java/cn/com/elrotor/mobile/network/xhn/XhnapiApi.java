/*
 * Singleton for signed endpoints. getSignParams computes deviceid, a timestamp in seconds and an
 * MD5 hash over client, device id, time and the private key. getCommonParams adds uid and
 * oauth_token, and getParams adds appid on top. Each call recomputes time and hash, so each map
 * carries the time of its own creation.
 */
package cn.com.elrotor.mobile.network.xhn;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;

import io.reactivex.functions.Function;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;

/**
 * 新湖南xhnapi接口(评论、话题)，请求需签名
 */
public class XhnapiApi extends BaseNetworkApi {

    private static volatile XhnapiApi instance;

    /**
     * 签名密钥
     */
    private static final String SIGN_KEY = "xhnapi_sign_key";

    private XhnapiApi() {
    }

    public static XhnapiApi getInstance() {
        if (instance == null) {
            synchronized (XhnapiApi.class) {
                if (instance == null) {
                    instance = new XhnapiApi();
                }
            }
        }
        return instance;
    }

    public static <T> T getService(Class<T> service) {
        return getInstance().retrofit.create(service);
    }

    /**
     * 签名参数：deviceid、time(秒)、hash = md5(client + deviceid + time + 密钥)
     *
     * @param client 调用方(comment、news、upload、huati ...)
     */
    public static Map<String, String> getSignParams(String client) {
        String deviceId = Tools.getDeviceId();
        // Milliseconds are cut down to whole seconds, e.g. 12,345,678 ms gives "12345".
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, String> params = new HashMap<>();
        params.put("deviceid", deviceId);
        params.put("time", time);
        // Parts are joined with no separator in the order client, device id, time, key;
        // reproducing the hash needs the same order.
        params.put("hash", md5(client + deviceId + time + SIGN_KEY));
        return params;
    }

    /**
     * 公共参数：签名参数加用户信息
     */
    public static Map<String, String> getCommonParams(String client) {
        Map<String, String> params = getSignParams(client);
        params.put("uid", SharedPreferencesTools.getUserInfo("uid"));
        params.put("oauth_token", SharedPreferencesTools.getUserInfo("oauth_token"));
        return params;
    }

    /**
     * 请求参数：公共参数加应用标识
     */
    public static Map<String, String> getParams(String client) {
        Map<String, String> params = getCommonParams(client);
        params.put("appid", appId);
        return params;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x pads each byte to two lowercase hex digits and treats negative bytes as
                // unsigned, e.g. -1 becomes "ff" and 10 becomes "0a", giving 32 characters in all.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on the Java platform, so this path is not expected to
            // run; the checked exception is turned into an unchecked one.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected <T> Function<T, T> getResultTransformer() {
        return null;
    }

    @Override
    protected Interceptor getAppInterceptor() {
        return null;
    }

    @Override
    public String getDefaultUrl() {
        return getTestServerUrl();
    }

    @Override
    public String getFormalUrl() {
        return "";
    }
}

/*
 * Builds the shared OkHttp and Retrofit setup for each API subclass. Static init stores the host,
 * app id and channel, reads the environment flag, and for most apps fetches the GBS whitelist in
 * the background. Each instance's constructor then calls initClient, which chooses the base URL,
 * stacks interceptors onto a client and builds Retrofit with the subclass's result transformer.
 * init should run before any instance is built, because initClient reads the environment flag and
 * the cached whitelist. applySchedulers runs request work on the io scheduler and delivers results
 * on the main thread.
 */
package cn.com.elrotor.mobile.network.base;

import android.text.TextUtils;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.network.base.gbs.AppGbsWhiteListBean;
import cn.com.elrotor.mobile.network.base.gbs.GbsWhiteListApiInterface;
import cn.com.elrotor.mobile.network.environment.EnvironmentActivity;
import cn.com.elrotor.mobile.network.environment.IEnvironment;
import cn.com.elrotor.mobile.network.interceptor.ResponseInterceptor;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi;

import com.cssw.gbs.GbsInterceptor;
import com.cssw.gbs.GbsTrack;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Api初始化基类
 *
 */
public abstract class BaseNetworkApi implements IEnvironment {


    /**
     * Set by initClient from httpClient and baseUrl; it is replaced each time initClient runs.
     */
    protected Retrofit retrofit;
    public OkHttpClient httpClient;

    /**
     * host地址
     */
    public static String apiHost = "";

    /**
     * appId
     */
    public static String appId = BaseApplication.sAppId;

    /**
     * Set only by init and stays null until init runs.
     */
    protected static String appChannel;


    /**
     * 是否为测试环境,默认为true
     *
     */
    private static boolean testEnvironment = true;


    /**
     * Chosen in initClient and exposed by getBaseUrl.
     */
    private String baseUrl;
    public static final int timeoutSeconds = 30;//接口统一超时时间

    /**
     * 云平台接口地址
     */
    public static final String CLOUD_BASE_URL = getTestServerUrl();

    /**
     * gbs白名单的本地缓存key
     */
    private static final String whiteListPrefKey = "gbs_white_list_pref_key";


    /**
     * The whitelist request is asynchronous, so clients built before it returns use whatever list
     * was cached earlier. The app-id check uses BaseApplication.sAppId.
     */
    public static void init(String bailianApiHost, String currentAppId, String currentAppChannel) {
        apiHost = bailianApiHost;
        appId = currentAppId;
        appChannel = currentAppChannel;

        // Read once here; isTestEnvironment returns this stored value until init runs again.
        testEnvironment = EnvironmentActivity.isTestEnvironment();

        //非新湖南且appId不为122、4的应用，获取gbs白名单，有变化时更新缓存并设置给GbsTrack
        if (!BaseApplication.sIsXinhunan && !BaseApplication.sAppId.equalsIgnoreCase("122") && !BaseApplication.sAppId.equalsIgnoreCase("4")) {
            TuiGuangApi.getService(GbsWhiteListApiInterface.class).getWhiteList("v2", BaseApplication.sAppId).subscribe(new BaseObserver<>(null, new MvvmNetworkObserver<AppGbsWhiteListBean>() {
                @Override
                public void onSuccess(AppGbsWhiteListBean resultBean, boolean isEmpty) {
                    String preWhiteListJson = SharedPreferencesTools.getCommonDataString(whiteListPrefKey, "[]");
                    // Compares the serialized list, ignoring case, with the cached string (default
                    // "[]"), so an unchanged list causes no write.
                    if (resultBean!=null && resultBean.data!=null && resultBean.data.whiteList != null && !GsonUtils.toJson(resultBean.data.whiteList).equalsIgnoreCase(preWhiteListJson)){
                        SharedPreferencesTools.setCommonDataString(whiteListPrefKey, GsonUtils.toJson(resultBean.data.whiteList));
                        // Applies the new list to GbsTrack right away, besides caching it for
                        // later initClient calls.
                        GbsTrack.getInstance(BaseApplication.INSTANCE).setWhiteList(resultBean.data.whiteList.toArray(new String[]{}));
                    }
                }

                @Override
                public void onFailure(ResponseThrowable responseThrowable) {
                    // A failure leaves both the cache and GbsTrack unchanged.
                    responseThrowable.printStackTrace();
                }
            }));
        }
    }



    public static boolean isTestEnvironment() {
        return testEnvironment;
    }

    /**
     * 测试环境的服务器地址：本机的后台，可用系统属性wxhn.server.url指定
     */
    public static String getTestServerUrl() {
        // CLOUD_BASE_URL captures this value once, when the class loads.
        return System.getProperty("wxhn.server.url", "http://localhost:8080/");
    }

    /**
     * io线程请求，主线程回调observer
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final Observer<T> observer) {
        // The observer is subscribed at compose time; the returned observable is the same
        // scheduled chain, so each further subscription to it subscribes upstream again.
        return upstream -> {
            Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            observable.subscribe(observer);
            return observable;
        };
    }

    /**
     * Same as applySchedulers.
     */
    public static <T> ObservableTransformer<T, T> getTransformer(final Observer<T> observer) {
        return applySchedulers(observer);
    }

    /**
     * 获取resultTransform
     *
     */
    protected abstract <T> Function<T, T> getResultTransformer();

    /**
     * 获取应用级别的拦截器
     *
     */
    protected abstract Interceptor getAppInterceptor();


    /**
     * initClient, and through it the abstract getters, runs before subclass field initializers, so
     * overrides must not rely on subclass fields.
     */
    protected BaseNetworkApi() {
        initClient(true);
    }

    /**
     * Pass false to leave ResponseInterceptor out of the chain.
     */
    protected BaseNetworkApi(boolean useResponseInterceptor) {
        initClient(useResponseInterceptor);
    }

    /**
     * 初始化okhttpclient
     *
     */
    protected void initClient(boolean useResponseInterceptor) {
        // The test flag or an empty formal URL selects the default URL; e.g. in production with
        // getFormalUrl() returning "" the default URL is still used.
        if (testEnvironment || TextUtils.isEmpty(getFormalUrl())) {
            baseUrl = getDefaultUrl();
        } else {
            baseUrl = getFormalUrl();
        }
        OkHttpClient.Builder builder = new OkHttpClient()
                .newBuilder()
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .cache(null);
        // Interceptors run in the order added: app, response, GBS, then logging.
        if (getAppInterceptor() != null) {
            builder.addInterceptor(getAppInterceptor());
        }
        //如果需要拦截器
        if (useResponseInterceptor) {
            builder.addInterceptor(new ResponseInterceptor());
        }
        //非新湖南且appId不为122、4的应用，设置缓存的gbs白名单并添加gbs拦截器
        if (!BaseApplication.sIsXinhunan && !BaseApplication.sAppId.equalsIgnoreCase("122") && !BaseApplication.sAppId.equalsIgnoreCase("4")) {
            // Loads the list cached by init so GbsTrack has it before any request; an empty cache
            // leaves GbsTrack untouched, but GbsInterceptor is still added.
            List<String> cacheWhiteList = GsonUtils.fromLocalJson(SharedPreferencesTools.getCommonDataString(whiteListPrefKey, "[]"), new TypeToken<List<String>>() {
            }.getType());
            if (cacheWhiteList != null && cacheWhiteList.size() > 0) {
                GbsTrack.getInstance(BaseApplication.INSTANCE).setWhiteList(cacheWhiteList.toArray(new String[]{}));
            }
            builder.addInterceptor(new GbsInterceptor());
        }

        if (BaseApplication.INSTANCE.isDebug()) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Added last, so debug builds log full bodies of requests as changed by the earlier
            // interceptors.
            builder.addInterceptor(httpLoggingInterceptor);
        }
        httpClient = builder.build();
        retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
                .addCallAdapterFactory(VocRxJava2CallAdapterFactory.create(getResultTransformer()))
                .build();

    }

    public String getBaseUrl() {
        return baseUrl;
    }

}

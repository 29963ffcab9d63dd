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

import io.reactivex.functions.Function;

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

    protected static String appChannel;


    /**
     * 是否为测试环境,默认为true
     *
     */
    private static boolean testEnvironment = true;


    private String baseUrl;
    public static final int timeoutSeconds = 30;//接口统一超时时间

    /**
     * gbs白名单的本地缓存key
     */
    private static final String whiteListPrefKey = "gbs_white_list_pref_key";


    public static void init(String bailianApiHost, String currentAppId, String currentAppChannel) {
        apiHost = bailianApiHost;
        appId = currentAppId;
        appChannel = currentAppChannel;

        testEnvironment = EnvironmentActivity.isTestEnvironment();

        //非新湖南且appId不为122、4的应用，获取gbs白名单，有变化时更新缓存并设置给GbsTrack
        if (!BaseApplication.sIsXinhunan && !BaseApplication.sAppId.equalsIgnoreCase("122") && !BaseApplication.sAppId.equalsIgnoreCase("4")) {
            TuiGuangApi.getService(GbsWhiteListApiInterface.class).getWhiteList("v2", BaseApplication.sAppId).subscribe(new BaseObserver<>(null, new MvvmNetworkObserver<AppGbsWhiteListBean>() {
                @Override
                public void onSuccess(AppGbsWhiteListBean resultBean, boolean isEmpty) {
                    String preWhiteListJson = SharedPreferencesTools.getCommonDataString(whiteListPrefKey, "[]");
                    if (resultBean!=null && resultBean.data!=null && resultBean.data.whiteList != null && !GsonUtils.toJson(resultBean.data.whiteList).equalsIgnoreCase(preWhiteListJson)){
                        SharedPreferencesTools.setCommonDataString(whiteListPrefKey, GsonUtils.toJson(resultBean.data.whiteList));
                        GbsTrack.a(BaseApplication.INSTANCE).h(resultBean.data.whiteList.toArray(new String[]{}));
                    }
                }

                @Override
                public void onFailure(ResponseThrowable responseThrowable) {
                    responseThrowable.printStackTrace();
                }
            }));
        }
    }



    public static boolean isTestEnvironment() {
        return testEnvironment;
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


    protected BaseNetworkApi() {
        initClient(true);
    }

    protected BaseNetworkApi(boolean useResponseInterceptor) {
        initClient(useResponseInterceptor);
    }

    /**
     * 初始化okhttpclient
     *
     */
    protected void initClient(boolean useResponseInterceptor) {
        if (testEnvironment || TextUtils.isEmpty(getFormalUrl())) {
            baseUrl = getDefaultUrl();
        } else {
            baseUrl = getFormalUrl();
        }
        OkHttpClient.Builder builder = new OkHttpClient()
                .newBuilder()
                .j0(timeoutSeconds, TimeUnit.SECONDS)
                .k(timeoutSeconds, TimeUnit.SECONDS)
                .g(null);
        if (getAppInterceptor() != null) {
            builder.c(getAppInterceptor());
        }
        //如果需要拦截器
        if (useResponseInterceptor) {
            builder.c(new ResponseInterceptor());
        }
        //非新湖南且appId不为122、4的应用，设置缓存的gbs白名单并添加gbs拦截器
        if (!BaseApplication.sIsXinhunan && !BaseApplication.sAppId.equalsIgnoreCase("122") && !BaseApplication.sAppId.equalsIgnoreCase("4")) {
            List<String> cacheWhiteList = GsonUtils.fromLocalJson(SharedPreferencesTools.getCommonDataString(whiteListPrefKey, "[]"), new TypeToken<List<String>>() {
            }.getType());
            if (cacheWhiteList != null && cacheWhiteList.size() > 0) {
                GbsTrack.a(BaseApplication.INSTANCE).h(cacheWhiteList.toArray(new String[]{}));
            }
            builder.c(new GbsInterceptor());
        }

        if (BaseApplication.INSTANCE.isDebug()) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.g(HttpLoggingInterceptor.Level.BODY);
            builder.c(httpLoggingInterceptor);
        }
        httpClient = builder.build();
        retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.b()))
                .addCallAdapterFactory(VocRxJava2CallAdapterFactory.create(getResultTransformer()))
                .build();

    }

    public String getBaseUrl() {
        return baseUrl;
    }

}

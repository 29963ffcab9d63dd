/*
 * Static helpers for display metrics and unit conversion, app version lookup, network and sensor
 * checks, string pattern tests, Glide image loading, and briefly disabling a view. Several read
 * the application through BaseApplication.INSTANCE, so they need the application to exist first.
 * The version name and version code getters share one PackageInfo lookup.
 */
package cn.com.elrotor.mobile.base.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 通用工具：屏幕、版本、网络、字符串判断等
 */
public class Tools {

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 设备标识(ANDROID_ID)
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        String deviceId = Settings.Secure.getString(BaseApplication.INSTANCE.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID becomes "", so callers need no null check.
        return deviceId == null ? "" : deviceId;
    }

    /**
     * 读取数组资源中的drawable资源id
     */
    public static int[] getDrawableArrayToRes(Context context, int arrayResId) {
        TypedArray typedArray = context.getResources().obtainTypedArray(arrayResId);
        int[] resIds = new int[typedArray.length()];
        for (int i = 0; i < typedArray.length(); i++) {
            // An entry that is not a resource reference yields 0. The ids are copied out before
            // recycle returns the TypedArray.
            resIds[i] = typedArray.getResourceId(i, 0);
        }
        typedArray.recycle();
        return resIds;
    }

    /**
     * 读取数组资源中的mipmap资源id
     */
    public static java.util.List<Integer> getMipmapArrayToRes(Context context, int arrayResId) {
        java.util.List<Integer> resIds = new java.util.ArrayList<>();
        // Reuses the drawable reader, so the same 0-for-non-resource rule holds; this method only
        // boxes the ints into a list.
        for (int resId : getDrawableArrayToRes(context, arrayResId)) {
            resIds.add(resId);
        }
        return resIds;
    }

    /**
     * 以当前时间生成文件名
     */
    public static String getNextFileName(String suffix) {
        // Seventeen digits of local time down to the millisecond, then the suffix exactly as
        // given, so any dot must be part of the suffix.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date()) + suffix;
    }

    /**
     * 屏幕尺寸(英寸)
     */
    public static double getScreenSizeOfDevice2(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Real metrics give the full display size. Each side in inches is pixels over dpi, and the
        // diagonal comes from Pythagoras: 1080×2400 at 400 dpi both ways gives sqrt(2.7² + 6²) ≈
        // 6.58.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        return Math.sqrt(x + y);
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Reads the platform's status_bar_height dimension; 0 is returned when the id lookup finds
        // nothing.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 版本名
     */
    public static String getVersion() {
        PackageInfo info = getPackageInfo();
        // A missing package info or version name becomes "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 版本号
     */
    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        // A failed lookup gives 0.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Asks the package manager about this app's own package; NameNotFoundException is caught and
     * null is returned.
     */
    private static PackageInfo getPackageInfo() {
        try {
            Context context = BaseApplication.INSTANCE;
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int get_screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int get_screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 是否含有中文
     */
    public static boolean hasChinese(String str) {
        // True as soon as one char lies in the range counted by isChinese.
        return isChinese(str) > 0;
    }

    /**
     * 中文字符的个数
     */
    public static int isChinese(String str) {
        int count = 0;
        if (str == null) {
            return count;
        }
        for (char c : str.toCharArray()) {
            // Counts UTF-16 chars in U+4E00..U+9FA5; punctuation and characters outside that block
            // are not counted. For example, "中文ab" gives 2.
            if (c >= '\u4e00' && c <= '\u9fa5') {
                count++;
            }
        }
        return count;
    }

    /**
     * 是否开启了大屏模式
     */
    public static boolean isBigScreen() {
        // Reads the stored preference flag through SharedPreferencesTools on every call.
        return SharedPreferencesTools.getXhnBigScreenModeEnable();
    }

    /**
     * 是否手机号
     */
    public static boolean isMobile(String mobile) {
        // Exactly 11 digits, the first being 1 and the second 3 to 9. A second digit of 0, 1 or 2
        // fails, as do spaces or a +86 prefix.
        return !TextUtils.isEmpty(mobile) && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // True only when there is an active network and it reports connected; a null context or
        // missing service gives false.
        return info != null && info.isConnected();
    }

    /**
     * 是否纯数字
     */
    public static boolean isNumber(String str) {
        // Allows only the digits 0-9, with no sign, decimal point or spaces, so "-1" and "1.5" are
        // false.
        return !TextUtils.isEmpty(str) && Pattern.matches("^\\d+$", str);
    }

    /**
     * 是否支持计步传感器
     */
    public static boolean isSupportStepCountSensor(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Supported means a default step counter sensor exists.
        return sensorManager != null && sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null;
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Besides being connected, the active network's type must be Wi-Fi.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static void loadImageWhitoutCenterCrop(RequestManager requestManager, String url, ImageView targetView,
                                                  int errResID, int placeHolderResID) {
        // Only the error and placeholder images are set, so no crop transformation is applied and
        // scaling is left to the ImageView. The error drawable shows when the load fails.
        RequestOptions options = new RequestOptions();
        options.error(errResID);
        options.placeholder(placeHolderResID);
        requestManager.load(url).apply(options).into(targetView);
    }

    /**
     * 通过上下文找到对应的Activity
     */
    public static Activity scanForActivity(Context context) {
        // Walks down the ContextWrapper chain through getBaseContext until an Activity is found. A
        // chain that ends in some other context, as it does under the application, gives null.
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * 设为禁用，1s后再设为可用
     */
    public static void setEnableDelay(final View view) {
        view.setEnabled(false);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread.
        new Handler().postDelayed(() -> view.setEnabled(true), 1000);
    }
}

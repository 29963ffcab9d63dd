/*
 * Thin wrappers over android.util.Log with a fixed default tag. String.valueOf turns a null
 * message into "null" before logging, and the Log method writes at verbose level.
 */
package cn.com.elrotor.mobile.base.util;

import android.util.Log;

/**
 * 应用日志输出
 */
public class Logcat {
    private static final String TAG = "xhn";

    public static void D(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void D(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void I(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void E(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void Log(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }
}

/*
 * Turns a throwable into a user-facing Chinese message. It starts from a fixed default, which is
 * replaced by the throwable's own message when that contains Chinese. Fixed texts for HTTP, JSON,
 * connect, timeout and unknown-host errors then override both.
 */
package cn.com.elrotor.mobile.network.observer;

import android.text.TextUtils;
import android.util.Log;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.util.Tools;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 网络错误提示
 *
 */
public class ErrorHandler {

    public static String getErrorMessage(Throwable e) {
        String errorStr = "抱歉，出错了...";
        //异常信息含中文时直接使用
        if (!TextUtils.isEmpty(e.getMessage()) && Tools.hasChinese(e.getMessage())) {
            errorStr = e.getMessage();
        }
        e.printStackTrace();
        // These checks run after the Chinese-message check, so the fixed text wins; e.g. an
        // HttpException with a Chinese message still yields the HTTP text.
        if (e instanceof HttpException) {
            //HTTP错误
            errorStr = "网络繁忙，请稍后重试";
        } else if (e instanceof JsonIOException || e instanceof JsonParseException || e instanceof JsonSyntaxException) {
            //均视为解析错误
            errorStr = "网络不稳定，请稍后重试";
        } else if (e instanceof ConnectException) {
            //连接错误
            errorStr = "网络连接不可用，请检查手机网络信号";
        } else if (e instanceof SocketTimeoutException) {
            //连接超时
            errorStr = "无法连接到服务器，请稍后重试";
        } else if (e instanceof UnknownHostException) {

            errorStr = "网络连接不可用，请检查手机网络信号";
        }

        if (BaseApplication.INSTANCE.isDebug()) {
            Log.d("ErrorHandler", errorStr);
        }
        return errorStr;
    }
}

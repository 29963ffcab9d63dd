/*
 * Bridge object that pages in the WebView reach through JavaScript. When a page calls
 * getUserInfoForVote, it builds a JSON string of the stored user profile, device and app details
 * plus derived signature values. It then hands that string back by evaluating setUserInfoForVote
 * in the page. buildSignature and buildUserInfoJson are static, so the same payload can be built
 * without a bridge instance.
 */
package cn.com.elrotor.mobile.common.systemwebview;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.core.app.NotificationManagerCompat;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.MD5Tools;
import cn.com.elrotor.mobile.base.util.SecretUtil;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.common.utils.DateUtil;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;
import cn.com.elrotor.mobile.network.utils.Base64Util;

import org.json.JSONObject;

public class SystemWebviewJavascriptInterface {

    private Activity activity;
    private Context context;
    private WebView webView;

    /**
     * Keeps the WebView and its context; the Activity comes from CommonTools resolving that
     * context.
     */
    public SystemWebviewJavascriptInterface(WebView webView) {
        this.context = webView.getContext();
        activity = CommonTools.getActivityFromContext(context);
        this.webView = webView;
    }

    /**
     * Joins a fixed prefix, the device id and the decoded X5WebView.SIGN_SECRET value;
     * buildUserInfoJson hashes the result with MD5 into the code field.
     */
    public static String buildSignature(String mDeviceId) {
        return "321" + mDeviceId + Base64Util.decode(X5WebView.SIGN_SECRET);
    }

    /**
     * Reads stored values and app state and puts them under fixed keys; type affects only status.
     * Any exception stops the filling, so the returned string holds the keys put so far, and an
     * early failure yields {}.
     */
    public static String buildUserInfoJson(int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The device id and timestamp are read once, so deviceid, timestamp, code and the a
            // and b fields all use the same values.
            final String mDeviceId = Tools.getDeviceId();
            final String strDateTime = DateUtil.getTimestamp();
            final String uid = SharedPreferencesTools.getUserInfo("uid");
            final String username = SharedPreferencesTools.getUserInfo("nickname");
            final String token = SharedPreferencesTools.getUserInfo("oauth_token");
            final String photo = SharedPreferencesTools.getUserInfo("photo");
            final String dateline = SharedPreferencesTools.getUserInfo("dateline");
            final String mobile = SharedPreferencesTools.getUserInfo("mobile");
            // code is the MD5 of buildSignature's output for this device.
            final String code = MD5Tools.getMD5Str(buildSignature(mDeviceId));
            final String uuidToken = SharedPreferencesTools.getUuidToken(BaseApplication.INSTANCE);
            final String appid = BaseApplication.INSTANCE.getString(R.string.appid);
            jsonObject.put("uid", uid);
            jsonObject.put("username", username);
            jsonObject.put("token", token);
            jsonObject.put("photo", photo);
            jsonObject.put("deviceid", mDeviceId);
            jsonObject.put("code", code);
            jsonObject.put("timestamp", strDateTime);
            jsonObject.put("dateline", dateline);
            jsonObject.put("mobile", mobile);
            jsonObject.put("appid", appid);

            // Each a and b field runs SecretUtil.startTwoStep on a pair of the values above; for
            // example, a1 pairs uid with the device id and b3 pairs token with code.
            jsonObject.put("a1", SecretUtil.startTwoStep(uid, mDeviceId));
            jsonObject.put("a2", SecretUtil.startTwoStep(uid, strDateTime));
            jsonObject.put("a3", SecretUtil.startTwoStep(token, username));

            jsonObject.put("b1", SecretUtil.startTwoStep(uuidToken, token));
            jsonObject.put("b2", SecretUtil.startTwoStep(uuidToken, strDateTime));
            jsonObject.put("b3", SecretUtil.startTwoStep(token, code));


            // Example: a logged-in user with type 1 gives "1"; type 1 while logged out, or any
            // other type, gives "0".
            jsonObject.put("status", SharedPreferencesTools.isLogin() && type == 1 ? "1" : "0");
            jsonObject.put("version", ComposeBaseApplication.sAppVersionName);
            jsonObject.put("build", ComposeBaseApplication.sAppVersionCode);
            // Reports as "1" or "0" whether the app may post notifications.
            jsonObject.put("notification_status", NotificationManagerCompat.from(BaseApplication.INSTANCE).areNotificationsEnabled() ? "1" : "0");
            jsonObject.put("hasZhengWuDetail", "1");
        } catch (Exception e) {
            // Failures are only printed; the caller still receives whatever JSON was built.
            e.printStackTrace();
        }
        return jsonObject.toString();

    }

    /**
     * 将用户信息传给js端的setUserInfoForVote
     */
    @JavascriptInterface
    public void getUserInfoForVote() {
        // JavaScript bridge calls arrive off the UI thread, so the WebView call is posted to the
        // WebView's own thread.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // The JSON text is inserted as a literal argument to the page's
                // setUserInfoForVote; type 1 lets status reflect the login state.
                webView.loadUrl("javascript:setUserInfoForVote(" + buildUserInfoJson(1) + ")");
            }
        });
    }
}

/*
 * Turns a push message JSON string into navigation to the in-app web page and returns whether it
 * navigated.
 */
package cn.com.elrotor.mobile.wxhn.push;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONObject;

/**
 * 友盟推送消息解析：消息体的 extra 中带 url 时打开对应页面
 */
public class UMengMessageParserUtil {

    /**
     * @return 是否已跳转
     */
    public static boolean jump(Activity activity, String message, String title) {
        try {
            JSONObject json = new JSONObject(message);
            JSONObject extra = json.optJSONObject("extra");
            // When an extra object exists, its url wins and the top-level url is never read. For
            // example, {"extra":{},"url":"x"} yields an empty url and no jump.
            String url = extra != null ? extra.optString("url") : json.optString("url");
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            ARouter.getInstance().build("/social_sdk_library/web").withString("url", url)
                    .withString("title", title).navigation(activity);
            return true;
        } catch (Exception e) {
            // Malformed JSON, or anything thrown while routing, is reported as not jumped.
            return false;
        }
    }
}

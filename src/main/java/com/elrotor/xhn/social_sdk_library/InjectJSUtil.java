/*
 * Reads a whole asset file into memory and runs it in the page by loading it as a "javascript:"
 * URL in the given WebView.
 */
package com.elrotor.xhn.social_sdk_library;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 向网页注入assets中的js
 */
public class InjectJSUtil {

    public static void injectAssetJs(Context context, String assetPath, WebView webView) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            byte[] buffer = new byte[in.available()];
            int length = in.read(buffer);
            // read can return -1, so Math.max turns that into an empty script instead of a
            // negative length.
            webView.loadUrl("javascript:" + new String(buffer, 0, Math.max(length, 0), StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

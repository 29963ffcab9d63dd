/*
 * Reads the text of the system clipboard through the application context held by
 * BaseApplication.INSTANCE.
 */
package cn.com.elrotor.mobile.base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import cn.com.elrotor.mobile.base.application.BaseApplication;

/**
 * 剪切板工具
 */
public class ClipboardTools {

    /**
     * 剪切板中的文字，没有时返回空字符串
     */
    public static String getText() {
        // Only the first clip item is read. A missing clipboard service, no clip, zero items, or a
        // first item without text (for example one holding only a URI) each give "" rather than
        // null.
        ClipboardManager manager = (ClipboardManager) BaseApplication.INSTANCE.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null || !manager.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }
}

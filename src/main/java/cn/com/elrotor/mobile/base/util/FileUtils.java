/*
 * Loads a whole file from the app's assets into a string.
 */
package cn.com.elrotor.mobile.base.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件读取工具
 */
public class FileUtils {

    /**
     * 读取assets下的配置文件内容，读取失败返回空字符串
     */
    public static String getConfigFromAsserts(Context context, String fileName) {
        // Both streams close automatically. The asset is copied to memory in 4 KB chunks and
        // decoded as UTF-8; a missing file or read error prints the stack trace and gives "".
        try (InputStream in = context.getAssets().open(fileName);
             ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}

/*
 * Picks an upload Content-Type from a file name.
 */
package cn.com.elrotor.mobile.base.util;

import java.net.URLConnection;

/**
 * 媒体文件类型工具
 */
public class MediaFileUtil {

    /**
     * 根据文件名得到上传用的Content-Type
     */
    public static String getContentType(String path) {
        // The JDK's name-based guess is tried first on the lowercased path. Names it doesn't know
        // that end in .mp4, .mp3, .aac or .m4a fall back to the fixed types below. A null path or
        // any other unknown name gives application/octet-stream.
        String type = path == null ? null : URLConnection.guessContentTypeFromName(path.toLowerCase());
        if (type == null && path != null) {
            String lower = path.toLowerCase();
            if (lower.endsWith(".mp4")) {
                type = "video/mp4";
            } else if (lower.endsWith(".mp3")) {
                type = "audio/mpeg";
            } else if (lower.endsWith(".aac") || lower.endsWith(".m4a")) {
                type = "audio/aac";
            }
        }
        return type == null ? "application/octet-stream" : type;
    }
}

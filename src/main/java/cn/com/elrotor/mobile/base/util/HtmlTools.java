/*
 * Fetches a page's source over HTTP and pulls image addresses and the title out of it with regular
 * expressions. It also tests whether a string looks like an http or https URL.
 */
package cn.com.elrotor.mobile.base.util;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 网页内容解析工具
 */
public class HtmlTools {
    /**
     * Captures the quoted src value of img tags. The src must follow whitespace and be quoted, so
     * <img class="a" src='x.png'> yields x.png, while an unquoted src is not matched.
     */
    private static final Pattern IMG_PATTERN = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);
    private static final Pattern TITLE_PATTERN = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern URL_PATTERN = Pattern.compile("^(https?)://[\\w\\-]+(\\.[\\w\\-]+)*(:\\d+)?([/?#]\\S*)?$", Pattern.CASE_INSENSITIVE);

    /**
     * 下载网页源码（需在子线程调用）
     */
    public static String getHtml(String url) throws IOException {
        // Blocks the calling thread for up to 10 s to connect and up to 10 s per read. The body is
        // decoded as UTF-8, and the connection is disconnected in finally even when reading
        // throws.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    /**
     * 网页中所有图片地址
     */
    public static List<String> getImgs(String html) {
        List<String> imgs = new ArrayList<>();
        if (TextUtils.isEmpty(html)) {
            return imgs;
        }
        Matcher matcher = IMG_PATTERN.matcher(html);
        while (matcher.find()) {
            imgs.add(matcher.group(1));
        }
        return imgs;
    }

    /**
     * 网页标题
     */
    public static String getTitle(String html) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        Matcher matcher = TITLE_PATTERN.matcher(html);
        // DOTALL lets a title span several lines; only the first title tag is used.
        return matcher.find() ? matcher.group(1).trim() : "";
    }

    public static boolean isUrl(String str) {
        return !TextUtils.isEmpty(str) && URL_PATTERN.matcher(str.trim()).matches();
    }
}

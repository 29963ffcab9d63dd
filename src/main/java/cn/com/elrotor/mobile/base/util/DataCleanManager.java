/*
 * Clears and measures app storage. Each directory clean method resolves one app directory and
 * passes it to deleteFilesByDirectory, which walks it recursively and deletes files while keeping
 * the directories themselves. cleanApplicationData combines Glide's memory cache, the internal and
 * external caches, the files directory, the two WebView databases and any extra paths passed in.
 * getCacheSize adds up file lengths under the internal and external cache directories and formats
 * the total as a B, K, M or G string.
 */
package cn.com.elrotor.mobile.base.util;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 提供一些应用数据清除操作的函数
 */
public class DataCleanManager {

    /**
     * 清除本应用内部缓存(/data/data/com.xxx.xxx/cache)
     *
     * @param context
     */
    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    /**
     * 清除本应用所有数据库(/data/data/com.xxx.xxx/databases)
     *
     * @param context
     */
    public static void cleanDatabases(Context context) {
        try {
            // The databases path is built from the package name instead of being asked from the
            // Context; any exception is printed and swallowed.
            deleteFilesByDirectory(new File("/data/data/"
                    + context.getPackageName() + "/databases"));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 按名字清除本应用数据库
     *
     * @param context
     * @param dbName
     */
    public static void cleanDatabaseByName(Context context, String dbName) {
        context.deleteDatabase(dbName);
    }

    /**
     * 清除本应用SharedPreference(/data/data/com.xxx.xxx/shared_prefs)
     *
     * @param context
     */
    public static void cleanSharedPreference(Context context) {
        // Uses the same package-name path rule as cleanDatabases, but without the try/catch.
        deleteFilesByDirectory(new File("/data/data/"
                + context.getPackageName() + "/shared_prefs"));
    }

    /**
     * 清除/data/data/com.xxx.xxx/files下的内容
     *
     * @param context
     */
    public static void cleanFiles(Context context) {
        deleteFilesByDirectory(context.getFilesDir());
    }

    /**
     * 清除外部cache下的内容(/mnt/sdcard/android/data/com.xxx.xxx/cache)
     *
     * @param context
     */
    public static void cleanExternalCache(Context context) {
        // The external cache is cleaned only while external storage is mounted; otherwise it is
        // skipped silently.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    /**
     * 清除自定义路径下的文件，使用需小心，请不要误删。而且只支持目录下的文件删除
     *
     * @param filePath
     */
    public static void cleanCustomCache(String filePath) {
        // Any path is accepted; a plain file or a missing path is ignored by
        // deleteFilesByDirectory.
        File file = new File(filePath);
        deleteFilesByDirectory(file);
    }

    /**
     * 清除本应用所有的数据
     * 所有原本放在其他的数据处理都需要添加相应的函数
     * @param context
     * @param filepath
     */
    public static void cleanApplicationData(Context context, String... filepath) {
        //清理图片缓存
        Glide.get(context).clearMemory();
        cleanInternalCache(context);
        cleanExternalCache(context);
        cleanFiles(context);
        //删除webView的缓存
        context.deleteDatabase("WebView.db");
        // Both WebView database names are deleted through the Context, which does nothing for
        // names that do not exist.
        context.deleteDatabase("WebViewCache.db");
        // Each extra path is cleaned like cleanCustomCache; with no extra arguments the loop runs
        // zero times.
        for (String path : filepath) {
            cleanCustomCache(path);
        }
    }


    /**
     * 删除方法<br>
     * 这里只会删除某个文件夹下的文件，如果传入的directory是个文件，将不做处理
     *
     * @param directory
     */
    private static void deleteFilesByDirectory(File directory) {
        Logcat.D("deleteFilesByDirectory directory=" + (directory == null ? "null" : directory.getAbsolutePath()));
        Logcat.D("deleteFilesByDirectory directory.exists()=" + (directory == null ? "false" : directory.exists()));
        Logcat.D("deleteFilesByDirectory directory.isDirectory()=" + (directory == null ? "false" : directory.isDirectory()));
        // Null, missing and non-directory arguments are ignored; subdirectories are emptied
        // recursively but stay on disk, and failed deletes are not reported.
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (File item : directory.listFiles()) {
                Logcat.D("de leteFilesByDirectory item=" + item.getAbsolutePath());
                if (item.isDirectory()) {
                    deleteFilesByDirectory(item);
                } else {
                    item.delete();
                }
            }
        }
    }

    /**
     * 获取内部缓存与外部缓存的总大小
     *
     * @param context
     * @return
     */
    public static String getCacheSize(Context context) {
        long fileSize = 0;
        fileSize = getInternalCacheDirectorySize(context);
        fileSize += getExternalCacheDirectorySize(context);

        // Thresholds are powers of 1024; K truncates to a whole number while M and G keep two
        // decimals, so 1536 bytes gives "1K" and 3145728 gives "3.00M". A total of 0 falls through
        // to "0K".
        if (fileSize > 0 && fileSize < 1024) {
            return String.format("%dB", fileSize);
        } else if (fileSize >= 1024 && fileSize < 1024 * 1024) {
            return String.format("%dK", fileSize / 1024);
        } else if (fileSize >= 1024 * 1024 && fileSize < 1024 * 1024 * 1024) {
            return String.format("%.2fM", (float) fileSize / (1024 * 1024));
        } else if (fileSize >= 1024 * 1024 * 1024) {
            return String.format("%.2fG", (float) fileSize / (1024 * 1024 * 1024));
        }
        return "0K";
    }

    private static long getExternalCacheDirectorySize(Context context) {
        long fileSize = 0;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // getDirectorySize returns 0 when getExternalCacheDir gives null.
            fileSize += getDirectorySize(context.getExternalCacheDir());
        }
        return fileSize;
    }

    private static long getInternalCacheDirectorySize(Context context) {
        return getDirectorySize(context.getCacheDir());
    }

    /**
     * 获取文件夹存储的大小
     *
     * @param directory
     * @return
     */
    private static long getDirectorySize(File directory) {
        long fileSize = 0;
        // Sums file lengths recursively; directories add nothing of their own, and null, missing
        // or non-directory input gives 0.
        if (directory != null && directory.exists() && directory.isDirectory()) {
            for (File item : directory.listFiles()) {
                if (item.isDirectory()) {
                    fileSize += getDirectorySize(item);
                    continue;
                } else {
                    fileSize += item.length();
                    // The log shows the running total for this directory, not the size of the
                    // single item.
                    Logcat.D("getDirectorySize item=" + item.getAbsolutePath() + ";size=" + fileSize);
                }
            }
        }
        return fileSize;
    }


}

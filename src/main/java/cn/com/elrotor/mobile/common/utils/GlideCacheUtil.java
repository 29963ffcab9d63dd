/*
 * Eager singleton that reports and clears Glide's disk cache. getCacheSize sums file lengths under
 * Glide's photo cache directory recursively. clearCache wipes the disk cache on a new thread,
 * because Glide requires clearDiskCache to run off the main thread.
 */
package cn.com.elrotor.mobile.common.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Glide磁盘缓存的大小与清理
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil instance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return instance;
    }

    /**
     * 缓存大小(字节)
     */
    public long getCacheSize(Context context) {
        return getFolderSize(Glide.getPhotoCacheDir(context));
    }

    /**
     * 清除磁盘缓存(在后台线程)
     */
    public void clearCache(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache();
            }
        }).start();
    }

    /**
     * A missing path counts as 0, a file gives its length, and a folder gives the sum of its
     * entries; a folder whose listing cannot be read adds nothing.
     */
    private long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }
}

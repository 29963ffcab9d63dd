// Stand-in for FileLogger (com.bosphere.android:filelogger, not served): com.bosphere.filelogger.FL
package com.bosphere.filelogger;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * 日志：写到logcat，开启写文件时按FileFormatter追加到目录下的日志文件，并按保留策略清理旧文件
 */
public final class FL {
    private static final int DEBUG = 1;
    private static volatile FLConfig sConfig;
    private static volatile boolean sEnabled;

    private FL() {
    }

    public static void init(FLConfig config) {
        sConfig = config;
    }

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static void d(String tag, String msg) {
        FLConfig config = sConfig;
        if (!sEnabled || config == null || DEBUG < config.minLevel) {
            return;
        }
        String t = tag == null ? config.defaultTag : tag;
        Log.d(t, msg);
        if (config.logToFile && config.dir != null && config.formatter != null) {
            writeToFile(config, "D", t, msg);
        }
    }

    private static synchronized void writeToFile(FLConfig config, String level, String tag, String msg) {
        long now = System.currentTimeMillis();
        if (!config.dir.exists() && !config.dir.mkdirs()) {
            return;
        }
        File file = new File(config.dir, config.formatter.formatFileName(now));
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(config.formatter.formatLine(now, level, tag, msg));
            writer.write('\n');
        } catch (IOException e) {
            Log.w(config.defaultTag, "write log file failed", e);
            return;
        }
        clean(config);
    }

    private static void clean(FLConfig config) {
        File[] files = config.dir.listFiles(File::isFile);
        if (files == null || config.retentionPolicy == FLConfig.RETENTION_NONE) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        int count = files.length;
        for (int i = 0; i < files.length - 1; i++) {
            boolean over = config.retentionPolicy == FLConfig.RETENTION_FILE_COUNT
                    ? count > config.maxFileCount : total > config.maxTotalSize;
            if (!over) {
                break;
            }
            total -= files[i].length();
            if (files[i].delete()) {
                count--;
            }
        }
    }
}

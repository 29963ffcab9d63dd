// Stand-in for FileLogger (com.bosphere.android:filelogger, not served): com.bosphere.filelogger.FLConfig
package com.bosphere.filelogger;

import android.content.Context;

import java.io.File;

/**
 * FL 的配置：默认tag、最低级别、是否写文件、目录、格式、保留策略
 */
public class FLConfig {
    /** 保留策略：不清理 / 按文件个数 / 按总大小 */
    public static final int RETENTION_NONE = 0, RETENTION_FILE_COUNT = 1, RETENTION_TOTAL_SIZE = 2;

    final String defaultTag;
    final int minLevel;
    final boolean logToFile;
    final File dir;
    final FileFormatter formatter;
    final int retentionPolicy;
    final int maxFileCount;
    final long maxTotalSize;

    private FLConfig(Builder b) {
        defaultTag = b.defaultTag;
        minLevel = b.minLevel;
        logToFile = b.logToFile;
        dir = b.dir;
        formatter = b.formatter;
        retentionPolicy = b.retentionPolicy;
        maxFileCount = b.maxFileCount;
        maxTotalSize = b.maxTotalSize;
    }

    public static class Builder {
        private String defaultTag = "FL";
        private int minLevel = 0;
        private boolean logToFile = false;
        private File dir;
        private FileFormatter formatter;
        private int retentionPolicy = RETENTION_NONE;
        private int maxFileCount = 168;
        private long maxTotalSize = 32 * 1024 * 1024;

        public Builder(Context context) {
            dir = new File(context.getFilesDir(), "fl");
        }

        public Builder defaultTag(String tag) {
            defaultTag = tag;
            return this;
        }

        public Builder minLevel(int level) {
            minLevel = level;
            return this;
        }

        public Builder logToFile(boolean toFile) {
            logToFile = toFile;
            return this;
        }

        public Builder dir(File dir) {
            this.dir = dir;
            return this;
        }

        public Builder formatter(FileFormatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public Builder retentionPolicy(int policy) {
            retentionPolicy = policy;
            return this;
        }

        public Builder maxFileCount(int count) {
            maxFileCount = count;
            return this;
        }

        public Builder maxTotalSize(long size) {
            maxTotalSize = size;
            return this;
        }

        public FLConfig build() {
            return new FLConfig(this);
        }
    }
}

/*
 * Configures the FL file logger and formats the lines it writes. init builds one FLConfig with
 * default tag "xhn" and minimum level 0. Files go to an "xhn" folder under external storage,
 * formatted by VocLogFormatter, capped at 168 files and 32 MiB in total. After the config is
 * installed, init switches file logging on or off. haveWritePermission is a separate check that
 * init does not call. VocLogFormatter names each file after the current day and prefixes each line
 * with time, process id and thread id.
 */
package cn.com.elrotor.mobile.base.filelog;

import android.content.pm.PackageManager;
import android.os.Environment;

import cn.com.elrotor.mobile.base.application.BaseApplication;

import com.bosphere.filelogger.FL;
import com.bosphere.filelogger.FLConfig;
import com.bosphere.filelogger.FileFormatter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileLogUtil {
    /**
     * Asks the PackageManager whether the named package holds WRITE_EXTERNAL_STORAGE. Returns true
     * only when the answer is PERMISSION_GRANTED.
     */
    public static boolean haveWritePermission(String packageName) {
       return BaseApplication.INSTANCE.getPackageManager().checkPermission(
               "android.permission.WRITE_EXTERNAL_STORAGE", packageName) == PackageManager.PERMISSION_GRANTED;
    }

    public static void init(Boolean needWriteLogFile) {
        // 32 * 1024 * 1024 = 33,554,432 bytes is the combined size cap for all log files.
        FLConfig flConfig = new FLConfig.Builder(BaseApplication.INSTANCE)
                .defaultTag("xhn")
                .minLevel(0)
                .logToFile(true)
                .dir(new File(Environment.getExternalStorageDirectory() + File.separator + "xhn"))
                .formatter(new VocLogFormatter())
                .retentionPolicy(1)
                .maxFileCount(168)
                .maxTotalSize(32 * 1024 * 1024)
                .build();
        FL.init(flConfig);
        // The config is installed first, so the switch only decides whether entries are written. A
        // false value leaves FL configured but disabled.
        FL.setEnabled(needWriteLogFile);
    }

    public static class VocLogFormatter implements FileFormatter {
        private final String mLineFmt;
        /**
         * SimpleDateFormat keeps mutable state, so each thread gets its own instance instead of
         * sharing one.
         */
        private final ThreadLocal<SimpleDateFormat> mTimeFmt =
                new ThreadLocal<SimpleDateFormat>() {
                    @Override
                    protected SimpleDateFormat initialValue() {
                        return new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ENGLISH);
                    }
                };

        private final ThreadLocal<SimpleDateFormat> mFileNameFmt =
                new ThreadLocal<SimpleDateFormat>() {
                    @Override
                    protected SimpleDateFormat initialValue() {
                        return new SimpleDateFormat("MM_dd_HH", Locale.ENGLISH);
                    }
                };


        /**
         * Each thread reuses one Date, reset to the entry's time on every line.
         */
        private final ThreadLocal<Date> mDate =
                new ThreadLocal<Date>() {
                    @Override
                    protected Date initialValue() {
                        return new Date();
                    }
                };

        public VocLogFormatter() {
            // The six placeholders are time, pid, tid, level, tag and message, in that order.
            mLineFmt = "%s %d-%d %s/%s: %s";
        }

        @Override
        public String formatFileName(long time) {
            // Builds the name from the current clock as yyyy-MM-dd plus ".txt", creating a new
            // formatter each call. The time argument is not read.
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".txt";
        }

        @Override
        public String formatLine(long time, String level, String tag, String msg) {
            Date date = mDate.get();
            // Mutating the per-thread Date avoids allocating one per line, which is safe because
            // no other thread sees it.
            date.setTime(time);
            String timeStr = mTimeFmt.get().format(date);
            final int pid = android.os.Process.myPid();
            final int tid = android.os.Process.myTid();
            // Example: a time string t, pid 1234, tid 5678, level "D", tag "xhn" and message "hi"
            // give "t 1234-5678 D/xhn: hi".
            return String.format(Locale.ENGLISH, mLineFmt, timeStr, pid, tid, level, tag, msg);
        }
    }
}

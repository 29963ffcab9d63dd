// Stand-in for FileLogger (com.bosphere.android:filelogger, not served): com.bosphere.filelogger.FileFormatter
package com.bosphere.filelogger;

/**
 * 日志文件名和每行日志的格式
 */
public interface FileFormatter {
    String formatFileName(long timeInMillis);

    String formatLine(long timeInMillis, String level, String tag, String log);
}

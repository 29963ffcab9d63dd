/*
 * Checks that launching SplashActivity writes a log file to external storage: the xhn directory
 * must hold exactly one file, and that file must contain the line "SplashActivity oncreated.".
 */
package com.evnedor.wxhn.activity;

import static org.junit.Assert.assertTrue;

import android.os.Environment;

import cn.com.elrotor.mobile.wxhn.SplashActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 应用启动时开启文件日志：有写存储权限时，启动页的日志写入 xhn/日期.txt
 */
@RunWith(RobolectricTestRunner.class)
public class WxhnApplicationTest {
    @Test
    public void theFileLogWritesTheStartsLines() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // listFiles returns null when the directory does not exist, and the next assertion covers
        // that case.
        File[] logs = new File(Environment.getExternalStorageDirectory(), "xhn").listFiles();
        assertTrue(logs != null && logs.length == 1);
        assertTrue(new String(Files.readAllBytes(logs[0].toPath()), "UTF-8").contains("SplashActivity oncreated."));
    }
}

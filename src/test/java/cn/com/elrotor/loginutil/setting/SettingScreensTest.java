/*
 * Robolectric tests for SettingActivityV2 with BaseApplication.sIsXinhunan set to false, which
 * shows the cloud-platform section, covering cache size and clearing, the version check, the
 * hidden environment switch, text size and video autoplay. Setup writes a 5000-byte file into the
 * cache directory and grants storage permission. Before setup() runs it puts a lambda into the
 * private updateAppService field, so every version check is recorded instead of performed.
 * Teardown destroys the activity and sets the flag back to true.
 */
package cn.com.elrotor.loginutil.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.activity.SettingFontSizeActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.spi.appupdate.UpdateAppService;
import cn.com.elrotor.mobile.network.environment.EnvironmentActivity;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * 设置（云平台一栏）：缓存大小与清空、版本检查、隐藏的环境切换、正文字号（设置页随之更新）、视频自动播放
 */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    /**
     * The fromUser argument of each version check, in call order.
     */
    private final List<Boolean> updateChecks = new ArrayList<>();
    private ActivityController<SettingActivityV2> controller;
    private SettingActivityV2 settings;

    @Before
    public void openSettings() throws Exception {
        BaseApplication.sIsXinhunan = false;
        shadowOf(BaseApplication.INSTANCE).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try (FileOutputStream out = new FileOutputStream(BaseApplication.INSTANCE.getCacheDir() + "/page.cache")) {
            out.write(new byte[5000]);
        }
        // buildActivity without setup() already creates the instance, so the field can be replaced
        // before onCreate runs.
        controller = Robolectric.buildActivity(SettingActivityV2.class);
        // 升级服务（升级模块）不在本次构建中：记下版本检查的调用
        Field service = SettingActivityV2.class.getDeclaredField("updateAppService");
        service.setAccessible(true);
        // The lambda records only fromUser and ignores the other arguments.
        service.set(controller.get(), (UpdateAppService) (activity, config, auto, showDialog, fromUser) -> updateChecks.add(fromUser));
        settings = controller.setup().get();
    }

    @After
    public void restoreFlavour() {
        controller.destroy();
        BaseApplication.sIsXinhunan = true;
    }

    private String text(int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    /**
     * Clicks, drains the looper, and returns the next started intent, or null if the click started
     * nothing.
     */
    private Intent tap(int id) {
        settings.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void clearCacheVersionCheckAndEnvironmentSwitch() throws Exception {
        // The 5000-byte file written in setup is shown as 4K.
        assertEquals("4K", text(R.id.cloud_cache_size_value));
        tap(R.id.cloud_clear_cache_content_layout);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Clearing runs in the background after the dialog is confirmed, so the value is polled,
        // up to 300 rounds of 10 ms, until it reads 0K.
        for (int i = 0; i < 300 && !"0K".equals(text(R.id.cloud_cache_size_value)); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("0K", text(R.id.cloud_cache_size_value));
        assertTrue(text(R.id.cloud_version_value).startsWith("当前版本 V"));
        tap(R.id.cloud_version_layout);
        // One check with fromUser false happens while the screen is set up, and the tap adds one
        // with fromUser true.
        assertEquals(List.of(false, true), updateChecks);

        // 连点标题栏15次进入环境切换
        for (int i = 0; i < 14; i++) {
            // Fourteen plain clicks and then a fifteenth through tap(), which returns the intent
            // for EnvironmentActivity.
            settings.findViewById(R.id.top_bar).performClick();
        }
        assertEquals(EnvironmentActivity.class.getName(), tap(R.id.top_bar).getComponent().getClassName());
    }

    @Test
    public void textSizeAndAutoPlay() {
        // tap() returns the intent for the font-size screen, which is then built with it; choosing
        // large stores level 2 and the open settings page shows 大.
        Activity fontSize = Robolectric.buildActivity(SettingFontSizeActivity.class, tap(R.id.cloud_font_size_layout)).setup().get();
        fontSize.findViewById(R.id.rb_font_large).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, SharedPreferencesTools.getTextSize(fontSize));
        assertEquals("大", text(R.id.cloud_font_size_value));

        // Choosing "never" stores the value "2" and turns autoplay off.
        Activity autoPlay = Robolectric.buildActivity(AutoPlaySettingActivity.class, tap(R.id.cloud_video_setting_layout)).setup().get();
        autoPlay.findViewById(R.id.rb_auto_play_never).performClick();
        assertEquals("2", SharedPreferencesTools.getAutoPlayVideoSet());
        assertFalse(SharedPreferencesTools.getAutoPlayVideo());
    }
}

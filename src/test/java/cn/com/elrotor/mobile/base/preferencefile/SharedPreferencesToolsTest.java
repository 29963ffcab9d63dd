/*
 * Checks, against Robolectric's in-memory SharedPreferences, how SharedPreferencesTools derives
 * login state from the SP_USER file and how it keeps the text size level. The login test writes
 * keys straight into that file, so it depends on the key names "oauth_token", "uid" and
 * "logintype" matching what the tool reads.
 */
package cn.com.elrotor.mobile.base.preferencefile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesToolsTest {

    @Test
    public void loginNeedsTokenAndUidAndEndsWithClearUserInfo() {
        Context context = RuntimeEnvironment.getApplication();
        // Nothing has been written yet, so a fresh prefs file must read as logged out.
        assertFalse(SharedPreferencesTools.isLogin());
        // 登录接口把用户信息写入 USERINFO
        context.getSharedPreferences(SharedPreferencesTools.SP_USER, 0).edit().putString("oauth_token", "t1").commit();
        // A token alone is not enough: isLogin is expected to stay false until uid is present too.
        assertFalse(SharedPreferencesTools.isLogin());
        context.getSharedPreferences(SharedPreferencesTools.SP_USER, 0).edit()
                .putString("uid", "42").putString("logintype", "3").commit();
        assertTrue(SharedPreferencesTools.isLogin());
        // With logintype "3" stored, isThirdLogin is expected to report true.
        assertTrue(SharedPreferencesTools.isThirdLogin());
        assertEquals("42", SharedPreferencesTools.getUserInfo(context, "uid"));

        SharedPreferencesTools.clearUserInfo(context);
        assertFalse(SharedPreferencesTools.isLogin());
    }

    @Test
    public void textSizeStartsAtStandardAndIsKept() {
        Context context = RuntimeEnvironment.getApplication();
        // Before anything is written the level reads as 1.
        assertEquals(1, SharedPreferencesTools.getTextSize(context));
        SharedPreferencesTools.setTextSize(context, 3);
        assertEquals(3, SharedPreferencesTools.getTextSize(context));
    }
}

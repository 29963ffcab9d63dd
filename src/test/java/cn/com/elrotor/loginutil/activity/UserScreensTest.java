/*
 * Robolectric tests that drive the user screens (personal center, login, register, password reset,
 * password change, account management and account deletion) against a local StubServer, and check
 * both the UI and the server's account store. Before each test a fresh server is started on a free
 * port and its URL is written to the wxhn.server.url property. The static XhnRmtApi instance is
 * then cleared and stored user info is wiped, so each test starts logged out. Activities are
 * opened through start(), which records their controllers so stopServer can destroy them before
 * the server goes away. Network replies are awaited with waitFor, which alternates short sleeps
 * with draining the main looper.
 */
package cn.com.elrotor.loginutil.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.activity.xhn.PersonalCenterActivity;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.loginutil.model.UserLoginModel;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * 用户页面：我的页未登录→登录（空手机号、密码错误被拒）；第三方登录；注册与找回密码；修改密码（两次不一致被拒）；
 * 账户管理的昵称、头像、退出登录；注销账号
 */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest {
    private StubServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the stub pick any free port, which is then read back through server.port()
        // to build the URL.
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // The API class keeps its instance in a static field; setting it to null stops a client
        // built for an earlier test's port from being reused.
        Field instance = XhnRmtApi.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // Clears the stored login so a user left by an earlier test cannot leak in.
        SharedPreferencesTools.clearUserInfo(null);
    }

    @After
    public void stopServer() {
        // Activities are destroyed before the server stops, so none of them is still running when
        // the server goes away.
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
        server.stop();
        SharedPreferencesTools.clearUserInfo(null);
    }

    /**
     * Checks the condition first, so a condition that is already true returns at once; otherwise
     * it runs up to 500 rounds of a 10 ms sleep followed by a looper drain, about 5 s in all. The
     * sleep gives the server thread time to answer, and the drain runs the callbacks posted to the
     * main thread. The final assert fails the test if the condition never became true.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Only the latest toast is compared, so a toast with the same text that is still present from
     * earlier would satisfy the wait at once.
     */
    static void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void tap(Activity activity, int id) {
        // performClick runs the click listener synchronously, so checks that need no server reply
        // can follow directly.
        activity.findViewById(id).performClick();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Logs in the seeded account 13800000000 / 123456 through the model, skipping the login
     * screen. The callbacks are left empty because the test only waits for
     * SharedPreferencesTools.isLogin to turn true.
     */
    private void login() throws InterruptedException {
        new UserLoginModel(BaseApplication.INSTANCE).login("13800000000", "123456", new BaseCallbackInterface<UserLoginPackage>() {
            public void onSuccess(UserLoginPackage data) {
            }

            public void onFailure(UserLoginPackage data) {
            }

            public void onFinish() {
            }
        });
        waitFor(SharedPreferencesTools::isLogin);
    }

    private <T extends Activity> T startedActivity(Activity from, Class<T> type) {
        // Drains the looper first so a startActivity posted by the click has been recorded. If
        // nothing was started the intent is null and the next line fails.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Confirms the click opened the expected screen, then starts that screen with the very
        // same intent so its extras arrive.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume so its views exist; a null
        // intent gives the activity a default one.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    @Test
    public void mineTabLeadsToLoginWhichRefusesThenShowsTheUser() throws Exception {
        PersonalCenterActivity mine = start(PersonalCenterActivity.class, null);
        assertEquals("点击登录", text(mine, R.id.tv_user_nickname));
        tap(mine, R.id.user_info_layout);
        LoginActivity login = startedActivity(mine, LoginActivity.class);

        // The empty phone number is rejected locally, so its toast is already there without
        // waiting.
        tap(login, R.id.btn_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_password, "000000");
        // A wrong password has to round-trip to the server, so this toast is awaited.
        tap(login, R.id.btn_login);
        waitForToast("手机号或密码错误");
        assertFalse(SharedPreferencesTools.isLogin());

        type(login, R.id.et_password, "123456");
        tap(login, R.id.btn_login);
        // On success the login screen finishes with RESULT_OK and stores the token that the server
        // issued to this account.
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(server.store().accounts.get("13800000000").token, SharedPreferencesTools.getUserInfo("oauth_token"));
        // LoginEvent(true)：我的页显示用户
        waitFor(() -> "湘江读者".equals(text(mine, R.id.tv_user_nickname)));
        // The personal center, opened before the login, updates its phone number as well as its
        // nickname.
        assertEquals("13800000000", text(mine, R.id.tv_user_phonenum));
    }

    @Test
    public void thirdPartyLoginReportsTheUmengAnswer() {
        LoginActivity login = start(LoginActivity.class, null);
        tap(login, R.id.im_third_login_wx);
        // The WeChat authorization failure is reported synchronously on tap, so the toast is
        // checked without waiting.
        assertEquals("授权失败：2008 没有安装应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerThenFindPassword() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        // The register link switches the same LoginActivity into register mode, where btn_login
        // submits the phone, nickname and password.
        tap(login, R.id.tv_register);
        type(login, R.id.et_phone, "13900000001");
        type(login, R.id.et_user_nickname, "新读者");
        type(login, R.id.et_password, "pass01");
        tap(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertEquals("新读者", server.store().accounts.get("13900000001").nickname);
        assertEquals("新读者", SharedPreferencesTools.getUserInfo("nickname"));

        // Logs out and opens a fresh login screen, so the password reset runs with no stored user.
        SharedPreferencesTools.clearUserInfo(null);
        login = start(LoginActivity.class, null);
        tap(login, R.id.tv_find_pwd);
        type(login, R.id.et_phone, "13900000001");
        type(login, R.id.et_captcha, "1234");
        type(login, R.id.et_password, "pass02");
        tap(login, R.id.btn_login);
        // After the reset the server holds the new password and the button text is back to login
        // mode.
        waitForToast("密码已重置，请重新登录");
        assertEquals("pass02", server.store().accounts.get("13900000001").password);
        assertEquals("登录", text(login, R.id.btn_login));
    }

    @Test
    public void changePasswordRefusesMismatch() throws Exception {
        login();
        PasswordModifyActivity activity = start(PasswordModifyActivity.class, null);
        type(activity, R.id.et_old_pwd, "123456");
        type(activity, R.id.et_new_pwd, "abcdef");
        type(activity, R.id.et_confirm_pwd, "abcdeg");
        // The mismatch is caught before any request, so the toast is checked at once and the
        // password on the server is unchanged.
        tap(activity, R.id.btn_submit);
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_confirm_pwd, "abcdef");
        tap(activity, R.id.btn_submit);
        waitFor(activity::isFinishing);
        // Only the second submit, with matching entries, changes the stored password, and it
        // finishes the screen.
        assertEquals("abcdef", server.store().accounts.get("13800000000").password);
    }

    @Test
    public void accountScreenNicknameAvatarLogout() throws Exception {
        login();
        UserManagerActivity activity = start(UserManagerActivity.class, null);
        // Tapping the nickname opens an edit field, and the top-right button saves it. The server
        // is updated first and the local preference only afterwards, which is why the second check
        // waits.
        tap(activity, R.id.tv_user_nickname);
        type(activity, R.id.et_user_nickname, "湖南读者");
        tap(activity, R.id.tv_top_right_btn);
        waitForToast("修改成功！");
        assertEquals("湖南读者", server.store().accounts.get("13800000000").nickname);
        waitFor(() -> "湖南读者".equals(SharedPreferencesTools.getUserInfo("nickname")));

        // 拍照返回：压缩后上传头像
        File photo = new File(activity.getCacheDir(), "photo.png");
        // Writes a 64x48 PNG that the camera result can point to.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Puts the photo path into the private field that the camera flow would fill, then calls
        // onActivityResult by reflection with the capture request code and null data, as a
        // finished camera shot would.
        Field path = UserManagerActivity.class.getDeclaredField("tempImagePath");
        path.setAccessible(true);
        path.set(activity, photo.getPath());
        Method result = UserManagerActivity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        result.setAccessible(true);
        result.invoke(activity, UserManagerActivity.REQUEST_CODE_CAPTURE_IMAGE, Activity.RESULT_OK, null);
        // Waits for the upload to give the account a photo, then for the same photo value to be
        // stored locally.
        waitFor(() -> !server.store().accounts.get("13800000000").photo.isEmpty());
        waitFor(() -> server.store().accounts.get("13800000000").photo.equals(SharedPreferencesTools.getUserInfo("photo")));

        // Logging out finishes the screen, clears the local login and removes the account's token
        // on the server.
        tap(activity, R.id.loginout_btn);
        waitFor(activity::isFinishing);
        assertFalse(SharedPreferencesTools.isLogin());
        assertNull(server.store().accounts.get("13800000000").token);
    }

    @Test
    public void logOffRemovesTheAccount() throws Exception {
        login();
        UserManagerActivity activity = start(UserManagerActivity.class, null);
        // Account deletion asks for the password in an AlertDialog whose view is an EditText;
        // confirming removes the account from the server and logs out locally.
        tap(activity, R.id.log_off_layout);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("123456");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);
        assertFalse(server.store().accounts.containsKey("13800000000"));
        assertFalse(SharedPreferencesTools.isLogin());
    }
}

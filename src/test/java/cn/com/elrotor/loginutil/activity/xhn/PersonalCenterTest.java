/*
 * Robolectric tests for the "mine" screen as a tab of the main screen and as
 * PersonalCenterActivity, and for avatar upload from the phone gallery on the account page. Each
 * test runs against a fresh StubServer, after clearing the static instance of four API classes so
 * they are rebuilt for the new port. storeUser fakes a saved login by writing the seeded account's
 * uid, token and a nickname straight into the user preferences, and it gives the server record the
 * same token. waitFor polls with sleeps and main-looper drains until the condition holds or fails
 * the test.
 */
package cn.com.elrotor.loginutil.activity.xhn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.activity.LoginActivity;
import cn.com.elrotor.loginutil.activity.UserManagerActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.network.xhn.AppInfomationApi;
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.wxhn.MainActivityV2;
import cn.com.elrotor.mobile.wxhn.widget.bottombar.BottomBarLayout;
import cn.com.elrotor.mobile.xhnnews.xhnh.ui.FoundMySubscriptionActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import device.PhoneGallery;
import stubserver.Store;
import stubserver.StubServer;

/**
 * 我的（新湖南）：主页底部最后一个tab（服务器配置的id 7）是个人中心，未登录点头像进登录页，每次显示都读存下的用户；
 * 我的关注打开关注的新湖南号；账户管理从系统相册选的头像上传并显示
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    private StubServer server;
    /**
     * The seeded server account 13800000000; storeUser sets its token, and the upload test reads
     * its photo.
     */
    private Store.Account account;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // Each of these API classes caches a client in a static instance field; clearing all four
        // points every one of them at this test's port.
        for (Class<?> api : new Class<?>[]{XhnRmtApi.class, ApixhncloudApi.class, TuiGuangApi.class, AppInfomationApi.class}) {
            Field instance = api.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        account = server.store().accounts.get("13800000000");
    }

    @After
    public void stopServer() {
        server.stop();
        SharedPreferencesTools.clearUserInfo(null);
    }

    /**
     * Runs up to 200 rounds of a 20 ms sleep plus a looper drain, about 4 s, then asserts the
     * condition.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** 本机存下的登录用户（登录或账户管理保存的） */
    private void storeUser(String nickname) {
        // The server record gets the same token that is written locally, with an expiry of
        // Long.MAX_VALUE, so requests made with the stored login are accepted.
        account.token = "t-mine";
        account.tokenExpires = Long.MAX_VALUE;
        // commit() writes synchronously, so the next read of the user info already sees these
        // values.
        BaseApplication.INSTANCE.getSharedPreferences(SharedPreferencesTools.SP_USER, 0).edit().putString("uid", account.uid)
                .putString("oauth_token", account.token).putString("nickname", nickname).commit();
    }

    @Test
    public void theMineTabOfTheMainScreenShowsTheStoredUserEachTimeItIsShown() throws Exception {
        // The main screen's bottom bar depends on the app config, so the config is fetched from
        // the stub and awaited first.
        AppConfigInstance.getInstance().refresh();
        waitFor(() -> AppConfigInstance.getInstance().getAppConfigData() != null);
        SharedPreferencesTools.cancelGuide(BaseApplication.INSTANCE, "showhelp_8_0");
        SharedPreferencesTools.setCommonDataBoolean("has_requested_location_permission", true);
        ActivityController<MainActivityV2> main = Robolectric.buildActivity(MainActivityV2.class).setup();
        BottomBarLayout bar = main.get().findViewById(com.evnedor.wxhn.activity.R.id.mBottomBarLayout);
        // The bottom items appear only after the main screen has finished building, so the test
        // waits for index 5, which is titled 我的.
        waitFor(() -> bar.getBottomItem(5) != null);
        assertEquals("我的", bar.getBottomItem(5).getTitleView().getText().toString());
        bar.getBottomItem(5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The 我的 fragment sits in the child fragment manager of the first top-level fragment and
        // is found by its title tag.
        Fragment mine = main.get().getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentByTag("我的");
        TextView nickname = mine.getView().findViewById(R.id.tv_user_nickname);
        assertEquals("点击登录", nickname.getText().toString());
        mine.getView().findViewById(R.id.user_info_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no stored user, tapping the header opens the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

        // 账户管理里改了昵称：回到主页时显示
        storeUser("湖南读者");
        // Pause and resume is enough for the same nickname view to show the stored user, which
        // shows that it is read again each time the tab is shown.
        main.pause().resume();
        assertEquals("湖南读者", nickname.getText().toString());
        // This controller is not tracked anywhere else, so it is torn down here.
        main.pause().stop().destroy();
    }

    @Test
    public void myFollowsOpensTheFollowedAccounts() {
        storeUser("湘江读者");
        Activity center = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        center.findViewById(R.id.focus_layout).performClick();
        // The follows screen is started through the application context, so the intent is taken
        // from the application's shadow.
        assertEquals(FoundMySubscriptionActivity.class.getName(),
                shadowOf(BaseApplication.INSTANCE).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAccountPageUploadsAPhotoPickedFromTheGallery() throws Exception {
        storeUser("湘江读者");
        // Builds a temporary gallery folder with one PNG and points PhoneGallery at it through its
        // folder property. PhoneGallery is then registered as the MediaStore provider and storage
        // permission is granted.
        File gallery = Files.createTempDirectory("gallery").toFile();
        try (FileOutputStream out = new FileOutputStream(new File(gallery, "photo1.png"))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty(PhoneGallery.FOLDER_PROPERTY, gallery.getPath());
        Robolectric.setupContentProvider(PhoneGallery.class, MediaStore.AUTHORITY);
        shadowOf(BaseApplication.INSTANCE).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The account page is opened through its router path, and the recorded intent is then used
        // to build the activity.
        ARouter.getInstance().build("/user/managementactivity").navigation(BaseApplication.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        UserManagerActivity activity = Robolectric.buildActivity(UserManagerActivity.class,
                shadowOf(BaseApplication.INSTANCE).getNextStartedActivity()).setup().get();

        activity.findViewById(R.id.im_avatar).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_custom_items)).getChildAt(1).performClick(); // 选择照片
        // Picking a photo starts an activity for result; PhoneGallery answers that intent, and
        // receiveResult hands the answer back to the account page.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        Instrumentation.ActivityResult photo = PhoneGallery.answer(activity, pick.intent);
        shadowOf(activity).receiveResult(pick.intent, photo.getResultCode(), photo.getResultData());
        // The upload is done once the server photo path contains uploads/avatar/ followed by the
        // account uid, and the same value has been stored locally.
        waitFor(() -> account.photo.contains("uploads/avatar/" + account.uid + "-"));
        waitFor(() -> account.photo.equals(SharedPreferencesTools.getUserInfo("photo")));
    }
}

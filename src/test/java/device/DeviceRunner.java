package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import cn.com.elrotor.mobile.base.application.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StubServer;
import stubserver.UploadHost;

/**
 * The device console's runner (not a test: surefire does not pick it up by its name, and it runs only with -Ddevice=true). Starts the stub server and the app from its
 * manifest launcher, then hands stdin to stubs/device's DeviceConsole. See README "The device console".
 * It plays the system's part: starts what the app starts (its own screens, the phone's gallery and camera), pauses and
 * stops the screen under a new one, and hands a finished screen's result back to the one that started it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {DeviceRunner.PhoneMediaPlayer.class, DeviceRunner.PhoneWebView.class})
public class DeviceRunner implements DeviceConsole.Host {
    /** the phone's media player also keeps its playback speed (the native one it stands in for isn't loaded here) */
    @Implements(android.media.MediaPlayer.class)
    public static class PhoneMediaPlayer extends ShadowMediaPlayer {
        /**
         * Starts with default parameters, so a read before any set returns a non-null value.
         */
        private android.media.PlaybackParams params = new android.media.PlaybackParams();

        @Implementation
        protected android.media.PlaybackParams getPlaybackParams() {
            return params;
        }

        @Implementation
        protected void setPlaybackParams(android.media.PlaybackParams params) {
            this.params = params;
        }
    }

    /** the phone's web view also keeps what it was given: its page (the HTML or the address), then the scripts run in it */
    @Implements(WebView.class)
    public static class PhoneWebView extends ShadowWebView {
        private final List<String> given = new ArrayList<>();

        private void given(String page) {
            // A javascript: load adds to the current page's list; any other load starts a new
            // list.
            if (!page.startsWith("javascript:")) {
                given.clear();
            }
            given.add(page);
        }

        @Implementation
        protected void loadUrl(String url, Map<String, String> headers) {
            given(url);
            super.loadUrl(url, headers);
        }

        @Implementation
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            // String.valueOf turns null data into "null", so given() never calls startsWith on
            // null.
            given(String.valueOf(data));
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }

        @Implementation
        protected void loadData(String data, String mimeType, String encoding) {
            given(String.valueOf(data));
            super.loadData(data, mimeType, encoding);
        }
    }

    /** a screen on the back stack, with who started it for a result */
    private static class Screen {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final Intent request;
        final int requestCode;

        Screen(ActivityController<? extends Activity> controller, Activity caller, Intent request, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.request = request;
            this.requestCode = requestCode;
        }
    }

    private final List<Screen> stack = new ArrayList<>();
    private Toast lastToast;
    private NetworkInfo network;

    @Test
    public void console() throws Exception {
        // Skipped, not failed, unless run with -Ddevice=true.
        Assume.assumeTrue(Boolean.getBoolean("device"));
        // device.port picks a fixed port; 0 takes any free one.
        StubServer server = StubServer.start(Integer.getInteger("device.port", 0));
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        // the upload host's certificate, which the phone trusts (README "The backend")
        System.setProperty("javax.net.ssl.trustStore", UploadHost.keyStorePath());
        System.setProperty("javax.net.ssl.trustStorePassword", UploadHost.PASSWORD);
        // the phone plays the videos and sounds at the server's addresses (the stub server names them, it doesn't serve them)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        File png = new File(System.getProperty("device.png", "target/device"));
        gallery(new File(png, "gallery"));
        // Queries on MediaStore URIs go to PhoneGallery.
        Robolectric.setupContentProvider(PhoneGallery.class, MediaStore.AUTHORITY);
        // the phone's storage is mounted (the camera writes to it)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BaseApplication app = BaseApplication.INSTANCE;
        installCamera(app);
        // Grants every permission the manifest requests, so no permission prompt stops a flow.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        // the phone's animations are off (developer options): an animation no longer moves the clock while a tap settles
        android.animation.ValueAnimator.setDurationScale(0f);
        launch();
        try {
            // Reads commands until stdin ends; the server stops even if the console throws.
            new DeviceConsole(this, System.out, png).run(System.in);
        } finally {
            server.stop();
        }
    }

    /** the phone's camera app, which an app looks for before it asks for a photo or a video (PhoneGallery answers for it) */
    public static void installCamera(Context context) throws Exception {
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addAction(MediaStore.ACTION_VIDEO_CAPTURE);
        // An implicit start matches only filters with CATEGORY_DEFAULT, so without it the camera
        // would not resolve.
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        // The activity must be registered before a filter can be added for it.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(camera, capture);
    }

    /** the phone's photos and videos: the folder that device.gallery names, else two pictures and a video made in the given one */
    private static void gallery(File folder) throws Exception {
        // A folder given by property is used as is; images are generated only when none is given.
        if (System.getProperty(PhoneGallery.FOLDER_PROPERTY) == null) {
            folder.mkdirs();
            int[] colors = {Color.rgb(200, 60, 60), Color.rgb(60, 120, 200)};
            for (int i = 0; i < colors.length; i++) {
                Bitmap photo = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
                photo.eraseColor(colors[i]);
                try (FileOutputStream out = new FileOutputStream(new File(folder, "photo" + (i + 1) + ".jpg"))) {
                    photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
            // and a short video, as a phone's camera has recorded
            java.nio.file.Files.write(new File(folder, "clip.mp4").toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
            System.setProperty(PhoneGallery.FOLDER_PROPERTY, folder.getPath());
        }
        // The gallery-final picker reads the same folder unless told otherwise.
        if (System.getProperty("galleryfinal.folder") == null) {
            System.setProperty("galleryfinal.folder", System.getProperty(PhoneGallery.FOLDER_PROPERTY));
        }
    }

    private void launch() throws ClassNotFoundException {
        BaseApplication app = BaseApplication.INSTANCE;
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first launcher activity found; get(0) throws if the manifest declares none.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // No caller and request code -1: close() sends no result back for this screen.
        start(launcher, null, launcher, -1);
        idle();
    }

    /** starts a screen of the app on top: the one under it is paused, and stopped once the new one shows */
    private void start(Intent intent, Activity caller, Intent request, int requestCode) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // Android pauses the old screen, shows the new one, then stops the old one; the order here
        // matches.
        Screen under = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (under != null) {
            under.controller.pause();
        }
        stack.add(new Screen(Robolectric.buildActivity(type, intent).setup(), caller, request, requestCode));
        if (under != null) {
            under.controller.stop();
        }
    }

    /** the app's screen that takes an intent, as an intent naming it; null if no screen that the app's manifest declares takes it */
    private static Intent resolve(Intent intent) {
        ResolveInfo info = BaseApplication.INSTANCE.getPackageManager().resolveActivity(intent, 0);
        // Only this app's screens count; other packages give null and are left to the gallery or
        // logged.
        return info == null || !info.activityInfo.packageName.equals(BaseApplication.INSTANCE.getPackageName()) ? null
                : new Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** what the main thread does at once, with the frames it draws until the given time (a text that scrolls forever draws on) */
    private static void settle(long end) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs one task at a time, each possibly moving the clock, so a task that posts itself
        // forever still ends at the deadline.
        while (!looper.isIdle() && SystemClock.uptimeMillis() < end) {
            looper.runOneTask();
        }
    }

    @Override
    public void idle() {
        // the second after a tap
        long end = SystemClock.uptimeMillis() + 1000;
        settle(end);
        // At most 10 starts per call, which bounds screens that start screens.
        for (int i = 0; i < 10 && activity() != null; i++) {
            Activity caller = activity();
            ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
            if (next == null) {
                break;
            }
            try {
                Intent target = resolve(next.intent);
                // The gallery is asked only when no app screen takes the intent.
                Instrumentation.ActivityResult answer = target == null ? PhoneGallery.answer(caller, next.intent) : null;
                if (target != null) {
                    start(target, caller, next.intent, next.requestCode);
                } else if (answer != null && next.requestCode >= 0) {
                    System.out.println("== the phone's " + (next.intent.getAction().endsWith("_CAPTURE") ? "camera" : "gallery")
                            + " answers " + (answer.getResultCode() == Activity.RESULT_OK ? "" : "(cancelled) ")
                            + (answer.getResultData() == null ? "" : answer.getResultData().getData()));
                    shadowOf(caller).receiveResult(next.intent, answer.getResultCode(), answer.getResultData());
                } else if (answer == null) {
                    System.out.println("== outside the app: " + next.intent);
                }
            } catch (Exception e) {
                System.out.println("cannot start " + next.intent + ": " + e);
            }
            settle(end);
        }
        // Iterates over a copy, since close() removes from the stack.
        for (Screen screen : new ArrayList<>(stack)) {
            if (screen.controller.get().isFinishing()) {
                close(screen);
            }
        }
        // Shares the same deadline, so one idle never runs past one second of clock.
        settle(end);
    }

    /** a finished screen goes; its result goes to its caller, and the screen under it comes back */
    private void close(Screen screen) {
        // Only the top screen is resumed, so only it needs pausing.
        boolean top = screen == stack.get(stack.size() - 1);
        stack.remove(screen);
        if (top) {
            screen.controller.pause();
        }
        Activity finished = screen.controller.get();
        // The result is delivered before the screen under comes back, as onActivityResult precedes
        // onResume on Android.
        if (screen.requestCode >= 0 && !screen.caller.isDestroyed()) {
            shadowOf(screen.caller).receiveResult(screen.request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
        if (top && !stack.isEmpty()) {
            stack.get(stack.size() - 1).controller.restart().resume();
        }
        // The finished screen stops after the one under resumes, in Android's order.
        screen.controller.stop().destroy();
    }

    @Override
    public void advance(long ms) {
        // Runs what falls due within ms, then idle() handles the starts and finishes it caused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        idle();
    }

    @Override
    public Activity activity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    @Override
    public List<View> windows() {
        List<View> windows = new ArrayList<>();
        Activity top = activity();
        if (top == null) {
            return windows;
        }
        windows.add(top.getWindow().getDecorView());
        // the other windows, but the screens under the top one and what hangs on them (by its window token)
        Set<Object> under = new HashSet<>();
        for (Screen screen : stack) {
            under.add(screen.controller.get().getWindow().getDecorView());
            if (screen.controller.get() != top) {
                // Dialogs and popups hang on a covered screen's token; these are left out.
                under.add(screen.controller.get().getWindow().getAttributes().token);
                under.add(screen.controller.get().getWindow().getDecorView().getWindowToken());
            }
        }
        // Null is removed so that windows with no token are not taken for covered ones.
        under.remove(null);
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            Object token = ((WindowManager.LayoutParams) window.getLayoutParams()).token;
            if (!under.contains(window) && !under.contains(token) && window.getVisibility() == View.VISIBLE) {
                windows.add(window);
            }
        }
        return windows;
    }

    @Override
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** a toast's text, once */
    @Override
    public String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // The latest toast stays the same object until another is shown, so each one is reported
        // once.
        if (toast == null || toast == lastToast) {
            return null;
        }
        lastToast = toast;
        return ShadowToast.getTextOfLatestToast();
    }

    @Override
    public Object javascriptInterface(WebView view, String name) {
        return shadowOf(view).getJavascriptInterface(name);
    }

    @Override
    public WebChromeClient chromeClient(WebView view) {
        return shadowOf(view).getWebChromeClient();
    }

    @Override
    public List<String> page(WebView view) {
        // The cast holds because @Config installs PhoneWebView as WebView's shadow.
        return ((PhoneWebView) Shadow.extract(view)).given;
    }

    @Override
    public void restart() {
        // Dialogs are dismissed before their activities are destroyed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i).controller;
            // Only the top screen is resumed; the ones under it were already stopped by start().
            if (i == stack.size() - 1) {
                controller.pause().stop();
            }
            controller.destroy();
        }
        stack.clear();
        // Drops leftover windows, so windows() lists none from before the relaunch.
        WindowManagerGlobal.getInstance().closeAll(null, null, null);
        try {
            launch();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void network(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.INSTANCE.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network remembered when switching off is the one restored when switching on.
        if (!on && manager.getActiveNetworkInfo() != null) {
            network = manager.getActiveNetworkInfo();
        }
        shadowOf(manager).setActiveNetworkInfo(on ? network : null);
    }

    @Override
    public boolean open(Uri uri) {
        // Opened as a link from outside the app: browsable, in a new task, and with no result
        // expected.
        Intent view = new Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent target = resolve(view);
        if (target == null) {
            return false;
        }
        try {
            start(target, null, view, -1);
        } catch (ClassNotFoundException e) {
            return false;
        }
        return true;
    }
}

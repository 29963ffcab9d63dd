package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import cn.com.elrotor.mobile.base.application.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The device console's runner (not a test: surefire does not pick it up by its name, and it runs only with -Ddevice=true). Starts the stub server and the app from its
 * manifest launcher, then hands stdin to stubs/device's DeviceConsole. See README "The device console".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceRunner implements DeviceConsole.Host {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @Test
    public void console() throws Exception {
        Assume.assumeTrue(Boolean.getBoolean("device"));
        StubServer server = StubServer.start(Integer.getInteger("device.port", 0));
        System.setProperty("wxhn.server.url", "http://localhost:" + server.port() + "/");
        BaseApplication app = BaseApplication.INSTANCE;
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        start(launcher);
        idle();
        try {
            new DeviceConsole(this, System.out, new File(System.getProperty("device.png", "target/device"))).run(System.in);
        } finally {
            server.stop();
        }
    }

    private void start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.add(Robolectric.buildActivity(type, intent).setup());
    }

    @Override
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 10; i++) {
            Intent next = null;
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                Intent started = shadowOf(c.get()).getNextStartedActivity();
                if (started != null) {
                    next = started;
                }
            }
            if (next == null) {
                next = shadowOf(BaseApplication.INSTANCE).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                try {
                    start(next);
                } catch (Exception e) {
                    System.out.println("cannot start " + next + ": " + e);
                }
                shadowOf(Looper.getMainLooper()).idle();
                continue;
            }
            break;
        }
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            if (c.get().isFinishing() && stack.size() > 1) {
                stack.remove(c);
                c.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    stack.get(stack.size() - 1).resume();
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public Activity activity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @Override
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Override
    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}

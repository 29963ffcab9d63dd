package robolectric;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

/**
 * The phone's check when the app starts one of its own screens: a screen that the manifest does not declare is refused
 * with the phone's error, so that a job whose screen is not declared fails its test (and the console prints the error).
 */
@Implements(Instrumentation.class)
public class ShadowManifestInstrumentation extends ShadowInstrumentation {

    /**
     * Both overloads check first, so an undeclared screen throws before the start reaches the
     * parent shadow.
     */
    @Implementation
    @Override
    protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target,
            Intent intent, int requestCode, Bundle options) {
        declared(who, intent);
        return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
    }

    @Implementation
    @Override
    protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, String target,
            Intent intent, int requestCode, Bundle options) {
        declared(who, intent);
        return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
    }

    private static void declared(Context who, Intent intent) {
        // Implicit intents and screens of other packages pass unchecked, because only this app's
        // own manifest is consulted.
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(who.getPackageName())) {
            return;
        }
        try {
            // The result is unused: all that matters is whether the package manager knows the
            // component.
            who.getPackageManager().getActivityInfo(intent.getComponent(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // This has the same type and wording as the platform's error for an undeclared
            // explicit activity.
            throw new ActivityNotFoundException("Unable to find explicit activity class " + intent.getComponent().toShortString()
                    + "; have you declared this activity in your AndroidManifest.xml?");
        }
    }
}

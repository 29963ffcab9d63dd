/*
 * Robolectric shadow of Resources that answers the app_type and appid strings and the isBenShiPin
 * boolean itself, and passes every other id to the framework's own Resources code. Tests turn it
 * on through @Config shadows. Setting the static appId changes both the appid text and the
 * isBenShiPin answer.
 */
package robolectric;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;

import com.evnedor.wxhn.activity.R;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * 县级融媒体云风味：构建只写一种风味的资源（build/prepare.sh，默认新湖南），云端应用的测试用
 * {@code @Config(shadows = CloudFlavour.class)}，app_type 读作 1，appid 读作 {@link #appId}，isBenShiPin 读作 appid 为 122
 */
@Implements(Resources.class)
public class CloudFlavour extends ShadowResources {
    /**
     * Read on every call, so a test can change it before the code under test reads the resources.
     */
    public static String appId = "47";
    @RealObject
    private Resources real;

    @Implementation
    protected CharSequence getText(int id) {
        // Other ids go through the @Direct reflector, which runs the framework's getText; calling
        // real.getText instead would come back into this shadow and recurse.
        return id == R.string.app_type ? "1" : id == R.string.appid ? appId : reflector(Real.class, real).getText(id);
    }

    @Implementation
    protected boolean getBoolean(int id) {
        // For example, appId "122" gives true, and the default "47" gives false.
        return id == R.bool.isBenShiPin ? "122".equals(appId) : reflector(Real.class, real).getBoolean(id);
    }

    @ForType(Resources.class)
    interface Real {
        @Direct
        CharSequence getText(int id);

        @Direct
        boolean getBoolean(int id);
    }
}

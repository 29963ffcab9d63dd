/*
 * Requests runtime permissions one at a time through base.util.DexterExt. check asks for the
 * permission at the current index, and each success recurses to the next index. onGranted fires
 * only after the last one succeeds, while the first refusal calls onDenied and ends the chain.
 * Every public entry point reduces to checkPermissions starting at index 0.
 */
package cn.com.elrotor.mobile.common.utils;

import android.Manifest;
import android.content.Context;

/**
 * 运行时权限申请（多个权限依次申请，全部允许才回调onGranted）
 */
public class DexterExt {

    public interface CheckPermissionCallback {
        void onGranted();

        default void onDenied() {
        }
    }

    /**
     * Varargs helper that returns its arguments as an array.
     */
    public static String[] permissionsOf(String... permissions) {
        return permissions;
    }

    public static void checkPermission(Context context, String permission, CheckPermissionCallback callback) {
        checkPermissions(context, permissionsOf(permission), callback);
    }

    public static void checkPermission(Context context, String[] permissions, CheckPermissionCallback callback) {
        checkPermissions(context, permissions, callback);
    }

    public static void checkLocationPermission(Context context, CheckPermissionCallback callback) {
        checkPermissions(context, permissionsOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), callback);
    }

    public static void checkPermissions(Context context, String[] permissions, CheckPermissionCallback callback) {
        check(context, permissions, 0, callback);
    }

    private static void check(Context context, String[] permissions, int index, CheckPermissionCallback callback) {
        // An empty array reaches this branch at once and grants without asking.
        if (index >= permissions.length) {
            callback.onGranted();
            return;
        }
        cn.com.elrotor.mobile.base.util.DexterExt.checkMethodPermission(context, permissions[index],
                new cn.com.elrotor.mobile.base.util.DexterExt.CheckPermissionCallback() {
                    @Override
                    public void checkSuccess() {
                        check(context, permissions, index + 1, callback);
                    }

                    @Override
                    public void checkFail() {
                        // No later permission is requested once one is refused; onDenied has an
                        // empty default.
                        callback.onDenied();
                    }
                });
    }
}

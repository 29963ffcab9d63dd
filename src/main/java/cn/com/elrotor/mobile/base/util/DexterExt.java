/*
 * Requests runtime permissions through a PermissionFragment with no UI that is added to the
 * activity. checkAllPermission gathers the manifest's dangerous permissions that are not granted
 * and requests them, then calls checkSuccess whatever the user chose. checkMethodPermission checks
 * one permission: it succeeds at once if granted, fails if the context cannot host a fragment, and
 * otherwise asks and maps the answer to success or failure. The fragment keeps the listener in a
 * field, requests in onCreate, and on the result removes itself and calls the listener once.
 */
package cn.com.elrotor.mobile.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.com.elrotor.mobile.base.widget.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请
 */
public class DexterExt {
    private static final String FRAGMENT_TAG = "DexterExtPermissionFragment";

    /**
     * checkFail has an empty default, so a caller may implement only checkSuccess.
     */
    public interface CheckPermissionCallback {
        void checkSuccess();

        default void checkFail() {
        }
    }

    /**
     * 启动时申请应用声明的所有危险权限，用户选择后无论结果都继续
     */
    public static void checkAllPermission(Context context, CheckPermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        try {
            PackageManager pm = context.getPackageManager();
            // GET_PERMISSIONS fills requestedPermissions with the names from the manifest.
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    PermissionInfo permissionInfo;
                    try {
                        permissionInfo = pm.getPermissionInfo(permission, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        // Permission names that are not defined on the device are skipped.
                        continue;
                    }
                    // Only the base protection bits are compared, so a dangerous permission that
                    // carries extra flags still counts.
                    if ((permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS
                            && ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        denied.add(permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, denied stays empty and the flow continues as success.
            e.printStackTrace();
        }
        // Nothing to ask, or a context that cannot host the fragment: both proceed as success.
        if (denied.isEmpty() || !(context instanceof FragmentActivity)) {
            callback.checkSuccess();
            return;
        }
        // The result is ignored; success is reported after any answer.
        request((FragmentActivity) context, denied.toArray(new String[0]), granted -> callback.checkSuccess());
    }

    public static void checkMethodPermission(Context context, String permission, CheckPermissionCallback callback) {
        checkMethodPermission(context, permission, callback, false);
    }

    /**
     * 使用某功能前申请它需要的权限
     *
     * @param showDeniedTips 被拒绝时是否提示用户去设置中开启
     */
    public static void checkMethodPermission(Context context, String permission, CheckPermissionCallback callback, boolean showDeniedTips) {
        // A null context returns without calling either callback.
        if (context == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.checkSuccess();
            return;
        }
        // Without a FragmentActivity no request can be made, so this counts as failure.
        if (!(context instanceof FragmentActivity)) {
            callback.checkFail();
            return;
        }
        request((FragmentActivity) context, new String[]{permission}, granted -> {
            if (granted) {
                callback.checkSuccess();
            } else {
                if (showDeniedTips) {
                    MyToast.show(context, "请在设置中开启相关权限");
                }
                callback.checkFail();
            }
        });
    }

    /**
     * The listener goes into a field rather than the Bundle. commitAllowingStateLoss lets the add
     * proceed even after the activity has saved its state.
     */
    private static void request(FragmentActivity activity, String[] permissions, ResultListener listener) {
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putStringArray("permissions", permissions);
        fragment.setArguments(args);
        fragment.listener = listener;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    interface ResultListener {
        void onResult(boolean allGranted);
    }

    /**
     * 无界面的Fragment，负责申请权限并接收结果
     */
    public static class PermissionFragment extends Fragment {
        private static final int REQUEST_CODE = 0x5e;
        ResultListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment re-created by the framework has no listener, since it was kept only in a
            // field, so it removes itself instead of asking again.
            if (listener == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(requireArguments().getStringArray("permissions"), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Starts true only if results exist, so an empty array counts as not granted; e.g.
            // [GRANTED, DENIED] gives false.
            boolean allGranted = grantResults.length > 0;
            for (int result : grantResults) {
                allGranted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // The fragment is removed before the callback runs.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener != null) {
                listener.onResult(allGranted);
                // Cleared so a repeated result cannot call the listener twice.
                listener = null;
            }
        }
    }
}

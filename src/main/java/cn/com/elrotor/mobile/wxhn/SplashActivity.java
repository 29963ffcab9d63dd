/*
 * Gates app entry behind a privacy agreement and, on the first agreement, a one-time permission
 * request, then routes the launching intent to the main screen. onCreate calls checkAgreement. If
 * the agreement flag is already stored, that goes straight to startMainActivity; otherwise the
 * dialog's agree callback stores the flag, runs app init and moves on to checkPermissions, which
 * also ends in startMainActivity. startMainActivity classifies the intent as scheme, push or
 * shortcut and starts MainActivityV2 when it is not already in the task or for a shortcut. It then
 * hands scheme or push payloads to their handlers and decides whether the splash finishes now or
 * later in onStop.
 */
package cn.com.elrotor.mobile.wxhn;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.util.DexterExt;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.GetPermissionsDialog;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.x5webview.SchemeUtil;
import cn.com.elrotor.mobile.wxhn.push.UMengMessageParserUtil;
import cn.com.elrotor.mobile.wxhn.widget.AgreementDialog;

import com.bosphere.filelogger.FL;
import com.evnedor.wxhn.activity.R;

/**
 * splash
 */
public class SplashActivity extends BaseSlideBackActivity {

    private static final String TAG                   = "SplashActivity";
    /**
     * Whether the user has accepted the agreement; read by both checkAgreement and onStop, so it
     * also decides whether a stopped splash is finished.
     */
    private static final String PRIVACY_POLICY_KEY    = "privacy_policy_pref_key_v2";
    /**
     * Written only from checkSuccess, so the dialog is skipped on later calls only after the
     * permission check has succeeded once.
     */
    private static final String CHECK_PERMISSION_KEY  = "check_all_permission_key";
    /**
     * Held in a field so onDestroy can dismiss the dialog if it is still open.
     */
    private              GetPermissionsDialog permissionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FL.d(TAG, "SplashActivity oncreated.");
        //启动页的性能数据采集
        Monitor.instance().beginEvent("homepage_responsetime",
                null);
        ImmersedStatusbarUtils.initAfterSetContentView(this, true);
        checkAgreement();
    }

    private void checkAgreement() {
        // Once the flag is true, the permission step is never reached from here and the intent
        // goes directly to startMainActivity.
        if (SharedPreferencesTools.getCommonDataBoolean(PRIVACY_POLICY_KEY, false) == false) {
            FL.d(TAG, "SplashActivity showAgreementDialog.");
            AgreementDialog.showAgreement(mContext, new AgreementDialog.AgreementCallback() {
                @Override
                public void onDisagree() {
                    FL.d(TAG, "SplashActivity showAgreementDialog cancel.");
                    MyToast.show(getApplicationContext(), getString(R.string.privacy_policy_enable_toast));
                    // The flag is not stored, so the next launch shows the agreement dialog again.
                    finish();
                }
                @Override
                public void onAgree() {
                    FL.d(TAG, "SplashActivity showAgreementDialog confirm.");
                    // The flag is stored before app init and the permission step, so agreement is
                    // remembered even if the permission dialog is never completed.
                    SharedPreferencesTools.setCommonDataBoolean(PRIVACY_POLICY_KEY, true);
                    BaseApplication.INSTANCE.handleApplicationInitWithPrivacyAgreed();
                    checkPermissions();
                }
            });
        } else {
            FL.d(TAG, "SplashActivity checkAgreement startMainActivity.");
            startMainActivity(getIntent());
        }
    }

    private void checkPermissions() {
        FL.d(TAG, "SplashActivity checkPermissions entry.");
        // Runtime permissions exist only from Android 6.0 (M); older versions skip straight to the
        // main screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!SharedPreferencesTools.getCommonDataBoolean(CHECK_PERMISSION_KEY, false)) {
                FL.d(TAG, "SplashActivity checkPermissions.");
                permissionDialog = new GetPermissionsDialog(mContext);
                // The button dismisses the dialog first and then requests permissions; the main
                // screen is started only from checkSuccess, so this path does not advance without
                // that callback.
                permissionDialog.set(v -> {
                    permissionDialog.dismiss();
                    DexterExt.checkAllPermission(mContext, new DexterExt.CheckPermissionCallback() {
                        @Override
                        public void checkSuccess() {
                            SharedPreferencesTools.setCommonDataBoolean(CHECK_PERMISSION_KEY, true);
                            FL.d(TAG, "SplashActivity checkPermissions granted.");
                            startMainActivity(getIntent());
                        }
                    });
                });
                permissionDialog.show();
            } else {
                FL.d(TAG, "SplashActivity checkPermissions startMainActivity.");
                startMainActivity(getIntent());
            }
        } else {
            FL.d(TAG, "SplashActivity checkPermissions startMainActivity.");
            startMainActivity(getIntent());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing dialog from outliving the activity's window.
        if (null != permissionDialog && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        FL.d(TAG, "onStop entry.");
        // Before agreement the splash survives being stopped; after agreement any stop, such as
        // MainActivityV2 or a jump target covering it, finishes it, which closes splashes left
        // open below.
        if (SharedPreferencesTools.getCommonDataBoolean(PRIVACY_POLICY_KEY, false)) {
            finish();
            FL.d(TAG, "onStop finish.");
        }
    }

    /**
     * * 跳转进入主页面
     * 三种情况
     * 1、用户通过自定义scheme进入
     * 2、友盟推送
     * 3、应用icon进入
     */
    final void startMainActivity(Intent intent) {
        FL.d(TAG, "SplashActivity startMainActivity entry.");
        boolean isFromScheme = false;
        boolean isFromPush = false;
        boolean isFromShortCut = false;

        // The three checks are independent, so one intent can set several flags; the else-if chain
        // below gives shortcut priority, then scheme, then push.
        if (intent != null && intent.getData() != null && intent.getData().getScheme() != null) {
            isFromScheme = true;
        }
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("umeng_message")) {
            isFromPush = true;
        }
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("index")) {
            isFromShortCut = true;
        }

        FL.d(TAG, "SplashActivity startMainActivity. " +
                        "isFromPush=" + isFromPush +
                        "   isFromScheme=" + isFromScheme +
                        "    isFromShortCut=" + isFromShortCut);

        FL.d(TAG, "SplashActivity startMainActivity. " +
                        "BaseApplication.isMainActivityInTask=" + BaseApplication.isMainActivityInTask);
        boolean needStartIconJump = true;

        //如果isMainActivityInTask == true，需要finish当前的activity
        boolean needFinishSplash = BaseApplication.isMainActivityInTask;
        //如果MainActivity没有启动，就去启动
        //如果MainActivity存在，
        //1、scheme不需要跳转
        //2、推送不需要跳转
        //3、长按icon跳转需要
        if (!BaseApplication.isMainActivityInTask
                || isFromShortCut) {
            // Example: a cold icon launch (isMainActivityInTask false, no extras) starts
            // MainActivityV2 with both flags false, while a push arriving with the main screen
            // already in the task skips this block and is handled only below.
            Intent intent1 = new Intent(this, MainActivityV2.class);
            intent1.putExtra("isFromScheme", isFromScheme);
            intent1.putExtra("isFromPush", isFromPush);
            if (isFromShortCut) {
                // getIntExtra falls back to -1 when the extra is absent or not an int.
                int index = intent.getIntExtra("index", -1);
                intent1.putExtra("index", index);
            }
            // 跳转时不使用切换动画
            intent1.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent1);
            FL.d(TAG, "SplashActivity startMainActivity. startMainActivity");
        }
        if (isFromShortCut) {
            //如果MainActivity已经存在，当点击长按icon跳转的时候，应该直接关闭当前的Splash
            if (needFinishSplash) {
                //直接关闭当前Splash
                finish();
            }
        } else if (isFromScheme) {
            // A false result means the URI was not handled, so the splash finishes; on true it
            // stays until onStop closes it.
            needStartIconJump = !SchemeUtil.handleScheme(this, intent.getData());
            if (needStartIconJump) {
                //没有识别出来scheme的情况，也需要关闭splash
                finish();
            }
        } else if (isFromPush) {
            //如果push跳转失败，那么就要结束这个Splash，加载正常流程
            FL.d(TAG, "SplashActivity startMainActivity. push entry.");
            // Safe to read because containsKey on this bundle set isFromPush.
            String message = intent.getExtras().getString("umeng_message");
            String title = null;
            if (intent.getExtras().containsKey("umeng_message_title")) {
                title = intent.getExtras().getString("umeng_message_title");
            }
            FL.d(TAG, "title=" + title + "   message=" + message);
            //如果push跳转失败，那么就要结束这个Splash，加载正常流程
            if (!UMengMessageParserUtil.jump(this, message, TextUtils.isEmpty(title) ? "" : title)) {
                finish();
                FL.d(TAG, "UMengMessageParserUtil.jump failed. finish splashActivity.");
            } else {
                FL.d(TAG, "UMengMessageParserUtil.jump successfully. wait to finish.");
            }
        } else if (needFinishSplash) {
            //当MainActivity存在之后，直接关闭当前的Splash
            FL.d(TAG, "isMainActivityStarted is not active. Finish splashactivity.");
            // Plain icon launch with the main screen already running: nothing was started above,
            // so finishing reveals the existing task.
            finish();
        }
    }

}

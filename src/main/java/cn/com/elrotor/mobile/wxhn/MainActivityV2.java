/*
 * Hosts the main screen in a view pager whose first page is a guide or welcome page and whose
 * second is MainFragment; showError removes the first page so only MainFragment remains. onCreate
 * fills the pager, starts location tracking and runs a startup chain on the main thread: a sign-in
 * placeholder, the location permission request, the update check and the login check, each step
 * starting after the previous one emits. Foreground changes ask for location permission again.
 * Push messages from RxBus appear in a dialog. Tab requests from new intents and back keys are
 * passed to MainFragment, and onDestroy removes the listeners and observers.
 */
package cn.com.elrotor.mobile.wxhn;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.foreground.ForegroundManager;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.loginutil.bean.UserInfoPackage;
import cn.com.elrotor.loginutil.model.UserInfoModel;
import cn.com.elrotor.mobile.baidumap.BaiduLocationManager;
import cn.com.elrotor.mobile.base.activity.BaseMvpActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.basicdata.message.UnReadNumInstance;
import cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign.TodaySign;
import cn.com.elrotor.mobile.common.basicdata.usergrow.utils.DialogDismissCallBack;
import cn.com.elrotor.mobile.common.router.loginutil.ILoginService;
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.common.rxbusevent.MainActivityDestroyEvent;
import cn.com.elrotor.mobile.common.rxbusevent.message.PushMessageEvent;
import cn.com.elrotor.mobile.common.spi.appupdate.UpdateAppService;
import cn.com.elrotor.mobile.common.utils.DexterExt;
import cn.com.elrotor.mobile.common.utils.GlideCacheUtil;
import cn.com.elrotor.mobile.wxhn.guide.GuideFragment;
import cn.com.elrotor.mobile.wxhn.main.MainFragment;
import cn.com.elrotor.mobile.wxhn.main.adapter.MainFragmentPagerAdapter;
import cn.com.elrotor.mobile.wxhn.main.interfaces.IMainActivity;
import cn.com.elrotor.mobile.wxhn.utils.IMMLeaks;
import cn.com.elrotor.mobile.wxhn.welcome.WelcomeFragment;
import cn.com.elrotor.mobile.xhnmessage.dialog.MessageNotifyDialog;

import com.evnedor.wxhn.activity.R;
import com.evnedor.wxhn.activity.databinding.ActivityMainV2Binding;
import com.lxj.xpopup.XPopup;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MainActivityV2 extends BaseMvpActivity implements ForegroundManager.Listener, IMainActivity {
    public final static String UMENG_MESSAGE = "umeng_message";
    public final static String UMENG_MESSAGE_TITLE = "umeng_message_title";
    private final static String TAG = "MainActivityV2";
    /**
     * Key of a stored flag that is set to true only after the user denies location permission;
     * once it is true, requestLocationPermission skips the system check and just calls its
     * callback.
     */
    private final static String HAS_REQUESTED_LOCATION_PERMISSION_KEY = "has_requested_location_permission";

    private MainFragmentPagerAdapter pagerAdapter;
    /**
     * Created with the activity so that showError and onKeyDown compare against and query the same
     * instance that onCreate adds to the pager.
     */
    private MainFragment mainFragment = new MainFragment();
    private ActivityMainV2Binding binding;
    private ILoginService loginService;
    private UpdateAppService updateAppService;

    private UserInfoModel userInfoModel;
    private BaiduLocationManager locationManager;

    @Override
    public void onBecameBackground() {
    }

    @Override
    public void showError() {
        // Index 0 holds the guide or welcome page until this removal; comparing with mainFragment
        // makes a second call do nothing, since index 0 is then already mainFragment.
        if (pagerAdapter.getItem(0) != mainFragment) {
            pagerAdapter.removeFirstFragment();
        }
    }

    @Override
    public void showContent() {
    }


    /**
     * Loaded in the constructor so checkLoginStatus can use it when the startup chain reaches the
     * login step.
     */
    public MainActivityV2() {
        loginService = VocServiceLoader.load(ILoginService.class);
    }

    private void initLocation() {
        locationManager = BaiduLocationManager.Companion.getInstance();
        // As a lifecycle observer the location manager follows the activity lifecycle; onDestroy
        // removes it again.
        getLifecycle().addObserver(locationManager);
    }

    private void checkUpdate() {
        updateAppService = VocServiceLoader.load(UpdateAppService.class);
        // Passes the stored app config and the user's auto-update setting; the service is loaded
        // again on each call.
        updateAppService.checkUpdate(this, AppConfigInstance.getInstance().getAppConfigData(), SharedPreferencesTools.getAutoUpdate(), true, false);
    }

    /**
     * First step of the startup chain; it only logs and emits at once, so the chain moves straight
     * on to the location step.
     */
    private static void promptTodaySign(SingleEmitter<Object> e) throws Exception {
        Log.d(TAG, "Try to prompt today sign.");
        e.onSuccess(new Object());
    }

    private static void notifyObserverSuccess(SingleObserver<? super Object> e) {
        e.onSuccess(new Object());
    }

    /**
     * Emits only when requestLocationPermission calls back, which happens on grant, on denial, or
     * at once if permission was already denied, so the update check waits for the permission
     * prompt to close.
     */
    private void getLocation(SingleObserver<? super Object> e) {
        Log.d(TAG, "Try to get location.");
        requestLocationPermission(()->{
            notifyObserverSuccess(e);
        });
    }

    /**
     * Adapters for the flatMap calls in onCreate: the incoming value is ignored, and the returned
     * source runs the step method when it is subscribed.
     */
    private SingleSource<Object> locationStep(Object object_1) throws Exception {
        return observer -> getLocation(observer);
    }

    private void checkUpdateStep(SingleObserver<? super Object> emitter) {
        Log.d(TAG, "Try to check update.");
        checkUpdate();
        emitter.onSuccess(new Object()); // 直接放过去
    }

    private SingleSource<Object> checkUpdateChainStep(Object aBoolean) throws Exception {
        return observer -> checkUpdateStep(observer);
    }

    private void checkTokenStep(SingleObserver<? super Object> emitter) {
        Log.d(TAG, "Try to check token.");
        checkLoginStatus();
    }

    private SingleSource<Object> checkTokenChainStep(Object object_1) throws Exception {
        return observer -> checkTokenStep(observer);
    }

    private void checkLoginStatus() {
        //判断user_token，判断是否过期
        Log.d("Rowan", "检查用户登录状态");
        // The stored session is checked through the login service only when a user is stored as
        // logged in; for a guest nothing happens.
        if (SharedPreferencesTools.isLogin()) {
            loginService.login(BaseApplication.INSTANCE,
                    new BaseCallbackInterface<UserInfoPackage>() {
                        @Override
                        public void onFailure(UserInfoPackage userInfoPackage) {
                            // Only this error code is acted on; other failures leave the stored
                            // login in place.
                            if (userInfoPackage.errorID == 20001) {
                                //登录失效，重新登录
                                SharedPreferencesTools.clearUserInfo(MainActivityV2.this);
                                // Stored user info is cleared first, then subscribers hear that
                                // the user is logged out and that profile info changed, so views
                                // update before the notice appears.
                                RxBus.getDefault().post(new LoginEvent(false));
                                RxBus.getDefault().post(new UpdateInfoEvent(true));
                                MyToast.show(BaseApplication.INSTANCE, userInfoPackage.message);

                                // The confirm popup cannot be closed by the back key or by tapping
                                // outside, so the user must press the button; isDestroyOnDismiss
                                // frees it afterwards.
                                new XPopup.Builder(mContext).isDestroyOnDismiss(true)
                                        .dismissOnBackPressed(false).dismissOnTouchOutside(false).asConfirm(
                                        "提醒",
                                        userInfoPackage.message,
                                        null, "确定", null, null,
                                        true).show();

                            }
                        }

                        @Override
                        public void onSuccess(UserInfoPackage dataPackage) {
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
        }
    }

    @Override
    public void onBecameForeground() {
        // May ask again on every return to the foreground; with a null callback nothing waits for
        // the result.
        requestLocationPermission(null);
    }

    public void requestLocationPermission(final DialogDismissCallBack callback) {
        // The flag is written only in onDenied, so after a grant it stays false and every call
        // checks again and restarts location.
        Boolean hasRequestedLocationPermission = SharedPreferencesTools.getCommonDataBoolean(HAS_REQUESTED_LOCATION_PERMISSION_KEY, Boolean.FALSE);
        if (hasRequestedLocationPermission==false) {
            DexterExt.checkLocationPermission(MainActivityV2.this, new DexterExt.CheckPermissionCallback() {
                @Override
                public void onDenied() {
                    SharedPreferencesTools.setCommonDataBoolean(HAS_REQUESTED_LOCATION_PERMISSION_KEY, true);
                    if (callback != null) {
                        callback.onDismiss();
                    }
                }

                @Override
                public void onGranted() {
                    // Location starts only while mContext is still set, since this callback
                    // arrives after the permission check completes.
                    if (mContext != null)
                        locationManager.startLocation();
                    if (callback != null) {
                        callback.onDismiss();
                    }
                }
            });
        } else{
            // Permission was denied before: the prompt is skipped but the callback still runs, so
            // the startup chain goes on.
            if (callback != null) {
                callback.onDismiss();
            }
        }
    }

    /**
     * Delivered through RxBus after bindRxBus in onCreate; null or empty messages are ignored.
     */
    @Subscribe
    public void onPushMessage(PushMessageEvent event) {
        String message = event.message;
        if (!TextUtils.isEmpty(message)) {
            MessageNotifyDialog.Companion.show(mContext, message);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share SDK so that its flows started from this activity
        // receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        bindRxBus();
        ImmersedStatusbarUtils.initAfterSetContentView(this,true);
        initLocation();

        // The adapter gets two pages: index 0 is the guide or welcome page and index 1 is
        // mainFragment.
        pagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), 1);
        Bundle bundle = new Bundle();
        // The tab index and complaint flag from the launching intent go to MainFragment, which
        // acts on them in onResume; the default -1 means no tab was requested.
        bundle.putInt("index", getIntent().getIntExtra("index", -1));
        bundle.putBoolean("tousu", getIntent().getBooleanExtra("tousu", false));
        mainFragment.setArguments(bundle);
        // 首次启动先显示引导页，之后先显示启动广告，结束后(showError)进入主页
        pagerAdapter.addFragment(getResources().getBoolean(R.bool.isShowGuide) && SharedPreferencesTools.isShowGuide(this, "showhelp_8_0")
                ? new GuideFragment(this) : new WelcomeFragment(this));
        pagerAdapter.addFragment(mainFragment);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_v2);
        binding.viewPager.setAdapter(pagerAdapter);

        // X5 pre-init runs only on Android versions below N (API 24).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            QbSdk.preInit(this);
        }
        ForegroundManager.getInstance().addListener(this);

        // Each flatMap subscribes to the next step only after the previous one calls onSuccess, so
        // the order is sign prompt, location permission, update check, then login check.
        Single.create(e -> promptTodaySign(e))
                .flatMap(object_1 -> locationStep(object_1))
                .flatMap(aBoolean -> checkUpdateChainStep(aBoolean))
                .flatMap(object_1 -> checkTokenChainStep(object_1))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in onCreate: the foreground listener and the location
        // lifecycle observer.
        ForegroundManager.getInstance().removeListener(this);
        getLifecycle().removeObserver(locationManager);

        IMMLeaks.fixLeak(getApplication());
        binding.setLifecycleOwner(null);
        // Tells other components over RxBus that the main activity is being destroyed.
        RxBus.getDefault().post(new MainActivityDestroyEvent());

        // The limit is computed in long, because 300 * 1024 * 1024 * 1024 would overflow in int
        // arithmetic.
        if (GlideCacheUtil.getInstance().getCacheSize(BaseApplication.INSTANCE) > 300L * 1024 * 1024 * 1024) {
            GlideCacheUtil.getInstance().clearCache(BaseApplication.INSTANCE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A page count of 1 means showError has removed the guide or welcome page, so keys go to
        // MainFragment only once it is the only page and is attached.
        if (pagerAdapter.getFragmentCount() == 1 && mainFragment.isAdded()) {
            if (mainFragment.handleBackKey(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Left empty so the default back action does not finish the activity; the app is left through
     * MainFragment.handleBackKey, which finishes it on a second press within two seconds.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Runs only when the Xinhunan flag is set; an intent without an index extra leaves the
        // current tab unchanged.
        if (BaseApplication.sIsXinhunan) {
            if (intent == null || intent.getExtras() == null || !intent.getExtras().containsKey("index")) {
                return;
            }

            // Here the mere presence of the tousu key selects the complaint path, while onCreate
            // reads that key's boolean value.
            if (intent.getExtras().containsKey("tousu")) {
                mainFragment.selectTousuTab(intent.getIntExtra("index", -1));
            } else {
                mainFragment.selectTab(intent.getIntExtra("index", -1));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sign-in state and unread message counts are refreshed each time the activity resumes.
        TodaySign.getInstance().refresh();
        UnReadNumInstance.INSTANCE.refresh();
    }
}

/*
 * Bridges a web page to native Android features: the page calls the methods marked
 * @JavascriptInterface, usually with a JSON string, and this object parses it and acts. It acts by
 * posting RxBus events for the hosting screen, opening routes through ARouter, starting platform
 * intents, or calling services it resolves itself. Results go back to the page by posting a
 * Runnable to the bound view, which then loads a "javascript:fn(json)" URL through loadJavascript.
 * Each instance is bound to either a platform WebView or an X5WebView, and getCurrentView and
 * loadJavascript both prefer the X5 one. The host also calls a few public non-bridge methods:
 * pauseRecorder, releaseRecorder, notifyShareResult and showExitConfirm.
 */
package com.elrotor.xhn.social_sdk_library;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.autoservice.audiofloat.AudioFloatBean;
import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioPlayerService;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.commondialog.CommonDialog;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.router.audiorecord.IAudioRecorderService;
import cn.com.elrotor.mobile.common.router.loginutil.ILoginService;
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.common.rxbusevent.SetEnableShareEvent;
import cn.com.elrotor.mobile.common.rxbusevent.SetWebBgColorEvent;
import cn.com.elrotor.mobile.common.rxbusevent.SetWebTitleEvent;
import cn.com.elrotor.mobile.common.rxbusevent.ShortVideoCallbackEvent;
import cn.com.elrotor.mobile.common.rxbusevent.WebEnableDebugMode;
import cn.com.elrotor.mobile.common.rxbusevent.WebEnableTopbarEvent;
import cn.com.elrotor.mobile.common.rxbusevent.WebImmersedStatusbarEvent;
import cn.com.elrotor.mobile.common.spi.appupdate.UpdateAppService;
import cn.com.elrotor.mobile.common.systemwebview.SystemWebviewJavascriptInterface;
import cn.com.elrotor.mobile.common.utils.CalendarReminderUtils;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.common.utils.DexterExt;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.common.utils.SDFileHelper;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each constructor sets exactly one of webView or x5WebView and leaves the other null. Both
 * dereference their argument, so the view returned by getCurrentView is never null on a
 * constructed instance.
 */
public class JSObject {
    /**
     * Found by walking the view's context with CommonTools.findActivity, so it can be null. Many
     * bridge methods return early in that case.
     */
    private Activity activity;
    private Context context;
    private WebView webView;
    private X5WebView x5WebView;
    /**
     * Created on first use in downloadPhotoFromNative and reused after that. It is built on the
     * application instance rather than the activity.
     */
    private SDFileHelper fileHelper;
    /**
     * Resolved once at construction by route path. It may be null, so both audio start helpers
     * check it before use.
     */
    private final IAudioPlayerService audioPlayer = RouteServiceManager.provide(IAudioPlayerService.class, "/audio/audioplayerservice");

    private final ILoginService loginService = VocServiceLoader.load(ILoginService.class);

    /**
     * Can be null if no implementation is found; checkUpdate then only logs an error.
     */
    private UpdateAppService updateAppService = VocServiceLoader.load(UpdateAppService.class);

    public JSObject(WebView webView) {
        this.context = webView.getContext();
        this.activity = CommonTools.findActivity(context);
        this.webView = webView;
    }

    public JSObject(X5WebView x5WebView) {
        this.context = x5WebView.getContext();
        this.activity = CommonTools.findActivity(context);
        this.x5WebView = x5WebView;
    }

    /**
     * Passes the page's string straight to Monitor as an event. Any exception is printed and
     * swallowed, so a failing tracker never reaches the page.
     */
    @JavascriptInterface
    public void clickCount(String param) {
        try {
            Monitor.getInstance().onEvent(param);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Set again on every recordAudio call and kept here so the host can later pause or release the
     * same recorder through pauseRecorder and releaseRecorder.
     */
    private IAudioRecorderService audioRecorder;

    /**
     * 打开站内网页
     */
    @JavascriptInterface
    public void openUrl(String title, String url) {
        // The activity is needed for overridePendingTransition below, so without one the call is
        // ignored silently.
        if (activity == null) {
            return;
        }
        try {
            // An empty or null url is ignored, and no page is opened.
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(context, WebPageActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                context.startActivity(intent);
                // The transition is applied straight after startActivity so that it animates this
                // launch.
                activity.overridePendingTransition(R.anim.scale_translate_in, R.anim.no_anim);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置标题
     */
    @JavascriptInterface
    public void setTitle(String param) {
        // The title is only broadcast. Whichever screen subscribes to SetWebTitleEvent applies it.
        RxBus.getInstance().post(new SetWebTitleEvent(param));
    }

    /**
     * 设置沉浸式状态栏
     */
    @JavascriptInterface
    public void setImmersedStatusbar(String param) {
        try {
            // All three keys are required. getBoolean throws JSONException if any of them is
            // missing or not a boolean, and then no event is posted.
            JSONObject jsonObject = new JSONObject(param);
            boolean isLight = jsonObject.getBoolean("isLight");
            boolean isHideNav = jsonObject.getBoolean("isHideNav");
            boolean needStatusBar = jsonObject.getBoolean("needStatusBar");
            RxBus.getInstance().post(new WebImmersedStatusbarEvent(needStatusBar, isLight, isHideNav));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置导航栏背景色
     */
    @JavascriptInterface
    public void setNavigationBackgroundColor(String param) {
        RxBus.getInstance().post(new SetWebBgColorEvent(param));
    }

    /**
     * 设置导航栏是否显示
     *
     * @param isHidden boolean
     */
    @JavascriptInterface
    public void setEnableTopbar(String isHidden) {
        // The raw string is passed through unchanged; reading it as true or false is left to the
        // subscriber.
        RxBus.getInstance().post(new WebEnableTopbarEvent(isHidden));
    }

    /**
     * 底部分享菜单是否显示
     *
     * @param isShare boolean
     */
    @JavascriptInterface
    public void setEnableShare(String isShare) {
        RxBus.getInstance().post(new SetEnableShareEvent(isShare));
    }


    /**
     * 记录音频
     *
     * @param param :file_name,max_duration,sample_rate,type,action
     */
    @JavascriptInterface
    public void recordAudio(String param) {
        // Looked up again on each call, replacing any earlier reference held in audioRecorder.
        audioRecorder = RouteServiceManager.provide(IAudioRecorderService.class, "/audiorecord/recorder");
        try {
            JSONObject jsonObject = new JSONObject(param);
            // All five keys are read with throwing getters, so a missing one aborts the whole
            // call. That applies to pause, resume, complete and cancel too, not only to begin.
            final String fileName = jsonObject.getString("file_name");
            // Kept as text and converted with Integer.parseInt only inside onGranted. A
            // non-numeric value therefore fails when permission is granted, not in this try block.
            final String maxDuration = jsonObject.getString("max_duration");
            int sampleRate = jsonObject.getInt("sample_rate");
            String type = jsonObject.getString("type");
            String action = jsonObject.getString("action");
            if (audioRecorder != null) {
                final String finalType = type;
                final int finalSampleRate = sampleRate;
                // An action string that matches none of these cases does nothing.
                switch (action) {
                    case "begin":
                        // Recording starts only after storage and microphone permissions are
                        // granted. The activity is cast to AppCompatActivity for the recorder
                        // service.
                        DexterExt.checkPermissions(context, DexterExt.permissionsOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO),
                                new DexterExt.CheckPermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        audioRecorder.startRecording(fileName, finalType, finalSampleRate, Integer.parseInt(maxDuration), x5WebView, (AppCompatActivity) activity);
                                    }
                                });
                        break;
                    case "pause":
                        audioRecorder.pause();
                        break;
                    case "resume":
                        audioRecorder.resume();
                        break;
                    case "complete":
                        // Complete and cancel differ only in the save flag they set; what happens
                        // to the recording next is decided inside the recorder service.
                        audioRecorder.setNeedSaveFile(true);
                        break;
                    case "cancel":
                        audioRecorder.setNeedSaveFile(false);
                        break;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the host. It does nothing if recordAudio has never run or the service lookup
     * returned null.
     */
    public void pauseRecorder() {
        if (audioRecorder != null) {
            audioRecorder.pause();
        }
    }

    /**
     * Called by the host to destroy the recorder obtained by the last recordAudio call.
     */
    public void releaseRecorder() {
        if (audioRecorder != null) {
            audioRecorder.destroy();
        }
    }

    /**
     * 获取设备屏幕信息
     */
    @JavascriptInterface
    public void getScreenInfo() {
        // Reads the width, height, physical size and status bar height, then sends them to the
        // page's setScreenInfo function.
        int screen_width = Tools.get_screenWidth(context);
        int screen_height = Tools.get_screenHeight(context);
        double screen_size = Tools.getScreenSizeOfDevice2(activity);
        int statusBarHeight = Tools.getStatusBarHeight(context);

        final JSONObject result = new JSONObject();

        try {
            // Each number is concatenated with an empty string, so the page receives text, for
            // example "1080" rather than 1080.
            result.put("screenWidth", screen_width + "");
            result.put("screenHeight", screen_height + "");
            result.put("screenSize", screen_size + "");
            result.put("statusBarHeight", statusBarHeight + "");
            result.put("status", "1");
        } catch (JSONException e) {
            try {
                result.put("stauts", "0");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
        // Bridge methods are invoked off the UI thread, so loading the script is posted to the
        // view. For example, the page runs setScreenInfo({"screenWidth":"1080",...,"status":"1"}).
        getCurrentView().post(new Runnable() {
            @Override
            public void run() {
                loadJavascript("javascript:setScreenInfo(" + result.toString() + ")");
            }
        });
    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    public void getUserInfo() {
        LoadingPopupView loadingPopup = CommonDialog.Companion.createLoading(context, R.string.loading,false);
        if (activity == null) {
            return;
        }
        // When logged out, the login route is opened for a result with request code 1001, and
        // nothing is sent to the page from here. When logged in, the session is refreshed through
        // loginService and the page receives setUserInfo.
        boolean isLogin = SharedPreferencesTools.isLogin();
        if (!isLogin) {
            ARouter.getInstance().build("/user/login").withBoolean("isCallBack", true).navigation(activity, 1001);
        } else {
            loadingPopup.show();
            // The callback runs onSuccess or onFailure, and onFinish dismisses the loading popup
            // shown just above.
            loginService.login(context, new BaseCallbackInterface<BaseBean>() {
                @Override
                public void onFailure(BaseBean bean) {
                    // When errorID equals 20001, stored user info is cleared, logged-out and
                    // update events are broadcast, and login is opened again. Any other failure
                    // reports buildUserInfoJson(0) to the page.
                    if (bean.errorID == 20001) {
                        SharedPreferencesTools.clearUserInfo(context);
                        RxBus.getInstance().post(new LoginEvent(false));
                        RxBus.getInstance().post(new UpdateInfoEvent(true));
                        ARouter.getInstance().build("/user/login").withBoolean("isCallBack", true).navigation(activity, 1001);
                    } else {
                        getCurrentView().post(new Runnable() {
                            @Override
                            public void run() {
                                loadJavascript("javascript:setUserInfo(" + SystemWebviewJavascriptInterface.buildUserInfoJson(0) + ")");
                            }
                        });
                    }
                    // The toast with the failure message is shown in both failure branches.
                    MyToast.show(bean.message);
                }

                @Override
                public void onSuccess(BaseBean data) {
                    getCurrentView().post(new Runnable() {
                        @Override
                        public void run() {
                            // On success the page gets buildUserInfoJson(1), the same builder as
                            // the failure path but with 1 instead of 0.
                            loadJavascript("javascript:setUserInfo(" + SystemWebviewJavascriptInterface.buildUserInfoJson(1) + ")");
                        }
                    });
                }

                @Override
                public void onFinish() {
                    loadingPopup.dismiss();
                }
            });
        }
    }

    /**
     * 获取投票用的用户信息
     */
    @JavascriptInterface
    public void getUserInfoForVote() {
        // Unlike getUserInfo, this sends buildUserInfoJson(1) at once, without checking login
        // state or calling the login service.
        getCurrentView().post(new Runnable() {
            @Override
            public void run() {
                loadJavascript("javascript:setUserInfoForVote(" + SystemWebviewJavascriptInterface.buildUserInfoJson(1) + ")");
            }
        });
    }

    /**
     * Returns the view used for posting to the UI thread. The X5 view wins when set, which matches
     * the order used in loadJavascript.
     */
    private View getCurrentView() {
        if (x5WebView != null) {
            return x5WebView;
        } else {
            return webView;
        }
    }

    /**
     * 获取js接口版本号
     */
    @JavascriptInterface
    public void getVocJsVersion() {
        if (getCurrentView() != null) {
            getCurrentView().post(new Runnable() {
                @Override
                public void run() {
                    loadJavascript("javascript:setVocJsVersion(292)");
                }
            });
        }

    }

    /**
     * 获取定位信息
     */
    @JavascriptInterface
    public void getLocationInfo() {
        // Index 0 of the address array is sent as the city name, and indexes 0 and 1 of the
        // location array as latitude and longitude.
        String[] addressInfo = SharedPreferencesTools.getLocationAddress();
        String[] locationInfo = SharedPreferencesTools.getLocation(context);
        final JSONObject result = new JSONObject();

        try {
            result.put("cityname", addressInfo[0]);
            result.put("latitude", locationInfo[0]);
            result.put("longitude", locationInfo[1]);
            // Status is "1" only when the city name is non-empty. Latitude and longitude are sent
            // either way.
            if (TextUtils.isEmpty(addressInfo[0])) {
                result.put("status", "0");
            } else {
                result.put("status", "1");
            }
        } catch (JSONException e) {
            try {
                result.put("stauts", "0");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
        getCurrentView().post(new Runnable() {
            @Override
            public void run() {
                loadJavascript("javascript:setLocationInfo(" + result.toString() + ")");
            }
        });
    }

    /**
     * Runs script in the page by loading a "javascript:" URL into whichever view is bound. Callers
     * post to the view first so that this runs on the UI thread.
     */
    private void loadJavascript(String function) {
        if (x5WebView != null) {
            x5WebView.loadUrl(function);
        } else if (webView != null) {
            webView.loadUrl(function);
        }
    }

    /**
     * 检查更新
     */
    @JavascriptInterface
    public void checkUpdate() {
        // Needs both a located service and an AppCompatActivity host. The config, the stored
        // auto-update preference and two true flags are handed to the service unchanged.
        if (updateAppService != null && activity instanceof AppCompatActivity) {
            updateAppService.checkUpdate((AppCompatActivity) activity, AppConfigInstance.getInstance().getAppConfigData(), SharedPreferencesTools.getAutoUpdate(), true, true);
        } else {
            Log.e("VocJs", "activity is not AppCompatActivity or updateAppService can't be located.");
        }
    }

    @JavascriptInterface
    public void getStepCount(String param) {
        if (activity == null) {
            return;
        }
        // Missing keys leave their bound at 0. For example, {"beginTime":1000} gives beginTime
        // 1000 and endTime 0.
        long beginTime = 0L;
        long endTime = 0L;
        try {
            JSONObject jsonObject = new JSONObject(param);
            if (jsonObject.has("beginTime")) {
                beginTime = jsonObject.getLong("beginTime");
            }
            if (jsonObject.has("endTime")) {
                endTime = jsonObject.getLong("endTime");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a WebPageActivity host handles step counts; other hosts ignore the call.
        if (activity instanceof WebPageActivity) {
            ((WebPageActivity) activity).updateStepCount(beginTime, endTime);
        }
    }

    /**
     * 保存图片
     */
    @JavascriptInterface
    public void downloadPhotoFromNative(String param) {
        final String photo;
        try {
            JSONObject jsonObject = new JSONObject(param);
            // "photo" is required. An empty value skips saving, and the string is handed to
            // savePicture as given.
            photo = jsonObject.getString("photo");
            if (!TextUtils.isEmpty(photo)) {
                if (fileHelper == null) {
                    fileHelper = new SDFileHelper(BaseApplication.INSTANCE);
                }
                // Each save gets a fresh name from Tools.getNextFileName with a .jpg suffix.
                fileHelper.savePicture(Tools.getNextFileName(".jpg"), photo);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the host after a share finishes, and sends the result to the page's setShareResult
     * function.
     */
    public void notifyShareResult(final int shareResult) {
        if (getCurrentView() != null) {
            getCurrentView().post(new Runnable() {
                @Override
                public void run() {
                    loadJavascript("javascript:setShareResult(" + buildStatusJson(shareResult) + ")");
                }
            });
        }
    }

    /**
     * Maps 1 to {"status":"1"} and every other int to {"status":"0"}; for example, 2 or -1 both
     * give "0".
     */
    private String buildStatusJson(int status) {
        JSONObject statusJson = new JSONObject();
        try {
            statusJson.put("status", status == 1 ? "1" : "0");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusJson.toString();
    }

    /**
     * 设置分享信息
     *
     * @param param 分享信息
     */
    @JavascriptInterface
    public void setShare(String param) {

        if (activity == null) {
            return;
        }

        // Share data is stored on the WebPageActivity fields for later use there; other hosts
        // ignore the call.
        if (activity instanceof WebPageActivity) {
            String title = "";
            String summary = "";
            String imageUrl = "";
            String defaultUrl = "";
            String customUrl = "";
            try {
                JSONObject jsonObject = new JSONObject(param);
                // The four share_ keys are read in order with throwing getters. If one is missing,
                // earlier values are kept and later ones stay empty, and all fields are still
                // assigned below. For example, a missing share_url keeps title and summary but
                // leaves both URLs empty.
                title = jsonObject.getString("share_title");
                summary = jsonObject.getString("share_des");
                defaultUrl = jsonObject.getString("share_url");
                imageUrl = jsonObject.getString("share_img");
                if (jsonObject.has("poster_img")) {
                    customUrl = jsonObject.getString("poster_img");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ((WebPageActivity) activity).isFavorited = true;
            ((WebPageActivity) activity).shareTitle = title;
            ((WebPageActivity) activity).shareSummary = summary;
            ((WebPageActivity) activity).shareImageUrl = imageUrl;
            ((WebPageActivity) activity).shareDefaultUrl = defaultUrl;
            ((WebPageActivity) activity).shareCustomUrl = customUrl;
        }
    }

    /**
     * 扫描二维码
     */
    @JavascriptInterface
    public void scanCode() {
        // Needs the camera permission. A denial shows a toast, and a grant opens the scanner route
        // with the isJS flag; no result is sent to the page from here.
        DexterExt.checkPermission(context, Manifest.permission.CAMERA, new DexterExt.CheckPermissionCallback() {
            @Override
            public void onDenied() {
                MyToast.show(BaseApplication.INSTANCE, "没有获得权限,授权后才能使用该功能");
            }

            @Override
            public void onGranted() {
                ARouter.getInstance().build("/scan/activity").withBoolean("isJS", true)
                        .navigation();
            }
        });
    }

    /**
     * 录制短视频
     */
    @JavascriptInterface
    public void recordShortVideo(String param) {
        if (activity == null) {
            return;
        }

        // The permission check and the navigation are moved onto the UI thread by posting to the
        // view.
        getCurrentView().post(() -> {
            checkPermissionAndRecord(param);
        });

    }

    private void checkPermissionAndRecord(String param) {
        // Storage, microphone and camera permissions must all be granted before the recorder is
        // opened.
        DexterExt.checkPermissions(context, DexterExt.permissionsOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA),
                new DexterExt.CheckPermissionCallback() {
                    @Override
                    public void onGranted() {
                        openShortVideoRecord(param);
                    }
                });
    }


    private void openShortVideoRecord(String param) {
        try {
            // Every key is optional: file_name defaults to empty, max_duration to 0, and the
            // watermark to empty.
            String file_name = "", short_video_watermark = "";
            int max_duration = 0;
            try {
                JSONObject jsonObject = new JSONObject(param);
                if (jsonObject.has("file_name")) {
                    file_name = jsonObject.getString("file_name");
                } else {
                    file_name = "";
                }
                if (jsonObject.has("max_duration")) {
                    max_duration = jsonObject.getInt("max_duration");
                }
                if (jsonObject.has("type")) {
                    jsonObject.getString("type");
                }
                if (jsonObject.has("short_video_watermark")) {
                    short_video_watermark = jsonObject.getString("short_video_watermark");
                    // 在后台线程下载水印图片并缓存
                    Observable.just(short_video_watermark).subscribeOn(Schedulers.newThread()).subscribe(avoid -> {
                        saveWatermarkFromUrl(avoid);
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Postcard postcard;
            // A boolean resource chooses between the simple and the full recording route.
            if (context.getResources().getBoolean(R.bool.is_free_short_video)) {
                postcard = ARouter.getInstance().build("/plvideo/record_simple");
            } else {
                postcard = ARouter.getInstance().build("/plvideo/record");
            }
            if (postcard != null) {
                // The duration is taken as seconds and passed in milliseconds, only when it is
                // above 5. For example, 15 becomes 15000, while 5, or the default 0, leaves the
                // recorder's own limit.
                if (max_duration > 5) {
                    postcard.withInt("record_config_max_duration", max_duration * 1000);
                }
                if (!TextUtils.isEmpty(file_name)) {
                    postcard.withString("file_name", file_name);
                }
                // The watermark URL is also passed as a route extra, alongside the cached image.
                if (!TextUtils.isEmpty(short_video_watermark)) {
                    postcard.withString("short_video_watermark", short_video_watermark);
                }
                postcard.withTransition(R.anim.scale_translate_in, R.anim.no_anim).navigation();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Downloads the image, re-encodes it as PNG and stores it Base64-encoded in preferences. A
     * null or empty URL stores nothing.
     */
    private static void saveWatermarkFromUrl(String param) throws Exception {
        try {
            if (param != null && !TextUtils.isEmpty(param)) {
                URL picUrl = new URL(param);
                // If the stream cannot be decoded, decodeStream returns null and compress then
                // throws. The catch absorbs this, so nothing is stored.
                Bitmap bitmap = BitmapFactory.decodeStream(picUrl.openStream());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                SharedPreferencesTools.setShortVideoWatermark(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NotProguard
    public class WebImg {
        /**
         * Filled by Gson in openPhotoFromNative: index becomes the gallery's starting position and
         * photos the image list.
         */
        public int index;
        public String[] photos;
    }

    /**
     * 发起短视频录制，后收到callback，app通知h5录制结果
     */
    public String getCallbackResult(ShortVideoCallbackEvent shortVideoCallbackEvent) {
        return shortVideoCallbackEvent.getResult();
    }

    /**
     * 图片预览
     */
    @JavascriptInterface
    public void openPhotoFromNative(String param) {
        if (activity == null) {
            return;
        }
        try {
            // Malformed JSON is caught below, and a null result opens nothing.
            WebImg webImg = GsonUtils.fromLocalJson(param, WebImg.class);
            if (webImg != null) {
                // Opens the gallery at the given index with an empty title and a from value of 1.
                ARouter.getInstance().build("/xhnnews/gallery").
                        withInt("point", webImg.index)
                        .withCharSequenceArray("imgs", webImg.photos)
                        .withString("title", "")
                        .withInt("from", 1)
                        .navigation();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置webview进入debug模式
     */
    @JavascriptInterface
    public void debugMode() {
        RxBus.getInstance().post(new WebEnableDebugMode(true));
    }

    /**
     * h5通知app播放语音
     */
    @JavascriptInterface
    @SuppressLint("CheckResult")
    public void playAudio(String param) {
        try {
            JSONObject jsonObject = new JSONObject(param);
            // pic, type and title are always required. Type "1" also requires content, type "2"
            // requires audioUrl, and any other type plays nothing.
            final String pic = jsonObject.getString("pic");
            String type = jsonObject.getString("type");
            final String title = jsonObject.getString("title");
            if ("1".equals(type)) {
                final String content = jsonObject.getString("content");
                // The Observable hands playback to the main thread, since bridge calls arrive on a
                // background thread.
                Observable.just(new Object()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(object -> {
                    startAudioFromBase64(pic, title, content, object);
                });
            } else if ("2".equals(type)) {
                final String audioUrl = jsonObject.getString("audioUrl");

                Observable.just(new Object()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(object -> {
                    startAudioFromUrl(pic, title, audioUrl, object);
                });
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void startAudioFromUrl(String pic, String title, String audioUrl, Object object) throws Exception {
        if (audioPlayer != null) {
            // Type 2 plays from a URL.
            audioPlayer.startAudio(context, new AudioFloatBean(2, pic, title, audioUrl));
        }
    }

    private void startAudioFromBase64(String pic, String title, String content, Object object) throws Exception {
        if (audioPlayer != null) {
            // Type 1 decodes the Base64 content into text and passes it, with an empty second
            // field, to the player.
            audioPlayer.startAudio(context, new AudioFloatBean(1, "", pic, title, new String(android.util.Base64.decode(content, android.util.Base64.DEFAULT))));
        }
    }


    /**
     * 通知未开启时跳转到系统通知设置
     */
    @JavascriptInterface
    public void jumpNotificationSetting() {
        // The settings screen opens only when notifications are off; otherwise the call just logs.
        boolean isOpened = NotificationManagerCompat.from(BaseApplication.INSTANCE).areNotificationsEnabled();
        if (!isOpened) {
            Intent localIntent = new Intent();
            // Above API 25 the app package goes in the standard extra. From API 21 to 25 the
            // app_package and app_uid extras are used, and below 21 the app details page opens
            // instead.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                localIntent.putExtra("android.provider.extra.APP_PACKAGE", BaseApplication.INSTANCE.getPackageName());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                localIntent.putExtra("app_package", BaseApplication.INSTANCE.getPackageName());
                localIntent.putExtra("app_uid", BaseApplication.INSTANCE.getApplicationInfo().uid);
            } else {
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.addCategory("android.intent.category.DEFAULT");
                localIntent.setData(Uri.parse("package:" + BaseApplication.INSTANCE.getPackageName()));
                localIntent.putExtra("android.provider.extra.APP_PACKAGE", BaseApplication.INSTANCE.getPackageName());
            }
            // The intent is started only from a located activity; without one, nothing opens.
            if (activity != null) {
                activity.startActivity(localIntent);
            }
        } else {
            Log.i("VocJs", "Notification had been enabled for this application." + BaseApplication.INSTANCE.getString(R.string.app_name));
        }

    }

    /**
     * 拨打电话
     */
    @JavascriptInterface
    public void callPhone(String phone) {
        try {
            Uri uri = Uri.parse("tel:" + phone);
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call. Only ActivityNotFoundException is caught.
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 自定义分享事件
     */
    @JavascriptInterface
    public void beginCutomerShare(String param) {
        if (activity == null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(param);
            // Six keys are required and poster_img is optional. content_type and share_type are
            // passed to CustomShare unchanged.
            final String title = jsonObject.getString("share_title");
            final String desc = jsonObject.getString("share_des");
            final String imageUrl = jsonObject.getString("share_img");
            final String url = jsonObject.getString("share_url");
            final int contentType = jsonObject.getInt("content_type");
            final int shareType = jsonObject.getInt("share_type");
            String tempPosterUrl = "";
            if (jsonObject.has("poster_img")) {
                tempPosterUrl = jsonObject.getString("poster_img");
            }
            final String posterUrl = tempPosterUrl;
            getCurrentView().post(new Runnable() {
                @Override
                public void run() {
                    // A WebPageActivity host is passed as the share listener; any other host gets
                    // null.
                    if (activity instanceof WebPageActivity) {
                        CustomShare.shareToPlatform(title, desc, imageUrl, url, contentType, shareType, posterUrl, (WebPageActivity)activity);
                    } else {
                        CustomShare.shareToPlatform(title, desc, imageUrl, url, contentType, shareType, posterUrl, null);
                    }


                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享事件
     */
    @JavascriptInterface
    public void beginShare(String param) {
        if (activity == null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(param);
            final String title = jsonObject.getString("share_title");
            final String desc = jsonObject.getString("share_des");
            final String url = jsonObject.getString("share_url");
            final String imageUrl = jsonObject.getString("share_img");
            String tempPosterUrl = "";
            if (jsonObject.has("poster_img")) {
                tempPosterUrl = jsonObject.getString("poster_img");
            }
            final String posterUrl = tempPosterUrl;

            getCurrentView().post(new Runnable() {
                @Override
                public void run() {
                    if (activity instanceof WebPageActivity) {
                        // The poster, when present, replaces share_img, and the last flag is true
                        // only then. For example, poster "p.jpg" with image "i.jpg" shares "p.jpg"
                        // with the flag true.
                        CustomShare.shareLinkWithFlagsAndListener(activity, title, desc, url, !TextUtils.isEmpty(posterUrl) ? posterUrl : imageUrl, false, false, false, !TextUtils.isEmpty(posterUrl)
                                , (WebPageActivity) activity);
                    } else {
                        CustomShare.shareLinkWithFlagsAndListener(activity, title, desc, url, !TextUtils.isEmpty(posterUrl) ? posterUrl : imageUrl, false, false, false, !TextUtils.isEmpty(posterUrl)
                                , null);
                    }

                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存事件到日历提醒中
     */
    @NotProguard
    public class CalendarEvent {
        /**
         * Gson fills these from each entry of "events" by field name. The times are passed
         * unchanged to CalendarReminderUtils.
         */
        public long end_time;
        public long start_time;
        public String title;
    }

    /**
     * Expects {"events": ...}. Each event is added after calendar permissions are granted, and the
     * page then gets setEventToCalendarResult with the counts.
     */
    @JavascriptInterface
    public void addEventToCalendar(String param) {
        try {
            if (TextUtils.isEmpty(param)) {
                return;
            }

            JSONObject jsonObject = new JSONObject(param);

            String events = jsonObject.getString("events");
            final List<CalendarEvent> calendarEvents = GsonUtils.fromLocalJson(events, new TypeToken<List<CalendarEvent>>() {
            }.getType());

            // A null or empty list does nothing, and the page gets no callback.
            if (calendarEvents != null && calendarEvents.size() > 0) {
                DexterExt.checkPermissions(context, DexterExt.permissionsOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), new DexterExt.CheckPermissionCallback() {
                    @Override
                    public void onGranted() {
                        int successNum = 0;
                        int failNum = 0;

                        // Each event counts once, as a success or a failure. For example, three
                        // events with one failure give {"success":2,"error":1}.
                        for (CalendarEvent event : calendarEvents) {
                            boolean result = CalendarReminderUtils.addCalendarEvent(context, event.title, event.start_time, event.end_time);
                            if (result) {
                                successNum++;
                            } else {
                                failNum++;
                            }

                        }

                        if (getCurrentView() != null) {
                            int finalSuccessNum = successNum;
                            int finalFailNum = failNum;
                            getCurrentView().post(new Runnable() {
                                @Override
                                public void run() {
                                    JSONObject statusJson = new JSONObject();
                                    try {
                                        statusJson.put("success", finalSuccessNum);
                                        statusJson.put("error", finalFailNum);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    loadJavascript("javascript:setEventToCalendarResult(" + statusJson.toString() + ")");

                                }
                            });

                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Same input and flow as addEventToCalendar, but deleteCalendarEvent matches each event by
     * title, start and end time. The page gets setRemoveEventOfCalendarResult.
     */
    @JavascriptInterface
    public void removeEventOfCalendar(String param) {
        try {
            if (TextUtils.isEmpty(param)) {
                return;
            }

            JSONObject jsonObject = new JSONObject(param);

            String events = jsonObject.getString("events");
            final List<CalendarEvent> calendarEvents = GsonUtils.fromLocalJson(events, new TypeToken<List<CalendarEvent>>() {
            }.getType());

            if (calendarEvents != null && calendarEvents.size() > 0) {
                DexterExt.checkPermissions(context, DexterExt.permissionsOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR), new DexterExt.CheckPermissionCallback() {
                    @Override
                    public void onGranted() {
                        int successNum = 0;
                        int failNum = 0;

                        for (CalendarEvent event : calendarEvents) {
                            boolean result = CalendarReminderUtils.deleteCalendarEvent(context, event.title, event.start_time, event.end_time);
                            if (result) {
                                successNum++;
                            } else {
                                failNum++;
                            }

                        }

                        if (getCurrentView() != null) {
                            int finalSuccessNum = successNum;
                            int finalFailNum = failNum;
                            getCurrentView().post(new Runnable() {
                                @Override
                                public void run() {
                                    JSONObject statusJson = new JSONObject();
                                    try {
                                        statusJson.put("success", finalSuccessNum);
                                        statusJson.put("error", finalFailNum);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    loadJavascript("javascript:setRemoveEventOfCalendarResult(" + statusJson.toString() + ")");

                                }
                            });

                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Called by the host. The dialog is shown only when both context and activity exist, and the
     * callback passed to it finishes the page.
     */
    public void showExitConfirm() {
        if (context != null && activity != null) {
            CommonDialog.Companion.showConfirmDialog(context, "是否退出", "否", "是", () -> {
                finishPage();
            });
        }
    }

    private void finishPage() {
        if (activity != null) {
            activity.finish();
        }
    }
}

/*
 * Hosts a web page in an X5WebView inside a slide-back activity that ARouter opens, with launch
 * arguments injected into the @Autowired fields. onCreate injects those arguments, builds the
 * views and the web view, loads the url, reads the stored favorite state and subscribes to RxBus
 * events that change the title bar, share button and colors, or that ask for long screenshots,
 * sharing and JavaScript callbacks. Favorite state lives in favoriteLiveData and is updated either
 * by remote callbacks or by Messenger handlers, depending on BaseApplication.sIsXinhunan. A page's
 * file chooser request goes through a permission check and a bottom menu, then to a camera, video
 * or picker activity, and its result returns in onActivityResult to be handed to filePathCallback
 * once. A step-counter sensor feeds stepCount, which updateStepCount turns into a stored step
 * delta and pushes to the page as JSON.
 */
package com.elrotor.xhn.social_sdk_library;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.util.MD5Tools;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.commondialog.CommonDialog;
import cn.com.elrotor.mobile.common.beans.XhnFavBaseBean;
import cn.com.elrotor.mobile.common.db.ShoucangUtil;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.db.tables.Shoucang;
import cn.com.elrotor.mobile.common.router.xhnnews.INewsService;
import cn.com.elrotor.mobile.common.rxbusevent.FavoritesEvent;
import cn.com.elrotor.mobile.common.rxbusevent.LongPicEvent;
import cn.com.elrotor.mobile.common.rxbusevent.ScanEvent;
import cn.com.elrotor.mobile.common.rxbusevent.SetEnableShareEvent;
import cn.com.elrotor.mobile.common.rxbusevent.SetWebBgColorEvent;
import cn.com.elrotor.mobile.common.rxbusevent.SetWebTitleEvent;
import cn.com.elrotor.mobile.common.rxbusevent.SharePosterEvent;
import cn.com.elrotor.mobile.common.rxbusevent.ShareResultEvent;
import cn.com.elrotor.mobile.common.rxbusevent.ShortVideoCallbackEvent;
import cn.com.elrotor.mobile.common.rxbusevent.WebEnableDebugMode;
import cn.com.elrotor.mobile.common.rxbusevent.WebEnableTopbarEvent;
import cn.com.elrotor.mobile.common.rxbusevent.WebImmersedStatusbarEvent;
import cn.com.elrotor.mobile.common.systemwebview.SystemWebviewJavascriptInterface;
import cn.com.elrotor.mobile.common.utils.DexterExt;
import cn.com.elrotor.mobile.common.x5webview.LongPicUtil;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/social_sdk_library/web")
public class WebPageActivity extends BaseSlideBackActivity implements View.OnClickListener
        , SensorEventListener, SharePopupViewInterface {
    /**
     * The request codes that onActivityResult switches on; it also handles the literal codes 1001
     * and 1011, which are never started from the code shown here.
     */
    public static final int CAMERA_REQUEST_CODE = 1989;
    public static final int VIDEO_REQUEST_CODE = 1990;
    public static final int FILE_CHOOSER_REQUEST_CODE = 1988;

    private TextView titleView;
    private ProgressBar progressBar;
    /**
     * These share fields are not assigned anywhere in this class; they are read by the share
     * button branch of onClick and by onSharePosterEvent, and a non-empty shareCustomUrl takes
     * precedence over shareDefaultUrl.
     */
    public String shareTitle;
    public String shareSummary;
    public String shareImageUrl;
    public String shareDefaultUrl;
    public String shareCustomUrl;
    private FrameLayout fullScreenContainer;
    private LinearLayout mainContainer;
    private Animation fadeOutAnimation;
    private TipsHelper tipsHelper;
    /**
     * Both are set by registerStepSensor and stay null when the device has no step counter;
     * onDestroy unregisters only when both are non-null.
     */
    SensorManager sensorManager;
    Sensor stepSensor;

    private ViewGroup webContainer;
    private X5WebView webView;
    /**
     * Registered as the JavaScript interface named "vmobile"; it also receives share results and
     * short video callbacks, and its recorder is paused in onPause and released in onDestroy.
     */
    private JSObject jsObject;
    /**
     * The file URIs the camera and recorder write to, kept here because onActivityResult has to
     * deliver them after the capture activity returns.
     */
    private Uri cameraImageUri;
    private Uri videoUri;

    /**
     * The page's pending file-chooser callback; it must be answered exactly once and then cleared,
     * which cancelFileChooser and onActivityResult both do.
     */
    public ValueCallback<Uri[]> filePathCallback;
    private View headerView;
    private RelativeLayout topLayout;
    private ImageView homeButton; //finish current activity
    /**
     * Child 0 is shown while a page loads and child 1 once progress reaches 100; clicking the
     * flipper switches back to child 0 and reloads.
     */
    private ViewFlipper refreshFlipper;
    private ImageView refreshImage;
    private ImageView shareButton;
    private ImageView backButton;
    @Autowired
    String title = "";
    @Autowired
    String url = "";

    @Autowired
    String shareDesc = "";

    /**
     * Replaced in init by the MD5 of url whenever url is non-empty, so local favorites are keyed
     * by the address rather than by the injected id.
     */
    @Autowired
    String newsId = "";

    @Autowired
    boolean showCustomTitle = false;

    @Autowired
    boolean shareVisible = true;

    @Autowired
    boolean useNativeShare = true;

    @Autowired
    String coverPic = "";

    /**
     * Copied into the local favorite record both as IsBigPic and as an argument to
     * News_list.getFavItemType.
     */
    @Autowired
    int isBigPic = 0;

    @Autowired
    String bigPic = "";

    //是否使用友盟分享
    @Autowired
    boolean umengShareEnabled = true;

    /**
     * Holds the first color received; onSetWebBgColorEvent returns early once it is non-empty, so
     * later color events have no effect.
     */
    String bgColor = "";

    private boolean allowWebGoBack = true;//是否允许返回键回退当前webview
    private boolean pendingLoad = false;

    /**
     * Starts with no value; toggleFavorite unboxes getValue(), so checkFavoriteStatus in onCreate
     * must set a value before the user can toggle.
     */
    private MutableLiveData<Boolean> favoriteLiveData = new MutableLiveData<>();
    private INewsService newsService = VocServiceLoader.load(INewsService.class);
    /**
     * Reset to false on every http or https navigation and read by onClick to choose between the
     * two share branches.
     */
    public boolean isFavorited = false;

    /**
     * Set by hideHeaderForSpecialUrl and never cleared; while true, every onPageFinished injects
     * js/cib_app.js.
     */
    private boolean isCibPage = false;
    /**
     * Lets the menu's dismiss callback tell a tap on an option apart from a dismissal by tapping
     * the mask; it is reset after every dismissal.
     */
    private boolean selectionMade = false;

    /**
     * Handles the remote add request: only statecode 1 marks the page favorited, posts
     * FavoritesEvent and shows the message, while any other statecode, or a null bean, changes
     * nothing.
     */
    BaseCallbackInterface<BaseBean> addFavoriteCallback = new BaseCallbackInterface<BaseBean>() {
        @Override
        public void onFailure(BaseBean bean) {
            if (bean != null && !TextUtils.isEmpty(bean.message)) {
                MyToast.show(bean.message);
            }
        }

        @Override
        public void onSuccess(BaseBean bean) {
            if (bean != null && bean.statecode == 1) {
                markFavorited();
                notifyFavoritesChanged();
                if (!TextUtils.isEmpty(bean.message)) {
                    MyToast.show(bean.message);
                }
            }
        }

        @Override
        public void onFinish() {

        }
    };

    /**
     * Mirror of addFavoriteCallback for removal: statecode 1 sets the state to false, posts
     * FavoritesEvent and shows the server message.
     */
    BaseCallbackInterface<BaseBean> removeFavoriteCallback = new BaseCallbackInterface<BaseBean>() {
        @Override
        public void onFailure(BaseBean bean) {
            if (bean != null && !TextUtils.isEmpty(bean.message)) {
                MyToast.show(bean.message);
            }
        }

        @Override
        public void onSuccess(BaseBean bean) {
            if (bean != null && bean.statecode == 1) {
                markUnfavorited();
                notifyFavoritesChanged();
                if (!TextUtils.isEmpty(bean.message)) {
                    MyToast.show(bean.message);
                }
            }
        }

        @Override
        public void onFinish() {

        }
    };

    /**
     * The latest raw step counter reading, truncated from float; it is cumulative, not per
     * session, and updateStepCount derives a session delta from it.
     */
    int stepCount = 0;

    /**
     * Remote favorite check started in initWebView; it can only switch the state to true, so a
     * false result keeps whatever checkFavoriteStatus read locally.
     */
    BaseCallbackInterface<BaseBean> checkFavoriteCallback = new BaseCallbackInterface<BaseBean>() {
        @Override
        public void onFailure(BaseBean bean) {
            if (bean != null && !TextUtils.isEmpty(bean.message)) {
                MyToast.show(bean.message);
            }
        }

        @Override
        public void onSuccess(BaseBean bean) {
            if (bean != null && bean.statecode == 1) {
                // With statecode 1 the bean is cast to XhnFavBaseBean; data.status of 1 means
                // favorited, and any other status leaves the state unchanged.
                XhnFavBaseBean xhnFavBaseBean = (XhnFavBaseBean) bean;
                if (xhnFavBaseBean.data.status == 1) {
                    markFavorited();
                }
            }
        }

        @Override
        public void onFinish() {

        }
    };

    /**
     * LiveData.setValue must run on the main thread and notifies any observer, such as the share
     * popup that gets this LiveData through getShoucangStatusLiveData.
     */
    private void markUnfavorited() {
        favoriteLiveData.setValue(Boolean.FALSE);
    }

    private void markFavorited() {
        favoriteLiveData.setValue(Boolean.TRUE);
    }

    /**
     * Maps a bottom-menu index to an action. selectedType is 1 for photo, 2 for video and 3 for
     * choose-only, and acceptType is the MIME type passed on to the picker.
     */
    private class mOnSelectListener implements OnSelectListener {
        private int selectedType;
        private String acceptType;

        mOnSelectListener(int selectedType, String acceptType) {
            this.selectedType = selectedType;
            this.acceptType = acceptType;
        }

        @Override
        public void onSelect(int i, String s) {
            // Set before acting so the menu's onDismiss, which runs after the selection, does not
            // cancel the callback that this selection will answer.
            selectionMade = true;
            int type = selectedType;
            // The choose-only menu has just two entries, so its index is shifted to line up with
            // the three-entry menus: tapping "取消" at index 1 becomes 2 and cancels, and "选取" at 0
            // becomes 1 and opens the picker.
            if (type == 3) {
                i += 1;
            }
            switch (i) {
                case 0:
                    if (type == 1) {
                        // When the camera cannot be started, the callback is answered with null at
                        // once so the page is not left waiting for a result.
                        boolean t = takePhoto();
                        if (!t) {
                            cancelFileChooser();
                        }
                    } else if (type == 2) {
                        boolean t = recordVideo();
                        if (!t) {
                            cancelFileChooser();
                        }
                    }
                    break;
                case 1:
                    // Types 1, 2 and 3 all reach the same picker; only acceptType differs.
                    openContentPicker(type, acceptType);
                    break;
                case 2:
                    cancelFileChooser();
                    break;
            }
        }
    }

    /**
     * Starts ACTION_GET_CONTENT with the page's accept type as the MIME filter; the chosen item
     * comes back under FILE_CHOOSER_REQUEST_CODE.
     */
    private void openContentPicker(int requestType, String acceptType) {
        //打开本地相册
        Intent i = new Intent(Intent.ACTION_GET_CONTENT,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        i.setType(acceptType);
        startActivityForResult(i,
                FILE_CHOOSER_REQUEST_CODE);
    }

    /**
     * Answers the page with null and clears the field, so a second call does nothing.
     */
    private void cancelFileChooser() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    /**
     * Installs a new chrome client on each call; initWebView passes false and onWebEnableDebugMode
     * passes true, and a replaced client's full-screen fields are lost with it.
     */
    private void setupWebChromeClient(boolean enableChooseFile) {
        webView.setWebChromeClient(new X5WebView.MyWebChromeClient(webView, enableChooseFile) {
            View fullScreenView;
            View placeholderView;
            IX5WebChromeClient.CustomViewCallback customViewCallback;

            @Override
            public void onProgressChanged(WebView webView, int i) {
                // Progress runs from 0 to 100; any value below 100 brings the bar back if an
                // earlier completion had hidden it.
                progressBar.setProgress(i);
                // On completion the refresh icon replaces the loading child, the bar fades out and
                // is hidden, and the loading tip shown by init is removed.
                if (i == 100) {
                    refreshFlipper.setDisplayedChild(1);
                    progressBar.startAnimation(fadeOutAnimation);
                    progressBar.setVisibility(View.GONE);
                    if (tipsHelper.isLoading())
                        tipsHelper.hideLoading();
                } else {
                    if (progressBar.getVisibility() == View.GONE)
                        progressBar.setVisibility(View.VISIBLE);
                }

                super.onProgressChanged(webView, i);
            }

            @Override
            public void onHideCustomView() {
                // Tells the engine the custom view is gone, then swaps the full-screen view back
                // out of its parent for the saved main container.
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
                if (fullScreenView != null) {
                    ViewGroup parent = (ViewGroup) fullScreenView.getParent();
                    parent.removeView(fullScreenView);
                    parent.addView(placeholderView);
                    fullScreenView = null;
                }
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                // Detaches the whole main layout from the root frame and puts the engine's view,
                // such as a full-screen video, there instead; onHideCustomView restores it.
                fullScreenContainer.removeView(mainContainer);
                fullScreenContainer.addView(view);
                fullScreenView = view;
                placeholderView = mainContainer;
                this.customViewCallback = customViewCallback;
            }

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsAlert(null, s, s1, jsResult);
            }

            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                //拦截提示安装最新版本的确认框
                if (s1.contains("安装最新")) {
                    // Cancelling makes the page's confirm() return false, and returning true stops
                    // the default dialog from appearing.
                    jsResult.cancel();
                    return true;
                }
                return super.onJsConfirm(webView, s, s1, jsResult);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // The dialog cannot be cancelled, so the callback always gets an answer; the final
                // false argument means the decision is not retained for later requests.
                new AlertDialog.Builder(WebPageActivity.this)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                        .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false))
                        .setCancelable(false)
                        .show();
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Only the first accept type decides the menu: one containing "image" gives 1, one
                // containing "video" gives 2 and anything else gives 3, so ".pdf" leads to the
                // choose-only menu.
                String[] types = fileChooserParams.getAcceptTypes();
                if (types != null && types.length > 0) {
                    boolean capturePhotoEnabled = false;
                    boolean recordVideoEnabled = false;
                    String type = types[0];
                    if (type.contains("image")) {
                        capturePhotoEnabled = true;
                    } else if (type.contains("video")) {
                        recordVideoEnabled = true;
                    }
                    if (capturePhotoEnabled) {
                        WebPageActivity.this.filePathCallback = filePathCallback;
                        requestChooserPermissions(1, type);
                    } else if (recordVideoEnabled) {
                        WebPageActivity.this.filePathCallback = filePathCallback;
                        requestChooserPermissions(2, type);
                    } else {
                        WebPageActivity.this.filePathCallback = filePathCallback;
                        requestChooserPermissions(3, type);
                    }
                    // Returning true tells the web view that the activity now owns
                    // filePathCallback and will answer it; with no accept types the default
                    // handling is used.
                    return true;
                }
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
        });
    }

    /**
     * 处置收藏与取消收藏的请求
     */
    private void toggleFavorite() {
        // The current state decides the action. On sIsXinhunan both directions need a login,
        // otherwise the user is sent to "/user/login"; elsewhere the local ShoucangUtil call
        // reports back through a Messenger to the static handlers below.
        if (favoriteLiveData.getValue()) {
            // 执行取消收藏请求
            if (BaseApplication.sIsXinhunan) {
                if (!SharedPreferencesTools.isLogin()) {
                    MyToast.show("您还未登录,请先登录");
                    ARouter.getInstance().build("/user/login").navigation();
                } else {
                    newsService.submitWenZheng(newsId, url, title, removeFavoriteCallback);
                }
            } else {
                //删除收藏
                ShoucangUtil.deleteShoucang(this, SharedPreferencesTools.getUserInfo("oauth_token"),
                        newsId, "", "0", url,
                        new Messenger(new DelShoucangHandler(this)));
            }
        } else {
            //执行添加收藏请求
            if (BaseApplication.sIsXinhunan) {
                if (!SharedPreferencesTools.isLogin()) {
                    MyToast.show("您还未登录,请先登录");
                    ARouter.getInstance().build("/user/login").navigation();
                } else {
                    newsService.requestData(newsId, url, title, addFavoriteCallback);
                }
            } else {
                // Builds the local record with fixed flag 1, IsAtlas 6 and IsPic 0; the title
                // falls back to the web page title, and publishTime and classCn come from intent
                // extras, defaulting to 0 and null.
                Shoucang favBean = new Shoucang();
                favBean.newsID = newsId;
                favBean.flag = 1;
                favBean.IsAtlas = 6;
                favBean.IsPic = 0;
                favBean.PublishTime = getIntent().getLongExtra("publishTime", 0);
                favBean.title = TextUtils.isEmpty(title) ? webView.getTitle() : title;
                favBean.Url = url;
                favBean.pic = coverPic;
                favBean.IsBigPic = isBigPic;
                favBean.BigPic = bigPic;
                favBean.ClassCn = getIntent().getStringExtra("classCn");
                // Called with the same 6 and 0 stored in IsAtlas and IsPic, so the item type stays
                // consistent with the record.
                favBean.itemType = News_list.getFavItemType(6, isBigPic, 0);
                //加入收藏
                ShoucangUtil.addShoucang(this, SharedPreferencesTools.getUserInfo("oauth_token"),
                        favBean,
                        new Messenger(new AddShoucangHandler(this)));
            }
        }
    }

    /**
     * Posts a FavoritesEvent for any RxBus subscriber once the favorite state has changed.
     */
    private void notifyFavoritesChanged() {
        RxBus.getInstance().post(new FavoritesEvent());
    }

    /**
     * Video capture also needs RECORD_AUDIO. A denial answers the page with null, while a grant
     * shows a bottom menu whose option order must match the index handling in mOnSelectListener.
     */
    private void requestChooserPermissions(int requestType, String acceptType) {
        DexterExt.checkPermission(mContext,
                requestType == 2
                        ? DexterExt.permissionsOf(Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        : DexterExt.permissionsOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA),
                new DexterExt.CheckPermissionCallback() {
            @Override
            public void onDenied() {
                cancelFileChooser();
            }

            @Override
            public void onGranted() {
                // Options stays null for any other requestType, and then no menu is shown.
                String[] options = null;
                switch (requestType) {
                    case 1:
                        options = new String[]{"拍照", "选取", "取消"};
                        break;
                    case 2:
                        options = new String[]{"拍视频", "选取", "取消"};
                        break;
                    case 3:
                        options = new String[]{"选取", "取消"};
                        break;
                }
                if (options != null) {
                    CommonDialog.Companion.showBottomMenuDialog(WebPageActivity.this,
                            options, new mOnSelectListener(requestType, acceptType), new SimpleCallback() {

                                @Override
                                public void onDismiss(BasePopupView popupView) {
                                    super.onDismiss(popupView);
                                    if (!selectionMade) {
                                        //通过点击蒙层关闭菜单,而非选择菜单按钮(拍照)
                                        cancelFileChooser();
                                    }
                                    // Cleared after every dismissal so the next menu starts
                                    // undecided.
                                    selectionMade = false;
                                }
                            });
                }
            }
        });
    }

    /**
     * Returns true only when the camera activity was started, and false when the camera permission
     * is missing, no app can handle capture, or starting throws; the caller then cancels the
     * chooser. The file name is the current time in milliseconds with ".jpg", placed in the
     * external cache or else the internal cache.
     */
    private boolean takePhoto() {
        Intent intent;
        File externalCacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            //优先保存到SD卡中
            externalCacheDir = getExternalCacheDir();
        }
        if (externalCacheDir == null) {
            //如果SD卡不存在或无法使用，则保存到内部存储中
            externalCacheDir = getCacheDir();
        }

        File outputImage = new File(externalCacheDir, System.currentTimeMillis() + ".jpg");
        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //兼容Android7.0使用共享文件的方式
        if (Build.VERSION.SDK_INT > 23) {
            cameraImageUri = FileProvider.getUriForFile(this,
                    getPackageName() + ".fileprovider", outputImage);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            cameraImageUri = Uri.fromFile(outputImage);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
        }

        // The camera permission is checked again here even though requestChooserPermissions
        // already asked for it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            // 启动系统相机
            if (intent.resolveActivity(getPackageManager()) != null) {
                try {
                    startActivityForResult(intent, CAMERA_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }
        } else {//权限被拒绝
            Toast.makeText(this, "请开启相机权限", Toast.LENGTH_SHORT).show();
        }

        return false;
    }

    /**
     * Same flow as takePhoto, but with ACTION_VIDEO_CAPTURE, an ".mp4" file, videoUri and
     * VIDEO_REQUEST_CODE.
     */
    private boolean recordVideo() {
        Intent intent;
        File externalCacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            //优先保存到SD卡中
            externalCacheDir = getExternalCacheDir();
        }
        if (externalCacheDir == null) {
            //如果SD卡不存在或无法使用，则保存到内部存储中
            externalCacheDir = getCacheDir();
        }

        File outputVideo = new File(externalCacheDir, System.currentTimeMillis() + ".mp4");
        intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        //兼容Android7.0使用共享文件的方式
        if (Build.VERSION.SDK_INT > 23) {
            videoUri = FileProvider.getUriForFile(this,
                    getPackageName() + ".fileprovider", outputVideo);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            videoUri = Uri.fromFile(outputVideo);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            // 启动系统相机
            if (intent.resolveActivity(getPackageManager()) != null) {
                try {
                    startActivityForResult(intent, VIDEO_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }
        } else {//权限被拒绝
            Toast.makeText(this, "请开启相机权限", Toast.LENGTH_SHORT).show();
        }

        return false;
    }

    /**
     * Must run after ARouter injection because it reads url, title, shareVisible and
     * showCustomTitle. initWebView has to run before the tips helper is built, since the helper
     * wraps webView and reloads it on refresh.
     */
    private void init() {
        fullScreenContainer = findViewById(R.id.detail_framelayout);
        mainContainer = findViewById(R.id.details_main);


        backButton = findViewById(R.id.title_back);
        backButton.setOnClickListener(this);
        headerView = findViewById(R.id.include_head);

        titleView = findViewById(R.id.title_tv);
        topLayout = findViewById(R.id.top_layout);

        progressBar = findViewById(R.id.myProgressBar);

        homeButton = findViewById(R.id.web_page_home_iv);
        refreshFlipper = findViewById(R.id.web_page_refresh_vf);
        refreshImage = findViewById(R.id.iv_refresh);
        shareButton = findViewById(R.id.web_page_share_iv);

        homeButton.setOnClickListener(this);
        refreshFlipper.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        if (!shareVisible) {
            shareButton.setVisibility(View.GONE);
        }

        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha_out);

        if (showCustomTitle && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }

        initWebView();

        tipsHelper = new DefaultTipsHelper(this, webView,
                new DefaultTipsHelper.RefreshListener() {
                    @Override
                    public void callRefresh() {
                        webView.reload();
                    }
                });

        // An empty url loads nothing. When X5WebView.interceptUrl accepts the url, the activity
        // closes without loading; otherwise the page loads, newsId becomes the url's MD5 and a
        // "web_open" event is recorded.
        if (!TextUtils.isEmpty(url)) {
            tipsHelper.showLoading(true);
            if (X5WebView.interceptUrl(url))
                finish();
            else {
                hideHeaderForSpecialUrl(url);
                webView.loadUrl(url);
                newsId = MD5Tools.getMD5Str(url);
                // wxhn 页面访问次数统计
                Monitor.getInstance().onEvent("web_open",
                        Monitor.buildParams(new Pair<>("url", url), new Pair<>("title", title)));
            }
        }
    }

    /**
     * A prefix match on two hosts hides the header and sets isCibPage; nothing here shows the
     * header again for other addresses.
     */
    private void hideHeaderForSpecialUrl(String url) {
        if (url.startsWith("https://mbtest.cib.com.cn")
                || url.startsWith("https://g.cib.com.cn")) {//特定页面特殊处理
            //隐藏标题栏
            isCibPage = true;
            if (headerView.getVisibility() != View.GONE) {
                headerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The web view is created in code and added to the container so onDestroy can detach and
     * destroy it.
     */
    private void initWebView() {
        webContainer = findViewById(R.id.webView);

        webView = new X5WebView(this, null);
        webContainer.addView(webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        jsObject = new JSObject(webView);
        // Pages reach jsObject as window.vmobile.
        webView.addJavascriptInterface(jsObject, "vmobile");

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(s));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // Autoplay without a user gesture is enabled only when getX5WebViewExtension() returns
        // null.
        if (webView.getX5WebViewExtension() == null) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        webView.requestFocus();
        webView.requestFocusFromTouch();
        webView.setWebViewClient(new X5WebView.MyWebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                Logcat.D("test_webview", "onPageFinished " + webView.getUrl());

                Logcat.D("test_webview", "onPageFinished " + s);
                // 截获一开始访问网页时，中转跳转浏览器的情况
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(webView.getUrl())
                        && !s.startsWith("http")
                        && webView.getUrl().equals(url)) {
                    finish();
                }
                // The home button, which closes the activity, is shown only when there is history
                // to go back to and back navigation is still allowed.
                if (WebPageActivity.this.webView.canGoBack() && allowWebGoBack)
                    homeButton.setVisibility(View.VISIBLE);
                else
                    homeButton.setVisibility(View.INVISIBLE);

                if (isCibPage) {
                    // Injected after each finished page, because script injected into one page
                    // does not carry over to the next.
                    InjectJSUtil.injectAssetJs(WebPageActivity.this, "js/cib_app.js", webView);
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                Logcat.D("test_webview", "onPageStarted " + webView.getUrl());
                Logcat.D("test_webview", "onPageStarted " + url);
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                tipsHelper.showError(true, description);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logcat.D("test_webview", "shouldOverrideUrlLoading " + view.getUrl());
                Logcat.D("test_webview", "shouldOverrideUrlLoading " + url);
                // Every navigation switches the flipper back to its loading child. Only http and
                // https addresses run the special-host check, the liveapp rule and the isFavorited
                // reset, and every address is then passed to the superclass.
                refreshFlipper.setDisplayedChild(0);
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    hideHeaderForSpecialUrl(url);
                    //访问 liveapp 的直播页面后,不允许 webview 返回键回退至之前访问的页面
                    if (url.contains("liveapp")) {
                        allowWebGoBack = false;
                    }
                    isFavorited = false;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        setupWebChromeClient(false);

        // createInstance must come before getInstance, which needs an existing instance.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();

        // Uses the url's MD5 directly because init replaces newsId with that value only after
        // initWebView returns; with no url the injected newsId is sent.
        newsService.requestSubscribe(TextUtils.isEmpty(url) ? newsId : MD5Tools.getMD5Str(url),
                TextUtils.isEmpty(url) ? "" : url, title, checkFavoriteCallback);
    }

    /**
     * A local state of 1 means favorited and any other value means not; this always sets a value,
     * which toggleFavorite relies on.
     */
    private void checkFavoriteStatus() {
        if (ShoucangUtil.getShoucangState(this, newsId, "", "0", url) == 1) {
            favoriteLiveData.setValue(Boolean.TRUE);
        } else {
            favoriteLiveData.setValue(Boolean.FALSE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            // Back steps through web history while it exists and back is allowed; once liveapp has
            // disabled it, back closes the activity.
            if (webView.canGoBack() && allowWebGoBack)
                webView.goBack();
            else
                finish();
        } else if (id == R.id.web_page_home_iv) {
            finish();
        } else if (id == R.id.web_page_refresh_vf) {
            refreshFlipper.setDisplayedChild(0);
            webView.reload();
        } else if (id == R.id.web_page_share_iv) {
            // A non-empty shareCustomUrl always uses the flag-based share with that URL. Otherwise
            // isFavorited picks the share* fields, or else the page title (falling back to title),
            // shareDesc and the current URL with no image. The activity is passed as listener only
            // when useNativeShare is set.
            if (isFavorited) {
                if (TextUtils.isEmpty(shareCustomUrl)) {
                    CustomShare.shareLinkWithOptionsAndListener(this, shareTitle, shareSummary, shareDefaultUrl,
                            shareImageUrl, true, true,
                            useNativeShare ? this : null);
                } else {
                    CustomShare.shareLinkWithFlagsAndListener(this, shareTitle,
                            shareSummary, !TextUtils.isEmpty(shareCustomUrl) ? shareCustomUrl : shareDefaultUrl,
                            shareImageUrl,
                            true, false, false, true, useNativeShare ? this : null);
                }
            } else {
                if (!TextUtils.isEmpty(shareCustomUrl)) {
                    CustomShare.shareLinkWithFlagsAndListener(WebPageActivity.this, shareTitle,
                            shareSummary, !TextUtils.isEmpty(shareCustomUrl) ? shareCustomUrl : shareDefaultUrl,
                            shareImageUrl,
                            true, false, false, true, useNativeShare ? this : null);
                } else {
                    CustomShare.shareLinkWithOptionsAndListener(this,
                            TextUtils.isEmpty(webView.getTitle()) ? title : webView.getTitle(),
                            shareDesc, webView.getUrl(), null, true, true,
                            useNativeShare ? this : null);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The screen stays on in landscape and the flag is cleared in portrait; other orientation
        // values leave the flag as it was.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come before init, and checkFavoriteStatus must run after init so that it
        // reads the url-based newsId.
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        setContentView(R.layout.activity_web_page);
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.detail_framelayout));

        if (!umengShareEnabled)
            setSwipeBackEnable(false);
        useNativeShare = !BaseApplication.sIsXinhunan;
        ARouter.getInstance().inject(this);
        init();
        checkFavoriteStatus();
        bindRxBus();
        if (Tools.isSupportStepCountSensor(this)) {
            registerStepSensor();
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are gathered per request code and delivered once in the block after the switch;
        // the file-chooser case answers and clears the callback itself, so that block then skips
        // it.
        Uri[] results = null;
        switch (requestCode) {
            case CAMERA_REQUEST_CODE: // 调用相机后返回
                // The capture intent wrote the photo to cameraImageUri, so that stored URI is
                // returned instead of anything in data.
                if (resultCode == RESULT_OK && cameraImageUri != null) {
                    Uri result = cameraImageUri;
                    results = new Uri[]{result};
                }
                break;
            case FILE_CHOOSER_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    if (null != filePathCallback) {
                        Uri result = data == null ? null : data.getData();
                        // A successful pick returns a one-element array, which holds null when the
                        // result intent carries no data; a cancelled pick falls through to the
                        // general block and is answered with null.
                        filePathCallback.onReceiveValue(new Uri[]{result});
                        filePathCallback = null;
                    }
                }
                break;
            case 1001:
                // Codes 1001 and 1011 call page functions whatever resultCode is; 1001 passes user
                // info JSON built by SystemWebviewJavascriptInterface to setUserInfo.
                webView.loadUrl("javascript:setUserInfo(" + SystemWebviewJavascriptInterface.buildUserInfoJson(1) + ")");
                Logcat.D(resultCode + "");
                break;

            case 1011:
                webView.loadUrl("javascript:openThirdPartBindPageCallback()");
                break;
            case VIDEO_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // Prefers the URI returned by the recorder and falls back to the videoUri it
                    // was told to write to.
                    Uri result = data != null ? data.getData() : null;
                    if (result == null) {
                        result = videoUri;
                    }
                    if (result != null) {
                        results = new Uri[]{result};
                    }
                }
                break;
        }

        // Any pending callback not yet answered gets the results or null; for example, a cancelled
        // camera leaves results null, so the page receives null.
        if (filePathCallback != null) {
            if (results != null) {
                filePathCallback.onReceiveValue(results);
            } else {
                filePathCallback.onReceiveValue(null);
            }
            filePathCallback = null;
        }

        // The result is forwarded to the Umeng share SDK only when Umeng sharing is enabled.
        if (umengShareEnabled)
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The web view is detached from its container before destroy, and then nulled, which
            // lets later event handlers see that it is gone.
            webContainer.removeView(webView);
            webView.destroy();
            webView = null;
        }
        if (jsObject != null) {
            jsObject.releaseRecorder();
            jsObject = null;
        }
        unBindRxBus();
        if (sensorManager != null && stepSensor != null) {
            sensorManager.unregisterListener(this, stepSensor);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onPause() {
        // Pauses the web view and the JS object's recorder; onResume resumes only the web view.
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
        if (jsObject != null) {
            jsObject.pauseRecorder();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void finish() {
        // Every exit, including the internal calls after a URL interception or a special redirect,
        // plays the same exit animation.
        super.finish();
        overridePendingTransition(R.anim.no_anim, R.anim.scale_translate_out);
    }

    @Override
    public MutableLiveData<Boolean> getShoucangStatusLiveData() {
        return favoriteLiveData;
    }

    /**
     * 控制web标题显示与否
     *
     * @param event
     */
    @Subscribe
    public void onWebEnableTopbarEvent(WebEnableTopbarEvent event) {
        // "false" hides the header and any other non-empty value shows it; a null event or an
        // empty value is ignored.
        if (event == null) return;
        if (!TextUtils.isEmpty(event.enable)) {
            if (event.enable.equals("false"))
                headerView.setVisibility(View.GONE);
            else
                headerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 截取整个网页生成长图并分享
     *
     * @param event 截屏分享
     */
    @Subscribe
    public void onLongPicEvent(LongPicEvent event) {
        if (event == null) return;
        // The content size is read on the main thread before capturing; the capture runs on an io
        // thread, and on sIsXinhunan a bundled QR code bitmap is combined with the capture.
        showCustomDialog(R.string.please_wait);

        final int contentWidth = webView.getContentWidth();
        final int contentHeight = webView.getContentHeight();

        Observable<Bitmap> observable =
                Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> emitter)
                            throws Exception {
                        Bitmap webViewBitmap = LongPicUtil.captureWebViewLong(webView,
                                contentWidth,
                                contentHeight);
                        if (BaseApplication.sIsXinhunan) {
                            Bitmap iconBitmap = BitmapFactory.decodeResource(
                                    WebPageActivity.this.getResources(),
                                    R.mipmap.xhn_qrcode);
                            Bitmap bitmap = LongPicUtil.combineBitmaps(webViewBitmap, iconBitmap);
                            emitter.onNext(bitmap);
                        } else {
                            emitter.onNext(webViewBitmap);
                        }
                    }
                });
        Consumer<Bitmap> onNext = new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                // A null bitmap or an error both show "截图失败", and the wait dialog is dismissed on
                // every path.
                if (bitmap == null) {
                    MyToast.show(WebPageActivity.this, "截图失败");
                } else {
                    CustomSharePic.shareBitmapWithText(WebPageActivity.this, bitmap,
                            url, title);
                }
                dismissCustomDialog();
            }
        };
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, throwable -> {
                    MyToast.show(WebPageActivity.this, "截图失败");
                    dismissCustomDialog();
                });
    }

    @Subscribe
    public void onScanEvent(ScanEvent event) {
        // JSONObject.quote wraps the scanned code in double quotes and escapes it, so setScanCode
        // receives it as a JavaScript string literal.
        webView.evaluateJavascript("setScanCode(" + JSONObject.quote(event.getCode()) + ")", null);
    }

    /**
     * @param event 二维码扫描分享
     */
    @Subscribe
    public void onSharePosterEvent(SharePosterEvent event) {
        // Shares with the current share fields; the last argument is shareCustomUrl when it is
        // non-empty, otherwise the event's qrCodeContent.
        if (event == null) return;
        String title = shareTitle;
        String summary = shareSummary;
        String commonCustomUrl = shareCustomUrl;
        String qrCodeContent = event.qrCodeContent;
        CustomShare.shareToPlatform(title, summary, commonCustomUrl, shareImageUrl,
                2, 0,
                !TextUtils.isEmpty(commonCustomUrl) ?
                        shareCustomUrl : qrCodeContent, this);
    }

    @Subscribe
    public void onShareResultEvent(ShareResultEvent event) {

        if (event == null) return;

        // Passes the share result back to the page through the JS object.
        jsObject.notifyShareResult(event.result);
    }


    @Subscribe
    public void onShortVideoCallbackEvent(ShortVideoCallbackEvent event) {

        // Skipped once onDestroy has cleared the web view or the JS object.
        if (webView == null || jsObject == null) return;

        webView.loadUrl("javascript:setShortVideo(" + jsObject
                .getCallbackResult(event) + ")");

    }

    /**
     * @param enableDebug (是否允许对webview调试)
     */
    @Subscribe
    public void onWebEnableDebugMode(WebEnableDebugMode enableDebug) {
        try {
            // Only an enable of true replaces the chrome client, with one built with
            // enableChooseFile set to true; false leaves the current client in place.
            if (enableDebug.enable) {
                setupWebChromeClient(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据配置文件接受event参数接口，设置状态栏状态以及底部虚拟键盘是否存在
     *
     * @param immersedStatusbarEvent
     */
    @Subscribe
    public void onWebImmersedStatusbarEvent(WebImmersedStatusbarEvent immersedStatusbarEvent) {
        if (immersedStatusbarEvent == null) return;
        // Applies the page's status-bar transparency, text color and navigation-bar choice to the
        // root frame.
        ImmersedStatusbarUtils.initAfterSetContentView(
                WebPageActivity.this,
                immersedStatusbarEvent.transparentStatusBar,
                immersedStatusbarEvent.darkStatusBarText,
                immersedStatusbarEvent.showNavigationBar,
                findViewById(R.id.detail_framelayout));
    }

    /**
     * 控制分享按钮显示与否
     *
     * @param setEnableShareEvent
     */
    @Subscribe
    public void onSetEnableShareEvent(SetEnableShareEvent setEnableShareEvent) {
        if (setEnableShareEvent == null) return;
        // Same rule as the top bar: "false" hides the share button and any other non-empty value
        // shows it.
        if (!TextUtils.isEmpty(setEnableShareEvent.enable)) {
            if (setEnableShareEvent.enable.equals("false"))
                shareButton.setVisibility(View.GONE);
            else
                shareButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFavoriteClicked() {
        // Called by the share popup through SharePopupViewInterface; the favorite action goes
        // through the same toggle as the rest of the favorite flow.
        toggleFavorite();
    }

    /**
     * Receives the local removal result through a Messenger. The activity is held weakly, so a
     * late reply after the activity is gone is dropped; arg1 of -99 or -1 shows the error text, 1
     * clears the state and notifies, and any other value is ignored.
     */
    private static class DelShoucangHandler extends Handler {

        WeakReference<WebPageActivity> activityRef;

        DelShoucangHandler(WebPageActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (activityRef.get() == null) return;
            switch (message.arg1) {
                case -99:
                case -1:
                    MyToast.show(activityRef.get(), (String) message.obj);
                    break;
                case 1:
                    activityRef.get().favoriteLiveData.setValue(Boolean.FALSE);
                    MyToast.show(activityRef.get(), (String) message.obj);
                    activityRef.get().notifyFavoritesChanged();
                    break;
            }
        }
    }

    @Subscribe
    public void onSetWebTitleEvent(SetWebTitleEvent setWebTitleEvent) {
        // Any title event replaces the title text, whether or not showCustomTitle is set.
        if (titleView == null) return;
        titleView.setText(setWebTitleEvent.title);
    }

    @Subscribe
    public void onSetWebBgColorEvent(SetWebBgColorEvent setWebBgColorEvent) {
        // Only the first color is applied. "#0" and "#" are stored but not applied, which still
        // blocks later colors. Color.parseColor throws on an unparseable string in the first
        // statement, before any view has changed, and the error is only logged.
        if (!TextUtils.isEmpty(bgColor)) return;
        bgColor = setWebBgColorEvent.color;
        if (!bgColor.equals("#0") && !bgColor.equals("#") && headerView != null) {

            try {
                topLayout.setBackgroundColor(Color.parseColor(bgColor));
                fullScreenContainer.setBackgroundColor(Color.parseColor(bgColor));
                titleView.setTextColor(getResources().getColor(R.color.white));
                // The bars are switched to light content and the icons to white variants to
                // contrast with the new header color.
                ImmersedStatusbarUtils.init(this, false, false, false);
                backButton.setImageResource(R.mipmap.icon_back_white);
                homeButton.setImageResource(R.mipmap.icon_finish_white);
                shareButton.setImageResource(R.mipmap.icon_share_white);
                refreshImage.setImageResource(R.mipmap.icon_fresh_w);
            } catch (Exception e) {
                Logcat.E(e.getMessage());
            }

        }
    }

    /**
     * Mirror of DelShoucangHandler for the add result: arg1 of 1 sets the state to true and
     * notifies, while -99 and -1 only show the message.
     */
    private static class AddShoucangHandler extends Handler {
        WeakReference<WebPageActivity> activityRef;

        AddShoucangHandler(WebPageActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (activityRef.get() == null) return;
            switch (message.arg1) {
                case -99:
                case -1:
                    MyToast.show(activityRef.get(), (String) message.obj);
                    break;
                case 1:
                    activityRef.get().favoriteLiveData.setValue(Boolean.TRUE);
                    MyToast.show(activityRef.get(), (String) message.obj);
                    activityRef.get().notifyFavoritesChanged();
                    break;
            }
        }
    }

    /**
     * getDefaultSensor returns null when the device has no step counter, and then no listener is
     * registered.
     */
    public void registerStepSensor() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        stepSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (null != sensorManager && null != stepSensor) {
            sensorManager.registerListener(WebPageActivity.this, stepSensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
                Log.d("sensorEvent", "onSensorChanged: 当前步数：" + event.values[0]);
                // The counter reports the total since the last reboot, so readings only grow until
                // a reboot resets them.
                stepCount = (int) event.values[0];
                // 如果本次步数小于上次步数，则说明系统厂商在系统视角重置了计步传感器。当检测到该变化时，在计算本次步数时忽略上次步数
                if (SharedPreferencesTools.getStepEndTime() != 0 && SharedPreferencesTools.getPreStepCount() > stepCount) {
                    SharedPreferencesTools.setPreStepCount(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * It returns early only when webView is null and stepCount is not positive. A startTime
     * different from the stored begin time starts a new session whose baseline and current count
     * both equal the latest reading, so its first delta is 0.
     */
    public void updateStepCount(long startTime, long endTime) {
        if (webView == null && stepCount <= 0) {
            return;
        }
        // 初始化开始时间
        if (SharedPreferencesTools.getStepBeginTime() == 0 || SharedPreferencesTools.getStepBeginTime() != 0 && SharedPreferencesTools.getStepBeginTime() != startTime) {
            SharedPreferencesTools.setStepBeginTime(startTime);
            SharedPreferencesTools.setStepEndTime(0L);
            SharedPreferencesTools.setPreStepCount(stepCount);
            SharedPreferencesTools.setCurStepCount(stepCount);
        }
        // 结束时间未设置时，更新当前步数
        if (SharedPreferencesTools.getStepEndTime() == 0) {
            SharedPreferencesTools.setCurStepCount(stepCount);
        }

        // Example: a session started at a reading of 1000 and updated at 1250 gives 1250 - 1000 =
        // 250 steps, sent as {"step":250,"status":"1"}.
        int outCount = SharedPreferencesTools.getCurStepCount() - SharedPreferencesTools.getPreStepCount();
        JSONObject totalStepObject = new JSONObject();
        try {
            totalStepObject.put("step", outCount);
            totalStepObject.put("status", "1");
            // Posted through webView.post so loadUrl runs on the view's UI thread; endTime is
            // stored only after the count is sent, so the call that sets it still reports the
            // latest steps.
            webView.post(() -> sendStepCountToJs(totalStepObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (endTime != 0) {
            SharedPreferencesTools.setStepEndTime(endTime);
        }
    }

    private void sendStepCountToJs(JSONObject jsonObject) {
        // Calls the page's setStepCount with the JSON object as its argument.
        webView.loadUrl("javascript:setStepCount(" + jsonObject.toString() + ")");
    }

    /**
     * Accuracy changes are ignored; only readings in onSensorChanged are used.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}

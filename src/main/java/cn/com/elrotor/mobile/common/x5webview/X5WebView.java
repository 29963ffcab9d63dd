/*
 * Hosts web pages in a Tencent X5 WebView. At construction it configures the settings: JavaScript,
 * DOM storage, caches, storage directories, a user-agent prefix and a download prompt. URL loads
 * go through MyWebViewClient, which hands app scheme links and document links to interceptUrl and
 * only lets http, https and javascript URLs load in place. Load progress is shared state:
 * MyWebViewClient writes loadState, onPause reads it to set pendingReload, and onResume consumes
 * that flag to reload a page that was paused mid-load. MyWebChromeClient can add an in-view
 * console log panel whose views are static, so one panel and flag are shared by every instance.
 */
package cn.com.elrotor.mobile.common.x5webview;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.network.base.BaseNetworkApi;
import cn.com.elrotor.mobile.network.utils.Base64Util;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Arrays;

public class X5WebView extends WebView {

    private final String logTag = "X5WebView";
    /**
     * Load progress: 0 before any page event, 1 after onPageStarted, 2 after onPageFinished; only
     * a MyWebViewClient built with this view writes it.
     */
    private int loadState = 0;
    /**
     * Set by onPause only while a load is in progress (state 1), and consumed once by onResume.
     */
    private boolean pendingReload = false;

    @SuppressLint("SetJavaScriptEnabled")
    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The client is installed before settings are configured, so every later load goes through
        // interceptUrl.
        setWebViewClient(new MyWebViewClient(this));
        selfRef = this;
        this.context = context;
        // The directories and download toasts in configureSettings use a context derived with an
        // empty override Configuration, not the caller's context itself.
        configureSettings(createConfigContext(context));
        // Colour 0 is fully transparent, so the view's parent shows through until the page paints.
        this.setBackgroundColor(0);

        getView().setClickable(true);

    }
    // 以默认配置创建新的 Context
    public static Context createConfigContext(Context context){
         // createConfigurationContext returns a new context; the one passed in is left unchanged.
         return context.createConfigurationContext(new Configuration());
    }
    /**
     * Matched case-sensitively against the text after the last dot, so only lowercase extensions
     * count.
     */
    private static final String[] DOC_EXTENSIONS = new String[]
            {"doc","docx","xls","xlsx","ppt","pptx","pdf"};
    // 生成添加到 user-agent 前面的标识
    public static  String encodedAppKey="eGhu";
    // 网页签名用的密钥（Base64）
    public static final String SIGN_SECRET = "eGsqHSmoZj7hcTgd";
    /**
     * Yields the decoded key, "-", then "cloud-<apiHost>-" unless apiHost is empty or sIsXinhunan
     * is set, then the version and a trailing "-". For example, apiHost "h" and version "2.1" give
     * "<key>-cloud-h-2.1-"; the trailing dash lets configureSettings glue it straight onto the
     * engine's user agent.
     */
    public static String buildUserAgentPrefix(String version){
    return Base64Util.decode(encodedAppKey)+"-"+(TextUtils.isEmpty(BaseNetworkApi.apiHost)||BaseApplication.sIsXinhunan ? "" :"cloud-"+ BaseNetworkApi.apiHost+"-")+version+"-";
}
    X5WebView selfRef = null;

    public static class MyWebViewClient extends WebViewClient {

        /**
         * Null when built with the no-argument constructor; the page callbacks then leave
         * loadState alone.
         */
        private X5WebView webView;

        public MyWebViewClient() {

        }

        public MyWebViewClient(X5WebView webView) {
            this.webView = webView;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // interceptUrl claims empty URLs, scheme links and document links; returning true
            // cancels the load here.
            if(interceptUrl(url)){
                return true;
            }

            // 非 http/https/javascript 的链接不在当前 WebView 中加载
            if(url.startsWith("http://") || url.startsWith("https://") || url.startsWith("javascript")){
                // Returning false lets the WebView load the URL itself.
                return false;
            }
            // Any other scheme that interceptUrl did not claim is dropped, because returning true
            // stops the load.
            return true;
        }


        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            if (null != this.webView) {
                // Marks a load in progress; onPause reads this to decide whether to reload on
                // resume.
                this.webView.loadState = 1;
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            if (null != this.webView) {
                // A finished page is not reloaded after a pause.
                this.webView.loadState = 2;
            }

        }
    }

    /**
     * webview日志
     */
    public static class MyWebChromeClient extends WebChromeClient {
        /**
         * These fields are static, so every client shares one panel and one flag, and the most
         * recent constructor or setConsoleShown call decides the state.
         */
        private static boolean showConsoleLog;
        private X5WebView webView;

        private static View consoleView;
        private static StringBuffer consoleBuffer;
        private static TextView consoleText;
        private static ScrollView consoleScroll;
        private static Button toggleButton;
        private static Button cleanButton;

        public MyWebChromeClient(X5WebView webView, boolean showConsoleView) {
            this.webView = webView;
            showConsoleLog = showConsoleView;
            // The panel is built before debugging is set, and it needs webView to be non-null.
            setConsoleShown(showConsoleView);
            if (BaseApplication.INSTANCE.isDebug() || showConsoleView) {
                // setWebContentsDebuggingEnabled is static, so this choice applies to every
                // WebView in the process.
                WebView.setWebContentsDebuggingEnabled(true);
            } else {
                WebView.setWebContentsDebuggingEnabled(false);
            }
        }

        /**
         * Created on the constructing thread's looper, which must be the UI thread because the
         * posted work touches views.
         */
        private Handler handler = new Handler();

        /**
         * 处理console组件的自动滚动到底部
         */
        private void scrollToBottom(final ScrollView scrollView, final View view) {
            // Posting defers the scroll until after the text change has been laid out, so the
            // measured heights include the new line.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (scrollView == null || view == null)
                        return;
                    // ScrollView中的实际高度是 view.getMeasuredHeight()
                    // ScrollView中的期望高度是 scrollView.getMeasuredHeight()
                    // 如果实际高度 - 期望高度 > 0, 说明实际高度还能再滚动
                    int offset = view.getMeasuredHeight() - scrollView.getMeasuredHeight();
                    if (offset < 0) {
                        offset = 0;
                    }
                    scrollView.scrollTo(0, offset);
                }
            });
        }

        public void setConsoleShown(boolean shown) {
            showConsoleLog = shown;
            if (shown) {
                // Showing is idempotent: an existing panel is kept as it is, buffer included.
                if (consoleView != null) {
                    return;
                }
                consoleBuffer = new StringBuffer();
                // The view is inflated with webView as parent only for layout parameters, then
                // attached explicitly below with bottom gravity.
                consoleView = LayoutInflater.from(webView.getContext()).inflate(
                        R.layout.view_webview_console, webView, false);

                consoleText = consoleView.findViewById(R.id.tv_console_log);
                consoleText.setMovementMethod(ScrollingMovementMethod.getInstance());
                consoleScroll = consoleView.findViewById(R.id.scrollView);
                toggleButton = consoleView.findViewById(R.id.btn_close_open);
                cleanButton = consoleView.findViewById(R.id.btn_clean);
                // The panel spans the full width at the x200 dimension height and sits at the
                // bottom of the web view.
                final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        webView.getContext().getResources().getDimensionPixelOffset(R.dimen.x200));
                params.gravity = Gravity.BOTTOM;
                webView.addView(consoleView, params);

                // 文本变化时,滚动到底部
                consoleText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        scrollToBottom(consoleScroll, consoleText);
                    }
                });

                // 收起和打开 log 面板
                toggleButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggles between the expanded state (log visible, x200 height) and the
                        // collapsed state (log hidden, x40 height); the button label tracks the
                        // state.
                        if (consoleScroll.getVisibility() == View.GONE) {
                            consoleScroll.setVisibility(View.VISIBLE);
                            params.height = webView.getContext().getResources().getDimensionPixelOffset(R.dimen.x200);
                            toggleButton.setText("收起");
                        } else {
                            consoleScroll.setVisibility(View.GONE);
                            params.height = webView.getContext().getResources().getDimensionPixelOffset(R.dimen.x40);
                            toggleButton.setText("打开");
                        }
                    }
                });

                // 清除 log
                cleanButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The buffer is replaced rather than emptied; onConsoleMessage then
                        // appends to the new one.
                        consoleBuffer = new StringBuffer();
                        consoleText.setText(consoleBuffer);
                    }
                });

            } else {
                // Hiding removes the panel and drops the buffer and text, while consoleScroll and
                // the buttons keep their old references; the next show rebuilds everything.
                if (consoleView != null) {
                    webView.removeView(consoleView);
                }
                consoleView = null;
                consoleBuffer = null;
                consoleText = null;
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            if (showConsoleLog) {
                // Each message becomes "[LEVEL] text\n". The whole buffer is set again, which
                // fires afterTextChanged and scrolls to the bottom. This relies on
                // setConsoleShown(true) having created consoleBuffer and consoleText.
                consoleBuffer.append(String.format("[%s] %s\n", consoleMessage.messageLevel(), consoleMessage.message()));
                consoleText.setText(consoleBuffer);
            }
            // The default handling still runs after the panel is updated.
            return super.onConsoleMessage(consoleMessage);
        }
    }

    /**
     * 判断URL是否为文档类型
     */
    public static boolean isDocumentUrl(String url) {
        // Only http and https URLs can count as documents.
        if (TextUtils.isEmpty(url))
            return false;
        else if (url.startsWith("http://") || url.startsWith("https://")) {
            boolean isFileReader = false;
            try {
                String fileFormat = url.substring(url.lastIndexOf("/") + 1);
                if (fileFormat.contains("?")) {
                    fileFormat = fileFormat.substring(0, fileFormat.indexOf("?"));
                }
                fileFormat = fileFormat.substring(fileFormat.lastIndexOf(".") + 1);
                if (Arrays.asList(DOC_EXTENSIONS).contains(fileFormat)) {
                    isFileReader = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logcat.D("---isDocForReader---判断是否是文档报错---" + url);
                isFileReader = false;
            }
            if (isFileReader) {
                return true;
            } else {
                return false;
            }

        } else {
            return false;
        }
    }

    /**
     * 解析URL并跳转到相关页面
     */
    public static boolean interceptUrl(String url) {
        // An empty URL counts as handled, so shouldOverrideUrlLoading blocks it.
        if (TextUtils.isEmpty(url))
            return true;
        else if (SchemeUtil.handleScheme(url)) {
           return true;
        } else if (isDocumentUrl(url)) {
            // Document URLs open the reader route, with the URL passed as the "url" extra.
            ARouter.getInstance().build("/xhnnews/reader")
                    .withString("url", url)
                    .navigation();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 为 true 时网页文字随设置里的字号缩放（字号 1 为 100%，每大一档加 10%）
     */
    public void setbCanChangeSize(boolean canChangeSize) {
        // For example, stored size 3 gives 100 + (3 - 1) * 10 = 120% and size 1 gives 100%;
        // passing false always resets to 100%.
        getSettings().setTextZoom(canChangeSize ? 100 + (SharedPreferencesTools.getTextSize(context) - 1) * 10 : 100);
    }

    /**
     * Unlike the attribute constructor, this one does not make the inner view clickable, and it
     * sets a different background value.
     */
    public X5WebView(Context context) {
        super(context);
        setWebViewClient(new MyWebViewClient(this));
        selfRef = this;
        this.context = context;
        configureSettings(createConfigContext(context));
        this.setBackgroundColor(85621);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent p) {
        return super_onInterceptTouchEvent(p);
    }

    /**
     * Set by both constructors before configureSettings runs.
     */
    Context context = null;

    @Override
    public void onPause() {
        Logcat.D(logTag, "onPause-------" + getUrl());
        super.onPause();
        // Only a page still loading (state 1) is marked for reload.
        if (loadState == 1) {
            pendingReload = true;
        }
    }

    @Override
    public void onResume() {
        Logcat.D(logTag, "onResume-------" + getUrl());
        super.onResume();
        if (pendingReload) {
            // The flag is cleared before reload so that a second onResume does not reload again.
            pendingReload = false;
            reload();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An IllegalArgumentException from touch handling is swallowed and the event is reported
        // as not consumed.
        try {
            return super_onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureSettings(final Context context) {
        WebSettings webSetting = this.getSettings();
        // 如果页面中有JavaScript脚本
        webSetting.setJavaScriptEnabled(true);
        // JS可打开窗口
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Lets pages load file URLs.
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        // 设置内置的缩放控件
        webSetting.setBuiltInZoomControls(true);
        // 设置是否显示缩放
        webSetting.setDisplayZoomControls(false);
        // With setLoadWithOverviewMode, the page honours its viewport width and is zoomed out to
        // fit the screen on first load.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // 不支持多页面
        webSetting.setSupportMultipleWindows(false);
        // 不保存密码
        webSetting.setSavePassword(false);
        // 不保存表单数据
        webSetting.setSaveFormData(false);

        // 启用缓存
        webSetting.setAppCacheEnabled(true);

        // 启用DOM存储
        webSetting.setDomStorageEnabled(true);

        webSetting.setGeolocationEnabled(true);

        // 设置应用缓存大小上限
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);

        // 设置默认支持的插件
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        //重要，支持从缓存中读取
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);

        // getDir with mode 0 (private) creates each directory under the app's data folder if it is
        // missing.
        webSetting.setAppCachePath(context.getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(context.getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(context.getDir("geolocation", 0).getPath());

        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // The prefix is prepended to the engine's own user agent, which stays intact after it.
        webSetting.setUserAgentString(buildUserAgentPrefix(Tools.getVersion())+webSetting.getUserAgentString());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The android.webkit constant is passed to the X5 settings; this setting exists from
            // API 21 on.
            webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // This only ever enables debugging; a later MyWebChromeClient may switch it off again.
        if(BaseApplication.INSTANCE.isDebug()){
            //将调试设置为true
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Each choice in the dialog only shows a toast, and the URL is logged.
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
                //url为下载链接
                Logcat.D("url: "+url);
                //此处弹窗提示，提醒用户观察到此页面存在文件下载功能
                new AlertDialog.Builder(X5WebView.this.getContext())
                        .setTitle("是否下载？")
                        .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // This context is configureSettings' parameter, which shadows the
                                // field: the derived configuration context.
                                MyToast.show(context,"马上开始下载...");
                            }
                        }).setNegativeButton("不", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MyToast.show(context,"取消下载");
                            }

                        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                MyToast.show(context,"取消下载");
                            }
                        }).show();
            }
        });
    }
}

/*
 * Shows a URL in a plain Android WebView with a title bar of back, home, refresh and share
 * controls. onCreate reads the title and url from the Intent and creates the WebView. It then
 * exposes a JavaScript bridge named vmobile, loads the url and shows a loading tip. The
 * WebViewClient and WebChromeClient later hide that tip and update the title bar as pages finish
 * or fail. The back button steps through the WebView history before it closes the activity.
 */
package cn.com.elrotor.mobile.common.systemwebview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.databinding.ActivityWebPageBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 系统webview的页面
 */
@Route(path = "/common/systemwebview")
public class SystemWebViewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Filled from the title extra, then overwritten with each page title that the WebChromeClient
     * receives.
     */
    @Autowired
    String title = "";//标题

    /**
     * The address that is loaded once in onCreate.
     */
    @Autowired
    String url = "";//Url
    @Autowired
    String content = "";
    @Autowired
    String dbId = "";

    /**
     * When false, the title bar text is left unset even if a title exists.
     */
    @Autowired
    boolean showTitle = true;

    /**
     * Created in code in onCreate and added to binding.webContainer rather than inflated from the
     * layout.
     */
    WebView webView;

    ActivityWebPageBinding binding;

    /**
     * Gates history navigation: when false, back closes the activity and the home icon stays
     * hidden.
     */
    private boolean allowBack = true;
    /**
     * The loading and error overlay over the WebView; onCreate creates it before any client
     * callback that uses it can run on the UI thread.
     */
    private TipsHelper tipsHelper;

    /**
     * 设置调试开关与WebChromeClient
     *
     * @param isDebug
     */
    private void setupWebChrome(boolean isDebug) {

        // Debugging is off only when the app is not in debug mode and isDebug is false; either one
        // turns it on. For example, a release build with isDebug false gives false.
        if (!BaseApplication.INSTANCE.isDebug() && !isDebug) {
            WebView.setWebContentsDebuggingEnabled(false);
        } else {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // The progress and title callbacks below rely on binding and tipsHelper being set, which
        // onCreate does before calling this.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // Only the final 100 percent step reacts: the refresh flipper returns to child 1
                // and the loading tip is hidden, as onPageFinished also does.
                if (newProgress == 100) {
                    ViewFlipper viewFlipper = binding.titleBar.findViewById(R.id.web_page_refresh_vf);
                    viewFlipper.setDisplayedChild(1);
                    // The isLoading check avoids hiding a tip that onPageFinished may already have
                    // hidden.
                    if (tipsHelper.isLoading()) {
                        tipsHelper.hideLoading();
                    }
                }
                super.onProgressChanged(webView, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String newWebTitle) {
                super.onReceivedTitle(webView, newWebTitle);
                // Only the field is updated; the title bar TextView keeps the text that onCreate
                // set.
                title = newWebTitle;
            }
        });

    }

    @Override
    public void onClick(View view) {

        // Dispatches by view id across the title bar controls; the share icon has no branch, so
        // its clicks do nothing here.
        int i = view.getId();
        if (i == R.id.title_back) {
            // Back first steps through the page history; with no history, or when allowBack is
            // false, it closes the activity.
            if (webView.canGoBack() && allowBack) {
                webView.goBack();
            } else {
                this.finish();
            }
        } else if (i == R.id.web_page_home_iv) {
            // Home closes the activity directly, whatever the history.
            this.finish();
        } else if (i == R.id.web_page_refresh_vf) {
            ViewFlipper viewFlipper = binding.titleBar.findViewById(R.id.web_page_refresh_vf);
            // Child 0 of the flipper shows during the reload; the chrome client switches back to
            // child 1 at 100 percent progress.
            viewFlipper.setDisplayedChild(0);
            webView.reload();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE is added before the content is set, so the window is kept out of screenshots
        // and non-secure displays from the start.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        super.onCreate(savedInstanceState);

        // Data binding inflates the layout and sets it as the content; binding.titleBar and
        // binding.webContainer below come from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web_page);

        // Status bar setup needs the content view, so it runs after setContentView.
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.detail_framelayout));
        // The fields are read from the Intent directly here; an absent extra gives null, which
        // replaces the empty defaults.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        content = getIntent().getStringExtra("Content");
        // A WebView built with this activity as its context; the JavaScript bridge reads that
        // context from it.
        webView = new WebView(this, null);
        binding.webContainer.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Registered before loadUrl, so the first page can already call the vmobile object.
        webView.addJavascriptInterface(new SystemWebviewJavascriptInterface(webView), "vmobile");

        // JavaScript must be on for the page to reach the vmobile bridge.
        webView.getSettings().setJavaScriptEnabled(true);

        // Password saving and file access are both turned off for this WebView.
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setAllowFileAccess(false);

        // The client is set before loadUrl, so the first page's finish and error callbacks reach
        // it.
        webView.setWebViewClient(new CommentWebViewClient());
        // Turns remote debugging off here; setupWebChrome at the end of onCreate can turn it back
        // on in debug builds.
        WebView.setWebContentsDebuggingEnabled(false);
        webView.loadUrl(url);
        // The tip overlay wraps the WebView, and its refresh callback reloads the current page.
        tipsHelper = new DefaultTipsHelper(this, webView, new DefaultTipsHelper.RefreshListener() {
            @Override
            public void callRefresh() {
                webView.reload();
            }
        });

        // The loading tip stays until the first page finishes or reaches 100 percent.
        tipsHelper.showLoading(true);

        binding.titleBar.findViewById(R.id.title_back).setOnClickListener(this);
        binding.titleBar.findViewById(R.id.web_page_home_iv).setOnClickListener(this);
        binding.titleBar.findViewById(R.id.web_page_share_iv).setOnClickListener(this);
        binding.titleBar.findViewById(R.id.web_page_refresh_vf).setOnClickListener(this);
        // The share icon is hidden, so its listener cannot be triggered from the UI.
        binding.titleBar.findViewById(R.id.web_page_share_iv).setVisibility(View.GONE);
        // The title text is set only when showTitle holds and the title is non-empty; a null title
        // from the Intent also skips it.
        if (showTitle && !TextUtils.isEmpty(title)) {
            ((TextView) binding.titleBar.findViewById(R.id.title_tv)).setText(title);
        }
        // Passes false, so debugging ends up enabled only when the app reports debug mode.
        setupWebChrome(false);

    }

    /**
     * Client that updates the title bar's home icon and the tip overlay as navigation proceeds.
     */
    private class CommentWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView webView, String s) {
            // Passes the activity's own webView rather than the callback argument; this client is
            // attached only to that WebView, so both refer to the same one.
            super.onPageFinished(SystemWebViewActivity.this.webView, s);
            // The home icon appears only when there is history to go back through and allowBack is
            // true, matching the back button's rule.
            if (SystemWebViewActivity.this.webView.canGoBack() && allowBack) {
                binding.titleBar.findViewById(R.id.web_page_home_iv).setVisibility(View.VISIBLE);
            } else {
                binding.titleBar.findViewById(R.id.web_page_home_iv).setVisibility(View.GONE);
            }
            if (tipsHelper.isLoading()) {
                tipsHelper.hideLoading();
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Defers to the default behaviour, so links load inside this WebView.
            return super.shouldOverrideUrlLoading(SystemWebViewActivity.this.webView, url);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(SystemWebViewActivity.this.webView, i, s, s1);
            // Shows the error tip with the description string that the WebView passed in.
            tipsHelper.showError(true, s);
        }
    }
}

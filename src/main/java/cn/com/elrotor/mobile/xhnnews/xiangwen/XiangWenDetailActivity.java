/*
 * Shows one item's detail page: the item is fetched through XWDetailModel as an XW_detail, and a
 * complete HTML document is built by joining the fixed template fragments below with the item's
 * fields, inline images, a reply list and a thread list, then loaded into an X5WebView. The page
 * talks back through a JavaScript object named jsCallback (zan, open comment list, tap image), and
 * the activity answers a successful zan by calling the page's changeZan function. The bottom bar
 * drives collecting, sharing, the comment dialog and the comment list. Shared state is detail plus
 * the collected and zan flags; finish and the back paths read those flags to post a CollectEvent
 * or return the new zan count.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper;
import cn.com.elrotor.mobile.base.tips.TipsHelper;
import cn.com.elrotor.mobile.base.umeng.Monitor;
import cn.com.elrotor.mobile.base.util.ICommentCallback;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.widget.CommentDialog;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.sweetalert.SweetAlertDialog;
import cn.com.elrotor.mobile.common.rxbusevent.CollectEvent;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;
import cn.com.elrotor.mobile.network.beans.BaseBean;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWDetailPackage;
import cn.com.elrotor.mobile.xhnnews.xiangwen.bean.XWZanPackage;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_detail;
import cn.com.elrotor.mobile.xhnnews.xiangwen.model.XWDetailModel;
import cn.com.elrotor.mobile.xhnnews.xiangwen.model.XWPinglunModel;
import cn.com.elrotor.mobile.xhnnews.xiangwen.model.XWShoucangModel;
import cn.com.elrotor.mobile.xhnnews.xiangwen.model.XWZanModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.elrotor.xhn.social_sdk_library.CustomShare;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under the same ARouter path that start() builds, so the route string and the extra
 * keys "id", "isNews" and "isOpenPl" must stay in step with what onCreate reads.
 */
@Route(path = "/xiangwen/detail")
public class XiangWenDetailActivity extends BaseSlideBackActivity implements View.OnClickListener {

    private LinearLayout titleBackLayout;

    private ImageView titleBackButton;

    /**
     * Its image is swapped between btn_shoucang_ok and btn_shoucang_no so that it always mirrors
     * the collected flag.
     */
    private ImageView collectButton;

    private ImageView shareButton;

    /**
     * Filled by renderDetail with the comment count followed by 评, so a count of 5 shows as "5评".
     */
    private TextView commentCountView;

    private RelativeLayout commentLayout;

    private ImageView sizeButton;

    /**
     * Slid out with push_bottom_out when the comment dialog opens and slid back in by
     * showBottomBar when the dialog's dismiss callback fires.
     */
    private LinearLayout bottomLayout;

    /**
     * Host view that DefaultTipsHelper uses to overlay the loading and error states.
     */
    private RelativeLayout contentLayout;

    private Button commentButton;

    private FrameLayout frameLayout;//实现全屏播放的FrameLayout

    private LinearLayout mainLayout;//显示网页视图的原始LinearLayout

    /**
     * Built in code by initWebView rather than inflated, then added to webContainer at full size.
     */
    private X5WebView webView;

    private ViewGroup webContainer;

    /**
     * The three models are created in onCreate and each is destroyed in onDestroy.
     */
    private XWDetailModel detailModel;

    private XWZanModel zanModel;

    private XWPinglunModel commentModel;

    /**
     * Null until a load returns an item. Click handlers check it before acting, while renderDetail
     * and the helpers it calls read it directly because they run only after it has been set.
     */
    private XW_detail detail;

    /**
     * Created in initViews after the WebView, and must exist before loadDetail runs because
     * loadDetail and pageClient both call it.
     */
    private TipsHelper tipsHelper;

    /**
     * Taken from the "id" extra; loadDetail refuses to request anything while it is empty.
     */
    private String newsId;

    /**
     * Taken from the "isNews" extra and passed to getDetail unchanged.
     */
    private String isNewsFlag;

    /**
     * Current collect state; the collect button flips it only when the XWShoucangModel call
     * reports success.
     */
    private boolean collected;

    /**
     * Re-read from XWZanModel.isZanned on each render and set true after a successful zan; while
     * it is true, onClickZan sends no request.
     */
    private boolean zanned;

    /**
     * Snapshot taken by refreshCollectState. finish compares it with collected, so collecting and
     * then uncollecting an item posts no event, while a single toggle does.
     */
    private boolean initialCollected;

    private String htmlHead =
            "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n"
                    + "<html xmlns=\"http://www.w3.org/1999/xhtml\">\n"
                    + "<head>\n"
                    + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>\n"
                    +
                    "<meta content=\"width=device-width, initial-scale_in=1.0, maximum-scale_in=1.0,minimum-scale_in=1.0, user-scalable=no\" name=\"viewport\" >\n"
                    + "<meta name=\"MobileOptimized\" content=\"320\"/>\n"
                    + "<title>掌上资讯 - 湘问详情</title>\n"
                    + "<style type=\"text/css\">\n"
                    +
                    "body,div,dl,dt,dd,ul,ol,li,h1,h2,h3,h4,h5,h6,pre,code,form,fieldset,legend,input,textarea,p,blockquote,th,td{ margin:0; padding:0;}\n"
                    + "table{ border-collapse:collapse; border-spacing:0;}\n"
                    + "fieldset,img{ border:0;}\n"
                    + "a { text-decoration:none; color:#111;}\n"
                    + "a:hover { color:#111;}\n"
                    + "ol,ul,li{ list-style:none;}\n"
                    +
                    "body,button,input,select,textarea{ font:14px \\5FAE\\8F6F\\96C5\\9ED1,helvetica,arial;}\n"
                    +
                    "input,textarea,select{ font-family:inherit; font-size:inherit; font-weight:inherit;}\n"
                    +
                    "address,caption,cite,code,dfn,em,strong,th,var{ font-style:normal;}\n"
                    +
                    "h1,h2,h3,h4,h5,h6{ font-size:100%; font-weight:normal;}\n"
                    + "abbr,acronym{ border:0; font-variant:normal;}\n"
                    +
                    ".clearfix:before,.clearfix:after {content: \" \";display: table;}\n"
                    + ".clearfix:after {clear: both;}\n"
                    + "body{ width:100%; height:auto; margin:0 auto; color:#111; background:#fff;}\n"
                    + "clearfloat{ display:block; clear:both; height:0; line-height:0; font-size:0; overflow:hidden;}\n"
                    +
                    "#container{ min-width:320px; height:auto; margin:0 auto;}\n"
                    + "#main { width:100%; height:auto; overflow:hidden;}\n"
                    +
                    ".main_content { width:auto; height:auto; margin:0 17px;}\n"
                    + ".main_top { width:auto; height:auto;}\n"
                    +
                    ".main_top_title { width:auto; height:auto; line-height:36px; margin-top:12px; font-size:24px; font-weight:bold;}\n"
                    +
                    ".main_top_other { width:auto; height:14px; margin:10px 0 14px 0;}\n"
                    +
                    ".main_top_from { float:left; width:auto; height:14px; line-height:14px; font-size:14px; color:#333;}\n"
                    +
                    ".main_top_date { float:left; width:auto; height:14px; line-height:14px; font-size:12px; color:#c4c4c4;}\n"
                    +
                    ".main_top_time { float:left; width:auto; height:14px; line-height:14px; margin-left:10px; font-size:14px; color:#999;}\n"
                    +
                    ".main_top_data { float:right; width:auto; height:14px; line-height:14px; font-size:12px; color:#c4c4c4;}\n"
                    +
                    ".main_top_browse { float:right; width:16px; height:12px; margin:1px 10px 1px 0; background-size:20px 12px;}\n"
                    + ".main_top_browse img{ width: 100%;height: 100%;}\n"
                    +
                    ".main_word { width:100%; height:auto; line-height:30px; margin:15px 0;margin-top: 25px; font-size:18px;text-align: justify;}\n"
                    + ".main_word p { margin:12px 0;}\n"
                    +
                    ".main_pic { margin-bottom:15px; text-align:center; overflow:hidden;}\n"
                    +
                    ".main_pic img { max-width:100%; max-height:100%; margin:0 auto;}\n"
                    + ".main_label { width:auto; height:22px; margin-bottom:35px;}\n"
                    +
                    ".main_label_img { float:left; width:22px; height:22px; background:url(file:///android_asset/icon_xw_type.png) no-repeat; background-size:22px 22px;}\n"
                    +
                    ".main_label_word { float:left; width:auto; height:22px; line-height:22px; margin-left:10px; font-size:12px; color:#999;}\n"
                    + "#share { width:100%; height:auto; overflow:hidden;}\n"
                    + ".share_content { width:auto; height:auto;}\n"
                    +
                    ".share_huifu { width:auto; height:auto; margin:0 17px 0px 17px;}\n"
                    +
                    ".share_send { width:auto; height:auto; margin:0 17px 20px 17px;background: #f6f6f6;}\n"
                    +
                    ".share_send_top { width:auto; height:27px; line-height:27px; margin-bottom:16px;display: flex;flex-direction: row;justify-Content: space-between;}\n" +
                    ".share_send_top a{color: #3c63b6;}\n" +
                    ".share_top_label { float:left; width:27px; height:27px; line-height:27px; font-size:14px; color:#fff; text-align:center; background:#2fb3fe;border-radius: 5px;}\n"
                    +
                    ".share_top_word { float:left; width:auto; height:27px; line-height:27px; margin-left:10px; font-size:18px; color:#333; font-weight:bold;}\n"
                    + ".share_top_word a { font:14px;color:blue; }\n" +
                    ".share_send_content {padding-top: 10px;width:auto; height:auto; border-radius:4px;margin:0 20px 0 20px;border-top: 1px solid #e9e9e9;padding-bottom: 6px;}\n"
                    +
                    ".share_content_title { width:auto; height:auto; line-height:30px;  font-size:16px; color:#333;text-align: justify;}\n"
                    +
                    ".share_content_img { margin:0 20px 10px 20px; text-align:center; overflow:hidden;}\n"
                    + ".share_content_other { width:auto; height:auto;}\n"
                    + ".share_content_word { width:auto; height:32px; line-height:32px;overflow:hidden;margin-top: 8px;}\n" +
                    ".share_send_content:first-child{border-top: none;margin-top: 10px;}\n" +
                    ".share_content_from { float:left; width:auto; height:32px; line-height:32px; font-size:12px; color:#c4c4c4;}\n"
                    +
                    ".share_content_date {float:right; width:auto; height:32px; line-height:32px; font-size:12px; color:#c4c4c4;}\n"
                    +
                    ".share_sub { width:36px; height:auto; margin:20px auto 20px auto;}\n"
                    +
                    ".share_sub_img { float:left; width:46px; height:46px; background:url(file:///android_asset/xw_detail_zan.png) no-repeat; background-size:46px 46px;}\n"
                    +
                    ".share_sub_img_no { float:left; width:46px; height:46px; background:url(file:///android_asset/xw_detail_zan_no.png) no-repeat; background-size:46px 46px;}\n"
                    +
                    ".share_sub_img_no span { float:left; width:36px; height:36px;}\n"
                    +
                    ".share_sub_img_no span { float:left; width:46px; height:46px;}\n"
                    + ".share_sub_img span { float:left; width:46px; height:46px;}\n"
                    +
                    ".share_sub_word span { float:left; width:46px; height:32px; line-height:32px; font-size:16px; color:#333; text-align:center;}\n"
                    + "#thread { width:100%; height:auto; overflow:hidden;}\n"
                    + ".thread_content { width:auto; height:auto; overflow:hidden;}\n"
                    + ".thread_top { width:auto; height:22px; line-height:22px; margin:0 10px 10px 10px;}\n"
                    +
                    ".thread_top_label { float:left; width:22px; height:22px; line-height:22px; margin-right:10px; font-size:12px; color:#fff; text-align:center; background:#66cc00;}\n"
                    +
                    ".thread_top_word { float:left; width:auto; height:22px; line-height:22px; font-size:16px; color:#333; font-weight:bold;}\n"
                    +
                    ".thread_send { width:auto; height:auto; margin:0 17px 20px 17px;}\n"
                    +
                    ".thread_send_content { background:#f6f6f6;width:auto; height:auto; border-radius:4px;}\n"
                    +
                    ".thread_content_single { width:auto; height:auto; border-radius:4px;margin:0 20px;padding-top: 10px;padding-bottom: 10px;border-bottom: 1px solid #e9e9e9;}\n"
                    +
                    ".thread_content_single:last-child{padding-bottom: 10px;border-bottom: none;}\n" +
                    "/*.thread_content_single:first-child{padding-top: 10px;}*/\n" +
                    ".thread_content_title { width:auto; height:auto; line-height:24px;  font-size:16px; color:#333;text-align: justify;}\n"
                    +
                    ".thread_content_all { width:auto; height:24px;margin-bottom: 10px;}\n"
                    +
                    ".thread_content_left { float:left; width:auto; height:24px; line-height:24px; color:#0072c6;font-size: 12px;}\n"
                    +
                    ".thread_content_right { float:right; width:auto; height:24px; line-height:24px; color:#c4c4c4;font-size: 12px;}\n"
                    +
                    ".thread_content_p { line-height: 30px;overflow:hidden; text-overflow:ellipsis; display:-webkit-box; -webkit-line-clamp:2; -webkit-box-orient:vertical;}\n"
                    + ".thread_content_other { width:auto; height:auto;}\n"
                    +
                    ".thread_content_word { width:auto; height:32px; line-height:32px; margin:0 20px; overflow:hidden;}\n"
                    +
                    ".thread_content_link{ float:left; width:100%; height:32px; line-height:32px; font-size:14px; color:#0072c6; text-align:center;}\n"
                    +
                    "/*.main_word img{border-radius:10px ;}\n" +
                    "*/\n" +
                    ".threadIcon{background: #f1bd59;}\n" +
                    "</style> <script language=\"javascript\" type=\"text/javascript\">\n"
                    + "function changeZan(num)\n"
                    + "{\n"
                    + "\tvar o=document.getElementById(\"addzan\");\n"
                    + "\to.className = \"share_sub_img\";\n"
                    + "\tvar x=document.getElementById(\"zannum\");\n"
                    + "\tx.innerHTML = num;\n"
                    + "} \n</script>" + " </head> \n"
                    + " <body> \n"
                    + "  <div id=\"container\"> \n"
                    + "   <!--内容--> \n"
                    + "   <div id=\"main\"> \n"
                    + "    <div class=\"main_content\"> \n"
                    + "     <div class=\"main_top\"> \n"
                    + "      <div class=\"main_top_title\">";

    /**
     * Closes the title div and opens the date div, into which renderDetail writes the author, a
     * space and the formatted time.
     */
    private String htmlAfterTitle =
            "</div> \n      <div class=\"main_top_other\"> \n       <div class=\"main_top_from\"></div> \n       <div class=\"main_top_date\">";

    /**
     * Closes the author and time div.
     */
    private String htmlAfterTime =
            "</div>\n";

    /**
     * Together with htmlViewsClose, this wraps the views count, and both are written only when
     * getViews is non-empty.
     */
    private String htmlViewsOpen = "<div class=\"main_top_data\">";

    private String htmlViewsClose = "</div>\n";

    /**
     * Adds the browse icon, closes the header blocks and opens the main_word div that receives the
     * item content.
     */
    private String htmlBrowseIcon = "<div class=\"main_top_browse\">\n" +
            "       \t<img src=\"file:///android_asset/icon_item_read.png\" />\n" +
            "       </div> \n"
            + "      </div> \n     </div> \n"
            + "     <div class=\"main_word\">";

    /**
     * Closes main_word and opens the label block that holds the category text.
     */
    private String htmlLabelStart =
            "</div> \n     <div class=\"main_label\"> \n      <div class=\"main_label_img\"></div> \n      <div class=\"main_label_word\">";

    /**
     * Closes the label and main sections and opens share_content, which wraps the reply list and
     * the zan block.
     */
    private String htmlShareStart =
            "</div> \n     </div> \n    </div> \n"
                    + "   </div>\n" + "   <div id=\"share\"> \n"
                    + "    <div class=\"share_content\">";

    /**
     * Heading of the reply list; it leaves the share_send container open, and buildReplyHtml
     * closes it with htmlDivClose after the items.
     */
    private String htmlReplyHeader =
            "<div class=\"share_huifu\"> \n"
                    + "      <div class=\"share_send_top\"> \n"
                    + "      \t<div>\n"
                    + "\t       <div class=\"share_top_label\">\n"
                    + "\t        复\n"
                    + "\t       </div> \n"
                    + "\t       <div class=\"share_top_word\">\n"
                    + "\t        部门/记者回复&nbsp;&nbsp;&nbsp; \n"
                    + "\t       </div> \n"
                    + "       </div>\n"
                    + "       <a href=\"https://m.portal.example/notice.html\">部门回复须知>></a>\n"
                    + "      </div> \n"
                    + "     </div>"
                    + "<div class=\"share_send\"> \n";

    /**
     * Each reply is written as this opener, the reply content, htmlReplyFromStart, the name,
     * htmlReplyDateStart, the time and htmlReplyItemClose.
     */
    private String htmlReplyItemOpen =
            "<div class=\"share_send_content\"> \n"
                    + "       <div class=\"share_content_title\">";

    private String htmlReplyFromStart =
            "</div>\n"
                    + "        <div class=\"share_content_word\"> \n"
                    + "         <div class=\"share_content_from\">";

    private String htmlReplyDateStart =
            "</div> \n" + "         <div class=\"share_content_date\">";

    private String htmlReplyItemClose =
            "</div> \n"
                    + "        </div> \n"
                    + "      </div> ";

    /**
     * Closes the share_send container opened by htmlReplyHeader.
     */
    private String htmlDivClose = "</div>";

    /**
     * Opens the zan block and stops inside the class attribute of the addzan div, so the class
     * name from getZanClass must be appended directly after it.
     */
    private String htmlZanOpen =
            "<div class=\"share_sub clearfix\"> \n"
                    + "        <div id =\"addzan\" class=\"";

    /**
     * Closes the class attribute; tapping the span calls jsCallback.onClickZan, and the zannum
     * span is left open for the count.
     */
    private String htmlZanClose =
            "\">"
                    + "           <span onclick=\"javascript:jsCallback.onClickZan();\"></span>"
                    + "        </div>\n"
                    + "        <div class=\"share_sub_word\">"
                    + "           <span id=\"zannum\" onclick=\"javascript:void(0);\" >";

    /**
     * Closes the count span, the zan block and the share sections.
     */
    private String htmlZanEnd =
            "</span>"
                    + "        </div>\n"
                    + "      </div>\n"
                    + "    </div>\n"
                    + "  </div>\n";

    /**
     * Heading of the thread list; both the 更多 link and the whole item container call
     * jsCallback.onClickToClass, which opens the comment list page.
     */
    private String htmlThreadHeader =
            "\t<!--跟帖-->\n<div id=\"thread\"> \n"
                    + "    <div class=\"thread_content\"> \n"
                    + "     <div class=\"share_huifu\"> \n"
                    + "      <div class=\"share_send_top\"> \n"
                    + "      \t<div>\n"
                    + "\t       <div class=\"share_top_label threadIcon\">\n"
                    + "\t        跟\n"
                    + "\t       </div> \n"
                    + "\t       <div class=\"share_top_word\">\n"
                    + "\t        用户跟帖&nbsp;&nbsp;&nbsp; \n"
                    + "\t       </div> \n"
                    + "       </div>\n"
                    + "       <a href=\"javascript:jsCallback.onClickToClass();\">更多>></a>\n"
                    + "      </div> \n"
                    + "     </div> \n"
                    + "     <div class=\"thread_send\"> \n"
                    + "      <div class=\"thread_send_content\" onclick=\"jsCallback.onClickToClass();\">";

    /**
     * Each thread is written as this opener, the author, htmlThreadAuthorEnd, the time,
     * htmlThreadContentStart, the content and htmlThreadItemClose.
     */
    private String htmlThreadItemOpen =
            "<div class=\"thread_content_single\"> \n"
                    + "        <div class=\"thread_content_title\"> \n"
                    +
                    "         <div class=\"thread_content_all\"> \n"
                    +
                    "          <div class=\"thread_content_left\">";

    private String htmlThreadAuthorEnd =
            "</div>\n"
                    + "                <div class=\"thread_content_right\">";

    private String htmlThreadContentStart =
            "</div>\n"
                    + "              </div>\n"
                    + "              <div class=\"thread_content_p\">";

    private String htmlThreadItemClose =
            "</div>\n"
                    + "            </div>\n"
                    + "          </div>";

    /**
     * Closes the thread item container and the three thread wrappers opened by htmlThreadHeader.
     */
    private String htmlThreadEnd = "</div> \n     </div> \n    </div> \n   </div>";

    /**
     * Its leading div close ends the container div opened in htmlHead, then the document is
     * closed.
     */
    private String htmlFooter = "</div>\n" + "</body>\n" + "</html>";

    /**
     * These two class names match the CSS rules in htmlHead; changeZan switches the element to
     * share_sub_img directly in the page.
     */
    private String zanImageClass = "share_sub_img";

    private String zanImageNoClass = "share_sub_img_no";

    /**
     * Taken from the "isOpenPl" extra; it is cleared the first time openCommentIfPending runs, so
     * the dialog opens automatically at most once and only after a successful detail callback.
     */
    private boolean openCommentPending = false;

    /**
     * Becomes true after a successful zan and makes both back paths return a result.
     */
    private boolean zanUpdated = false;

    /**
     * Stays -1 until a zan succeeds, then holds the item's count plus one, for example "12" gives
     * 13; it is returned as the "zanCount" extra.
     */
    private int zanCountResult = -1;

    /**
     * Created once on demand and reused; hideCommentDialog dismisses it and clears its text.
     */
    private CommentDialog commentDialog = null;

    /**
     * Handles two page events: it hides the loading tip when the page finishes and sends web links
     * to a separate screen.
     */
    private WebViewClient pageClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Ends the loading state that loadDetail started.
            tipsHelper.hideLoading();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, final String url) {
            // http and https links are routed to the /social_sdk_library/web screen, and returning
            // true stops this view from navigating; any other URL returns false and the WebView
            // handles it.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                ARouter.getInstance().build("/social_sdk_library/web")
                        .withString("url", url)
                        .navigation();
                return true;
            }
            return false;
        }
    };

    /**
     * Swaps the page layout for a full-screen video view and back again.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        // Kept so that onHideCustomView can tell the player the custom view has gone.
        IX5WebChromeClient.CustomViewCallback customViewCallback;

        //视频全屏播放按钮点击后调用
        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            //1.隐藏原始布局mainLayout,显示全屏视频播放视图
            frameLayout.removeView(mainLayout);
            // The video view takes mainLayout's place in frameLayout, and mainLayout is remembered
            // so that it can be put back.
            frameLayout.addView(view);
            this.customView = view;
            customViewParent = mainLayout;
            this.customViewCallback = callback;
        }

        //视频播放退出全屏会被调用的
        @Override
        public void onHideCustomView() {
            // Notify the player first, then drop the callback so that a repeated hide does not
            // notify twice.
            if (customViewCallback != null) {
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
            if (customView != null) {
                // Removes the video view from whatever parent holds it (frameLayout after
                // onShowCustomView) and puts mainLayout back into that parent.
                ViewGroup parent = (ViewGroup) customView.getParent();
                parent.removeView(customView);
                //2.显示原始视图
                parent.addView(customViewParent);
                // Reset so that a second hide call does nothing.
                customView = null;
            }
        }

        @Override
        public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsConfirm(webView, s, s1, jsResult);
        }

        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsAlert(null, s, s1, jsResult);
        }

        // The full-screen video view currently shown, and the layout it replaced.
        View customView;
        View customViewParent;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiangwen_detail);
        // Must follow setContentView, because it is handed detail_framelayout from the inflated
        // layout.
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(
                this, true, false, findViewById(R.id.detail_framelayout));

        // Extras read here use the keys that start() sets.
        newsId = getIntent().getStringExtra("id");
        isNewsFlag = getIntent().getStringExtra("isNews");
        openCommentPending = getIntent().getBooleanExtra("isOpenPl", false);

        // The models are built before initViews because initViews ends by calling loadDetail,
        // which uses detailModel.
        detailModel = new XWDetailModel(mContext);
        zanModel = new XWZanModel(mContext);
        commentModel = new XWPinglunModel(mContext);


        initViews();
    }

    @Override
    protected void onDestroy() {
        // Open dialogs are dismissed before the window goes away, and then each model is
        // destroyed.
        dismissCustomDialog();
        hideCommentDialog();
        if (detailModel != null) {
            detailModel.destroy();
        }
        if (zanModel != null) {
            zanModel.destroy();
        }
        if (commentModel != null) {
            commentModel.destroy();
        }

        super.onDestroy();
    }

    /**
     * Returns without navigating when the context is null or either id or isNews is empty;
     * otherwise it opens this screen through ARouter with the three extras.
     */
    public static void start(Context context, String id,
                                       String isNews, boolean isOpenPL) {
        if (context == null || TextUtils.isEmpty(id) || TextUtils.isEmpty(isNews)) {
            return;
        }

        ARouter.getInstance().build("/xiangwen/detail")
                .withString("id", id)
                .withString("isNews", isNews)
                .withBoolean("isOpenPl", isOpenPL)
                .navigation();
    }

    /**
     * Binds the views and wires the click listeners, then builds the WebView and then the tips
     * helper. The first load runs last because it needs both of them.
     */
    @TargetApi(11)
    private void initViews() {
        frameLayout = findViewById(R.id.detail_framelayout);
        bottomLayout = findViewById(R.id.detail_bottom);
        contentLayout = findViewById(R.id.rl_content);
        webContainer = findViewById(R.id.webView);
        mainLayout = findViewById(R.id.details_main);
        titleBackLayout = findViewById(R.id.title_back_layout);
        titleBackButton = findViewById(R.id.title_back);
        collectButton = findViewById(R.id.btn_hx_shoucang);
        commentCountView = findViewById(R.id.tv_pinglun);
        shareButton = findViewById(R.id.iv_share);
        commentLayout = findViewById(R.id.iv_comment);
        sizeButton = findViewById(R.id.iv_size);
        // The text-size button is always hidden on this screen.
        sizeButton.setVisibility(View.GONE);
        commentButton = findViewById(R.id.btn_pinglun);

        titleBackLayout.setOnClickListener(this);
        titleBackButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // Collect and share stay invisible until renderDetail has an item to act on.
        collectButton.setVisibility(View.INVISIBLE);
        shareButton.setVisibility(View.INVISIBLE);
        commentLayout.setOnClickListener(this);
        commentButton.setOnClickListener(this);

        initWebView();

        // The retry action on the tip view simply runs loadDetail again.
        tipsHelper = new DefaultTipsHelper(this, contentLayout, new DefaultTipsHelper.RefreshListener() {
            @Override
            public void callRefresh() {
                loadDetail();
            }
        });

        loadDetail();
    }

    /**
     * Creates the X5WebView, registers the jsCallback bridge before any page is loaded so that the
     * template's handlers can find it, and then sets both clients.
     */
    private void initWebView() {
        webView = new X5WebView(this, null);
        webView.setbCanChangeSize(true);
        webContainer.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        registerJsBridge();
        webView.setWebViewClient(pageClient);
        webView.setWebChromeClient(chromeClient);

        // createInstance must come before getInstance; the cookie store is then synced once.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Checks the parameters, shows loading and asks detailModel for the item. getDetail returns an
     * XW_detail or null and also takes detailCallback, so a non-null return is rendered at once
     * and the callback can render again when it reports.
     */
    private void loadDetail() {
        if (TextUtils.isEmpty(newsId) || TextUtils.isEmpty(isNewsFlag)) {
            // With a missing id or isNews an error is shown and no request is made.
            tipsHelper.showError(true, "参数错误");
            return;
        }

        tipsHelper.showLoading(true);
        detail = detailModel.getDetail(newsId, isNewsFlag, detailCallback);
        if (detail != null) {
            renderDetail();
        }
    }

    /**
     * Receives the outcome of getDetail. onFailure passes true as the first argument only while
     * nothing has been rendered yet.
     */
    private BaseCallbackInterface detailCallback = new BaseCallbackInterface<XWDetailPackage>() {
        @Override
        public void onFailure(XWDetailPackage data) {
            tipsHelper.showError(detail == null, data.message, R.mipmap.bg_no_check);
        }

        @Override
        public void onSuccess(XWDetailPackage data) {
            // The new item replaces detail; a null payload shows the message as an error instead.
            detail = data.data;
            if (detail != null) {
                renderDetail();
                // Only this success path opens the pending comment dialog, so a direct return from
                // getDetail alone never opens it.
                openCommentIfPending();
            } else {
                tipsHelper.showError(true, data.message);
            }
        }

        @Override
        public void onFinish() {

        }
    };

    /**
     * Checks text from the comment dialog. It is trimmed first: "" gives comm_empty, a single
     * character such as " a " gives comm_short, and "ab" is posted with the item's id and isNews
     * while the please_wait dialog shows.
     */
    private ICommentCallback commentCallback = new ICommentCallback() {
        @Override
        public void addComment(String comment) {
            String c = comment.trim();
            if ("".equals(c) || (c == null)) {
                MyToast.show(XiangWenDetailActivity.this, getResources().getString(R.string.comm_empty));
            } else if (c.length() <= 1) {
                MyToast.show(XiangWenDetailActivity.this, getResources().getString(R.string.comm_short));
            } else if (detail != null) {
                showCustomDialog(R.string.please_wait);
                commentModel.postComment(String.valueOf(detail.getId()), String.valueOf(detail.getIsNews()), c, commentPostCallback);
            } else {
                MyToast.show(XiangWenDetailActivity.this, "无内容");
            }
        }

        @Override
        public void dismiss() {
            // Closing the dialog brings the bottom bar back.
            showBottomBar();
        }
    };

    /**
     * Posting result: failure only shows the message, success also closes and clears the dialog,
     * and onFinish dismisses the wait dialog in both cases.
     */
    private BaseCallbackInterface commentPostCallback = new BaseCallbackInterface<BaseBean>() {
        @Override
        public void onFailure(BaseBean data) {
            MyToast.show(mContext, data.message);
        }

        @Override
        public void onSuccess(BaseBean data) {
            hideCommentDialog();
            MyToast.show(mContext, data.message);
        }

        @Override
        public void onFinish() {
            dismissCustomDialog();
        }
    };

    /**
     * Shows collect and share, sets the comment count and joins the fragments in the order their
     * markup nests. The content gets images through replaceImages, the zan class comes from
     * getZanClass (which also resets zanned), and the reply and thread lists add nothing when
     * their JSON is empty.
     */
    private void renderDetail() {
        collectButton.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.VISIBLE);
        commentCountView.setText((detail.getCmts_num() + "评"));

        String html = "";
        html += htmlHead;
        html += detail.getTitle();
        html += htmlAfterTitle;
        html += detail.getAuthor();
        html += " ";
        html += detail.getFormat_time();
        html += htmlAfterTime;
        // The views div is added only when there is a views value.
        if (!TextUtils.isEmpty(detail.getViews())) {
            html += htmlViewsOpen;
            html += detail.getViews();
            html += htmlViewsClose;
        }
        html += htmlBrowseIcon;
        html += replaceImages(detail.getContent(), detail.imgs_json);
        html += htmlLabelStart;
        html += detail.getCategory();
        html += htmlShareStart;

        html += buildReplyHtml(detail.offical_json);
        html += htmlZanOpen;
        html += getZanClass();
        html += htmlZanClose;
        html += detail.getZan();
        html += htmlZanEnd;

        html += buildThreadHtml(detail.cmts_json);
        html += htmlFooter;

        webView.loadDataWithBaseURL("file:///android_asset", html, "text/html", "utf-8", null);

        // Collect state is re-read on every render, which also resets the initialCollected
        // snapshot.
        refreshCollectState();
    }

    @Override
    public void onClick(View view) {
        // Title back, collect, share, comment button and comment area are told apart by view id.
        int id = view.getId();
        if (id == R.id.title_back_layout || id == R.id.title_back) {
            // RESULT_OK with the "zanCount" extra is set only after a successful zan; otherwise no
            // result is set.
            if (zanUpdated) {
                Intent intent = new Intent();
                intent.putExtra("zanCount", zanCountResult);
                setResult(Activity.RESULT_OK, intent);
            }

            finish();
        } else if (id == R.id.btn_hx_shoucang) {
            if (detail != null) {
                if (collected) {
                    // The flag, icon and toast change only when the model reports that the change
                    // succeeded.
                    if (XWShoucangModel.removeCollect(this, detail.getId())) {
                        collected = false;
                        collectButton.setImageResource(R.mipmap.btn_shoucang_no);
                        MyToast.show(this, "取消收藏");
                    }
                } else {
                    if (XWShoucangModel.addCollect(this, detail)) {
                        collected = true;
                        collectButton.setImageResource(R.mipmap.btn_shoucang_ok);
                        MyToast.show(this, "收藏成功");
                    }
                }
            } else {
                MyToast.show(this, "无内容收藏");
            }
        } else if (id == R.id.iv_share) {
            if (detail != null) {
                // Shares a link built from the item's title, share description, URL and share
                // image.
                CustomShare.shareLink(this, detail.getTitle(), detail.getShare_desc(), detail.getUrl(), detail.getShare_img());
            } else {
                MyToast.show(this, "无数据分享");
            }
        } else if (id == R.id.btn_pinglun) {
            showCommentDialog();
        } else if (id == R.id.iv_comment) {
            openCommentPage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so that the share flows started by CustomShare get their
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key sets the same zan result as the title back button; super then
        // handles the key as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && zanUpdated) {
            Intent intent = new Intent();
            intent.putExtra("zanCount", zanCountResult);
            setResult(Activity.RESULT_OK, intent);
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Built on demand with the title of the first resId it gets; dismissCustomDialog sets it to
     * null, so the next show builds a new dialog with the new title.
     */
    public SweetAlertDialog loadingDialog = null;

    @Override
    public void showCustomDialog(int resId) {
        if (loadingDialog == null) {
            loadingDialog = new SweetAlertDialog(this, 5);
            loadingDialog.setTitleText(getString(resId));
            loadingDialog.setCancelable(true);
        }
        loadingDialog.show();
    }

    @Override
    public void dismissCustomDialog() {
        // Only a dialog that is showing is dismissed and dropped; one that was created but is not
        // showing is kept.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Zan request result. Success marks the item zanned, stores the original count plus one and
     * runs changeZan with that value in the page, for example "12" becomes changeZan(13), which
     * swaps the icon class and writes the count. detail's zan value is not updated here.
     */
    public BaseCallbackInterface zanCallback = new BaseCallbackInterface<XWZanPackage>() {
        @Override
        public void onFailure(XWZanPackage data) {
            dismissCustomDialog();
            MyToast.show(mContext, data.message);
        }

        @Override
        public void onSuccess(XWZanPackage data) {
            dismissCustomDialog();
            hideCommentDialog();
            zanned = true;
            zanUpdated = true;
            zanCountResult = (Integer.parseInt(detail.getZan()) + 1);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:" + "changeZan"
                            + "(" + (Integer.parseInt(detail.getZan()) + 1) + ")");
                }
            });
        }

        @Override
        public void onFinish() {

        }
    };

    private void registerJsBridge() {
        // js注册方法给web调用
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onClickZan() {
                // Sends a request only while the item is not zanned, and logs a Monitor event with
                // the item id and URL.
                if (!zanned) {
                    zanModel.addZan(String.valueOf(detail.getId()), String.valueOf(detail.getIsNews()), zanCallback);
                    Monitor.instance().onNewsPaperNetMonitorEvent(2, detail.getId() + "", detail.getUrl());
                }
            }

            @JavascriptInterface
            public void onClickToClass() {
                // Called from the thread list header and its items.
                openCommentPage();
            }

            @JavascriptInterface
            public void onClickImage(String url) {
                // Opens OnePhotoActivity with the tapped image URL in the "image" extra.
                Intent intent = new Intent(XiangWenDetailActivity.this, OnePhotoActivity.class);
                intent.putExtra("image", url);
                startActivity(intent);
            }
        }, "jsCallback");
    }

    /**
     * json is an array of objects with ref and url; each literal occurrence of ref in the content
     * is replaced by a full-width img that calls onClickImage. For example, content "a[x]b" with
     * ref "[x]" and url "u.jpg" gives "a" plus an img with src "u.jpg" plus "b". Empty input is
     * returned unchanged, and on a parse error the replacements already made are kept.
     */
    private String replaceImages(String content, String json) {
        if (TextUtils.isEmpty(json) || TextUtils.isEmpty(content)) {
            return content;
        }

        try {
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                String ref = obj.getString("ref");
                String url = obj.getString("url");

                content = content.replace(ref, String.format("<img onclick=\"jsCallback.onClickImage('%s');\" src=\"%s\" %s />", url, url, "width=\"100%\""));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return content;
    }

    /**
     * Besides picking the class, it sets zanned from XWZanModel.isZanned, so every render brings
     * the flag back in line with the stored state.
     */
    private String getZanClass() {
        if (XWZanModel.isZanned(detail.getId())) {
            zanned = true;
            return zanImageClass;
        } else {
            zanned = false;
            return zanImageNoClass;
        }
    }

    /**
     * Builds the reply list: each item's content gets its own "imgs" replaced, followed by name
     * and format_time. An empty array adds nothing, and a parse error drops the whole list because
     * the partial html is local to the block.
     */
    private String buildReplyHtml(String json) {
        if (TextUtils.isEmpty(json)) {
            return "";
        }

        JSONArray replies = null;
        try {
            replies = new JSONArray(json);
            if (replies.length() > 0) {
                String html = htmlReplyHeader;
                for (int i = 0; i < replies.length(); i++) {
                    JSONObject reply = replies.getJSONObject(i);
                    String content = replaceImages(reply.getString("content"), reply.getString("imgs"));
                    html += htmlReplyItemOpen;
                    html += content;
                    html += htmlReplyFromStart;
                    html += reply.getString("name");
                    html += htmlReplyDateStart;
                    html += reply.getString("format_time");
                    html += htmlReplyItemClose;
                }

                html += htmlDivClose;
                return html;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Thread items take author, format_time and content, each passed through TextUtils.htmlEncode,
     * so any markup in them shows as text. The header is written only for a non-empty array.
     */
    private String buildThreadHtml(String json) {
        if (TextUtils.isEmpty(json)) {
            return "";
        }

        // on a parse error the items built so far are still returned
        String html = "";
        JSONArray threads = null;
        try {
            threads = new JSONArray(json);
            if (threads.length() > 0) {
                html = htmlThreadHeader;
                for (int i = 0; i < threads.length(); i++) {
                    JSONObject thread = threads.getJSONObject(i);
                    html += htmlThreadItemOpen
                            + TextUtils.htmlEncode(thread.getString("author"))
                            + htmlThreadAuthorEnd
                            + TextUtils.htmlEncode(thread.getString("format_time"))
                            + htmlThreadContentStart
                            + TextUtils.htmlEncode(thread.getString("content"))
                            + htmlThreadItemClose;
                }

                html += htmlThreadEnd;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return html;
    }

    /**
     * Sets FLAG_FULLSCREEN on the window.
     */
    private void setFullscreenFlag() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Removes FLAG_FULLSCREEN through the window attributes and then clears FLAG_LAYOUT_NO_LIMITS.
     */
    private void clearWindowFlags() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Reads the stored collect state for the item and sets the icon, collected and the
     * initialCollected snapshot from it.
     */
    private void refreshCollectState() {
        if (XWShoucangModel.isCollected(this, detail.getId())) {
            collected = true;
            collectButton.setImageResource(R.mipmap.btn_shoucang_ok);
        } else {
            collected = false;
            collectButton.setImageResource(R.mipmap.btn_shoucang_no);
        }

        initialCollected = collected;
    }

    @Override
    public void finish() {
        // The event is posted only when the state at exit differs from the last snapshot.
        if (initialCollected != collected) {
            postCollectEvent();
        }

        super.finish();
        // Must come after super.finish() so that this exit animation takes effect.
        overridePendingTransition(R.anim.no_anim, R.anim.scale_translate_out);
    }

    private void postCollectEvent() {
        // The event carries no data, so listeners learn only that some collect state changed.
        CollectEvent event = new CollectEvent();
        RxBus.getDefault().post(event);
    }

    private void openCommentIfPending() {
        if (openCommentPending) {
            // Cleared before showing, so later successful loads do not reopen the dialog.
            openCommentPending = false;
            showCommentDialog();
        }
    }

    /**
     * Shows the single reused dialog through the platform fragment manager, and slides the bottom
     * bar out only if it is currently shown.
     */
    private void showCommentDialog() {
        if (commentDialog == null) {
            commentDialog = CommentDialog.newInstance(commentCallback);
        }
        commentDialog.show(getFragmentManager(), "commentDialog");
        if (bottomLayout != null && bottomLayout.isShown()) {
            Animation outAnimation = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
            bottomLayout.startAnimation(outAnimation);
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing if the dialog was never created; otherwise it dismisses the dialog and empties
     * its input.
     */
    private void hideCommentDialog() {
        if (commentDialog != null) {
            commentDialog.dismiss();
            commentDialog.clearContent();
        }
    }

    private void showBottomBar() {
        // Slides the bar back in only if it is hidden, so repeated calls do not restart the
        // animation.
        if (bottomLayout != null && !bottomLayout.isShown()) {
            Animation showAnimation = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
            bottomLayout.startAnimation(showAnimation);
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens /comment/act with isXW set to true and the item's title, URL, id and isNews; without
     * an item it does nothing.
     */
    private void openCommentPage() {
        if (detail != null) {
            ARouter.getInstance().build("/comment/act")
                    .withBoolean("isXW", true)
                    .withString("title", detail.getTitle())
                    .withString("url", detail.getUrl())
                    .withString("did", String.valueOf(detail.getId()))
                    .withString("isNews", String.valueOf(detail.getIsNews()))
                    .navigation();
        }
    }

    /**
     * Holds the activity only through a WeakReference, so a queued message does not keep a
     * finished activity alive.
     */
    private static class AddZanHandler extends Handler {
        WeakReference<XiangWenDetailActivity> activityRef;

        AddZanHandler(XiangWenDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after the activity has been collected are ignored.
            if (activityRef.get() != null) {
                activityRef.get().dismissCustomDialog();
                // arg1 equal to 1 is treated as success, with the same steps as
                // zanCallback.onSuccess; any other value shows msg.obj as a toast.
                if (msg.arg1 != 1) {
                    MyToast.show(activityRef.get(), msg.obj.toString());
                } else {
                    activityRef.get().hideCommentDialog();
                    activityRef.get().zanned = true;
                    activityRef.get().zanUpdated = true;
                    activityRef.get().zanCountResult = (Integer.parseInt(activityRef.get().detail.getZan()) + 1);
                    activityRef.get().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activityRef.get().webView.loadUrl("javascript:" + "changeZan"
                                    + "(" + (Integer.parseInt(activityRef.get().detail.getZan()) + 1) + ")");
                        }
                    });
                }
            }
        }
    }
}

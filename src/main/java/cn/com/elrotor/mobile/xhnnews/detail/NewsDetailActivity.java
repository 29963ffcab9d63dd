/*
 * Shows one news article natively. onCreate reads the news id, zt and classid from the intent and
 * asks NewsDetailModel for the detail. On success it stores the detail and loads the HTML that
 * buildHtml assembles from NewsDetailHtml fragments into an X5WebView. Page scripts call back
 * through the JsCallback object, which opens the comment page, a reply thread, a related article
 * or the audio player. detail stays null until the request succeeds, so commentPage falls back to
 * intent extras, while onClickAudio, onClickAddReplyComment and onClickXiangguan read detail
 * directly.
 */
package cn.com.elrotor.mobile.xhnnews.detail;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.autoservice.audiofloat.AudioFloatBean;
import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioPlayerService;
import cn.com.elrotor.mobile.base.customview.BaseRouter;
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.db.tables.Comment;
import cn.com.elrotor.mobile.common.db.tables.News_detail;
import cn.com.elrotor.mobile.common.db.tables.Related_news;
import cn.com.elrotor.mobile.common.router.IntentUtil;
import cn.com.elrotor.mobile.common.x5webview.X5WebView;
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailPackage;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 原生新闻详情：从后台取新闻详情，用NewsDetailHtml拼成页面显示
 */
@Route(path = "/xhnnews/detail")
public class NewsDetailActivity extends BaseSlideBackActivity {
    X5WebView webView;
    private News_detail detail;
    private String newsId;
    private int zt;
    private final NewsDetailModel model = new NewsDetailModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        newsId = getIntent().getStringExtra("newsID");
        zt = getIntent().getIntExtra("zt", 0);
        webView = new X5WebView(this, null);
        setContentView(webView);
        // Registered before the request starts, so the name jsCallback is already bound when the
        // page built on success is loaded.
        webView.addJavascriptInterface(new JsCallback(), "jsCallback");
        model.getDetail(newsId, getIntent().getStringExtra("classid"), new BaseCallbackInterface<NewsDetailPackage>() {
            @Override
            public void onSuccess(NewsDetailPackage data) {
                detail = data.data;
                // Relative paths in the generated HTML resolve against the app's assets through
                // this base URL, while the page itself is passed in as a string.
                webView.loadDataWithBaseURL("file:///android_asset", buildHtml(detail), "text/html", "utf-8", null);
            }

            @Override
            public void onFailure(NewsDetailPackage data) {
                // On failure only the server message is shown: the web view stays empty and detail
                // stays null.
                MyToast.show(mContext, data.message);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The model is released before the superclass teardown runs.
        model.destroy();
        super.onDestroy();
    }

    /**
     * Appends fixed NewsDetailHtml fragments and detail fields in a fixed order: head and title,
     * source and time, body, hot comments, the more-comments block, related news if any, then the
     * tail. Title, ComeFrom, PublishTime, Content and the related news pic and title go in as they
     * are, and only comment fields pass through escape.
     */
    private static String buildHtml(News_detail detail) {
        StringBuilder html = new StringBuilder(NewsDetailHtml.pageHeadHtml).append(detail.Title).append(NewsDetailHtml.titleClose)
                .append(NewsDetailHtml.infoContainerOpen).append(NewsDetailHtml.audioIconHtml).append(NewsDetailHtml.sourceOpen).append(detail.ComeFrom)
                .append(NewsDetailHtml.spanEnd).append(NewsDetailHtml.timeOpen).append(detail.PublishTime)
                .append(NewsDetailHtml.containerEnd).append(NewsDetailHtml.containerEnd2)
                .append(NewsDetailHtml.articleBodyOpen).append(detail.Content).append(NewsDetailHtml.articleBodyClose);
        html.append(NewsDetailHtml.commentSectionHeader).append(NewsDetailHtml.hotCommentTitle);
        // An empty comment list still gets the section header and the no-comment placeholder, and
        // the loop below adds nothing.
        if (detail.comment.isEmpty()) {
            html.append(NewsDetailHtml.noCommentHtml);
        }
        // One formatter serves all comments. AddTime is taken as seconds, so AddTime 60 becomes
        // 60000 ms, and the time is printed as month-day hour:minute in the device's default time
        // zone.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        for (Comment comment : detail.comment) {
            // The <!--replyid--> placeholder in the content prefix and the footer is replaced with
            // this comment's ID, so the generated markup carries that ID.
            html.append(NewsDetailHtml.commentItemOpen).append(escape(comment.avatar)).append(NewsDetailHtml.commentAvatarEnd)
                    .append(escape(comment.UserName)).append(NewsDetailHtml.commentContentPrefix.replace("<!--replyid-->", comment.ID))
                    .append(escape(comment.Content)).append(NewsDetailHtml.commentTimePrefix).append(format.format(new Date(comment.AddTime * 1000)))
                    .append(NewsDetailHtml.commentFooterHtml.replace("<!--replyid-->", comment.ID)).append(comment.upvote)
                    .append(NewsDetailHtml.commentFooterClose);
            if (!comment.reply.isEmpty()) {
                html.append(NewsDetailHtml.replyListOpen);
                for (Comment reply : comment.reply) {
                    html.append(NewsDetailHtml.replyItemOpen).append(escape(reply.UserName)).append(NewsDetailHtml.replyUserNameClose)
                            .append("：").append(escape(reply.Content)).append(NewsDetailHtml.replyItemClose);
                }
                // The more link is added only when the server reports more replies than it sent.
                // For example, reply_num 5 with 3 replies shown appends a link labelled 5 that
                // carries the comment ID.
                if (comment.reply_num > comment.reply.size()) {
                    html.append(NewsDetailHtml.replyMoreLinkOpen.replace("<!--replyid-->", comment.ID)).append(comment.reply_num)
                            .append(NewsDetailHtml.replyMoreLinkSuffix);
                }
                html.append(NewsDetailHtml.divClose);
            }
            html.append(NewsDetailHtml.commentItemClose);
        }
        html.append(NewsDetailHtml.moreCommentsHtml).append(NewsDetailHtml.commentListClose);
        if (!detail.xiangguan.isEmpty()) {
            html.append(NewsDetailHtml.recommendHeader);
            // The loop index, not an id, is formatted into each item. onClickXiangguan takes an
            // index into the same xiangguan list, so the list order has to stay the same after
            // rendering.
            for (int i = 0; i < detail.xiangguan.size(); i++) {
                Related_news news = detail.xiangguan.get(i);
                html.append(String.format(NewsDetailHtml.recommendItemOpen, i)).append(news.pic)
                        .append(NewsDetailHtml.recommendItemImageSuffix).append(news.title)
                        .append(NewsDetailHtml.paragraphClose).append(NewsDetailHtml.recommendItemClose);
            }
            html.append(NewsDetailHtml.divEnd);
        }
        return html.append(NewsDetailHtml.pageTailHtml).toString();
    }

    /**
     * Null stays null, and StringBuilder.append then writes it as the text null. Any other string
     * has its HTML special characters encoded.
     */
    private static String escape(String s) {
        return s == null ? null : TextUtils.htmlEncode(s);
    }

    /**
     * Builds the route to the comment page. Before the detail arrives, title and url come from the
     * intent extras title and Url.
     */
    private Postcard commentPage() {
        return ARouter.getInstance().build("/comment/act")
                .withString("news_id", newsId)
                .withString("title", detail == null ? getIntent().getStringExtra("title") : detail.Title)
                .withString("url", detail == null ? getIntent().getStringExtra("Url") : detail.Url)
                .withInt("zt", zt);
    }

    /**
     * JavascriptInterface methods are called off the main thread, which is why onClickAudio posts
     * its work with runOnUiThread.
     */
    private class JsCallback {
        /**
         * 点喇叭朗读正文：语音播放器合成朗读，显示浮动播放器（同JSObject.playAudio）
         */
        @JavascriptInterface
        public void onClickAudio() {
            // The spoken text is the article HTML reduced to plain text by Html.fromHtml.
            runOnUiThread(() -> RouteServiceManager.provide(IAudioPlayerService.class, "/audio/audioplayerservice")
                    .startAudio(mContext, new AudioFloatBean(1, newsId, getIntent().getStringExtra("pic"), detail.Title,
                            Html.fromHtml(detail.Content).toString())));
        }

        @JavascriptInterface
        public void onClickToComment() {
            commentPage().navigation();
        }

        @JavascriptInterface
        public void onClickAddComment() {
            commentPage().withBoolean("beginComment", true).navigation();
        }

        @JavascriptInterface
        public void onClickAddReplyComment(String replyId) {
            // Scans only top-level comments. A matching ID opens the comment page in reply mode
            // with that commenter's name. Duplicate IDs open it once per match, and an unknown ID
            // does nothing.
            for (Comment comment : detail.comment) {
                if (comment.ID.equals(replyId)) {
                    commentPage().withBoolean("beginComment", true).withString("reply_id", replyId)
                            .withString("reply_username", comment.UserName).navigation();
                }
            }
        }

        @JavascriptInterface
        public void toCommentReply(String replyId) {
            // Opens the reply thread using only the ids and zt, so it does not depend on detail
            // having loaded.
            ARouter.getInstance().build("/comment/reply")
                    .withString("reply_id", replyId)
                    .withString("news_id", newsId)
                    .withInt("zt", zt)
                    .navigation();
        }

        @JavascriptInterface
        public void onClickXiangguan(int index) {
            Related_news news = detail.xiangguan.get(index);
            // The related item's fields are copied into a BaseRouter, and IntentUtil.jump chooses
            // the target page from them.
            BaseRouter router = new BaseRouter();
            router.newsId = news.newsID;
            router.classId = news.ClassID;
            router.isAtlas = news.IsAtlas;
            router.title = news.title;
            router.url = news.Url;
            router.smallPicUrl = news.pic;
            IntentUtil.jump(mContext, router);
        }
    }
}

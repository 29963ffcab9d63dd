package cn.com.elrotor.mobile.xhnnews.detail;

import android.content.Context;

import cn.com.elrotor.mobile.xhnnews.R;

public class NewsDetailHtml {
    /**
     * One comment entry is built in this order: this string, avatar URL, commentAvatarEnd, user
     * name, commentContentPrefix, comment text, commentTimePrefix, time, commentFooterHtml, like
     * count, commentFooterClose, any reply list, then commentItemClose. Each piece closes the
     * quote or tag the one before it left open.
     */
    public static String commentItemOpen = "<dl class='clearfix commentBox'><dt class='userHead'><span><img src='";
    public static String commentAvatarEnd = "' /></span></dt><dd class='commentDetail'><p class='info'><span class='username'>";
    /**
     * The <!--replyid--> marker sits where the onclick argument goes, so it must be replaced with
     * the comment's id for the reply call to receive it.
     */
    public static String commentContentPrefix ="</span></p><p onclick=\"jsCallback.onClickAddReplyComment(<!--replyid-->)\" class='content2'>";
    public static String commentTimePrefix ="</p><p class='info2'><span class='time'>";
    /**
     * Adds the reply button (same id marker) and a like icon, then leaves the count span open for
     * the number.
     */
    public static String commentFooterHtml ="</span><span class=\"commentPrise_box\"><span onclick=\"jsCallback.onClickAddReplyComment(<!--replyid-->)\" class=\"reply\">回复</span>\n" +
            "<img src=\"file:///android_asset/not2.png\" /><span class=\"commentPrise_num\" style=\"margin-left:5px\">";
    public static String commentFooterClose ="</span></span></p>";

    /**
     * Reply list order: this string, then for each reply replyItemOpen, name, replyUserNameClose,
     * reply text, replyItemClose, then an optional "see all" link, then divClose.
     */
    public static String replyListOpen = "<div class=\"reply_display\">";
    public static String replyItemOpen = "<div class=\"reply_item\">\n" +
            "\t\t\t\t\t\t\t\t<p><span class=\"user_name\">";
    public static String replyUserNameClose = "</span>";
    public static String replyItemClose = "</p>\n" +
            "\t\t\t\t\t\t\t</div>";
    /**
     * The total goes between this and replyMoreLinkSuffix, giving for example "查看全部5条回复  >". The
     * <!--replyid--> marker again becomes the toCommentReply argument.
     */
    public static String replyMoreLinkOpen = "<a onclick=\"jsCallback.toCommentReply(<!--replyid-->)\" class=\"more_link\">查看全部";
    public static String replyMoreLinkSuffix = "条回复  ></a>";
    public static String divClose = "</div>";
    public static String commentItemClose ="</dd></dl>";
    /**
     * Link under the comment list that calls jsCallback.onClickToComment.
     */
    public static String moreCommentsHtml = "<p class='more' onclick='jsCallback.onClickToComment()'><span>点击查看更多评论</span></p>";
    /**
     * Closes the div opened by commentSectionHeader and adds a divider line.
     */
    public static String commentListClose = "</div><div class=\"line\"></div>";

    //recommend
    public static String recommendHeader = "<!--recommend-->\n" +
            "\t\t\t<div class=\"recommend clearfix\">\n" +
            "\t\t\t\t<h3><span class=\"circle\">•</span>相关推荐<span class=\"circle2\">•</span></h3>";
    /**
     * Must go through String.format with one integer, which fills %d in onClickXiangguan. Example:
     * 42 gives javascript:jsCallback.onClickXiangguan(42). It is the only format slot among these
     * pieces, and the order is: image URL, recommendItemImageSuffix, title, paragraphClose,
     * optional ad label, recommendItemClose.
     */
    public static String recommendItemOpen = "<dl class=\"clearfix\">\n" +
            "\t\t\t\t\t<a href=\"javascript:jsCallback.onClickXiangguan(%d)\" class=\"clearfix\">\n" +
            "\t\t\t\t\t<dt>\n" +
            "\t\t\t\t\t\t<img src=\"";
    /**
     * Closes the image tag left open by recommendItemOpen and opens the title paragraph.
     */
    public static String recommendItemImageSuffix = "\" />\n" +
            "\t\t\t\t\t</dt>\n" +
            "\t\t\t\t\t<dd>\n" +
            "\t\t\t\t\t\t<p>";
    public static String paragraphClose = "</p>\n";
    /**
     * Optional ad label; the text goes here and spanClose ends it.
     */
    public static String adLabelOpen = "<span class=\"ad\">";
    public static String spanClose = "</span>";
    /**
     * Closes the dd, the link and the dl opened in recommendItemOpen.
     */
    public static String recommendItemClose = "\t\t\t\t\t</dd>\n" +
            "\t\t\t\t\t\t\t\t</a>" +
            "\t\t\t\t</dl>";
    public static String divEnd = "</div>";

    //page tail
    public static String pageTailHtml = "</div>\n" +
            "\t\t</div>" +
            "<script type=\"text/javascript\" src=\"file:///android_asset/TouchSlide.1.1.js\"></script>\n" +
            "<script type=\"text/javascript\" src=\"file:///android_asset/newsdetail.js\"></script>\n" +
            "<!--newDetailPlusJs-->" +
            "</body>\n" +
            "</html>";

    /**
     * Ends with an open h1, so the title text follows and titleClose ends it. Opens the wrap,
     * scroller and content section; pageTailHtml, declared above, closes the two outer divs and
     * loads the slide and page scripts. The <!--newsDetailCss--> marker is where stylesheet markup
     * is put.
     */
    public static String pageHeadHtml = "<!DOCTYPE html>\n" +
            "<html>\n" +
            "\t<head>\n" +
            "\t\t<title>新湖南-新闻</title>\n" +
            "\t\t<meta content=\"width=device-width, initial-scale_in=1.0, minimum-scale_in=1.0, maximum-scale_in=1.0,user-scalable=no\" name=\"viewport\" id=\"viewport\">\n" +
            "\t\t<meta charset=\"utf-8\" />\n" +
            "\t\t<meta name=\"apple-mobile-web-app-capable\" content=\"yes\" />\n" +
            "\t\t<meta name='apple-touch-fullscreen' content='yes'>\n" +
            "\t\t<!--<meta name=\"full-screen\" content=\"yes\">-->\n" +
            "\t\t<meta content=\"fullscreen=yes,preventMove=no\" name=\"ML-Config\">\n" +
            "\t\t<meta name=\"apple-mobile-web-app-status-bar-style\" content=\"black\" />\n" +
            "\t\t<meta name=\"format-detection\" content=\"telephone=no,email=no,address=no\" />\n" +
            "\t\t<script type=\"text/javascript\" src=\"file:///android_asset/viewport.js\"></script>\n" +
            "\t\t<link href=\"file:///android_asset/jquery-ui.min.css\" type=\"text/css\" rel=\"stylesheet\">\n" +
            "\t\t<script type=\"text/javascript\" src=\"file:///android_asset/jquery-1.12.3.min.js\"></script>\n" +
            "<!--newsDetailCss-->\n" +
            "\t</head>\n" +
            "\t<body>\n" +
            "\t\t<div class=\"wrap\" id=\"wrapper\">\n" +
            "\t\t\t<div id=\"scroller\">" +
            "\t\t\t<section class=\"content\">\n" +
            "\t\t\t\t<h1 class=\"title\">";
    public static String titleClose = "</h1>\n";

    /**
     * Opens the info bar; the audio icon, source, time and read count pieces go inside it.
     */
    public static String infoContainerOpen = "\t\t\t\t<div class=\"scriptionBox clearfix\">\n" +
            "\t\t\t\t\t<div class=\"news-info-container\">\n";
    /**
     * Optional speaker icon whose tap calls jsCallback.onClickAudio.
     */
    public static String audioIconHtml = "<div class=\"news-info-container-left\"><img src=\"file:///android_asset/laba.png\" class=\"audio-btn-icon\" onclick=\"jsCallback.onClickAudio()\" /></div>";
    /**
     * Leaves the source span open for the source name, closed with spanEnd.
     */
    public static String sourceOpen = "<div class=\"news-info-container-center\">\n" +
            "            <div class=\"news-info-container-center-source-container\"><span class=\"news-info-container-center-source\">";
    public static String spanEnd = "</span>";
    /**
     * Optional badge image placed after the source.
     */
    public static String toutiaoIconHtml = "<img src=\"file:///android_asset/toutiao_included.png\" style=\"width: 4.5rem; height: 1rem;\">";
    /**
     * Closes the source container and opens the time div, which takes the time text.
     */
    public static String timeOpen = "</div><div class='news-info-container-center-time'>";
    /**
     * The read count goes between this and iTagClose.
     */
    public static String readCountHtml = "<span class=\"line\"></span>  阅读 <i>";
    public static String iTagClose = "</i>";
    /**
     * Closes the time div and the info container; containerEnd2 holds the same text.
     */
    public static String containerEnd = "</div></div>";

    /**
     * Channel name goes here; tapping it calls jsCallback.onClickColumn.
     */
    public static String channelOpen = "\t\t\t\t\t<span class=\"news-info-container-channel\" onclick=\"jsCallback.onClickColumn()\">";
    public static String channelClose = "</span>";
    public static String containerEnd2 ="</div></div>";
    /**
     * Wraps the article HTML; word-break:break-all lets long unbroken text wrap. articleBodyClose
     * also closes the content section.
     */
    public static String articleBodyOpen ="<div class=\"main font_control\" style=\"word-break:break-all\">";
    public static String articleBodyClose ="</div></section>\n";

    //slide
    public static String focusHeaderHtml = "<!--广告轮播图-->\n" +
            "\t\t\t<div id=\"focus\" class=\"focus\">\n" +
            "\t\t\t\t<div class=\"ad_focus\">广告</div>\n" +
            "\t\t\t\t<div class=\"hd\">\n" +
            "\t\t\t\t\t<ul></ul>\n" +
            "\t\t\t\t</div>\n" +
            "\t\t\t\t<div class=\"bd clearfix\">\n" +
            "\t\t\t\t\t<ul>";
    /**
     * Each slide is this string, link URL, slideImageSrcPrefix, image URL, slideItemClose;
     * slideListClose then ends the list opened by focusHeaderHtml.
     */
    public static String slideItemOpen = "<li>\n" +
            "\t\t\t\t\t\t\t<a href=\"";
    public static String slideImageSrcPrefix = "\"><img src=\"";
    public static String slideItemClose = "\"  data-preview-src=\"\"  /></a>";
    public static String slideListClose = "</ul>\n" +
            "\t\t\t\t</div>\n" +
            "\t\t\t</div>\n" +
            "\t\t\t<!--轮播图结束-->";

    //share, all platforms
    public static String shareHtml = "<!--share-->\n" +
            "\t\t\t\t<!--2.8分享修改-->\n" +
            "\t\t\t\t<div class=\"share\">\n" +
            "\t\t\t\t\t<p class=\"shareW\">分享至</p>\n" +
            "\t\t\t\t\t<div class=\"iconBox\">\n" +
            "\t\t\t\t\t\t<ul class=\"sanf\">\n" +
            "\t\t\t\t\t\t\t<li>\n" +
            "\t\t\t\t\t\t\t\t<span>\n" +
            "\t\t\t\t\t\t\t\t\t<img onclick=\"jsCallback.onClickShare(1)\" src=\"file:///android_asset/logo_wechat.png\" />\n" +
            "\t\t\t\t\t\t\t\t</span>\n" +
            "\t\t\t\t\t\t\t\t<p>微信</p>\n" +
            "\t\t\t\t\t\t\t</li>\n" +
            "\t\t\t\t\t\t\t<li>\n" +
            "\t\t\t\t\t\t\t\t<span>\n" +
            "\t\t\t\t\t\t\t\t\t<img onclick=\"jsCallback.onClickShare(2)\" src=\"file:///android_asset/logo_friends.png\" />\n" +
            "\t\t\t\t\t\t\t\t</span>\n" +
            "\t\t\t\t\t\t\t\t<p>朋友圈</p>\n" +
            "\t\t\t\t\t\t\t</li>\n" +
            "\t\t\t\t\t\t\t<li>\n" +
            "\t\t\t\t\t\t\t\t<span>\n" +
            "\t\t\t\t\t\t\t\t\t<img onclick=\"jsCallback.onClickShare(3)\" src=\"file:///android_asset/logo_qq.png\" />\n" +
            "\t\t\t\t\t\t\t\t</span>\n" +
            "\t\t\t\t\t\t\t\t<p>QQ</p>\n" +
            "\t\t\t\t\t\t\t</li>\n" +
            "\t\t\t\t\t\t\t<li>\n" +
            "\t\t\t\t\t\t\t\t<span>\n" +
            "\t\t\t\t\t\t\t\t\t<img onclick=\"jsCallback.onClickShare(0)\" src=\"file:///android_asset/logo_sinaweibo.png\" />\n" +
            "\t\t\t\t\t\t\t\t</span>\n" +
            "\t\t\t\t\t\t\t\t<p>微博</p>\n" +
            "\t\t\t\t\t\t\t</li>\n" +
            "\t\t\t\t\t\t</ul>\n";

    /**
     * Builds the share bar from boolean resources. isShowWeiXin adds the WeChat item
     * (onClickShare(1)). isShowQQ adds both the moments item (2) and the QQ item (3). isShowSina
     * adds the Weibo item (0). Example: WeChat and Sina true, QQ false gives two items, with codes
     * 1 and 0. The output stops after the ul, and shareClose closes the rest.
     */
    public static String buildShareHtml(Context context){
        return
                "<!--share-->\n" +
                        "\t\t\t\t<!--2.8分享修改-->\n" +
                        "\t\t\t\t<div class=\"share\">\n" +
                        "\t\t\t\t\t<p class=\"shareW\">分享至</p>\n" +
                        "\t\t\t\t\t<div class=\"iconBox\">\n" +
                        "\t\t\t\t\t\t<ul class=\"sanf\">\n" +
                        (context.getResources().getBoolean(R.bool.isShowWeiXin) ?
                                "\t\t\t\t\t\t\t<li>\n" +
                                        "\t\t\t\t\t\t\t\t<span>\n" +
                                        "\t\t\t\t\t\t\t\t\t<img onclick=\"jsCallback.onClickShare(1)\" src=\"file:///android_asset/logo_wechat.png\" />\n" +
                                        "\t\t\t\t\t\t\t\t</span>\n" +
                                        "\t\t\t\t\t\t\t\t<p>微信</p>\n" +
                                        "\t\t\t\t\t\t\t</li>\n" : "") +
                        (context.getResources().getBoolean(R.bool.isShowQQ) ?
                                "\t\t\t\t\t\t\t<li>\n" +
                                        "\t\t\t\t\t\t\t\t<span>\n" +
                                        "\t\t\t\t\t\t\t\t\t<img onclick=\"jsCallback.onClickShare(2)\" src=\"file:///android_asset/logo_friends.png\" />\n" +
                                        "\t\t\t\t\t\t\t\t</span>\n" +
                                        "\t\t\t\t\t\t\t\t<p>朋友圈</p>\n" +
                                        "\t\t\t\t\t\t\t</li>\n" +
                                        "\t\t\t\t\t\t\t<li>\n" +
                                        "\t\t\t\t\t\t\t\t<span>\n" +
                                        "\t\t\t\t\t\t\t\t\t<img onclick=\"jsCallback.onClickShare(3)\" src=\"file:///android_asset/logo_qq.png\" />\n" +
                                        "\t\t\t\t\t\t\t\t</span>\n" +
                                        "\t\t\t\t\t\t\t\t<p>QQ</p>\n" +
                                        "\t\t\t\t\t\t\t</li>\n" : ""
                        ) +
                        (context.getResources().getBoolean(R.bool.isShowSina) ?
                                "\t\t\t\t\t\t\t<li>\n" +
                                        "\t\t\t\t\t\t\t\t<span>\n" +
                                        "\t\t\t\t\t\t\t\t\t<img onclick=\"jsCallback.onClickShare(0)\" src=\"file:///android_asset/logo_sinaweibo.png\" />\n" +
                                        "\t\t\t\t\t\t\t\t</span>\n" +
                                        "\t\t\t\t\t\t\t\t<p>微博</p>\n" +
                                        "\t\t\t\t\t\t\t</li>\n" : ""
                        ) +
                        "\t\t\t\t\t\t</ul>\n";
    }
    /**
     * Closes the iconBox and share divs left open by shareHtml or buildShareHtml.
     */
    public static String shareClose = "\t\t\t\t\t</div>\t\n" +
            "\t\t\t\t</div>";

    /**
     * Opens the comment section; commentListClose closes it.
     */
    public static String commentSectionHeader = "<!-- 评论   1月12增加start-->\n" +
            "\t\t\t<div class=\"comment\">\n";

    /**
     * Heading placed above the hot comments.
     */
    public static String hotCommentTitle = "<h3><span class='circle'>•</span>热门评论<span class='circle2'>•</span></h3>";

    /**
     * Shown in place of the list when there are no comments; tapping the picture calls
     * jsCallback.onClickAddComment.
     */
    public static String noCommentHtml = "<div class='no_comment'><img onclick='jsCallback.onClickAddComment()' src='file:///android_asset/no_comment.png' /></div>";

}

/*
 * Serializable comment data carrying its replies and image urls; getRouter copies the fields
 * needed to open the news item that was commented on. String fields and lists start out as empty
 * values, not null.
 */
package cn.com.elrotor.mobile.common.db.tables;

import cn.com.elrotor.mobile.base.customview.BaseRouter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */
public class Comment implements Serializable {

    private static final long serialVersionUID = 1L;

    public String ID = "";
    public String NewsID = "";
    public String Title = "";//所评论的新闻标题
    public String Url = "";
    public String UserID = "";
    public String UserName = "";
    public String avatar = "";
    public String Content = "";
    public long AddTime;
    public String address = "";
    /**
     * Per the inline note, 1 marks a featured comment.
     */
    public int digest;//1 精选
    public int upvote;
    public int type;//zt
    public int reply_num;
    public List<String> imgs = new ArrayList<>();
    public List<Comment> reply = new ArrayList<>();

    public BaseRouter getRouter() {
        BaseRouter router = new BaseRouter();
        router.newsId = this.NewsID;
        router.title = this.Title;
        router.url = this.Url;
        // type holds the zt value and is copied into router.zt.
        router.zt = this.type;
        return router;
    }
}

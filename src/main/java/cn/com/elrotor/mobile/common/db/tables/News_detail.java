/*
 * Serializable news detail holding metadata, the HTML body, hot comments and related items; the
 * two lists start out empty, not null.
 */
package cn.com.elrotor.mobile.common.db.tables;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新闻详情
 */
public class News_detail implements Serializable {

    private static final long serialVersionUID = 1L;

    public String ID = "";
    public String ClassID = "";
    public String Title = "";
    public String ComeFrom = "";//来源
    public String PublishTime = "";
    public String Url = "";
    public String Content = "";//正文HTML
    public List<Comment> comment = new ArrayList<>();//热门评论
    public List<Related_news> xiangguan = new ArrayList<>();//相关推荐
}

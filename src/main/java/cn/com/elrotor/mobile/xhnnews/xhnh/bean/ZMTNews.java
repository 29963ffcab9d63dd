/*
 * One type serves both as an account, which has an article list, and as an article, which has url
 * and addtime; fields a role doesn't use stay null or 0.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh.bean;

import java.util.List;

/**
 * 新湖南号阅读圈：号（ID、名称、简介、头像）和它的最新文章（article，每篇有ID、标题、链接、发布时间）
 */
public class ZMTNews {
    public String ID;
    public String title;
    public String editor;
    public String picurl;
    public String url;
    public long addtime;
    public List<ZMTNews> article;
}

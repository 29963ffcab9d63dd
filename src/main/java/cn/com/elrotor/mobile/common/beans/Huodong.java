/*
 * Holds one activity item's text, icon and popup image URLs, and the target identifiers. It can
 * turn those targets into a BaseRouter and compares items by value.
 */
package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.mobile.base.customview.BaseRouter;

/**
 * 活动专题bean
 */
public class Huodong {

    /**
     * The strings start empty rather than null, so two freshly built items compare equal.
     */
    public String name="";
    public String content="";
    public int isAtlas;
    public String newsId="";
    public String classId="";
    public String url="";
    // 热点图标
    public String iconUrl="";
    // 热点蒙层大图
    public String popupUrl="";

    /**
     * Copies only isAtlas, newsId, classId and url. The name, content, iconUrl and popupUrl fields
     * do not reach the router.
     */
    public BaseRouter toRouter(){
        BaseRouter router = new BaseRouter();
        router.isAtlas = isAtlas;
        router.newsId = newsId;
        router.classId = classId;
        router.url = url;
        return router;
    }

    /**
     * Compares name, content, isAtlas, newsId, classId and url, and treats two nulls as equal.
     * Items that differ only in iconUrl or popupUrl count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Huodong huodong = (Huodong) o;
        if (name != null ? !name.equals(huodong.name) : huodong.name != null) return false;
        if (content != null ? !content.equals(huodong.content) : huodong.content != null)
            return false;
        if (isAtlas != huodong.isAtlas) return false;
        if (newsId != null ? !newsId.equals(huodong.newsId) : huodong.newsId != null) return false;
        if (classId != null ? !classId.equals(huodong.classId) : huodong.classId != null)
            return false;
        return url != null ? url.equals(huodong.url) : huodong.url == null;
    }

}

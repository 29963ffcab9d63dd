/*
 * Extends the complaint list reply with the home page Summary type and a topic list. When a page
 * leaves these keys out, Gson leaves both fields null.
 */
package cn.com.elrotor.mobile.xiangwen.api.beans;

import java.util.List;

/**
 * 精选：第一页带统计和话题，之后只有投诉
 */
public class XiangWenJingXuanBean extends XiangWenComplainBean {
    public XiangWenHomeBean.Summary summary;
    public List<Huati> huati;

    public static class Huati {
        public String id;
        public String title;
        public String image;
        public String url;
    }
}

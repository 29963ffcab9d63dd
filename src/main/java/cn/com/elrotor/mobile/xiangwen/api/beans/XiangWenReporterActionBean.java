/*
 * Gson model of the reporter action list, parsed by field name. Each entry carries a title, link,
 * summary, time, source and three image fields.
 */
package cn.com.elrotor.mobile.xiangwen.api.beans;

import cn.com.elrotor.composebase.beans.BaseBean;

import java.util.List;

/**
 * 记者行动列表
 */
public class XiangWenReporterActionBean extends BaseBean {
    public List<ReporterAction> data;

    public static class ReporterAction {
        public String id;
        public int type;
        public String title;
        public String url;
        public String summary;
        public String time;
        public String source;
        public String avatar;
        public String cover;
        public String image;
    }
}

/*
 * Response for the entrance request: data holds a list of entries, each with an image URL and a
 * link, both starting as empty strings.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import java.util.ArrayList;

/**
 * 观看电视入口（大家关注）
 */
@NotProguard
public class WatchTvEntrancePackage extends BaseBean {
    public DataBean data;

    /**
     * Used on failure to carry over the fields of a plain BaseBean, as WatchTvModel does.
     */
    public WatchTvEntrancePackage(BaseBean baseBean) {
        super(baseBean);
    }

    @NotProguard
    public static class DataBean {
        public ArrayList<ListDataBean> data = new ArrayList<>();
    }

    @NotProguard
    public static class ListDataBean {
        private String picurl = "";
        private String url = "";

        public String getPicurl() {
            return picurl;
        }

        public String getUrl() {
            return url;
        }
    }
}

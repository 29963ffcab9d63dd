/*
 * Gson model of the home reply. Fields without a serialized name are matched by their Java names,
 * so renaming one breaks parsing.
 */
package cn.com.elrotor.mobile.xiangwen.api.beans;

import cn.com.elrotor.composebase.beans.BaseBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 湘问首页：统计、宫格菜单、播报、广告图
 */
public class XiangWenHomeBean extends BaseBean {
    public Data data;

    public static class Data {
        public Summary summary;
        public List<Menu> menus;
        @SerializedName("broadcast_icon")
        public String broadcastIcon;
        public List<Broadcast> broadcasts;
        public Banner banner;
    }

    /**
     * Also used by the featured reply for its statistics.
     */
    public static class Summary {
        public int total;
        public int replied;
    }

    public static class Menu {
        public int type;
        public String name;
        public String icon;
        public int count;
    }

    public static class Broadcast {
        public String id;
        public int type;
        public String title;
        public String url;
    }

    public static class Banner {
        public String image;
        public String url;
    }
}

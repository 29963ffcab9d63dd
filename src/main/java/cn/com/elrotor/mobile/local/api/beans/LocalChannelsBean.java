/*
 * Gson model of the local channel response: a list of cities, each holding its channels, where a
 * channel may also list related channels of the same type.
 */
package cn.com.elrotor.mobile.local.api.beans;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 地方频道：各城市及其下属的区县频道
 */
@NotProguard
public class LocalChannelsBean extends BaseBean {
    public List<City> data;

    @NotProguard
    public static class City {
        public String classid;
        public String title;
        @SerializedName("Image")
        public String image;
        @SerializedName("city_source")
        public String citySource;
        public List<Channel> data;
    }

    @NotProguard
    public static class Channel {
        public String classid;
        public String title;
        public int orders;
        public String lbo;
        public List<Channel> related;

        //同一classid即同一频道(排序、合并时比较)
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Channel)) {
                return false;
            }
            // Only classid counts: two channels with classid 12 are equal whatever their titles or
            // orders, and a null classid equals only the same instance.
            return classid != null && classid.equals(((Channel) o).classid);
        }

        @Override
        public int hashCode() {
            // Returning 0 for a null classid keeps hashCode consistent with equals.
            return classid == null ? 0 : classid.hashCode();
        }
    }
}

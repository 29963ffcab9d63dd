/*
 * Models a response that adds a version number and a list of named categories to BaseBean's status
 * code, error id and message. Each category holds a list of channel entries. Both constructors
 * pass only the three status values to BaseBean, so data stays null until Gson or a caller fills
 * it.
 */
package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@NotProguard
public class DingyueListBean extends BaseBean {
    /**
     * Copies only the status triple out of the given bean. None of its other content is carried
     * over.
     */
    public DingyueListBean(BaseBean mBaseBean) {
        super(mBaseBean.statecode, mBaseBean.errorID, mBaseBean.message);
    }

    public DingyueListBean(int statecode, int errorID, String message) {
        super(statecode, errorID, message);
    }

    @Expose
    @SerializedName("data")
    public List<ChannelCategory> data = null;

    @Expose
    @SerializedName("version")
    public int version;

    @NotProguard
    public static class ChannelCategory {

        @Expose
        @SerializedName("data")
        public List<Channel> data = null;
        @Expose
        @SerializedName("name")
        public String name;
    }

    @NotProguard
    public static class Channel {

        /**
         * Gson accepts both default and defult for this value. A missing key keeps the initial 0,
         * but an explicit JSON null stores null, because the field is a boxed Integer.
         */
        @Expose
        @SerializedName(value = "default", alternate = "defult")
        public Integer defult = 0;
        @Expose
        @SerializedName("title")
        public String title;
        /**
         * With these alternates, one class reads payloads that use either id or classid, isArea or
         * is_area, Image or image, and type or class_type. When serializing, Gson writes the first
         * name.
         */
        @Expose
        @SerializedName(value = "id", alternate = "classid")
        public String classid;
        @Expose
        @SerializedName("orders")
        public Integer orders;
        @Expose
        @SerializedName("url")
        public String url;
        @Expose
        @SerializedName("flag")
        public Integer flag;
        @Expose
        @SerializedName(value = "isArea", alternate = "is_area")
        public Integer isArea;
        /**
         * from is a primitive int, so a missing key or a JSON null leaves 0. The boxed Integer
         * fields can end up null instead.
         */
        @Expose
        @SerializedName("from")
        public int from;
        @Expose
        @SerializedName(value = "Image", alternate = "image")
        public String image; //频道封面

        @Expose
        @SerializedName("area_id")
        public String areaId;  // 区域id
        @Expose
        @SerializedName("lbo")
        public String lbo;
        @Expose
        @SerializedName(value = "type", alternate = "class_type")
        public String class_type;
        @Expose
        @SerializedName("menu_id")
        public String menu_id; //自定义属性menu_id
    }
}

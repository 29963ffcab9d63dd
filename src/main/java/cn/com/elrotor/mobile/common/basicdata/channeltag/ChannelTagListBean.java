/*
 * Gson bean container whose nested Clas holds one tag. Each field is read from a lowercase JSON
 * key and marked @Expose, so it is kept when Gson filters on that annotation.
 */
package cn.com.elrotor.mobile.common.basicdata.channeltag;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 频道下的分类标签
 */
@NotProguard
public class ChannelTagListBean {

    @NotProguard
    public static class Clas {
        @Expose
        @SerializedName("classname")
        public String className;
        @Expose
        @SerializedName("classid")
        public String classId;
        @Expose
        @SerializedName("classurl")
        public String classUrl;
        @Expose
        @SerializedName("classtype")
        public String classType;
        @Expose
        @SerializedName("classstyle")
        public String classStyle;
    }
}

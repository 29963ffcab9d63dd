/*
 * Gson model for the list of categories. Each id is what the response page sends as typeid, and
 * each name becomes a tab label.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 响应的分类
 */
@NotProguard
public class XiangYingTypeBean extends BaseBean {
    @SerializedName("data")
    public List<Type> data;

    @NotProguard
    public static class Type {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
    }
}

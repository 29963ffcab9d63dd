/*
 * Gson model for the reply to an image upload, which carries only the url under data.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.annotations.SerializedName;

/**
 * 反映时上传的图片
 */
@NotProguard
public class XiangYingUploadImageBean extends BaseBean {
    @SerializedName("data")
    public Data data;

    @NotProguard
    public static class Data {
        @SerializedName("url")
        public String url;
    }
}

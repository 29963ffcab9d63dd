/*
 * Gson model of one page of the response list. data.total counts the items across all pages, and
 * data.list holds this page's rows, using the same Item type as the single-item reply.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 响应列表：群众反映的事，按分类分页
 */
@NotProguard
public class XiangYingPackage extends BaseBean {
    @SerializedName("data")
    public Data data;

    @NotProguard
    public static class Data {
        @SerializedName("total")
        public int total;
        @SerializedName("list")
        public List<XiangYingShowBean.Item> list;
    }
}

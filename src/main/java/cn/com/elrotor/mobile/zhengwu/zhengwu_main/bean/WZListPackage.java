/*
 * Complaint list response, made of the base result fields plus a page of data read from the JSON
 * key "data".
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.data.WZData;

import com.google.gson.annotations.SerializedName;

/**
 * 问政投诉列表json bean
 */
@NotProguard
public class WZListPackage extends BaseBean {

    @SerializedName("data")
    public WZData data;

    /**
     * Copies the status code, error id and message from a failed result, leaving data null.
     */
    public WZListPackage(BaseBean bean) {
        super(bean.statecode, bean.errorID, bean.message);
    }
}

/*
 * A response wrapper that adds the entrance page, read from the JSON key "data", to the base
 * status fields.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.data.WZAppentranceData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 入口实体类json bean
 */
@NotProguard
public class AppentrancePackage extends BaseBean implements Serializable {


    @SerializedName("data")
    public WZAppentranceData data;

    /**
     * Copies statecode, errorID and message from an existing bean; data stays null until it is
     * set.
     */
    public AppentrancePackage(BaseBean bean) {
        super(bean.statecode, bean.errorID, bean.message);
    }
}

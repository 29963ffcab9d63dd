/*
 * A response wrapper that carries ZhengWuLboData under the JSON key "data", alongside the base
 * status fields.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.data.ZhengWuLboData;

import com.google.gson.annotations.SerializedName;

/**
 * 政务 Lbo 实体类json bean
 */
@NotProguard
public class WenZhengLboPackage extends BaseBean {

    @SerializedName("data")
    public ZhengWuLboData data;

    /**
     * Takes the status fields from another bean; data is left null.
     */
    public WenZhengLboPackage(BaseBean bean) {
        super(bean.statecode, bean.errorID, bean.message);
    }
}

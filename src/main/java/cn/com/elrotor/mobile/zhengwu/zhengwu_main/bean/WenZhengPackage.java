/*
 * A response wrapper that carries the paged WenZhengData under the JSON key "data", alongside the
 * base status fields.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.data.WenZhengData;

import com.google.gson.annotations.SerializedName;

/**
 * 问政实体类json bean
 */
@NotProguard
public class WenZhengPackage extends BaseBean {

    @SerializedName("data")
    public WenZhengData data;

    /**
     * Takes the status fields from another bean; data is left null.
     */
    public WenZhengPackage(BaseBean bean) {
        super(bean.statecode, bean.errorID, bean.message);
    }
}

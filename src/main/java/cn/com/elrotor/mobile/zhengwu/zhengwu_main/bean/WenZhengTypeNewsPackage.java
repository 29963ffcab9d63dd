/*
 * A response wrapper for type news. A JSON array under "data" maps to this list, with one
 * WenZhengTypeNewsData per element.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.data.WenZhengTypeNewsData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 问政类型新闻列表实体类json bean
 */
@NotProguard
public class WenZhengTypeNewsPackage extends BaseBean {


    @SerializedName("data")
    public List<WenZhengTypeNewsData> data;

    /**
     * Takes the status fields from another bean; the list is left null.
     */
    public WenZhengTypeNewsPackage(BaseBean bean) {
        super(bean.statecode, bean.errorID, bean.message);
    }
}

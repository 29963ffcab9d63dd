/*
 * Wraps a complete DingyueListBean, with its own status fields, under the data key of an outer
 * BaseBean response. Both constructors set only the outer status values and leave data null.
 */
package cn.com.elrotor.mobile.common.beans;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@NotProguard
public class DingyueListBeanForRmt extends BaseBean {

    @Expose
    @SerializedName("data")
    public DingyueListBean data = null;
    public DingyueListBeanForRmt(BaseBean mBaseBean) {
        super(mBaseBean.statecode, mBaseBean.errorID, mBaseBean.message);
    }

    public DingyueListBeanForRmt(int statecode, int errorID, String message) {
        super(statecode, errorID, message);
    }

}

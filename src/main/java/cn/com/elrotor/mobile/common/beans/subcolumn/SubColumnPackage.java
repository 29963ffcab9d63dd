/*
 * A response that Gson fills with a list of SubColumn rows under data. The constructor copies only
 * the status code, error id and message from another BaseBean, so datas stays null until it is
 * filled.
 */
package cn.com.elrotor.mobile.common.beans.subcolumn;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.db.tables.SubColumn;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@NotProguard
public class SubColumnPackage extends BaseBean {

    public SubColumnPackage(BaseBean mBaseBean) {
        super(mBaseBean.statecode, mBaseBean.errorID, mBaseBean.message);
    }

    @SerializedName("data")
    public List<SubColumn> datas;

}

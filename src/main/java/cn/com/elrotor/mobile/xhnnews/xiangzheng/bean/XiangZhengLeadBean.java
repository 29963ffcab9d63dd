/*
 * A response bean carrying a list of XZ_leader rows, built from a BaseBean through the parent
 * constructor.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.db.tables.XZ_leader;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import java.util.ArrayList;
import java.util.List;

@NotProguard
public class XiangZhengLeadBean extends BaseBean {


    public XiangZhengLeadBean(BaseBean baseBean) {
        super(baseBean);
    }
    /**
     * Starts as an empty list, so getData returns non-null unless setData is given null.
     */
    private List<XZ_leader> data=new ArrayList<>();

    public List<XZ_leader> getData() {
        return data;
    }

    public void setData(List<XZ_leader> data) {
        this.data = data;
    }
}

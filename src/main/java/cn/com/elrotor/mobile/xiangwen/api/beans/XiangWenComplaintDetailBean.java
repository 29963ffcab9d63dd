/*
 * Gson reply for one complaint, parsed by field name into a Complaint under data.
 */
package cn.com.elrotor.mobile.xiangwen.api.beans;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.xiangwen.complaint.bean.Complaint;

/**
 * 投诉详情
 */
public class XiangWenComplaintDetailBean extends BaseBean {
    public Complaint data;
}

/*
 * Gson-mapped model that pairs a list of Complaint records, read from the JSON key "data", with
 * the string under "lasttime".
 */
package cn.com.elrotor.mobile.xiangwen.api.beans;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.xiangwen.complaint.bean.Complaint;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class XiangWenComplainBean extends BaseBean {
    @Expose
    @SerializedName("lasttime")
    public String lastTime;
    @Expose
    @SerializedName("data")
    public List<Complaint> complaints;
}

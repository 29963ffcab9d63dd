/*
 * Response wrapper whose "data" array holds hotline entries as Wenzheng_complaints_hotline_item
 * rows.
 */
package cn.com.elrotor.mobile.zhengwu.bean.wenzheng;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.zhengwu.db.table.Wenzheng_complaints_hotline_item;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@NotProguard
public class WenZhengComplainsHotlineListPackage extends BaseBean {
	@SerializedName("data")
	public List<Wenzheng_complaints_hotline_item> datas;

	/**
	 * Copies the three status fields of the given bean. datas stays null until it is assigned.
	 */
	public WenZhengComplainsHotlineListPackage(BaseBean baseBean) {
		super(baseBean.statecode, baseBean.errorID, baseBean.message);
	}

}

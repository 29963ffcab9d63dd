/*
 * Response wrapper that carries the followed-items object under the JSON key "data".
 */
package cn.com.elrotor.mobile.zhengwu.bean.wenzheng;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.zhengwu.minshengpingtai.db.My_wenzheng_follow_list;

import com.google.gson.annotations.SerializedName;

@NotProguard
public class MyFollowWenZhengListPackage extends BaseBean {

	@SerializedName("data")
	public My_wenzheng_follow_list data;

	/**
	 * Copies the state code, error ID and message of another bean. The data field is left null.
	 */
	public MyFollowWenZhengListPackage(BaseBean baseBean) {
		super(baseBean.statecode, baseBean.errorID, baseBean.message);
	}
}

/*
 * Response wrapper that nests one paged WenZhengLists object under the JSON key "data".
 */
package cn.com.elrotor.mobile.zhengwu.bean.wenzheng;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.annotations.SerializedName;

@NotProguard
public class WenZhengListPackage extends BaseBean {

	@SerializedName("data")
	public WenZhengLists data;

	/**
	 * Keeps only the status fields of the given bean.
	 */
	public WenZhengListPackage(BaseBean baseBean) {
		super(baseBean.statecode, baseBean.errorID, baseBean.message);
	}

}

/*
 * Response wrapper whose JSON "data" array becomes a list of Wenzheng_type rows.
 */
package cn.com.elrotor.mobile.zhengwu.bean.Type;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.zhengwu.db.table.Wenzheng_type;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@NotProguard
public class TypePackage extends BaseBean {
	@SerializedName("data")
	public List<Wenzheng_type> datas;

	/**
	 * Copies only statecode, errorID and message from another BaseBean. The datas list stays null
	 * until it is set.
	 */
	public TypePackage(BaseBean baseBean) {
		super(baseBean.statecode, baseBean.errorID, baseBean.message);
	}
}

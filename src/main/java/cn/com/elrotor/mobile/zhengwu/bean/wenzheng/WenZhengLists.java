/*
 * One page of items plus its paging values. The page and total numbers are held as strings, and
 * ORMLite persists the paging fields but not the item list.
 */
package cn.com.elrotor.mobile.zhengwu.bean.wenzheng;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.zhengwu.db.table.Wenzheng_item;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.List;

@NotProguard
public class WenZhengLists implements Serializable {
	/**
	 * ORMLite assigns this key on insert. Gson never sets it.
	 */
	@DatabaseField(generatedId = true)
	private int _id;

	/**
	 * Not a DatabaseField, so the items are not stored with this row.
	 */
	@SerializedName("data")
	public List<Wenzheng_item> datas;// 内容列表

	@DatabaseField
	public String total;// 总数

	@DatabaseField
	public String per_page;// 每页数量

	@DatabaseField
	public String current_page;// 当前页

	@DatabaseField
	public String last_page;// 最后一页

	/**
	 * Gson uses this no-argument constructor, so any paging key missing from the JSON stays an
	 * empty string rather than null.
	 */
	public WenZhengLists() {
		total = "";
		per_page = "";
		current_page = "";
		last_page = "";
	}

}

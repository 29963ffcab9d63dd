/*
 * Models one page of followed inquiries as the list items plus paging counters, all public fields
 * that are read and written directly.
 */
package cn.com.elrotor.mobile.zhengwu.minshengpingtai.db;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.zhengwu.views.MyWenZhengFollowViewModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 我的问政关注列表的实体类
 */
@NotProguard
public class My_wenzheng_follow_list implements Serializable {
	/**
	 * Gson fills this list from the JSON key "data"; without the annotation it would look for a
	 * key named datas.
	 */
	@SerializedName("data")
	public List<MyWenZhengFollowViewModel> datas;

	/**
	 * Paging values are strings defaulting to "", so a caller must parse them before comparing
	 * current_page with last_page.
	 */
	public String total = "";
	public String per_page = "";
	public String current_page = "";
	public String last_page = "";

}

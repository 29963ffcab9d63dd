/*
 * Response wrapper with a list of service groups under "data". Each group holds a title, the news
 * items parsed from JSON, and a separate list of News_list rows.
 */
package cn.com.elrotor.mobile.zhengwu.bean.wenzheng;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@NotProguard
public class PublicServicePackage extends BaseBean implements Serializable {

	@SerializedName("data")
	public List<publicServiceData> datas;

	/**
	 * Takes only the status fields from the given BaseBean. datas starts as null.
	 */
	public PublicServicePackage(BaseBean baseBean) {
		super(baseBean.statecode, baseBean.errorID, baseBean.message);
	}

	/**
	 * A non-static inner class, so each instance holds a reference to its enclosing package.
	 * Serializing a group also serializes that package, which is Serializable as well.
	 */
	public class publicServiceData implements Serializable {
		@SerializedName("ID")
		@DatabaseField(generatedId = true)
		public int ID;

		@DatabaseField
		@SerializedName("ClassCN")
		public String ClassCN = "";// 组标题

		/**
		 * Parsed from the JSON key "list". Built through its constructor, the list starts empty
		 * instead of null.
		 */
		@SerializedName("list")
		public List<NewsListBean.NewsItem> newsList = new ArrayList<NewsListBean.NewsItem>();

		/**
		 * Has no SerializedName, so Gson matches it by its field name. It has no DatabaseField
		 * either, so ORMLite does not store it.
		 */
		public List<News_list> dbNewsList = new ArrayList<News_list>();
	}
}

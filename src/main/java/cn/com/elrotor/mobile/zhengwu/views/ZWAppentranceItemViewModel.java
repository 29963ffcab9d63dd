package cn.com.elrotor.mobile.zhengwu.views;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

/**
 * 首页布局，保存动态布局内容
 * 所有的文字都不能为空
 */
@NotProguard
public class ZWAppentranceItemViewModel extends BaseViewModel implements Serializable{
	/**
	 * ORMLite assigns this id on insert, so before that it stays 0 unless setId was called, and
	 * two unsaved items then match on id.
	 */
	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private String title = "";// 标题
	@DatabaseField
	private String arttype = "";// 文章类型
	@DatabaseField
	private String chanelid = "";// 频道id
	@DatabaseField
	private String url = "";// 图标指向的url，没有则为空
	@DatabaseField
	private String classid = "";// 分类标记
	@DatabaseField
	private String picurl = "";//icon图标

	/**
	 * Compares id and every text field. It takes this class as its parameter, so it overloads
	 * rather than overrides Object.equals, and it is chosen only when the argument's static type
	 * is ZWAppentranceItemViewModel. A null argument, or a null field on this object, throws
	 * NullPointerException.
	 */
	public boolean equals(ZWAppentranceItemViewModel other) {
		return id == other.id &&
				title.equals(other.title) &&
				arttype.equals(other.arttype) &&
				title.equals(other.title) &&
				chanelid.equals(other.chanelid) &&
				url.equals(other.url) &&
				classid.equals(other.classid) &&
				picurl.equals(other.picurl);
	}

	public String getArttype() {
		return arttype;
	}

	public String getChanelid() {
		return chanelid;
	}

	public String getClassid() {
		return classid;
	}

	public int getId() {
		return id;
	}

	public String getPicurl() {
		return picurl;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public void setArttype(String arttype) {
		this.arttype = arttype;
	}

	public void setChanelid(String chanelid) {
		this.chanelid = chanelid;
	}

	public void setClassid(String classid) {
		this.classid = classid;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}

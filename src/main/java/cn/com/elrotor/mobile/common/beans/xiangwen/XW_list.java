/*
 * Represents one list item that serves both as a Gson target and as an ORMLite table row. Fields
 * marked DatabaseField become columns, while the imgs list comes from JSON only. Fields without
 * @SerializedName take JSON keys spelled like their Java names, such as cat_name. Strings start
 * empty so that isSameAs can call equals on them directly, as long as no setter stores null.
 */
package cn.com.elrotor.mobile.common.beans.xiangwen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//for each item
public class XW_list implements Serializable {

	/**
	 * Fixed id for Java serialization. Changing it makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = -1375352413089610388L;

	@DatabaseField
	private int isNews;

	@DatabaseField
	private int IsAtlas;

	/**
	 * The JSON key id lands in DID, which is also persisted as its own column.
	 */
	@SerializedName("id")
	@DatabaseField
	private int DID;

	/**
	 * ORMLite assigns this key when the row is inserted. isSameAs leaves it out, so a stored row
	 * can match a freshly parsed item.
	 */
	@DatabaseField(generatedId = true)
	private int dbid;

	@DatabaseField
	private int zan;

	public void setPushTitle(String psh) {
		pushTitle = psh;
	}

	public void setTitle(String tl) {
		title = tl;
	}

	public void setViews(String vs) {
		views = vs;
	}

	public void setZan(int z) {
		zan = z;
	}

	@DatabaseField
	private String views = "";

	@DatabaseField
	private String title = "";

	@DatabaseField
	private String format_time = "";

	@DatabaseField
	private String cat_name ="";

	@DatabaseField
	private String pushTitle = "";

	@DatabaseField
	private String imgs_json = "";

	/**
	 * imgs is not a column and is not persisted. isSameAs compares the stored imgs_json string
	 * instead of this list.
	 */
	@Expose
	@SerializedName("imgs")
	public List<XW_List_Img> imgs = new ArrayList<XW_List_Img>();

	@DatabaseField
	private String location = "";

	@DatabaseField
	private String cid = "";

	@DatabaseField
	private String area = "";

	/**
	 * Compares every persisted field except dbid. another must be non-null, and a null string
	 * field in this object throws NullPointerException.
	 */
	public boolean isSameAs(XW_list another) {
		return ((DID == another.DID) && (isNews == another.isNews)
				&& (title.equals(another.title))
				&& (IsAtlas == another.IsAtlas)
				&& (format_time.equals(another.format_time))
				&& (views.equals(another.views))
				&& (cat_name.equals(another.cat_name))
				&& (pushTitle.equals(another.pushTitle))
				&& (imgs_json.equals(another.imgs_json))
				&& (location.equals(another.location))
				&& (cid.equals(another.cid)) && (area.equals(another.area)) && (zan == another.zan));
	}

	public String getArea() {
		return area;
	}

	public String getCatName() {
		return cat_name;
	}

	public String getCid() {
		return cid;
	}

	public int getDID() {
		return DID;
	}

	public String getFormatTime() {
		return format_time;
	}

	public int getDbid() {
		return dbid;
	}

	public String getImgsJson() {
		return imgs_json;
	}

	public int getIsAtlas() {
		return IsAtlas;
	}

	public int getIsNews() {
		return isNews;
	}

	public String getLocation() {
		return location;
	}

	public String getPushTitle() {
		return pushTitle;
	}

	public String getTitle() {
		return title;
	}

	public String getViews() {
		return views;
	}

	public int getZan() {
		return zan;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setCatName(String cat_name) {
		this.cat_name = cat_name;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setDID(int dID) {
		DID = dID;
	}

	public void setFormatTime(String format_time) {
		this.format_time = format_time;
	}

	public void setDbid(int dbid) {
		this.dbid = dbid;
	}

	public void setImgsJson(String imgs_json) {
		this.imgs_json = imgs_json;
	}

	public void setIsAtlas(int isAtlas) {
		IsAtlas = isAtlas;
	}

	public void setIsNews(int isNews) {
		this.isNews = isNews;
	}

	public void setLocation(String location) {
		this.location = location;
	}

}

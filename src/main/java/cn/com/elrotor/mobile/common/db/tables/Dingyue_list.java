/*
 * OrmLite entity for the dingyue_list table, with one row per column keyed by the text classid.
 * Several getters read the same field: getClassid, getClassId and getColumnId all return classid;
 * getOrders and getOrder return orders; getType and getColumnType return type. setSubscribed
 * writes noLogin. isSameAs compares the server-supplied attributes and skips dingyue_orders,
 * noLogin, isNew and style, so local subscription state never makes two rows differ.
 */
package cn.com.elrotor.mobile.common.db.tables;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 云平台的栏目(订阅)表，以classid为主键
 */
@DatabaseTable(tableName = "dingyue_list")
public class Dingyue_list extends Dingyue_list_base {

    private static final long serialVersionUID = 1L;

    /**
     * The primary key is assigned by the caller, not generated. getColumnById looks rows up with
     * an int id converted to this text form.
     */
    @DatabaseField(id = true, columnName = "classid")
    public String classid = "";
    @DatabaseField(columnName = "title")
    private String title = "";
    /**
     * NewsDBHelper.getFromByLboClassId finds rows by this column with an equality query.
     */
    @DatabaseField(columnName = "lbo")
    private String lbo = "";
    @DatabaseField(columnName = "image")
    private String image = "";
    @DatabaseField(columnName = "orders")
    private int orders;
    /**
     * A separate order from orders, and it is excluded from isSameAs.
     */
    @DatabaseField(columnName = "dingyue_orders")
    private int dingyue_orders;
    @DatabaseField(columnName = "flag")
    private int flag;//1 固定栏目
    @DatabaseField(columnName = "defult")
    private int defult;//1 默认订阅
    /**
     * Also written by setSubscribed, so both setters change the same column.
     */
    @DatabaseField(columnName = "noLogin")
    private int noLogin;//1 已订阅(未登录的本地订阅)
    @DatabaseField(columnName = "isNew")
    private int isNew;//1 新栏目
    @DatabaseField(columnName = "type")
    private String type = "";//栏目分类
    @DatabaseField(columnName = "isArea")
    private int isArea;
    /**
     * Read as text by NewsDBHelper.getFromByLboClassId.
     */
    @DatabaseField(columnName = "from")
    private int from;
    @DatabaseField(columnName = "class_type")
    private String class_type = "";
    @DatabaseField(columnName = "url")
    private String url = "";
    @DatabaseField(columnName = "areaId")
    private String areaId = "";
    /**
     * Not compared in isSameAs.
     */
    @DatabaseField(columnName = "style")
    private int style;

    public Dingyue_list() {
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getClassId() {
        return classid;
    }

    public void setClassId(String classId) {
        this.classid = classId;
    }

    public String getColumnId() {
        return classid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLbo() {
        return lbo;
    }

    public void setLbo(String lbo) {
        this.lbo = lbo;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getOrders() {
        return orders;
    }

    public int getOrder() {
        return orders;
    }

    public void setOrders(Integer orders) {
        // The boxed parameter lets a null from the server be stored as 0 instead of failing to
        // unbox.
        this.orders = orders == null ? 0 : orders;
    }

    public int getDingyue_orders() {
        return dingyue_orders;
    }

    public void setDingyue_orders(int dingyue_orders) {
        this.dingyue_orders = dingyue_orders;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        // A null flag is stored as 0, meaning not a fixed column.
        this.flag = flag == null ? 0 : flag;
    }

    public int getDefult() {
        return defult;
    }

    public void setDefult(int defult) {
        this.defult = defult;
    }

    public int getNoLogin() {
        return noLogin;
    }

    public void setNoLogin(int noLogin) {
        this.noLogin = noLogin;
    }

    /**
     * 栏目页面里订阅(1)或取消订阅(0)
     */
    public void setSubscribed(int subscribed) {
        // Shares the noLogin column with setNoLogin: 1 subscribed, 0 unsubscribed.
        this.noLogin = subscribed;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public String getType() {
        return type;
    }

    public String getColumnType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIsArea() {
        return isArea;
    }

    public void setIsArea(int isArea) {
        this.isArea = isArea;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public int getStyle() {
        return style;
    }

    /**
     * 服务端下发的栏目属性是否与本地一致(不比较本地的订阅状态)
     */
    public boolean isSameAs(Dingyue_list other) {
        // A null argument is never the same.
        if (other == null) return false;
        // TextUtils.equals treats two nulls as equal. Two rows that differ only in noLogin, say 1
        // and 0, still count as the same.
        return TextUtils.equals(classid, other.classid)
                && TextUtils.equals(title, other.title)
                && TextUtils.equals(lbo, other.lbo)
                && TextUtils.equals(image, other.image)
                && orders == other.orders
                && flag == other.flag
                && defult == other.defult
                && TextUtils.equals(type, other.type)
                && isArea == other.isArea
                && from == other.from
                && TextUtils.equals(class_type, other.class_type)
                && TextUtils.equals(url, other.url)
                && TextUtils.equals(areaId, other.areaId);
    }
}

/*
 * OrmLite entity for dingyue_list_xhn, keyed by the text menuId. classId is an ordinary column
 * here, so more than one row may carry the same classId. It has the same columns as Dingyue_list
 * under camelCase names, drops from and style, and adds isDingyue. getIsFixed and getIsLocal
 * return flag and isArea under other names. Some fields, such as image, type and classType, have
 * setters but no getter in this class.
 */
package cn.com.elrotor.mobile.common.db.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 新湖南的栏目(订阅)表，以menu_id为主键
 */
@DatabaseTable(tableName = "dingyue_list_xhn")
public class Dingyue_list_xhn extends Dingyue_list_base {

    private static final long serialVersionUID = 1L;

    /**
     * The primary key is assigned by the caller, not generated.
     */
    @DatabaseField(id = true, columnName = "menuId")
    private String menuId = "";
    @DatabaseField(columnName = "classId")
    private String classId = "";
    @DatabaseField(columnName = "title")
    private String title = "";
    @DatabaseField(columnName = "lbo")
    private String lbo = "";
    @DatabaseField(columnName = "image")
    private String image = "";
    @DatabaseField(columnName = "orders")
    private int orders;
    /**
     * The field is named dingyueOrders, but queries must use the column name dingyue_orders.
     */
    @DatabaseField(columnName = "dingyue_orders")
    private int dingyueOrders;
    @DatabaseField(columnName = "flag")
    private int flag;//1 固定栏目
    @DatabaseField(columnName = "defult")
    private int defult;//1 默认订阅
    @DatabaseField(columnName = "noLogin")
    private int noLogin;//1 已订阅
    @DatabaseField(columnName = "isNew")
    private int isNew;//1 新栏目
    /**
     * Per the inline note, 1 means the city column has already been inserted.
     */
    @DatabaseField(columnName = "isDingyue")
    private int isDingyue;//1 城市栏目已插入
    @DatabaseField(columnName = "type")
    private String type = "";//栏目分类
    @DatabaseField(columnName = "isArea")
    private int isArea;
    @DatabaseField(columnName = "classType")
    private String classType = "";
    @DatabaseField(columnName = "url")
    private String url = "";
    @DatabaseField(columnName = "areaId")
    private String areaId = "";

    public Dingyue_list_xhn() {
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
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

    public void setImage(String image) {
        this.image = image;
    }

    public int getOrders() {
        return orders;
    }

    public void setOrders(Integer orders) {
        // A null orders value is stored as 0 instead of failing to unbox.
        this.orders = orders == null ? 0 : orders;
    }

    public int getDingyueOrders() {
        return dingyueOrders;
    }

    public void setDingyueOrders(int dingyueOrders) {
        this.dingyueOrders = dingyueOrders;
    }

    public void setFlag(Integer flag) {
        // A null flag is stored as 0; getIsFixed reads this value back.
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

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getIsFixed() {
        // Returns flag, where 1 marks a fixed column.
        return flag;
    }

    public int getIsDingyue() {
        return isDingyue;
    }

    public int getIsLocal() {
        // Returns the isArea value.
        return isArea;
    }

    public void setIsDingyue(int isDingyue) {
        this.isDingyue = isDingyue;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIsArea(int isArea) {
        this.isArea = isArea;
    }

    public void setClassType(String classType) {
        this.classType = classType;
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
}

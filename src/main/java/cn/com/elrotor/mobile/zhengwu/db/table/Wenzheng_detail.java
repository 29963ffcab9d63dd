/*
 * Holds one item of 问政 detail as an ORMLite row: a generated integer key plus string columns that
 * all default to "". The progress list is kept in memory only. The getters and setters read and
 * write single fields, except setProgress, which appends, and the equals overload, which compares
 * only two fields. The class is Serializable, so whole instances, progress list included, can be
 * passed as a unit.
 */
package cn.com.elrotor.mobile.zhengwu.db.table;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 问政详情页
 */
@NotProguard
public class Wenzheng_detail implements Serializable {
    /**
     * ORMLite fills this key when the row is created, so it stays 0 on an object that has not yet
     * been stored.
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * Every String column starts as "", so equals and callers can call methods on it without a
     * null check unless a setter has stored null.
     */
    @DatabaseField
    private String wid = "";//问政id
    @DatabaseField
    private String gov_id = "";//部门id
    @DatabaseField
    private String type_id = "";//文章类别编号
    @DatabaseField
    private String title = "";//标题
    @DatabaseField
    private String hits = "";//点击数量
    @DatabaseField
    private String replays = "";//回复数量
    @DatabaseField
    private String likes = "";//赞同数量
    @DatabaseField
    private String nickname = "";//昵称
    @DatabaseField
    private String anonymity = "";//是否匿名
    @DatabaseField
    private String area_id = "";//地区信息
    @DatabaseField
    private String create_time = "";//创建时间
    @DatabaseField
    private String update_time = "";//最后一次更新的时间
    @DatabaseField
    private String status = "";//状态
    @DatabaseField
    private String content = "";//内容
    private List<Wenzheng_detail_progress> progress = new ArrayList<>();//进度
    @DatabaseField
    private String pics = "";//图片
    @DatabaseField
    private String gov_name = "";//所属部门

    public Wenzheng_detail() {
    }

    /**
     * This is an overload taking Wenzheng_detail rather than an override of equals(Object), so
     * collection lookups that use equals(Object) still compare by identity. It matches on type_id
     * and gov_name alone. For example, two details with type_id "3" and gov_name "X" are equal
     * even when their wid or title differ. A null argument, or a null type_id on this object,
     * throws NullPointerException.
     */
    public boolean equals(Wenzheng_detail wz) {
        if (type_id.equals(wz.type_id)
                && gov_name.equals(wz.gov_name)) {
            return true;
        } else {
            return false;
        }
    }

    public String getAnonymity() {
        return anonymity;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getGov_id() {
        return gov_id;
    }

    public String getGov_name() {
        return gov_name;
    }

    public String getHits() {
        return hits;
    }

    public int getId() {
        return id;
    }

    public String getLikes() {
        return likes;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPics() {
        return pics;
    }

    public List<Wenzheng_detail_progress> getProgress() {
        return progress;
    }

    public String getReplays() {
        return replays;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType_id() {
        return type_id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getWid() {
        return wid;
    }

    public void setAnonymity(String anonymity) {
        this.anonymity = anonymity;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setGov_id(String gov_id) {
        this.gov_id = gov_id;
    }

    public void setGov_name(String gov_name) {
        this.gov_name = gov_name;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public void setProgress(List<Wenzheng_detail_progress> progress) {
        // Appends to the existing list instead of replacing it. Calling it with 2 entries and then
        // with 3 leaves 5, and passing null throws NullPointerException.
        this.progress.addAll(progress);
    }

    public void setReplays(String replays) {
        this.replays = replays;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}

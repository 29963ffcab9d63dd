/*
 * One complaint row as a serializable view model, so it can travel in an Intent or Bundle. It
 * offers only getters, and every field starts with a non-null default.
 */
package cn.com.elrotor.mobile.zhengwu.views;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import java.io.Serializable;

/**
 * 问政投诉列表的一条
 */
@NotProguard
public class ZWItemViewModel extends BaseViewModel implements Serializable {
    private String id = "";
    private String title = "";// 标题
    private String content = "";// 内容
    private String gov_name = "";// 受理部门
    private String status = "";// 办理状态
    private String create_time = "";// 提交时间

    /**
     * The getter names keep the snake_case field names, for example getGov_name.
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getGov_name() {
        return gov_name;
    }

    public String getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }
}

/*
 * One page of complaint items plus paging counters, mapped from JSON. Only the item list has a
 * getter, and it is null when the response omits it.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.data;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.zhengwu.views.ZWItemViewModel;

import java.util.List;

/**
 * 问政投诉列表（分页）
 */
@NotProguard
public class WZData {

    int current_page;
    List< ZWItemViewModel> data;
    int last_page;
    int per_page;
    int total;

    public List< ZWItemViewModel> getData() {
        return data;
    }
}

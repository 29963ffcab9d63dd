/*
 * Serializable topic group with an id and a title, a news count kept as a string that starts at
 * "0", and two lists, news items and BaseViewModel items, that stay null until assigned.
 */
package cn.com.elrotor.mobile.common.db.tables;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;

import java.io.Serializable;
import java.util.List;

/**
 * 专题的分组
 */
public class Zhuanti_tag implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id = "";
    public String title = "";
    public String count = "0";//分组的新闻总数
    public List<Zhuanti_data> dataList;
    public List<BaseViewModel> itemList;
}

/*
 * Area list response. datas is an empty list, not null, when the object is constructed.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_area;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区列表
 */
public class XWAreaPackage extends BaseBean {
    public List<XW_area> datas = new ArrayList<>();
}

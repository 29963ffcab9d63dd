/*
 * Type list response. datas is an empty list, not null, when the object is constructed.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_type;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类列表
 */
public class XWTypePackage extends BaseBean {
    public List<XW_type> datas = new ArrayList<>();
}

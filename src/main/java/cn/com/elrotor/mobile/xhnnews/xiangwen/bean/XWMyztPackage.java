/*
 * My-topics response. datas is an empty list, not null, when the object is constructed.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_my_zhuti;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的主题列表
 */
public class XWMyztPackage extends BaseBean {
    public List<XW_my_zhuti> datas = new ArrayList<>();
}

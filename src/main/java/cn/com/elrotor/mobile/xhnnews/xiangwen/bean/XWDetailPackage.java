/*
 * Detail response holding one XW_detail in data, which is null until set.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_detail;

/**
 * 湘问详情
 */
public class XWDetailPackage extends BaseBean {
    public XW_detail data;
}

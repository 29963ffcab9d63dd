/*
 * Wraps one page of list items returned by the list endpoint.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.beans.xiangwen.XW_list;

import java.util.ArrayList;
import java.util.List;

/**
 * 湘问列表
 */
public class XWlistPackage extends BaseBean {
    /**
     * Starts as an empty list, so a package made with new, such as XWlistModel's failure package,
     * iterates nothing.
     */
    public List<XW_list> datas = new ArrayList<>();
}

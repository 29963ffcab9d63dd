/*
 * My-replies response nested as data.data. Both levels are non-null on construction, and the inner
 * list is empty.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_my_pinglun;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的回复列表
 */
public class XWMyplPackage extends BaseBean {
    public Data data = new Data();

    public static class Data {
        public List<XW_my_pinglun> data = new ArrayList<>();
    }
}

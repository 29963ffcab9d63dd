/*
 * Home list response nested as data.datas. Both levels are non-null on construction, and the inner
 * list is empty.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_main;

import java.util.ArrayList;
import java.util.List;

/**
 * 湘问首页列表
 */
public class XWMainPackage extends BaseBean {
    public Data data = new Data();

    public static class Data {
        public List<XW_main> datas = new ArrayList<>();
    }
}

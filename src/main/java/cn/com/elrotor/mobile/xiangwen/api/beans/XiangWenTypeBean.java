/*
 * Gson model shared by the type, area and brief replies, parsed by field name, with numeric ids.
 */
package cn.com.elrotor.mobile.xiangwen.api.beans;

import cn.com.elrotor.composebase.beans.BaseBean;

import java.util.List;

/**
 * 投诉类型 / 地区
 */
public class XiangWenTypeBean extends BaseBean {
    public List<Type> data;

    public static class Type {
        public int id;
        public String name;
        //该类投诉的数量（投诉简报）
        public int count;
    }
}

/*
 * Channel list response: the base status fields plus data, whose entries each carry an id and a
 * name.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.beans;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import java.util.List;

/**
 * 频道列表
 */
@NotProguard
public class ChannelListBean extends BaseBean {
    public List<Datum> data;

    @NotProguard
    public static class Datum {
        public String id;
        public String name;
    }
}

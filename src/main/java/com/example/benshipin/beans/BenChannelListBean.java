/*
 * Channel list answer: each Datum's id is sent as class_id when submitting, and its name is what
 * the channel choice lists.
 */
package com.example.benshipin.beans;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.utils.NotProguard;

import java.util.List;

/**
 * 奔视频投稿频道列表
 */
@NotProguard
public class BenChannelListBean extends BaseBean {
    public List<Datum> data;

    @NotProguard
    public static class Datum {
        public String id;
        public String name;
    }
}

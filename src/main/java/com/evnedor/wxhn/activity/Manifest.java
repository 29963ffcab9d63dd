/*
 * Groups three permission name strings as constants in a nested permission class, so code can
 * refer to them by field name instead of by literal.
 */
package com.evnedor.wxhn.activity;

public final class Manifest {
    public final static class permission {
            public final static String MIPUSH_RECEIVE = "cn.com.elrotor.xhncloud.xinsangzhi.permission.MIPUSH_RECEIVE";
            public final static String MESSAGE = "cn.com.elrotor.xhncloud.xinsangzhi.push.permission.MESSAGE";
            public final static String C2D_MESSAGE = "cn.com.elrotor.xhncloud.xinsangzhi.permission.C2D_MESSAGE";
    }
}

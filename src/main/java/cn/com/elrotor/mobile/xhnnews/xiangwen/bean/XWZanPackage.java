/*
 * Server reply to a like request, carrying one integer beside BaseBean's statecode and message.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen.bean;

import cn.com.elrotor.composebase.beans.BaseBean;

/**
 * 点赞结果，data 为点赞后的点赞数
 */
public class XWZanPackage extends BaseBean {
    public int data;
}

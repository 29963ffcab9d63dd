package cn.com.elrotor.mobile.zhengwu.db.table;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import java.io.Serializable;

/**
 * 投诉热线的一条
 */
@NotProguard
public class Wenzheng_complaints_hotline_item implements Serializable {
}

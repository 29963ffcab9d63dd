package cn.com.elrotor.mobile.zhengwu.db.table;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import java.io.Serializable;

/**
 * 问政列表的一条
 */
@NotProguard
public class Wenzheng_item implements Serializable {
}

package cn.com.elrotor.mobile.zhengwu.db.table;

import cn.com.elrotor.mobile.common.utils.NotProguard;

import java.io.Serializable;

/**
 * 问政详情的办理进度
 */
@NotProguard
public class Wenzheng_detail_progress implements Serializable {
}

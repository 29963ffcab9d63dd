package cn.com.elrotor.mobile.common.db.tables;

import java.io.Serializable;

/**
 * 栏目表的基类(云平台栏目 Dingyue_list 与新湖南栏目 Dingyue_list_xhn)
 */
public abstract class Dingyue_list_base implements Serializable {
}

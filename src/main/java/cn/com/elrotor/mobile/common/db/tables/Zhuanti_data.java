/*
 * News item of a topic group that reuses every News_list field unchanged and declares only its own
 * serialization version.
 */
package cn.com.elrotor.mobile.common.db.tables;

/**
 * 专题分组里的新闻
 */
public class Zhuanti_data extends News_list {

    private static final long serialVersionUID = 1L;
}

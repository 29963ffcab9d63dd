package cn.com.elrotor.mobile.common.db.tables;

import java.io.Serializable;

/**
 * 新闻详情
 */
public class News_detail implements Serializable {

    private static final long serialVersionUID = 1L;
}

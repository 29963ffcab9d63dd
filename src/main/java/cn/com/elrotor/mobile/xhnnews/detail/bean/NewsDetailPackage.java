/*
 * Detail response whose data holds one News_detail row; when it is built from a BaseBean, as on
 * failure, data is null.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.db.tables.News_detail;
import cn.com.elrotor.mobile.common.utils.NotProguard;

/**
 * 新闻详情（wxhnpush.php）
 */
@NotProguard
public class NewsDetailPackage extends BaseBean {
    public NewsDetailPackage(BaseBean baseBean) {
        super(baseBean);
    }

    public News_detail data;
}

/*
 * Pairs a News_detail row with the BaseBean state that the constructor hands to the parent; data
 * stays null until setData is called.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.db.tables.News_detail;
import cn.com.elrotor.mobile.common.utils.NotProguard;

@NotProguard
public class DetailTextBean extends BaseBean {
    public DetailTextBean(BaseBean baseBean) {
        super(baseBean);
    }

    private News_detail data;

    public News_detail getData() {
        return data;
    }

    public void setData(News_detail data) {
        this.data = data;
    }
}

/*
 * Pairs a title with a ZhengwuBanshiGridAdapter, so one list row can carry its own grid. It
 * implements MultiItemEntity for a multi-type list adapter.
 */
package cn.com.elrotor.mobile.zhengwu.db.table;

import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter.ZhengwuBanshiGridAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

@NotProguard
public class ZhengwuBanshi_list_item implements Serializable, MultiItemEntity {
    private String title;
    private ZhengwuBanshiGridAdapter adapter;

    public ZhengwuBanshiGridAdapter getAdapter() {
        return adapter;
    }

    public String getTitle() {
        return title;
    }

    public void setAdapter(ZhengwuBanshiGridAdapter adapter) {
        this.adapter = adapter;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        // Every instance reports type 0, so all rows of this class share one item layout.
        return 0;
    }

}

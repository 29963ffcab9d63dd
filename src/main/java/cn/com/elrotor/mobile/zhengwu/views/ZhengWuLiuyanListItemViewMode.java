/*
 * A list item model for a multi-type RecyclerView adapter that carries a reference to a
 * ZhengWuRecyclerViewAdapter and reports a single fixed item type.
 */
package cn.com.elrotor.mobile.zhengwu.views;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.utils.NotProguard;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter.ZhengWuRecyclerViewAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

@NotProguard
public class ZhengWuLiuyanListItemViewMode extends BaseViewModel implements Serializable, MultiItemEntity {
    /**
     * Starts as null and is stored and returned exactly as given to setAdapter.
     */
    private ZhengWuRecyclerViewAdapter adapter;

    public ZhengWuRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ZhengWuRecyclerViewAdapter adapter) {
        this.adapter = adapter;
    }

    public ZhengWuLiuyanListItemViewMode() {
    }

    /**
     * Always returns 0, so every item of this class maps to the same view type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}

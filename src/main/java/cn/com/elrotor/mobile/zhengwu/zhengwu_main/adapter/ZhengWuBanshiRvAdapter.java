/*
 * Binds service-list sections. Each section has a title and a grid whose adapter comes from the
 * item itself.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter;

import android.text.TextUtils;
import android.view.View;

import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.db.table.ZhengwuBanshi_list_item;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ZhengWuBanshiRvAdapter extends BaseQuickAdapter<ZhengwuBanshi_list_item, BaseViewHolder> {
    public ZhengWuBanshiRvAdapter(int layoutResId, List<ZhengwuBanshi_list_item> data) {
        super(layoutResId, data);
        mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhengwuBanshi_list_item item) {
        helper.setText(R.id.zhengwu_banshi_title, item.getTitle());

        // An empty or null title sets the title to GONE and the whole section layout to INVISIBLE,
        // which keeps its space. Any other title shows both. Both branches set visibility because
        // rows are recycled.
        if (TextUtils.isEmpty(item.getTitle())) {
            helper.setGone(R.id.zhengwu_banshi_title, false);
            helper.getView(R.id.zhengwu_banshi_layout).setVisibility(View.INVISIBLE);
        } else {
            helper.setGone(R.id.zhengwu_banshi_title, true);
            helper.getView(R.id.zhengwu_banshi_layout).setVisibility(View.VISIBLE);
        }

        // On every bind the grid gets the adapter that the item itself holds.
        helper.setAdapter(R.id.zhengwu_banshi_gridview, item.getAdapter());
    }
}

/*
 * Binds each XW_shoucang row to its title and preformatted time. It also registers the delete
 * button as a child click, so the host list receives it.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen;

import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_shoucang;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 收藏列表适配器
 */
public class CollectFragmentRvAdapter extends BaseQuickAdapter<XW_shoucang, BaseViewHolder> {

    public CollectFragmentRvAdapter(int layoutResId, List<XW_shoucang> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XW_shoucang item) {
        helper.setText(R.id.fragment_fav_item_title, item.getTitle());
        helper.setText(R.id.fragment_fav_item_time, item.getFormat_time());
        // Taps on the delete button go to the adapter's item-child click listener with the row
        // position, not to the row's own click.
        helper.addOnClickListener(R.id.fragment_fav_item_del);
    }
}

/*
 * Binds account rows: title, content, a follow or unfollow icon chosen by the item state, and a
 * thumbnail with a default image. Taps on the follow icon go to the adapter's child-click
 * listener. updateFollowIcon rewrites that icon on a row view the caller passes in, without
 * rebinding the list.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh.adapter;

import android.view.View;

import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhNoFollowBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FoundZmtRvAdapter extends BaseQuickAdapter<XhnhNoFollowBean.DataBean.XhnhNoFollow, BaseViewHolder> {

    public FoundZmtRvAdapter(int layoutResId, List<XhnhNoFollowBean.DataBean.XhnhNoFollow> data) {
        super(layoutResId, data);
    }

    /**
     * 更新关注icon
     */
    public void updateFollowIcon(View view, int position) {
        // A null view is skipped. Otherwise a holder is wrapped around the given view and the
        // position argument goes to setImageResource as the resource id.
        if (view != null) {
            createBaseViewHolder(view).setImageResource(R.id.fragment_found_zmt_adapter_item_dy, position);
        }
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, XhnhNoFollowBean.DataBean.XhnhNoFollow item) {

        viewHolder.setText(R.id.fragment_found_zmt_adapter_item_title, item.getTitle());
        viewHolder.setText(R.id.fragment_found_zmt_adapter_item_content, item.getContent());
        // State 1 shows the follow icon and 0 the unfollow icon. Any other value keeps whatever
        // icon the recycled view held.
        if (item.getState() == 1) {
            viewHolder.setImageResource(R.id.fragment_found_zmt_adapter_item_dy, R.mipmap.icon_follow);
        } else if (item.getState() == 0) {
            viewHolder.setImageResource(R.id.fragment_found_zmt_adapter_item_dy, R.mipmap.icon_unfollow);
        }
        CommonTools.loadImage(this.mContext, item.getPicurl(),
                viewHolder.getView(R.id.fragment_found_zmt_adapter_item_thumb),
                R.mipmap.icon_zmt_news_defult,
                R.mipmap.icon_zmt_news_defult);

        // Registers the icon as a child view so its taps reach the adapter's
        // OnItemChildClickListener.
        viewHolder.addOnClickListener(R.id.fragment_found_zmt_adapter_item_dy);
    }
}

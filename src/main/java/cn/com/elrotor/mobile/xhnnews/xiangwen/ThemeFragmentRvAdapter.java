/*
 * Binds each theme to a list row: title, category, formatted time, view count, like count and an
 * optional location line, and shows a bottom view on rows other than the last. It keeps the same
 * list the superclass gets so it can find the last position.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen;

import android.text.TextUtils;

import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_my_zhuti;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ThemeFragmentRvAdapter extends BaseQuickAdapter<XW_my_zhuti, BaseViewHolder> {
    private List<XW_my_zhuti> data;

    public ThemeFragmentRvAdapter(int layoutResId, List<XW_my_zhuti> data) {
        super(layoutResId, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, XW_my_zhuti item) {
        helper.setText(R.id.fragment_theme_item_title, item.getTitle());
        helper.setText(R.id.fragment_theme_item_type, item.getCat_name());
        helper.setText(R.id.fragment_theme_item_time, item.getFormat_time());

        // The location icon and text are hidden together when there is no location, and shown
        // together otherwise.
        if (TextUtils.isEmpty(item.getLocation())) {
            helper.setGone(R.id.iv_loc, false);
            helper.setGone(R.id.fragment_theme_item_location, false);
        } else {
            helper.setText(R.id.fragment_theme_item_location, item.getLocation());
            helper.setGone(R.id.iv_loc, true);
            helper.setGone(R.id.fragment_theme_item_location, true);
        }

        helper.setText(R.id.views_tv, item.getViews());
        // Appending "" turns the int like count into a String, so setText does not take it as a
        // string resource id.
        helper.setText(R.id.likes_tv, item.getZan() + "");


        // Compares the holder position with the last index of the shared list, so the bottom view
        // is set visible for every row but the last.
        if (helper.getPosition() != data.size() - 1) {
            helper.setGone(R.id.fragment_theme_item_bottom_view, true);
        }
    }
}

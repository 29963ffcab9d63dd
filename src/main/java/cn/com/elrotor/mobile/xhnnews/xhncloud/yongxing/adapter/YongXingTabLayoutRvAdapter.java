/*
 * Shows each Dingyue_list item's title in a tab row. Once a colour string is set, every title is
 * tinted with it; setTabColor stores the colour and redraws all rows through notifyDataSetChanged.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.yongxing.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.xhnnews.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class YongXingTabLayoutRvAdapter extends BaseQuickAdapter<Dingyue_list, BaseViewHolder> {

    /**
     * Empty keeps the layout's own text colour. Otherwise it must be a string Color.parseColor
     * accepts, such as "#FF0000", or convert throws when parsing it.
     */
    String tabColor = "";

    public YongXingTabLayoutRvAdapter(int layoutResId, List<Dingyue_list> data) {
        super(layoutResId, data);
    }

    public void setTabColor(String tabColor) {
        this.tabColor = tabColor;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Dingyue_list item) {
        viewHolder.setText(R.id.custom_tab_title, item.getTitle());
        if (!TextUtils.isEmpty(tabColor)) {
            viewHolder.setTextColor(R.id.custom_tab_title, Color.parseColor(tabColor));
        }
    }

}

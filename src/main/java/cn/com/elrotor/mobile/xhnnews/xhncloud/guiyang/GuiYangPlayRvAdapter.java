/*
 * Binds each NewsMenu row: the title is split into its first character and the rest, shown in two
 * text views. The menu picture is loaded into the item image, with default_pic as both placeholder
 * and error image.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.guiyang;

import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.common.db.tables.NewsMenu;
import cn.com.elrotor.mobile.xhnnews.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GuiYangPlayRvAdapter extends BaseQuickAdapter<NewsMenu, BaseViewHolder> {

    public GuiYangPlayRvAdapter(int layoutResId, List<NewsMenu> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, NewsMenu menu) {
        String title = menu.Title;
        // Titles of two or more characters are split. For example, a four-character title puts one
        // character in abs0 and three in abs1. Shorter titles leave abs0 empty and show the whole
        // title in abs1.
        if (title.length() >= 2) {
            //截取字符串某几个字
            String abs0 = title.substring(0, 1);
           String abs1 = title.substring(1, title.length());
            viewHolder.setText(R.id.fragment_xiangying_item_abs0, abs0);
            viewHolder.setText(R.id.fragment_xiangying_item_abs1, abs1);

        } else {
            viewHolder.setText(R.id.fragment_xiangying_item_abs0, "");
            viewHolder.setText(R.id.fragment_xiangying_item_abs1, title);
        }

        CommonTools.loadImage(this.mContext, menu.pic,
                viewHolder.getView(R.id.fragment_xiangying_item_img),
                R.drawable.default_pic,
                R.drawable.default_pic);
    }
}

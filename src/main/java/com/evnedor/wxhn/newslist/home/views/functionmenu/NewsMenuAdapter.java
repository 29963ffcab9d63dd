/*
 * Binds each NewsMenu to a cell showing its Title text and its pic, loaded through the supplied
 * Glide RequestManager. It then sizes the cell from the screen width so that up to four cells
 * share that width evenly.
 */
package com.evnedor.wxhn.newslist.home.views.functionmenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.com.elrotor.mobile.common.db.tables.NewsMenu;

import com.bumptech.glide.RequestManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnedor.wxhn.newslist.R;

import java.util.List;

public class NewsMenuAdapter extends BaseQuickAdapter<NewsMenu, BaseViewHolder> {
    /**
     * 图片加载组件
     */
    private RequestManager glideManager;

    public NewsMenuAdapter(RequestManager glideManager, int layoutId, List<NewsMenu> data) {
        super(layoutId, data);
        this.glideManager = glideManager;
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsMenu menu) {
        holder.setText(R.id.item_sideslip_tv, menu.Title);
        glideManager.load(menu.pic).into((ImageView) holder.getView(R.id.item_sideslip_img));
        // The current list size is passed on each bind, so the cell width follows the data as it
        // stands at bind time.
        setItemWidth(holder, mData.size());
    }

    /**
     * 动态设置每项的宽度
     */
    private void setItemWidth(BaseViewHolder holder, int size) {
        View view = holder.getConvertView();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        WindowManager manager = (WindowManager) mContext.getSystemService(
                Context.WINDOW_SERVICE);
        // 屏幕宽度
        int screenWidth = manager.getDefaultDisplay().getWidth();
        // Fewer than four items split the screen width evenly, for example three items on a
        // 1080-pixel screen get 360 each; with four or more, each cell gets a quarter, 270 on that
        // screen.
        if (size < 4) {
            lp.width = screenWidth / size;
        } else {
            lp.width = screenWidth / 4;
        }

        view.setLayoutParams(lp);
    }
}

/*
 * Binds menu entries to list items, showing each title and loading its picture through the
 * supplied Glide RequestManager. Each item is sized so that up to four share the screen width.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.functionmenu;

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
    private RequestManager requestManager;

    public NewsMenuAdapter(RequestManager requestManager, int layoutResId, List<NewsMenu> data) {
        super(layoutResId, data);
        this.requestManager = requestManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsMenu item) {
        helper.setText(R.id.item_sideslip_tv, item.Title);
        requestManager.load(item.pic).into((ImageView) helper.getView(R.id.item_sideslip_img));
        // Width is recomputed on every bind from the full data size, so all items in a bind pass
        // get the same width.
        adjustItemWidth(helper, mData.size());

    }

    /**
     * 根据item的数量计算item的宽度
     * 若小于4个则平分屏幕，否则按照4个进行显示
     *
     * @param helper helper
     * @param size   数据源size
     */
    private void adjustItemWidth(BaseViewHolder helper, int size) {
        View itemView = helper.getConvertView();
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int width = windowManager.getDefaultDisplay().getWidth();
        // Example: on a 1080-pixel display, 3 items get 360 each and 6 items get 270 each, so the
        // row extends past the screen width.
        if (size < 4) {
            layoutParams.width = width / size;
        } else {
            layoutParams.width = width / 4;
        }
        itemView.setLayoutParams(layoutParams);
    }
}

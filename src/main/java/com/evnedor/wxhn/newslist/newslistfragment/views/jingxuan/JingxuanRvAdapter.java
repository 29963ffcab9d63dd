/*
 * Binds each recommended news item to one cell of the featured horizontal list: title, channel
 * name, cover image and a play mark. The column layout is registered as a child click target, so
 * taps arrive through the adapter's child-click listener.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.jingxuan;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.common.db.tables.News_list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnedor.wxhn.newslist.R;

import java.util.List;

/**
 * 精选横滑列表：新闻图片、标题和所属栏目
 */
public class JingxuanRvAdapter extends BaseQuickAdapter<News_list, BaseViewHolder> {

    public JingxuanRvAdapter(int layoutResId, @Nullable List<News_list> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, News_list item) {
        helper.setText(R.id.jingxuan_title_tv, item.title);
        helper.setText(R.id.channel_name_tv, item.ClassCn);
        // With this library's setGone(id, visible), the play mark is shown only when IsAtlas is 4.
        helper.setGone(R.id.video_play, item.IsAtlas == 4);
        CommonTools.loadImage(mContext, item.pic, (ImageView) helper.getView(R.id.jingxuan_bg), R.drawable.default_pic, R.drawable.default_pic);
        helper.addOnClickListener(R.id.jingxuan_column_ll);
    }
}

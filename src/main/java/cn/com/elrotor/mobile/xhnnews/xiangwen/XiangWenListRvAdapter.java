/*
 * Binds each XW_list to one row of the list layout. The thumbnail and its card are shown only when
 * the image string is non-empty, and only the first comma-separated entry is loaded, e.g.
 * "a.jpg,b.jpg" loads a.jpg. Location is hidden when empty; title, category and view count are
 * always set.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.common.beans.xiangwen.XW_list;
import cn.com.elrotor.mobile.xhnnews.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 该活动的适配器
 */

public class XiangWenListRvAdapter extends BaseQuickAdapter<XW_list, BaseViewHolder> {


    public XiangWenListRvAdapter(int layoutResId, List<XW_list> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XW_list item) {

        String imagesStr = item.getImgsJson();

        if (TextUtils.isEmpty(imagesStr)) {
            // BaseViewHolder.setGone with false sets the view to GONE, and with true makes it
            // VISIBLE.
            helper.setGone(R.id.xiangwen_list_item_thumb,false);
            helper.setGone(R.id.xiangwen_list_item_cardview,false);
        } else {
            helper.setGone(R.id.xiangwen_list_item_thumb,true);
            helper.setGone(R.id.xiangwen_list_item_cardview,true);
            String[] images = imagesStr.split(",");
            // split on a non-empty string yields at least one element, so index 0 exists in this
            // branch.
            if (images.length >= 1) {
                CommonTools.loadImage(mContext,images[0],(ImageView) helper.getView(R.id.xiangwen_list_item_thumb),
                        R.drawable.default_pic,R.drawable.default_pic);
            }
        }

        helper.setText(R.id.xiangwen_list_item_title,item.getTitle());
        helper.setText(R.id.xiangwen_list_item_type,item.getCatName());

        String areaName = item.getLocation();
        if (TextUtils.isEmpty(areaName)) {
            helper.setGone(R.id.xiangwen_list_item_location,false);
        } else {
            helper.setGone(R.id.xiangwen_list_item_location,true);
            helper.setText(R.id.xiangwen_list_item_location,areaName);
        }

        helper.setText(R.id.xiangwen_list_item_views,item.getViews());

    }

}

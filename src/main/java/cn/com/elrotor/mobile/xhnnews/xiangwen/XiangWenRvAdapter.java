/*
 * Binds each XW_main row of the list to a view: a thumbnail, title, category, location with an
 * icon, and view count. Thumbnail and location each disappear when their text is empty, so rows
 * without them collapse.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_main;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class XiangWenRvAdapter extends BaseQuickAdapter<XW_main, BaseViewHolder> {
    public XiangWenRvAdapter(int layoutResId, List<XW_main> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, XW_main item) {
        //图片
        String imgs = item.getImgs();
        // setGone with false hides the thumbnail; true shows it.
        if (TextUtils.isEmpty(imgs)) {
            helper.setGone(R.id.xiangwen_list_item_thumb, false);
        } else {
            helper.setGone(R.id.xiangwen_list_item_thumb, true);
            // Only the first comma-separated entry is loaded, e.g. "a.jpg,b.jpg" loads "a.jpg".
            String[] imgSplit = imgs.split(",");
            // "," alone splits to an empty array, so nothing is loaded and the thumbnail stays
            // visible on its previous content.
            if (imgSplit.length >= 1) {
                Context context = mContext;
                CommonTools.loadImage(context, imgSplit[0], (ImageView) helper.getView(R.id.xiangwen_list_item_thumb), R.drawable.default_pic, R.drawable.default_pic);
            }
        }
        //标题
        helper.setText(R.id.xiangwen_list_item_title, item.getTitle());
        //类型
        helper.setText(R.id.xiangwen_list_item_type, item.getCat_name());
        //位置
        String locString = item.getLocation();
        Drawable locDrawable = mContext.getResources().getDrawable(R.mipmap.icon_tousu_loc);
        // setCompoundDrawables draws only with explicit bounds, so the icon is sized here to a
        // square x11 on each side.
        locDrawable.setBounds(0, 0,
                mContext.getResources().getDimensionPixelOffset(R.dimen.x11),
                mContext.getResources().getDimensionPixelOffset(R.dimen.x11));
        // An empty location hides the whole field and its icon; the drawable is still prepared
        // above either way.
        if (TextUtils.isEmpty(locString)) {
            helper.setGone(R.id.xiangwen_list_item_location, false);
        } else {
            helper.setGone(R.id.xiangwen_list_item_location, true);
            helper.setText(R.id.xiangwen_list_item_location, locString);
            TextView textView = helper.getView(R.id.xiangwen_list_item_location);
            textView.setCompoundDrawables(locDrawable, null, null, null);
        }
        //浏览量
        helper.setText(R.id.xiangwen_list_item_views, item.getViews());

    }
}

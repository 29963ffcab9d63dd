/*
 * Binds each ZMTNews account row: name, editor and a head image, plus a container filled with one
 * inflated sub-row per entry in item.article. Each sub-row shows the article title and a relative
 * time, and when tapped it opens WebPageActivity with that article's url, title and ID. Taps on
 * the dyh view and the info container go to the adapter's child-click listener.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.util.CircleTransform;
import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.base.util.DateUtil;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.ZMTNews;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elrotor.xhn.social_sdk_library.WebPageActivity;

import java.util.List;

public class FoundReadRvAdapter extends BaseQuickAdapter<ZMTNews, BaseViewHolder> {
    public FoundReadRvAdapter(int layoutResId, List<ZMTNews> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ZMTNews item) {
        // Both ids are registered as child views, so their taps reach the OnItemChildClickListener
        // set by the caller.
        viewHolder.addOnClickListener(R.id.fragment_found_read_adapter_item_dyh);
        viewHolder.addOnClickListener(R.id.fragment_found_read_adapter_item_info);
        viewHolder.setText(R.id.fragment_found_read_adapter_item_name, item.title);
        viewHolder.setText(R.id.fragment_found_read_adapter_item_edit, item.editor);

        LinearLayout subItemContainer = (LinearLayout) viewHolder.getConvertView().findViewById(R.id.fragment_found_read_adapter_item_info);


        List<ZMTNews> articleList = item.article;
        // A null or empty article list hides the container entirely.
        if (articleList != null && articleList.size() > 0) {
            subItemContainer.setVisibility(View.VISIBLE);

            // Row views are recycled, so sub-rows left from the previously bound item are removed
            // first. Without this, they would pile up under the new ones.
            if (subItemContainer.getChildCount() > 0) {
                subItemContainer.removeAllViews();
            }

            for (int i = 0; i < articleList.size(); i++) {

                // Declared final per iteration so each click lambda captures its own article, not
                // the loop variable.
                final ZMTNews articleItem = articleList.get(i);
                View view = View.inflate(mContext, R.layout.item_found_read_layout, null);
                TextView title = view.findViewById(R.id.tv_title);
                title.setText(articleItem.title);
                TextView time = view.findViewById(R.id.tv_time);
                time.setText(DateUtil.getTimeAgo(articleItem.addtime));

                // Only the last sub-row hides its divider. For example, with three articles the
                // rows at index 0 and 1 keep the line and index 2 loses it.
                if (i == articleList.size() - 1) {
                    view.findViewById(R.id.line).setVisibility(View.GONE);
                }

                view.setOnClickListener(v -> {
                    Intent mainIntent = new Intent(mContext,
                            WebPageActivity.class);
                    // Extras use the keys "url", "title" and "id", the same keys FoundMyActivity
                    // sends to WebPageActivity.
                    mainIntent.putExtra("url", articleItem.url);
                    mainIntent.putExtra("title", articleItem.title);
                    mainIntent.putExtra("id", articleItem.ID);
                    mContext.startActivity(mainIntent);
                });
                subItemContainer.addView(view);
            }

        } else {
            subItemContainer.setVisibility(View.GONE);
        }
        CommonTools.loadImage(this.mContext, item.picurl,
                viewHolder.getView(R.id.fragment_found_read_adapter_item_head),
                -1,
                -1,
                new CircleTransform(mContext));
    }
}

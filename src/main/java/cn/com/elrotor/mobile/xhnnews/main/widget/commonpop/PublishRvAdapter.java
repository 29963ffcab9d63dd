/*
 * Binds Publish items into list rows: the title text, plus an icon. The useIconRes flag, fixed per
 * adapter, chooses the icon source. When true, item.icon is a code from "0" to "3" that selects a
 * bundled mipmap. When false, item.icon is passed to CommonTools.loadImage as the image source.
 */
package cn.com.elrotor.mobile.xhnnews.main.widget.commonpop;

import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.Publish;
import cn.com.elrotor.mobile.xhnnews.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PublishRvAdapter extends BaseQuickAdapter<Publish, BaseViewHolder> {

    private boolean useIconRes;

    public PublishRvAdapter(int layoutResId, List<Publish> data, boolean useIconRes) {
        super(layoutResId, data);
        this.useIconRes = useIconRes;
    }

    @Override
    protected void convert(BaseViewHolder helper, Publish item) {
        helper.setText(R.id.tv_title, item.title);
        if (useIconRes) {
            // A code outside "0"–"3" sets no image, so the image view keeps whatever it showed
            // before.
            switch (item.icon) {
                case "0":
                    helper.setImageResource(R.id.iv_img, R.mipmap.publish_pop_complaint);
                    break;
                case "1":
                    helper.setImageResource(R.id.iv_img, R.mipmap.publish_pop_witness);
                    break;
                case "2":
                    helper.setImageResource(R.id.iv_img, R.mipmap.publish_pop_record);
                    break;
                case "3":
                    helper.setImageResource(R.id.iv_img, R.mipmap.publish_pop_tuiguang);
                    break;
            }
        } else {
            // In this mode item.icon is treated as an image source for CommonTools.loadImage
            // rather than as a code.
            CommonTools.loadImage(mContext, item.icon, helper.getView(R.id.iv_img));

        }
    }


}

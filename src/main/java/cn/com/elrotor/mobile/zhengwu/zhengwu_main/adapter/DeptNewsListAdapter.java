/*
 * Binds department news entries from the BaseQuickAdapter data list into rows that show a picture
 * and a title. The caller chooses the row layout through layoutResId.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter;

import android.widget.ImageView;

import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.zhengwu.R;
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptNewsListPackage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DeptNewsListAdapter extends BaseQuickAdapter<DeptNewsListPackage.DataBean.DataListBean, BaseViewHolder> {

    public DeptNewsListAdapter(int layoutResId, List<DeptNewsListPackage.DataBean.DataListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeptNewsListPackage.DataBean.DataListBean item) {
        // default_pic is passed for both drawable arguments of loadImage. mContext is the context
        // that BaseQuickAdapter holds.
        CommonTools.loadImage(mContext,item.getPic(), (ImageView) helper.getView(R.id.news_list_normal_img), R.drawable.default_pic, R.drawable.default_pic);

        helper.setText(R.id.news_list_normal_title, item.getTitle());
    }
}

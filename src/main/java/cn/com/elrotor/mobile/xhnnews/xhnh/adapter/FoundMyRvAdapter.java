/*
 * Binds each article on an account's page to a row: its title, plus a relative time built from its
 * publish time.
 */
package cn.com.elrotor.mobile.xhnnews.xhnh.adapter;

import cn.com.elrotor.mobile.base.util.DateUtil;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xhnh.bean.XhnhDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 号主页的文章列表
 */
public class FoundMyRvAdapter extends BaseQuickAdapter<XhnhDetailBean.DataBean.XhnhDetail, BaseViewHolder> {

    public FoundMyRvAdapter(int layoutResId, List<XhnhDetailBean.DataBean.XhnhDetail> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, XhnhDetailBean.DataBean.XhnhDetail item) {
        viewHolder.setText(R.id.tv_title, item.getTitle());
        // addtime comes from the model's publishTime, or 0 when that was missing, and is passed to
        // DateUtil.getTimeAgo without conversion.
        viewHolder.setText(R.id.tv_time, DateUtil.getTimeAgo(item.getAddtime()));
    }
}

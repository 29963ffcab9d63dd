/*
 * Binds each of the user's comment rows. The user name and avatar come from stored user info, so
 * they are the same on every row. The time, comment text and title come from the item itself.
 */
package cn.com.elrotor.mobile.xhnnews.xiangwen;

import android.widget.ImageView;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.CircleTransform;
import cn.com.elrotor.mobile.base.util.CommonTools;
import cn.com.elrotor.mobile.base.util.DateUtil;
import cn.com.elrotor.mobile.xhnnews.R;
import cn.com.elrotor.mobile.xhnnews.xiangwen.db.XW_my_pinglun;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的评论列表适配器
 */
public class ReplyFragmentRvAdapter extends BaseQuickAdapter<XW_my_pinglun, BaseViewHolder> {

	public ReplyFragmentRvAdapter(int layoutResId, List<XW_my_pinglun> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, XW_my_pinglun item) {

		// The user name is read from shared preferences for every row instead of being taken from
		// the item.
		helper.setText(R.id.lv_Item_UserName, SharedPreferencesTools.getUserInfo(mContext,"username"));
		// getTime must hold a whole number string, otherwise Long.parseLong throws
		// NumberFormatException and binding fails.
		helper.setText(R.id.lv_Item_AddTime, DateUtil.getTimeAgo(Long.parseLong(item.getTime())));
		String img = SharedPreferencesTools.getUserInfo(mContext,"photo");
		// icon_personal is used as both placeholder and error image, with a CircleTransform
		// applied to the loaded avatar.
		CommonTools.loadImage(mContext, img,((ImageView) helper.getView(R.id.lv_Item_Img)),
                R.mipmap.icon_personal,R.mipmap.icon_personal,new CircleTransform(mContext));
		helper.setText(R.id.lv_Item_Content, item.getContent());
		helper.setText(R.id.item_comment_title, item.getTitle());
	}
}

/*
 * Binds one row of the witness manage video list: title, category, time, a rounded cover image
 * when an image URL exists, a play button when a video URL exists, and a selection checkbox. The
 * checkbox listener writes the new state back into the row's view model and posts a
 * WitnessManageCheckBoxEvent on RxBus carrying this adapter's tab position.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.manage.item;

import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.common.rxbusevent.WitnessManageCheckBoxEvent;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.xhnmedia.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//在这里进行item的赋值
public class WitnessManageVideoItemAdapter extends BaseQuickAdapter<WitnessManageItemViewModel, BaseViewHolder> {
    /**
     * Sent with every checkbox event so subscribers can tell which tab the selection change came
     * from.
     */
    private int tabPosition;

    public WitnessManageVideoItemAdapter(int tabPosition, List<WitnessManageItemViewModel> data) {
        super(R.layout.item_witness_manage_video, data);
        this.tabPosition = tabPosition;
    }


    //进行item的数据绑定
    @Override
    protected void convert(BaseViewHolder helper, WitnessManageItemViewModel item) {
        //动态设置item的内容和格式
        //设置标题
        helper.setText(R.id.tv_title_item_witness_manage, item.title);
        //设置分区
        helper.setText(R.id.tv_class_item_witness_manage, item.className);
        //设置时间
        helper.setText(R.id.tv_time_item_witness_manage, item.time);

        //设置封面
        if (!TextUtils.isEmpty(item.imageUrl)) {
            ImageView iv_item_witness_manage = (ImageView) helper.getView(R.id.iv_item_witness_manage);
            CommonTools.loadRoundedImage(iv_item_witness_manage.getContext(), item.imageUrl, iv_item_witness_manage,
                    R.drawable.default_pic, R.drawable.default_pic,
                    iv_item_witness_manage.getResources().getDimensionPixelOffset(R.dimen.x5));
        }

        //设置播放按钮状态
        if (!TextUtils.isEmpty(item.videoUrl)) {
            // BaseViewHolder.setGone(id, true) makes the view visible. The click is registered as
            // a child click, so the adapter's child-click listener receives taps on the play
            // button.
            helper.setGone(R.id.iv_item_witness_manage_play, true);
            helper.addOnClickListener(R.id.iv_item_witness_manage_play);
        } else {
            helper.setGone(R.id.iv_item_witness_manage_play, false);
        }

        //设置Checkbox状态
        helper.setOnCheckedChangeListener(R.id.cb_item_witness_manage, null);
        // The old listener is cleared first so that restoring the saved state on a recycled row
        // does not fire it and post an event nobody triggered.
        helper.setChecked(R.id.cb_item_witness_manage, item.checked);
        // The tag always holds the item currently bound to this row, so the listener edits that
        // item rather than one captured by an earlier bind.
        helper.itemView.findViewById(R.id.cb_item_witness_manage).setTag(item);
        //设置Checkbox的选项变化监听
        helper.setOnCheckedChangeListener(R.id.cb_item_witness_manage,
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        //点击checkbox时切换状态，并通过RxBus发送选中变化事件
                        WitnessManageItemViewModel item = (WitnessManageItemViewModel) buttonView.getTag();
                        // Storing the state in the model lets a later rebind show it again through
                        // the setChecked call above.
                        item.checked = isChecked;
                        RxBus.getInstance().post(new WitnessManageCheckBoxEvent(tabPosition,isChecked));
                    }
                });

    }
}

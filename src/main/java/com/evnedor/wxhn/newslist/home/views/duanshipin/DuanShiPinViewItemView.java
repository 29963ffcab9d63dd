package com.evnedor.wxhn.newslist.home.views.duanshipin;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.elrotor.mobile.base.recyclerview.base.BaseNewsListItemView;
import cn.com.elrotor.mobile.base.widget.GlideBlurTransformation;
import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.common.utils.DateUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evnedor.wxhn.newslist.R;
import com.evnedor.wxhn.newslist.databinding.ItemDuanShiPinSubViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders one short video entry: it binds the Witness, loads its picture blurred as the
 * background, shows the title only when show_video_title is 1, and shows a duration label. A click
 * opens the witness detail route with the item's id, its index in the shared witnesses list set by
 * the adapter, and a copy of that list.
 */
public class DuanShiPinViewItemView extends BaseNewsListItemView<ItemDuanShiPinSubViewBinding, Witness> {


    /**
     * Replaced by setmWitness with the adapter's list; the click handler searches it to find this
     * item's index.
     */
    public List<Witness> witnesses = new ArrayList<>();

    public DuanShiPinViewItemView(Context context) {
        super(context);
    }

    public List<Witness> getmWitness() {
        return witnesses;
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.item_duan_shi_pin_sub_view;
    }

    public void setmWitness(List<Witness> mWitness) {
        this.witnesses = mWitness;
    }

    @Override
    public void setDataToView(Witness witness) {
        dataBinding.setWitness(witness);
        Glide.with(getContext())
                .load(witness.picture)
                .apply(RequestOptions.bitmapTransform(new GlideBlurTransformation(getContext())))
                .into(dataBinding.ivBackground);
        dataBinding.titleText.setVisibility(witness.show_video_title == 1 ? View.VISIBLE : View.GONE);
        dataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh ArrayList copy is sent as the serializable videoList extra.
                ArrayList<Witness> mVideoList = new ArrayList<>();
                if (witnesses != null)
                    mVideoList.addAll(witnesses);
                // The scan stops at the first entry whose id matches by ==; with no match the
                // index ends up equal to the list size, e.g. 3 for a list of three.
                int selectedIndex = 0;
                while (selectedIndex < witnesses.size()) {
                    if (witness.id == witnesses.get(selectedIndex).id) {
                        break;
                    }
                    selectedIndex++;
                }

                // 跳详情页
                if (witness != null) {
                    ARouter.getInstance().build("/video/witness/detail")
                            .withString("witnessId", witness.id)
                            .withString("index", "" + selectedIndex)
                            .withSerializable("videoList", mVideoList)
                            .navigation();
                }
            }
        });
        try {
            // duration is a numeric string truncated to an int, so "12.7" is formatted as 12 and
            // "0" hides the label.
            if (Float.parseFloat(witness.duration) > 0) {
                dataBinding.tvVideoTime.setVisibility(View.VISIBLE);
                int time = (int) Float.parseFloat(witness.duration);
                dataBinding.tvVideoTime.setText(DateUtil.formatVideoDuration(Integer.valueOf(time)));
            } else {
                dataBinding.tvVideoTime.setVisibility(View.GONE);
            }
        } catch (Exception w) {
            w.printStackTrace();
        }
    }

    @Override
    public void onRootClick(View view) {

    }
}

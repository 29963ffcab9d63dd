/*
 * A topic row that shows an image and a title; a tap opens XiangWenDetailActivity in link mode.
 * setData keeps the bound HuatiViewModel, and onClick copies its id, url and title into the
 * Intent. setData must therefore run before the row can be tapped. The action-listener and style
 * hooks are left empty.
 */
package cn.com.elrotor.mobile.xiangwen.common.huatiview;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.detail.XiangWenDetailActivity;

/**
 * 话题条目：图和标题，点击打开话题页
 */
public class HuatiView extends LinearLayout implements IView<HuatiViewModel>, View.OnClickListener {
    private HuatiViewModel viewModel;

    public HuatiView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.xiangwen_huati_view, this);
        setOnClickListener(this);
    }

    @Override
    public void setData(HuatiViewModel data) {
        // Stored for onClick, which reads every extra from this model.
        viewModel = data;
        ((TextView) findViewById(R.id.xw_huati_title)).setText(data.title);
        CommonBindingAdapters.loadImage((ImageView) findViewById(R.id.xw_huati_image), data.imageUrl);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), XiangWenDetailActivity.class);
        intent.putExtra("id", viewModel.id);
        intent.putExtra("url", viewModel.url);
        intent.putExtra("title", viewModel.title);
        // false sends XiangWenDetailActivity down its WebView branch, which loads the url extra.
        intent.putExtra("is_complaint", false);
        v.getContext().startActivity(intent);
    }

    @Override
    public void setActionListener(IActionListener listener) {
    }

    @Override
    public void setStyle(int resId) {
    }
}

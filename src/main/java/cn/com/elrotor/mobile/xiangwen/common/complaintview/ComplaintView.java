/*
 * A list row that shows one complaint and opens its details when tapped. The constructor inflates
 * the row layout into this LinearLayout and registers the view as its own click listener. setData
 * fills the text fields and image and keeps the model, and onClick later reads the id and title
 * from that model. The action-listener and style hooks required by IView do nothing here.
 */
package cn.com.elrotor.mobile.xiangwen.common.complaintview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
 * 投诉条目：标题、类型、状态、时间和第一张图，点击打开投诉详情
 */
public class ComplaintView extends LinearLayout implements IView<ComplaintViewModel>, View.OnClickListener {
    private ComplaintViewModel viewModel;

    public ComplaintView(Context context) {
        super(context);
        // Rows stretch to the parent's width and take the height of the inflated content.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.xiangwen_complaint_view, this);
        setOnClickListener(this);
    }

    @Override
    public void setData(ComplaintViewModel data) {
        // Kept so that a later tap can build the detail Intent from the last bound item. Before
        // any setData call, a tap does nothing.
        viewModel = data;
        ((TextView) findViewById(R.id.xw_complaint_title)).setText(data.title);
        ((TextView) findViewById(R.id.xw_complaint_content)).setText(data.content);
        ((TextView) findViewById(R.id.xw_complaint_type)).setText(data.typeName);
        ((TextView) findViewById(R.id.xw_complaint_status)).setText(data.statusName);
        ((TextView) findViewById(R.id.xw_complaint_time)).setText(data.time);
        ImageView image = findViewById(R.id.xw_complaint_image);
        // The image is hidden when the model has no first image, so rows without pictures
        // collapse. Loading is skipped in that case.
        image.setVisibility(TextUtils.isEmpty(data.imageUrl) ? GONE : VISIBLE);
        if (!TextUtils.isEmpty(data.imageUrl)) {
            CommonBindingAdapters.loadImage(image, data.imageUrl);
        }
    }

    @Override
    public void onClick(View v) {
        if (viewModel == null) {
            return;
        }
        Intent intent = new Intent(v.getContext(), XiangWenDetailActivity.class);
        intent.putExtra("id", viewModel.id);
        intent.putExtra("title", viewModel.title);
        // true makes XiangWenDetailActivity fetch the complaint by id instead of loading a URL.
        intent.putExtra("is_complaint", true);
        v.getContext().startActivity(intent);
    }

    @Override
    public void setActionListener(IActionListener listener) {
    }

    @Override
    public void setStyle(int resId) {
    }
}

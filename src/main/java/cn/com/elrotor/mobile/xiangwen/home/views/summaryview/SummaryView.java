/*
 * Shows the total and replied complaint counts from a SummaryViewModel; the layout is inflated
 * directly into this LinearLayout.
 */
package cn.com.elrotor.mobile.xiangwen.home.views.summaryview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.xiangwen.R;

/**
 * 投诉统计
 */
public class SummaryView extends LinearLayout implements IView<SummaryViewModel> {

    public SummaryView(Context context) {
        super(context);
        // Takes the full width of its parent and wraps its height.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.xiangwen_summary_view, this);
    }

    /**
     * Views are looked up on each call. The ints are turned into text so setText does not treat
     * them as string resource ids.
     */
    @Override
    public void setData(SummaryViewModel data) {
        ((TextView) findViewById(R.id.xw_summary_total)).setText(String.valueOf(data.total));
        ((TextView) findViewById(R.id.xw_summary_replied)).setText(String.valueOf(data.replied));
    }

    @Override
    public void setActionListener(IActionListener listener) {
    }

    @Override
    public void setStyle(int resId) {
    }
}

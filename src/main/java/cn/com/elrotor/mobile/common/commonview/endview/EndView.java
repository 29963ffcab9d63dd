/*
 * Footer view that inflates common_end_view into itself when constructed. setData,
 * setActionListener and setStyle do nothing, so it looks the same whatever model is bound to it.
 */
package cn.com.elrotor.mobile.common.commonview.endview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.common.R;

/**
 * 列表末尾的“没有更多了”
 */
public class EndView extends LinearLayout implements IView<EndViewModel> {

    public EndView(Context context) {
        super(context);
        // Passing this as root with the two-argument inflate attaches the layout as a child of
        // this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.common_end_view, this);
    }

    @Override
    public void setData(EndViewModel data) {
    }

    @Override
    public void setActionListener(IActionListener listener) {
    }

    @Override
    public void setStyle(int resId) {
    }
}

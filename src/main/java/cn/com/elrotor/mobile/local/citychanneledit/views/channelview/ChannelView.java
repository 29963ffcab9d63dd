/*
 * A LinearLayout that inflates the channel item layout through data binding and shows the
 * ChannelViewModel passed to setData. Clicks on the inflated layout are reported to the
 * IActionListener together with that model. The lifecycle and style methods do nothing.
 */
package cn.com.elrotor.mobile.local.citychanneledit.views.channelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.base.customview.BaseViewModel;
import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.customview.IView;
import cn.com.elrotor.mobile.local.R;
import cn.com.elrotor.mobile.local.databinding.RecyclerviewItemChannelBinding;

public class ChannelView extends LinearLayout implements IView<BaseViewModel>, View.OnClickListener {

  RecyclerviewItemChannelBinding binding;
  private BaseViewModel data;
  private IActionListener actionListener;

  public ChannelView(Context context) {
    super(context);
    initView(context);
  }

  public ChannelView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public ChannelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  public ChannelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context);
  }

  /**
   * Inflates with attachToRoot false and then adds the root by hand, so the inflated layout
   * becomes a child of this view. Every constructor calls this once; calling it again would add
   * another child.
   */
  public void initView(Context context) {
    binding = DataBindingUtil.inflate(
        (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
        R.layout.recyclerview_item_channel, this, false);
    binding.getRoot().setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Clicks that arrive before setActionListener are dropped, and data stays null until
        // setData has run.
        if (actionListener != null) {
          actionListener.onAction(v, data);
        }
      }
    });
    this.addView(binding.getRoot());
  }

  /**
   * Returns the inflated child, not the window's top view that View.getRootView normally gives.
   */
  @Override
  public View getRootView() {
    return this.binding.getRoot();
  }

  @Override
  public void onResume() {

  }

  @Override
  public void onPause() {

  }

  @Override
  public void onDestroy() {

  }

  @Override
  public void setActionListener(IActionListener listener) {
    this.actionListener = listener;
  }

  @Override
  public void setData(BaseViewModel viewModel) {
    this.data = viewModel;
    // Any other BaseViewModel subclass throws ClassCastException here. executePendingBindings
    // applies the values now instead of on the next frame.
    binding.setViewModel((ChannelViewModel) viewModel);
    binding.executePendingBindings();
  }

  @Override
  public void setStyle(int style) {

  }

  @Override
  public void onClick(View v) {

  }
}

/*
 * Typed access to the item_sub_editor row: seven final view fields (divider, picture, title,
 * summary frame and text, time and bottom line) and one inflate entry point. No variable is
 * declared, so row contents are set through these fields rather than through a view model.
 */
package com.evnedor.wxhn.newslist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.newslist.R;

public abstract class ItemSubEditorBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final VocTextView titleText;

  @NonNull
  public final FrameLayout summaryLayout;

  @NonNull
  public final VocTextView summaryText;

  @NonNull
  public final VocTextView timeText;

  @NonNull
  public final View bottomLine;

  protected ItemSubEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView picImage, VocTextView titleText, FrameLayout summaryLayout,
      VocTextView summaryText, VocTextView timeText, View bottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.picImage = picImage;
    this.titleText = titleText;
    this.summaryLayout = summaryLayout;
    this.summaryText = summaryText;
    this.timeText = timeText;
    this.bottomLine = bottomLine;
  }

  @NonNull
  public static ItemSubEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component and the item_sub_editor layout id; with attachToRoot true the
    // inflated view is added to root.
    return ViewDataBinding.<ItemSubEditorBinding>inflateInternal(inflater, R.layout.item_sub_editor, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}

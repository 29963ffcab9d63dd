/*
 * Typed holder for expandable_with_label_layout, exposing a label image and text, three plain line
 * views and an ExpandableTextView. The factories wrap an existing view with ViewDataBinding.bind
 * or inflate the layout with ViewDataBinding.inflateInternal, both keyed by
 * R.layout.expandable_with_label_layout. The data binding library supplies the concrete subclass,
 * and variants without a component use DataBindingUtil.getDefaultComponent(). The layout's root
 * view is not exposed as a field here.
 */
package cn.com.elrotor.mobile.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.com.elrotor.mobile.base.widget.VocTextView;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.views.ExpandableTextView;

public abstract class ExpandableWithLabelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView labelImage;

  /**
   * The three line fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View rightHorizontalLine;

  @NonNull
  public final View topLine;

  /**
   * The one field whose type is a view class from this module's own views package.
   */
  @NonNull
  public final ExpandableTextView topicDesc;

  @NonNull
  public final VocTextView labelText;

  /**
   * Parameters arrive as imLabel, lineBottom, lineRightHorizontal, lineTop, topicDesc and tvLabel,
   * and are stored under the field names in that same order.
   */
  protected ExpandableWithLabelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imLabel, View lineBottom, View lineRightHorizontal, View lineTop,
      ExpandableTextView topicDesc, VocTextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelImage = imLabel;
    this.bottomLine = lineBottom;
    this.rightHorizontalLine = lineRightHorizontal;
    this.topLine = lineTop;
    this.topicDesc = topicDesc;
    this.labelText = tvLabel;
  }

  /**
   * Wraps a view already inflated from expandable_with_label_layout, using the default component.
   */
  public static ExpandableWithLabelLayoutBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExpandableWithLabelLayoutBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ExpandableWithLabelLayoutBinding)ViewDataBinding.bind(component, view, R.layout.expandable_with_label_layout);
  }

  @NonNull
  public static ExpandableWithLabelLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExpandableWithLabelLayoutBinding inflateViewWithAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return inflateViewWithAttachAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExpandableWithLabelLayoutBinding inflateViewWithAttachAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id selects the binding class, and the result is cast to this base type.
    return (ExpandableWithLabelLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.expandable_with_label_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ExpandableWithLabelLayoutBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the view comes back detached, without parent layout params.
    return (ExpandableWithLabelLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.expandable_with_label_layout, null, false, component);
  }
}

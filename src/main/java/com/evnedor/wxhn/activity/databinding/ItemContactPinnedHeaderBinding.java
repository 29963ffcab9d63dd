/*
 * Gives typed access to the item_contact_pinned_header layout, holding its RelativeLayout root and
 * the contact_tip VocTextView. inflate creates the view tree and hands it to bind. bind requires
 * contact_tip to be present under the root and otherwise throws a NullPointerException naming it.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.activity.R;

public final class ItemContactPinnedHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VocTextView contactTip;

  private ItemContactPinnedHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull VocTextView contactTip) {
    this.rootView = rootView;
    this.contactTip = contactTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactPinnedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactPinnedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the header root; attaching, if requested,
    // happens through parent.addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_contact_pinned_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactPinnedHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.contact_tip;
      // findChildViewById searches the root's children, not the root itself, so an ID placed on
      // the root element would not be found here.
      VocTextView contactTip = ViewBindings.findChildViewById(rootView, id);
      if (contactTip == null) {
        break missingId;
      }

      // Requires the layout's root element to be a RelativeLayout.
      return new ItemContactPinnedHeaderBinding((RelativeLayout) rootView, contactTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the item_contact_title layout: a FrameLayout root holding a plain View and
 * the contact_name VocTextView. inflate builds the tree and delegates to bind. bind resolves
 * contact_line and then contact_name, returning the binding only when both exist; a miss throws
 * with that view's resource name.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.elrotor.mobile.base.widget.VocTextView;

import com.evnedor.wxhn.activity.R;

public final class ItemContactTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View contactLine;

  @NonNull
  public final VocTextView contactName;

  private ItemContactTitleBinding(@NonNull FrameLayout rootView, @NonNull View contactLine,
      @NonNull VocTextView contactName) {
    this.rootView = rootView;
    this.contactLine = contactLine;
    this.contactName = contactName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; when attachToParent is true, it is added
    // to parent below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_contact_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress; if contact_line is found and contact_name
    // is not, the thrown message names contact_name.
    missingId: {
      id = R.id.contact_line;
      View contactLine = ViewBindings.findChildViewById(rootView, id);
      if (contactLine == null) {
        break missingId;
      }

      id = R.id.contact_name;
      VocTextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      // Requires the layout's root element to be a FrameLayout.
      return new ItemContactTitleBinding((FrameLayout) rootView, contactLine, contactName);
    }
    // Reached only by a break from the block above, because the successful path returns inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

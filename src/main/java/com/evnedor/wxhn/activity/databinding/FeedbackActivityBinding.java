/*
 * View binding for feedback_activity: a LinearLayout root with content and phone EditTexts and an
 * OK Button. inflate creates the tree and hands it to bind. bind finds the three children by id
 * and builds the holder, or throws a NullPointerException naming the first id not found.
 */
package com.evnedor.wxhn.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnedor.wxhn.activity.R;

public final class FeedbackActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final Button okButton;

  @NonNull
  public final EditText phoneEditText;

  private FeedbackActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText contentEditText, @NonNull Button okButton,
      @NonNull EditText phoneEditText) {
    this.rootView = rootView;
    this.contentEditText = contentEditText;
    this.okButton = okButton;
    this.phoneEditText = phoneEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.feedback_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackActivityBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // Lookups run content, OK button, phone; a break leaves id set to the first view not found,
    // which the code after the block reports.
    missingId: {
      id = R.id.feedback_content;
      EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.feedback_ok;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.feedback_phone;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which fails if the given view is a different type.
      return new FeedbackActivityBinding((LinearLayout) rootView, contentEditText, okButton,
          phoneEditText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

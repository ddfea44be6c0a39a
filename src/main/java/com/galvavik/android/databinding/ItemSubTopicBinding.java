/*
 * Wraps the sub-topic item layout: a ConstraintLayout root holding one XTextView with ID tv_text.
 * inflate builds the view tree and hands it to bind. bind looks up the text view and either
 * returns a binding that holds both references or throws an exception naming the missing ID.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XTextView;

public final class ItemSubTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView tvText;

  /**
   * Called only from bind, after tvText has been found.
   */
  private ItemSubTopicBinding(@NonNull ConstraintLayout rootView, @NonNull XTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false, and attaching happens just
    // below. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(ResourceIds2.item_sub_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubTopicBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block; the check and the throw sit inline.
    int id = ResourceIds.tv_text;
    XTextView tvText = ViewBindings.findChildViewById(rootView, id);
    if (tvText == null) {
      // getResourceName gives the full package:type/entry form, for example ending in id/tv_text,
      // which the message reports.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView must be a ConstraintLayout, or the cast throws ClassCastException.
    return new ItemSubTopicBinding((ConstraintLayout) rootView, tvText);
  }
}

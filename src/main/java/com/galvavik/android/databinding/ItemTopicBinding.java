/*
 * Binds the topic item layout: an XLinearLayout root with an XFrescoImageView icon and an
 * XTextView name. inflate creates the view tree and forwards it to bind. bind checks iv_icon and
 * then tv_name, and constructs the binding only when both are found, so callers can use ivIcon and
 * tvName without null checks.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XFrescoImageView;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XTextView;

public final class ItemTopicBinding implements ViewBinding {
  @NonNull
  private final XLinearLayout rootView;

  @NonNull
  public final XFrescoImageView ivIcon;

  @NonNull
  public final XTextView tvName;

  /**
   * Private; reached only from bind once both children are resolved.
   */
  private ItemTopicBinding(@NonNull XLinearLayout rootView, @NonNull XFrescoImageView ivIcon,
      @NonNull XTextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public XLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so when attachToParent is true the view is added by
    // addView below, and parent must then be non-null.
    View root = inflater.inflate(ResourceIds2.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the ID reported in the exception.
    int id;
    // iv_icon is checked first, so a layout lacking both children reports iv_icon rather than
    // tv_name.
    missingId: {
      id = ResourceIds.iv_icon;
      XFrescoImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      XTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be an XLinearLayout, or this cast throws ClassCastException.
      return new ItemTopicBinding((XLinearLayout) rootView, ivIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a settings row layout whose LinearLayout root holds two ImageViews and two LibxTextViews.
 * inflate creates the tree from ResourceIds2.galvavik_item_layout_settings and passes it to bind.
 * bind resolves the four children by id in field order, then constructs the binding. A missing id
 * ends in an exception, never in a partly filled binding.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemLayoutSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LibxTextView tvTitle;

  @NonNull
  public final LibxTextView tvValue;

  private GalvavikItemLayoutSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivIcon, @NonNull LibxTextView tvTitle,
      @NonNull LibxTextView tvValue) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemLayoutSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemLayoutSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_item_layout_settings, parent, false);
    // Adding here rather than through the inflater matters: with attach false the inflater returns
    // the layout's own root, which is what bind must receive, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemLayoutSettingsBinding bind(@NonNull View rootView) {
    int id;
    // All four lookups must succeed. For example, if iv_icon is absent, id already holds
    // ResourceIds.iv_icon when the break fires, and tv_title and tv_value are never searched.
    missingId: {
      id = ResourceIds.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_value;
      LibxTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root cast to LinearLayout holds only if the layout's top element is a LinearLayout or
      // a subclass of it.
      return new GalvavikItemLayoutSettingsBinding((LinearLayout) rootView, ivArrowRight, ivIcon,
          tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

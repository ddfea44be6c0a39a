/*
 * Wraps a gift-item layout whose root is a ConstraintLayout and exposes its container, icon, name
 * and price views as final fields. The inflate methods build R.layout.som_greeting_gift_item and
 * pass the root to bind. bind looks up each child by id and calls the private constructor, so a
 * binding exists only when all four views were found.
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

import com.galvavik.android.R;
import com.galvavik.android.views.XFrescoImageView;
import com.galvavik.android.views.XTextView;

public final class GalvavikGreetingGiftItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGiftItem;

  @NonNull
  public final XFrescoImageView ivIcon;

  @NonNull
  public final XTextView tvName;

  @NonNull
  public final XTextView tvPrice;

  private GalvavikGreetingGiftItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGiftItem, @NonNull XFrescoImageView ivIcon,
      @NonNull XTextView tvName, @NonNull XTextView tvPrice) {
    this.rootView = rootView;
    this.clGiftItem = clGiftItem;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikGreetingGiftItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path. id keeps the last id tried,
    // so the message names the first missing view in the order cl_gift_item, iv_icon, tv_name,
    // tv_price.
    missingId: {
      id = R.id.cl_gift_item;
      ConstraintLayout clGiftItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clGiftItem == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      XFrescoImageView ivIcon = (XFrescoImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      XTextView tvName = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      XTextView tvPrice = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after all
      // four lookups succeed.
      return new GalvavikGreetingGiftItemBinding((ConstraintLayout) rootView, clGiftItem, ivIcon,
          tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalvavikGreetingGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikGreetingGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root. A non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.som_greeting_gift_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Inflates the galvavik_layout_profile_game_item layout, or accepts a root already inflated from
 * it, and resolves three required children into final fields held beside the root. Both inflate
 * overloads end in bind, so every instance passes the same lookup. A missing child surfaces as a
 * NullPointerException naming its resource instead of a partly filled binding.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XConstraintLayout;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikLayoutProfileGameItemBinding implements ViewBinding {
  /**
   * The root must be an XConstraintLayout because bind casts to it, so a root of another class
   * fails with ClassCastException.
   */
  @NonNull
  private final XConstraintLayout rootView;

  @NonNull
  public final View pointBagView;

  @NonNull
  public final LibxFrescoImageView toolsIcon;

  @NonNull
  public final LibxTextView toolsText;

  private GalvavikLayoutProfileGameItemBinding(@NonNull XConstraintLayout rootView,
      @NonNull View pointBagView, @NonNull LibxFrescoImageView toolsIcon,
      @NonNull LibxTextView toolsText) {
    this.rootView = rootView;
    this.pointBagView = pointBagView;
    this.toolsIcon = toolsIcon;
    this.toolsText = toolsText;
  }

  @Override
  @NonNull
  public XConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutProfileGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied until some parent sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutProfileGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so bind runs and can throw before the root joins the
    // parent; a non-null parent still supplies the generated layout params.
    View root = inflater.inflate(LayoutIds.galvavik_layout_profile_game_item, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutProfileGameItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first one missing, breaks out with its id.
    int id;
    missingId: {
      id = ResourceIds.point_bag_view;
      View pointBagView = ViewBindings.findChildViewById(rootView, id);
      if (pointBagView == null) {
        break missingId;
      }

      id = ResourceIds.tools_icon;
      LibxFrescoImageView toolsIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolsIcon == null) {
        break missingId;
      }

      id = ResourceIds.tools_text;
      LibxTextView toolsText = ViewBindings.findChildViewById(rootView, id);
      if (toolsText == null) {
        break missingId;
      }

      return new GalvavikLayoutProfileGameItemBinding((XConstraintLayout) rootView, pointBagView,
          toolsIcon, toolsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pay-channel row, whose LinearLayout root holds a LibxFixturesRecyclerView, an arrow
 * image, an icon and a name label. inflate creates the tree, and bind looks up those four children
 * in order. It returns the binding only when all are present and otherwise throws with the first
 * missing id's resource name.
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
import com.galvavik.android.views.XShapeImageView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.recyclerview.LibxFixturesRecyclerView;

public final class GalvavikItemPayChannelBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so getRoot and the cast in bind use that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxFixturesRecyclerView childRecyclerView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final XShapeImageView ivIcon;

  @NonNull
  public final LibxTextView tvName;

  private GalvavikItemPayChannelBinding(@NonNull LinearLayout rootView,
      @NonNull LibxFixturesRecyclerView childRecyclerView, @NonNull ImageView ivArrow,
      @NonNull XShapeImageView ivIcon, @NonNull LibxTextView tvName) {
    this.rootView = rootView;
    this.childRecyclerView = childRecyclerView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemPayChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemPayChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields LayoutParams suited to parent's type without adding the
    // root; attachToParent true then requires parent to be non-null for addView.
    View root = inflater.inflate(ResourceIds2.galvavik_item_pay_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemPayChannelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.childRecyclerView;
      LibxFixturesRecyclerView childRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ResourceIds.ivIcon;
      XShapeImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.tvName;
      LibxTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // If the inflated root is not a LinearLayout, this cast throws ClassCastException after all
      // four children were found.
      return new GalvavikItemPayChannelBinding((LinearLayout) rootView, childRecyclerView, ivArrow,
          ivIcon, tvName);
    }
    // For instance, if ivArrow is missing, the search stops there, ivIcon and tvName are never
    // looked up, and the message names ivArrow's entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds ResourceIds2.galvavik_layout_room_more_item to an XConstraintLayout root with three
 * required children: an XImageView, an XTextView and a plain View. Both inflate overloads inflate
 * the layout and call bind, which resolves the three children in order, builds the binding only if
 * all exist and otherwise throws with the missing ID's name.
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
import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;

public final class GalvavikLayoutRoomMoreItemBinding implements ViewBinding {
  @NonNull
  private final XConstraintLayout rootView;

  @NonNull
  public final XImageView ivIcon;

  @NonNull
  public final XTextView tvText;

  /**
   * Declared as plain View, so a view of any type carrying ResourceIds.view_red satisfies the
   * lookup.
   */
  @NonNull
  public final View viewRed;

  private GalvavikLayoutRoomMoreItemBinding(@NonNull XConstraintLayout rootView,
      @NonNull XImageView ivIcon, @NonNull XTextView tvText, @NonNull View viewRed) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
    this.viewRed = viewRed;
  }

  @Override
  @NonNull
  public XConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutRoomMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutRoomMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned detached so bind gets it directly; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_room_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutRoomMoreItemBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID so the code after the labeled block can name the missing view.
    int id;
    missingId: {
      id = ResourceIds.iv_icon;
      XImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.tv_text;
      XTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = ResourceIds.view_red;
      View viewRed = ViewBindings.findChildViewById(rootView, id);
      if (viewRed == null) {
        break missingId;
      }

      // The unchecked cast requires the root to be an XConstraintLayout, else ClassCastException.
      return new GalvavikLayoutRoomMoreItemBinding((XConstraintLayout) rootView, ivIcon, tvText,
          viewRed);
    }
    // Example: if tv_text is absent, the block exits with id equal to ResourceIds.tv_text and the
    // message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the galvavik_item_voice_room_join_privilege layout, an icon image plus a text view, in a
 * binding whose fields are fixed at construction. inflate builds the views and passes the root to
 * bind. bind looks up iv_icon and then tv_desc, and calls the private constructor only if both
 * exist.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Binding for galvavik_item_voice_room_join_privilege. bind requires a LinearLayout root holding a
 * LibxFrescoImageView iv_icon and a LibxTextView tv_desc.
 */
public final class GalvavikItemLantaRenJoinPrivilegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivIcon;

  @NonNull
  public final LibxTextView tvDesc;

  private GalvavikItemLantaRenJoinPrivilegeBinding(@NonNull LinearLayout rootView,
      @NonNull LibxFrescoImageView ivIcon, @NonNull LibxTextView tvDesc) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemLantaRenJoinPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemLantaRenJoinPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so root is the new layout, while a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(LayoutIds.galvavik_item_voice_room_join_privilege, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemLantaRenJoinPrivilegeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a break id names the missing view: iv_icon
    // if the icon is absent, tv_desc if only the text is missing.
    missingId: {
      id = ResourceIds.iv_icon;
      LibxFrescoImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.tv_desc;
      LibxTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new GalvavikItemLantaRenJoinPrivilegeBinding((LinearLayout) rootView, ivIcon, tvDesc
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

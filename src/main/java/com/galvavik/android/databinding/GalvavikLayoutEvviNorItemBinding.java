/*
 * Binds the views of layout ResourceIds2.galvavik_layout_room_tools_item to typed fields under an
 * XConstraintLayout root. Both inflate overloads build the hierarchy and end in bind, and callers
 * may also pass an already inflated root straight to bind. bind looks up five required children in
 * a fixed order and constructs the binding only when all are found, so every public field is
 * non-null once an instance exists; otherwise it throws, naming the first missing ID.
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
import com.galvavik.android.views.XConstraintLayout;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGView;

public final class GalvavikLayoutEvviNorItemBinding implements ViewBinding {
  @NonNull
  private final XConstraintLayout rootView;

  @NonNull
  public final View pointBagView;

  @NonNull
  public final LibxFrescoImageView toolsIcon;

  @NonNull
  public final PAGView toolsIconPag;

  @NonNull
  public final ConstraintLayout toolsItemViewParent;

  @NonNull
  public final LibxTextView toolsText;

  private GalvavikLayoutEvviNorItemBinding(@NonNull XConstraintLayout rootView,
      @NonNull View pointBagView, @NonNull LibxFrescoImageView toolsIcon,
      @NonNull PAGView toolsIconPag, @NonNull ConstraintLayout toolsItemViewParent,
      @NonNull LibxTextView toolsText) {
    this.rootView = rootView;
    this.pointBagView = pointBagView;
    this.toolsIcon = toolsIcon;
    this.toolsIconPag = toolsIconPag;
    this.toolsItemViewParent = toolsItemViewParent;
    this.toolsText = toolsText;
  }

  @Override
  @NonNull
  public XConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutEvviNorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutEvviNorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent, while a
    // non-null parent still supplies layout params; attaching is done by hand below.
    // attachToParent true with a null parent fails in addView with a NullPointerException.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_room_tools_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutEvviNorItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after any break it still holds the ID of the view that was not
    // found.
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

      id = ResourceIds.tools_icon_pag;
      PAGView toolsIconPag = ViewBindings.findChildViewById(rootView, id);
      if (toolsIconPag == null) {
        break missingId;
      }

      id = ResourceIds.tools_item_view_parent;
      ConstraintLayout toolsItemViewParent = ViewBindings.findChildViewById(rootView, id);
      if (toolsItemViewParent == null) {
        break missingId;
      }

      id = ResourceIds.tools_text;
      LibxTextView toolsText = ViewBindings.findChildViewById(rootView, id);
      if (toolsText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not an XConstraintLayout.
      return new GalvavikLayoutEvviNorItemBinding((XConstraintLayout) rootView, pointBagView,
          toolsIcon, toolsIconPag, toolsItemViewParent, toolsText);
    }
    // Example: if tools_icon is absent, the block exits with id equal to ResourceIds.tools_icon,
    // and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

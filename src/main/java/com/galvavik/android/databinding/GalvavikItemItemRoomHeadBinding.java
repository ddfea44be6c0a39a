/*
 * Binds the room head item layout, which has one required child image inside an XFrameLayout root.
 * inflate creates the tree and passes its root to bind, which finds iv_head and builds the
 * binding, or throws if it is absent.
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
import com.galvavik.android.views.XFrameLayout;
import com.galvavik.android.views.XShapeImageView;

/**
 * With only one lookup, bind checks and throws inline rather than using a labeled block.
 */
public final class GalvavikItemItemRoomHeadBinding implements ViewBinding {
  @NonNull
  private final XFrameLayout rootView;

  @NonNull
  public final XShapeImageView ivHead;

  private GalvavikItemItemRoomHeadBinding(@NonNull XFrameLayout rootView,
      @NonNull XShapeImageView ivHead) {
    this.rootView = rootView;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public XFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemItemRoomHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemItemRoomHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The root is attached by hand below when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_item_item_room_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemItemRoomHeadBinding bind(@NonNull View rootView) {
    int id = ResourceIds.iv_head;
    // The type is inferred from the variable, so a view with this id but another class throws
    // ClassCastException rather than the missing-view error.
    XShapeImageView ivHead = ViewBindings.findChildViewById(rootView, id);
    if (ivHead == null) {
      // Converts the numeric id into its resource name so the message identifies the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout root is not an XFrameLayout.
    return new GalvavikItemItemRoomHeadBinding((XFrameLayout) rootView, ivHead);
  }
}

/*
 * Binds the chat top picture wall item layout: a ConstraintLayout root around one required
 * XShapeImageView. inflate creates the tree detached, attaches it on request, and then calls bind,
 * which finds iv_picture or throws with its resource name.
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
import com.galvavik.android.views.XShapeImageView;

public final class GalvavikLayoutChatTopPicWallItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XShapeImageView ivPicture;

  private GalvavikLayoutChatTopPicWallItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull XShapeImageView ivPicture) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutChatTopPicWallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutChatTopPicWallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding to it happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_chat_top_pic_wall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutChatTopPicWallItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always means iv_picture was not found under rootView.
    missingId: {
      id = ResourceIds.iv_picture;
      XShapeImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root of another type throws ClassCastException instead of
      // the missing-view exception.
      return new GalvavikLayoutChatTopPicWallItemBinding((ConstraintLayout) rootView, ivPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

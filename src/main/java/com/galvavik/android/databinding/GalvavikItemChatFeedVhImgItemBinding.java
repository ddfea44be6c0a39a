/*
 * Binds the single-image item layout galvavik_item_chat_feed_vh_img_item, whose ConstraintLayout
 * root holds one XShapeImageView. inflate loads the layout and passes the root to bind. bind looks
 * up iv_picture and either wraps it with the root or throws a NullPointerException naming the
 * missing id.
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

public final class GalvavikItemChatFeedVhImgItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XShapeImageView ivPicture;

  private GalvavikItemChatFeedVhImgItemBinding(@NonNull ConstraintLayout rootView,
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
  public static GalvavikItemChatFeedVhImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatFeedVhImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the addView below does, and it
    // needs parent to be non-null.
    View root = inflater.inflate(ResourceIds2.galvavik_item_chat_feed_vh_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatFeedVhImgItemBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup the labeled block has a single break, so a failure always reports
    // iv_picture.
    missingId: {
      id = ResourceIds.iv_picture;
      XShapeImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new GalvavikItemChatFeedVhImgItemBinding((ConstraintLayout) rootView, ivPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

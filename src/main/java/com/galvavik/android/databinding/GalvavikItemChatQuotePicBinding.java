/*
 * Binds an inflated layout's shaped image view and text view to typed fields. inflate builds the
 * tree and hands its root to bind. bind finds both children by id, throwing with the resource name
 * of the first one missing, and wraps them with the ConstraintLayout root.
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
import com.galvavik.android.views.XTextView;

public final class GalvavikItemChatQuotePicBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XShapeImageView ivImage;

  @NonNull
  public final XTextView tvText;

  private GalvavikItemChatQuotePicBinding(@NonNull ConstraintLayout rootView,
      @NonNull XShapeImageView ivImage, @NonNull XTextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatQuotePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatQuotePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root rather than the parent; the parent, if
    // given, still supplies layout params.
    View root = inflater.inflate(ResourceIds2.galvavik_item_chat_quote_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatQuotePicBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, a missing iv_image is always the one reported, even if tv_text is
    // absent too, because the break skips the second lookup.
    missingId: {
      id = ResourceIds.iv_image;
      // Only descendants of the root are searched; a wrong view class fails at the cast with
      // ClassCastException.
      XShapeImageView ivImage = (XShapeImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = ResourceIds.tv_text;
      XTextView tvText = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise the cast throws.
      return new GalvavikItemChatQuotePicBinding((ConstraintLayout) rootView, ivImage, tvText);
    }
    // Reports the missing child by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout-rooted layout that contains one required ImageView under gift_view.
 * inflate inflates the layout resource and passes the root to bind, which either finds the image
 * view and wraps both views in a new instance or throws a NullPointerException naming gift_view.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

public final class GalvavikLayoutLantaRenMsgWiningGiftPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftView;

  private GalvavikLayoutLantaRenMsgWiningGiftPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView giftView) {
    this.rootView = rootView;
    this.giftView = giftView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgWiningGiftPicBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgWiningGiftPicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView does it afterwards, and that step needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_voice_room_msg_wining_gift_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgWiningGiftPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.gift_view;
      ImageView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      // Reached only once giftView has been found; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new GalvavikLayoutLantaRenMsgWiningGiftPicBinding((ConstraintLayout) rootView,
          giftView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

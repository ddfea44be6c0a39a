/*
 * Has the same structure as the gift picture binding without the Rtl suffix: it inflates its own
 * layout resource but resolves the same gift_view ID to an ImageView, so callers use giftView the
 * same way with either binding. bind either returns an instance whose root and image are both
 * non-null or throws a NullPointerException naming the missing ID.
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

public final class GalvavikLayoutLantaRenMsgWiningGiftPicRtlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftView;

  private GalvavikLayoutLantaRenMsgWiningGiftPicRtlBinding(@NonNull ConstraintLayout rootView,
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
  public static GalvavikLayoutLantaRenMsgWiningGiftPicRtlBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgWiningGiftPicRtlBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching turned off, then attached by addView only when asked; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_voice_room_msg_wining_gift_pic_rtl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgWiningGiftPicRtlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.gift_view;
      ImageView giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      return new GalvavikLayoutLantaRenMsgWiningGiftPicRtlBinding((ConstraintLayout) rootView,
          giftView);
    }
    // Reached only through the break above, so id still holds gift_view and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

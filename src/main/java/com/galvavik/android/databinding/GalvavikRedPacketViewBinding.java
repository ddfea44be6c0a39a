/*
 * Binds a layout rooted at a ConstraintLayout with one required image view. inflate creates the
 * view, adds it to the parent only when attachToParent is true, and passes it to bind, which finds
 * the image by ID and either returns the binding or throws.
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

import libx.android.design.core.featuring.LibxImageView;

public final class GalvavikRedPacketViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved from red_packet_view_icon under the root; final and set once in the constructor.
   */
  @NonNull
  public final LibxImageView redPacketViewIcon;

  private GalvavikRedPacketViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxImageView redPacketViewIcon) {
    this.rootView = rootView;
    this.redPacketViewIcon = redPacketViewIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikRedPacketViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikRedPacketViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_red_packet_view, parent, false);
    // Attachment happens after inflation so the returned View is always the inflated root, which
    // bind casts to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikRedPacketViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.red_packet_view_icon;
      LibxImageView redPacketViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (redPacketViewIcon == null) {
        break missingId;
      }

      return new GalvavikRedPacketViewBinding((ConstraintLayout) rootView, redPacketViewIcon);
    }
    // Only reached when red_packet_view_icon is absent, since that is the single lookup that can
    // break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

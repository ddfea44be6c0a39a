/*
 * Binds a layout rooted at a ConstraintLayout that holds a PAGView plus an inner ConstraintLayout.
 * The inflate overloads build the view tree and delegate to bind; bind resolves both children by
 * ID, pag_animation_view first, and constructs the object only if both exist, otherwise it throws
 * with the name of the missing ID.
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

import org.libpag.PAGView;

public final class GalvavikRedPacketRainWaitViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PAGView pagAnimationView;

  @NonNull
  public final ConstraintLayout redPacketRainWaitViewParent;

  private GalvavikRedPacketRainWaitViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PAGView pagAnimationView,
      @NonNull ConstraintLayout redPacketRainWaitViewParent) {
    this.rootView = rootView;
    this.pagAnimationView = pagAnimationView;
    this.redPacketRainWaitViewParent = redPacketRainWaitViewParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikRedPacketRainWaitViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container: the root is inflated without layout params
    // from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikRedPacketRainWaitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_red_packet_rain_wait_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikRedPacketRainWaitViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with id set
    // to the ID that failed, instead of repeating the throw after every check.
    missingId: {
      id = ResourceIds.pag_animation_view;
      PAGView pagAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (pagAnimationView == null) {
        break missingId;
      }

      id = ResourceIds.red_packet_rain_wait_view_parent;
      ConstraintLayout redPacketRainWaitViewParent = ViewBindings.findChildViewById(rootView, id);
      if (redPacketRainWaitViewParent == null) {
        break missingId;
      }

      return new GalvavikRedPacketRainWaitViewBinding((ConstraintLayout) rootView, pagAnimationView,
          redPacketRainWaitViewParent);
    }
    // getResourceName turns the numeric ID back into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

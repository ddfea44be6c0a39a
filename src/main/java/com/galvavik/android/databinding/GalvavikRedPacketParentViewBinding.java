/*
 * Binds a container layout whose root is an EdgeTransparentView and exposes three required
 * children: a FrameLayout, a ConstraintLayout and a PAGView for animation playback. Views come
 * from either inflate overload, which passes the new root to bind, or from a caller's own view
 * passed straight to bind. bind looks the children up by ID in order and throws on the first
 * absent one, so a returned binding always carries all three.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.room.redpacket.ui.EdgeTransparentView;

import org.libpag.PAGView;

public final class GalvavikRedPacketParentViewBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot typed as EdgeTransparentView, so callers reach the
   * root's own methods without a cast.
   */
  @NonNull
  private final EdgeTransparentView rootView;

  @NonNull
  public final FrameLayout flParent;

  @NonNull
  public final ConstraintLayout flRoot;

  @NonNull
  public final PAGView pagAnimationView;

  private GalvavikRedPacketParentViewBinding(@NonNull EdgeTransparentView rootView,
      @NonNull FrameLayout flParent, @NonNull ConstraintLayout flRoot,
      @NonNull PAGView pagAnimationView) {
    this.rootView = rootView;
    this.flParent = flParent;
    this.flRoot = flRoot;
    this.pagAnimationView = pagAnimationView;
  }

  @Override
  @NonNull
  public EdgeTransparentView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikRedPacketParentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikRedPacketParentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_red_packet_parent_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikRedPacketParentViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.fl_parent;
      FrameLayout flParent = ViewBindings.findChildViewById(rootView, id);
      if (flParent == null) {
        break missingId;
      }

      id = ResourceIds.fl_root;
      ConstraintLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = ResourceIds.pag_animation_view;
      PAGView pagAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (pagAnimationView == null) {
        break missingId;
      }

      // Constructed only after all three lookups succeeded; the root must be an
      // EdgeTransparentView for this cast to pass.
      return new GalvavikRedPacketParentViewBinding((EdgeTransparentView) rootView, flParent, flRoot,
          pagAnimationView);
    }
    // Example: if fl_parent and fl_root resolve but pag_animation_view does not, id still holds
    // pag_animation_view here, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout made of a fragment container and a toolbar to typed fields. inflate inflates the
 * layout and passes the root to bind. bind checks the two children in a fixed order and throws on
 * the first missing one, so an instance exists only when both were found.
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

import libx.android.design.toolbar.LibxToolbar;

public final class GalvavikActivityCoupleDisconnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a child found by its own id, separate from rootView, even though both are
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  private GalvavikActivityCoupleDisconnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentContainer, @NonNull LibxToolbar idFixedToolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.idFixedToolbar = idFixedToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityCoupleDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityCoupleDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below so that root stays the
    // inflated view.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_couple_disconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityCoupleDisconnectBinding bind(@NonNull View rootView) {
    // Every required child view must exist; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The container is checked before the toolbar, so if both are missing the message names
      // fragment_container.
      id = ResourceIds.fragment_container;
      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      // bind takes any View, but the root must really be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new GalvavikActivityCoupleDisconnectBinding((ConstraintLayout) rootView,
          fragmentContainer, idFixedToolbar);
    }
    // Example: with the container present and the toolbar absent, id is
    // ResourceIds.id_fixed_toolbar, and the message carries its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

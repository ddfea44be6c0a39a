/*
 * Holds the three required child views of LayoutIds.galvavik_avatar_pinch_switch, a FrameLayout, a
 * plain View and a Material TabLayout, next to the root ConstraintLayout. Callers obtain an
 * instance only through inflate or bind, and bind rejects a tree that lacks any of the three IDs.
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

import com.google.android.material.tabs.TabLayout;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

public final class GalvavikAvatarPinchSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Typed as View, so the lookup accepts a view of any class under ResourceIds.line.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TabLayout tabLayout;

  private GalvavikAvatarPinchSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull View line, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.line = line;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikAvatarPinchSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikAvatarPinchSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call even when attachToParent is true, so the returned View is
    // the layout root and not the parent.
    View root = inflater.inflate(LayoutIds.galvavik_avatar_pinch_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikAvatarPinchSwitchBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // If fl_container and line are found but tab_layout is not, id ends as ResourceIds.tab_layout
    // and the thrown message carries that resource's name.
    missingId: {
      id = ResourceIds.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = ResourceIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ResourceIds.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new GalvavikAvatarPinchSwitchBinding((ConstraintLayout) rootView, flContainer, line,
          tabLayout);
    }
    // Reached only after a break; a successful pass returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

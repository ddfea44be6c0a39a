/*
 * Gives typed access to the room level center layout's fragment_container: inflate produces the
 * layout, and bind checks the child and wraps it.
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

import com.galvavik.android.R;

/**
 * Binds layout galvavik_dialog_room_level_center. Its only required child is fragment_container,
 * and the root must also be a ConstraintLayout.
 */
public final class GalvavikDialogRoomLevelCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so a fragment_container of any other class fails the lookup's cast
   * rather than returning null.
   */
  @NonNull
  public final ConstraintLayout fragmentContainer;

  private GalvavikDialogRoomLevelCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogRoomLevelCenterBinding bind(@NonNull View rootView) {
    int id = R.id.fragment_container;
    ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
    // A null here means no view below the root carries fragment_container. The error names it by
    // resource name instead of leaving a null field.
    if (fragmentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new GalvavikDialogRoomLevelCenterBinding((ConstraintLayout) rootView, fragmentContainer);
  }

  @NonNull
  public static GalvavikDialogRoomLevelCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and no attaching, so the caller
    // places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogRoomLevelCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false always returns the layout root, the view bind expects; with true it would
    // return the parent instead.
    View root = inflater.inflate(R.layout.galvavik_dialog_room_level_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

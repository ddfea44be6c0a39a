/*
 * Exposes galvavik_dialog_room_profile_center through typed fields. inflate creates the tree, and
 * bind, reached by every path, finds the one required child and pairs it with the cast root.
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

/**
 * Binds galvavik_dialog_room_profile_center: the ConstraintLayout root plus fragmentContainer, a
 * required ConstraintLayout below it that is not the root.
 */
public final class GalvavikDialogRoomProfileCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  private GalvavikDialogRoomProfileCenterBinding(@NonNull ConstraintLayout rootView,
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
  public static GalvavikDialogRoomProfileCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root comes back detached and with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogRoomProfileCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets it set the root's layout params without adding
    // the root. The addView below attaches only when asked and then needs parent to be non-null.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_room_profile_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogRoomProfileCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = ResourceIds.fragment_container;
      // The search starts at the root's children; a matching view of another class throws
      // ClassCastException at this assignment rather than reaching the null check.
      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new GalvavikDialogRoomProfileCenterBinding((ConstraintLayout) rootView,
          fragmentContainer);
    }
    // At this point id can only be ResourceIds.fragment_container, which is converted to its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

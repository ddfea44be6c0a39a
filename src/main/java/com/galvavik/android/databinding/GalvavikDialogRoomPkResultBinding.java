/*
 * Wraps galvavik_dialog_room_pk_result so callers get the root and fragmentContainer as typed
 * fields. Both inflate paths lead into bind, which performs the single lookup and throws if it
 * fails.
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
 * Binds galvavik_dialog_room_pk_result: a ConstraintLayout root with one required ConstraintLayout
 * child, fragmentContainer, which is distinct from getRoot().
 */
public final class GalvavikDialogRoomPkResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  private GalvavikDialogRoomPkResultBinding(@NonNull ConstraintLayout rootView,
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
  public static GalvavikDialogRoomPkResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogRoomPkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching is a separate addView step
    // that requires parent to be non-null.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_room_pk_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogRoomPkResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = ResourceIds.fragment_container;
      // A match must be a descendant of the root; if the view found is not a ConstraintLayout, the
      // generic cast throws ClassCastException.
      ConstraintLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new GalvavikDialogRoomPkResultBinding((ConstraintLayout) rootView, fragmentContainer);
    }
    // With only one lookup, id here is always ResourceIds.fragment_container, so the message
    // always names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

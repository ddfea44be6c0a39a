/*
 * Binds a ConstraintLayout root to the VelbeRioView found under ResourceIds.pretty_id, and inflate
 * loads ResourceIds2.galvavik_item_pretty_id and passes its root to bind. The field, id and layout
 * names differ, so the link between velbeRio and pretty_id exists only in bind.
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
import com.galvavik.android.views.velberio.VelbeRioView;

/**
 * Binding for the pretty ID item. Its only required child is velbeRio, inside a ConstraintLayout
 * root.
 */
public final class GalvavikItemVelbeRioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VelbeRioView velbeRio;

  private GalvavikItemVelbeRioBinding(@NonNull ConstraintLayout rootView,
      @NonNull VelbeRioView velbeRio) {
    this.rootView = rootView;
    this.velbeRio = velbeRio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemVelbeRioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemVelbeRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred so the returned view is the layout root, which bind requires.
    View root = inflater.inflate(ResourceIds2.galvavik_item_pretty_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemVelbeRioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id is always pretty_id whenever the error path is reached.
      id = ResourceIds.pretty_id;
      VelbeRioView velbeRio = ViewBindings.findChildViewById(rootView, id);
      if (velbeRio == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws after the child was already
      // found.
      return new GalvavikItemVelbeRioBinding((ConstraintLayout) rootView, velbeRio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

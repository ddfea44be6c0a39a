/*
 * Wraps the frame fragment layout, whose ConstraintLayout root must contain a RecyclerView with id
 * frame_recyclerview. inflate builds the view and hands it to bind, which does the single lookup
 * and then either builds the binding or throws an exception naming the missing id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

/**
 * Binding for LayoutIds.galvavik_fragment_frame with a single required RecyclerView. bind either
 * returns a complete binding or throws.
 */
public final class GalvavikFragmentFrameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView frameRecyclerview;

  private GalvavikFragmentFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView frameRecyclerview) {
    this.rootView = rootView;
    this.frameRecyclerview = frameRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Adding the view to it happens below when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentFrameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = ResourceIds.frame_recyclerview;
      RecyclerView frameRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (frameRecyclerview == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than with the missing-view message.
      return new GalvavikFragmentFrameBinding((ConstraintLayout) rootView, frameRecyclerview);
    }
    // id can only be ResourceIds.frame_recyclerview here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

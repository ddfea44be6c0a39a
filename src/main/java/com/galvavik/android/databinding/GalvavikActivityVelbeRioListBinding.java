/*
 * Gives typed access to the three required child views of the galvavikActivityVelbeRioList layout
 * plus its constraint-layout root. inflate builds the tree and passes the root to bind. bind
 * resolves the ids in declaration order, throws for the first one absent, and otherwise stores the
 * views through the private constructor.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.toolbar.LibxToolbar;

/**
 * Typed references to the views of the galvavikActivityVelbeRioList layout: toolbar, list and
 * commit button, all required.
 */
public final class GalvavikActivityVelbeRioListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  /**
   * Held as the base RecyclerView type; no adapter or layout manager is set anywhere in this
   * class.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LibxTextView tvCommit;

  private GalvavikActivityVelbeRioListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxToolbar idFixedToolbar, @NonNull RecyclerView mRecyclerView,
      @NonNull LibxTextView tvCommit) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
    this.mRecyclerView = mRecyclerView;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityVelbeRioListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If the toolbar is found but mRecyclerView is not, id is ResourceIds.mRecyclerView at the
    // break, the message names it, and tvCommit is never searched.
    missingId: {
      id = ResourceIds.idFixedToolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.tvCommit;
      LibxTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all three
      // children exist.
      return new GalvavikActivityVelbeRioListBinding((ConstraintLayout) rootView, idFixedToolbar,
          mRecyclerView, tvCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalvavikActivityVelbeRioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityVelbeRioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the return value is the layout root that bind needs, not parent.
    View root = inflater.inflate(ResourceIds2.galvavikActivityVelbeRioList, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

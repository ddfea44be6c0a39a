/*
 * Binds a layout whose ConstraintLayout root holds one RecyclerView. Either inflate overload
 * creates the tree and passes it to bind, which finds the list or throws naming its id.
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

public final class GalvavikFragmentApproachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView approachRecyclerview;

  /**
   * Private so only bind creates instances, after finding the list.
   */
  private GalvavikFragmentApproachBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView approachRecyclerview) {
    this.rootView = rootView;
    this.approachRecyclerview = approachRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, leaving the caller to place getRoot() in a hierarchy.
   */
  @NonNull
  public static GalvavikFragmentApproachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters at inflation; addView attaches the root when
   * attachToParent is true.
   */
  @NonNull
  public static GalvavikFragmentApproachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_fragment_approach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentApproachBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // With one lookup, any break means approach_recyclerview was absent, so the message below
    // always names it.
    missingId: {
      id = ResourceIds.approach_recyclerview;
      RecyclerView approachRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (approachRecyclerview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new GalvavikFragmentApproachBinding((ConstraintLayout) rootView, approachRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

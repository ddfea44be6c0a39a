/*
 * Binds a layout whose ConstraintLayout root holds one RecyclerView. The inflate overloads build
 * the tree from its layout resource and give the root to bind, which returns a binding holding the
 * list or throws naming its id if it cannot be found.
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

public final class GalvavikFragmentBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView backgroundRecyclerview;

  /**
   * Private so instances exist only once bind has found the RecyclerView.
   */
  private GalvavikFragmentBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView backgroundRecyclerview) {
    this.rootView = rootView;
    this.backgroundRecyclerview = backgroundRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only gives layout parameters; the root is then added
   * with addView when attachToParent is true.
   */
  @NonNull
  public static GalvavikFragmentBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_fragment_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentBackgroundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Only background_recyclerview is checked, so a break here always leads to an error naming
    // that id.
    missingId: {
      id = ResourceIds.background_recyclerview;
      RecyclerView backgroundRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRecyclerview == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new GalvavikFragmentBackgroundBinding((ConstraintLayout) rootView,
          backgroundRecyclerview);
    }
    // getResourceName turns the stored id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

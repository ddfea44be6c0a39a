/*
 * Binds a layout holding a chest icon, a level text and a progress bar inside a nested
 * ConstraintLayout, all under a ConstraintLayout root. Inflation reads layout
 * galvavik_fragment_room_comp_lucky_moment, while bind accepts any view whose subtree carries the
 * four required ids. Both inflate overloads end in bind, which checks each id in turn and builds
 * the binding only when all four are found, otherwise throwing a NullPointerException that names
 * the first missing resource.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFragmentRoomCompPrideLixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxImageView chestIcon;

  @NonNull
  public final LibxTextView levelContentView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested ConstraintLayout distinct from the root: bind finds it by id among the descendants,
   * whereas the root is taken by casting bind's argument.
   */
  @NonNull
  public final ConstraintLayout progressParentView;

  private GalvavikFragmentRoomCompPrideLixBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxImageView chestIcon, @NonNull LibxTextView levelContentView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout progressParentView) {
    this.rootView = rootView;
    this.chestIcon = chestIcon;
    this.levelContentView = levelContentView;
    this.progressBar = progressBar;
    this.progressParentView = progressParentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentRoomCompPrideLixBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentRoomCompPrideLixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attachToParent is true, so the inflater returns the
    // layout root itself; a true attachToParent with a null parent throws on the addView below.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_room_comp_lucky_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentRoomCompPrideLixBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookups run chestIcon, levelContentView, progressBar, progressParentView; if progressBar is
    // missing, id equals ResourceIds.progressBar when the break fires and progressParentView is
    // never searched.
    missingId: {
      id = ResourceIds.chestIcon;
      LibxImageView chestIcon = ViewBindings.findChildViewById(rootView, id);
      if (chestIcon == null) {
        break missingId;
      }

      id = ResourceIds.levelContentView;
      LibxTextView levelContentView = ViewBindings.findChildViewById(rootView, id);
      if (levelContentView == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.progressParentView;
      ConstraintLayout progressParentView = ViewBindings.findChildViewById(rootView, id);
      if (progressParentView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast throws ClassCastException if
      // bind was given something other than a ConstraintLayout.
      return new GalvavikFragmentRoomCompPrideLixBinding((ConstraintLayout) rootView, chestIcon,
          levelContentView, progressBar, progressParentView);
    }
    // The message carries the resource name of the first missing id; an id unknown to the
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

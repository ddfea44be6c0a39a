/*
 * Binds a rank layout that carries the rankNumber and talriLixIcon of the rank binding, the chest
 * and progress views of the chest binding, and a clRank container, seven required children in all
 * under a ConstraintLayout root. Both inflate overloads inflate the layout and end in bind. bind
 * searches the ids in the fixed order chestIcon, clRank, levelContentView, progressBar,
 * progressParentView, rankNumber, talriLixIcon and builds the binding only if all seven are found.
 * The first missing id stops the search and is reported by name in a NullPointerException.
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
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFragmentRoomCompRankScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxImageView chestIcon;

  /**
   * clRank and progressParentView are both nested ConstraintLayouts found by id, separate from the
   * root ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRank;

  @NonNull
  public final LibxTextView levelContentView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressParentView;

  @NonNull
  public final GradientTextView rankNumber;

  @NonNull
  public final LibxImageView talriLixIcon;

  /**
   * Private so that instances only come from bind, after each of the seven views has been checked
   * for null.
   */
  private GalvavikFragmentRoomCompRankScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxImageView chestIcon, @NonNull ConstraintLayout clRank,
      @NonNull LibxTextView levelContentView, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout progressParentView, @NonNull GradientTextView rankNumber,
      @NonNull LibxImageView talriLixIcon) {
    this.rootView = rootView;
    this.chestIcon = chestIcon;
    this.clRank = clRank;
    this.levelContentView = levelContentView;
    this.progressBar = progressBar;
    this.progressParentView = progressParentView;
    this.rankNumber = rankNumber;
    this.talriLixIcon = talriLixIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentRoomCompRankScrollBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentRoomCompRankScrollBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root and not the parent; when
    // attachToParent is true the root is added by hand, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_room_comp_rank_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentRoomCompRankScrollBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // A failed lookup breaks to the throw with id still set to that view. Example: with chestIcon
    // and clRank present but levelContentView absent, id is ResourceIds.levelContentView and the
    // last four views are never searched.
    missingId: {
      id = ResourceIds.chestIcon;
      // The search covers the root's descendants only, and a view of another class under this id
      // throws ClassCastException on assignment instead of being reported as missing.
      LibxImageView chestIcon = ViewBindings.findChildViewById(rootView, id);
      if (chestIcon == null) {
        break missingId;
      }

      id = ResourceIds.clRank;
      ConstraintLayout clRank = ViewBindings.findChildViewById(rootView, id);
      if (clRank == null) {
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

      id = ResourceIds.rankNumber;
      GradientTextView rankNumber = ViewBindings.findChildViewById(rootView, id);
      if (rankNumber == null) {
        break missingId;
      }

      id = ResourceIds.talriLixIcon;
      LibxImageView talriLixIcon = ViewBindings.findChildViewById(rootView, id);
      if (talriLixIcon == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; a root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new GalvavikFragmentRoomCompRankScrollBinding((ConstraintLayout) rootView, chestIcon,
          clRank, levelContentView, progressBar, progressParentView, rankNumber, talriLixIcon);
    }
    // The message names the first missing resource; getResourceName throws
    // Resources.NotFoundException instead if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

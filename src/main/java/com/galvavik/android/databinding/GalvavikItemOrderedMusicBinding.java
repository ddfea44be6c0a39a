/*
 * Binds the ordered-music row: its ConstraintLayout root plus six children, including a PAGView, a
 * GradientTextView and custom X views. inflate builds the tree and calls bind, which resolves
 * children one at a time and stops at the first missing id, throwing with its resource name. Only
 * a complete set reaches the private constructor.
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
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxLinearLayout;

import org.libpag.PAGView;

public final class GalvavikItemOrderedMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XImageView btnDelete;

  /**
   * Declared as PAGView, so the view found under this id in bind must be a PAGView or a subclass,
   * or the assignment throws ClassCastException.
   */
  @NonNull
  public final PAGView ivPlaying;

  @NonNull
  public final LibxLinearLayout llMusicName;

  @NonNull
  public final XTextView tvMusicAuthor;

  @NonNull
  public final GradientTextView tvMusicName;

  @NonNull
  public final XTextView tvPosition;

  /**
   * Takes already-resolved views only; nothing here looks anything up, so bind is where all checks
   * happen.
   */
  private GalvavikItemOrderedMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull XImageView btnDelete, @NonNull PAGView ivPlaying,
      @NonNull LibxLinearLayout llMusicName, @NonNull XTextView tvMusicAuthor,
      @NonNull GradientTextView tvMusicName, @NonNull XTextView tvPosition) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivPlaying = ivPlaying;
    this.llMusicName = llMusicName;
    this.tvMusicAuthor = tvMusicAuthor;
    this.tvMusicName = tvMusicName;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemOrderedMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemOrderedMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's LayoutParams, while false defers attaching to the addView call
    // below.
    View root = inflater.inflate(ResourceIds2.galvavik_item_ordered_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemOrderedMusicBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every failed check jump to the shared error code below with one break,
    // instead of a throw after each of the six lookups.
    missingId: {
      id = ResourceIds.btnDelete;
      XImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = ResourceIds.ivPlaying;
      PAGView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = ResourceIds.llMusicName;
      LibxLinearLayout llMusicName = ViewBindings.findChildViewById(rootView, id);
      if (llMusicName == null) {
        break missingId;
      }

      id = ResourceIds.tvMusicAuthor;
      XTextView tvMusicAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicAuthor == null) {
        break missingId;
      }

      id = ResourceIds.tvMusicName;
      GradientTextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = ResourceIds.tvPosition;
      XTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the six child lookups succeed, so a root
      // of the wrong class is reported by ClassCastException, not by the missing-view message.
      return new GalvavikItemOrderedMusicBinding((ConstraintLayout) rootView, btnDelete, ivPlaying,
          llMusicName, tvMusicAuthor, tvMusicName, tvPosition);
    }
    // If, say, only tvPosition is absent, the five earlier checks pass and id holds
    // ResourceIds.tvPosition when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

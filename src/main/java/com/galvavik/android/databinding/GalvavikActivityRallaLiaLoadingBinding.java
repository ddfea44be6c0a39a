/*
 * Binds the three child views of LayoutIds.galvavik_activity_video_match_loading (a LibxToolbar, a
 * LibxFrescoImageView and a PAGView) to final fields. inflate builds the tree, may attach it to a
 * parent, then hands the root to bind. bind looks up each id in turn and throws, naming the first
 * absent one, so only a complete set reaches the private constructor.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.toolbar.LibxToolbar;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGView;

public final class GalvavikActivityRallaLiaLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final LibxFrescoImageView ivPicture;

  @NonNull
  public final PAGView pagView;

  private GalvavikActivityRallaLiaLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxToolbar idFixedToolbar, @NonNull LibxFrescoImageView ivPicture,
      @NonNull PAGView pagView) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
    this.ivPicture = ivPicture;
    this.pagView = pagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityRallaLiaLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityRallaLiaLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but attaching is left to the check below; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(LayoutIds.galvavik_activity_video_match_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityRallaLiaLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run toolbar, picture, then PAG view. The first null breaks out with id still holding
    // that lookup's id, and the code after the block turns it into a resource name for the
    // exception.
    missingId: {
      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.iv_picture;
      LibxFrescoImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = ResourceIds.pag_view;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // all three lookups pass.
      return new GalvavikActivityRallaLiaLoadingBinding((ConstraintLayout) rootView,
          idFixedToolbar, ivPicture, pagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

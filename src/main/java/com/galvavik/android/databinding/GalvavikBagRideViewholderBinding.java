/*
 * Turns one layout resource into an object whose final fields give typed access to the layout's
 * root ConstraintLayout and six required child views. Each inflate overload builds the view tree
 * and hands its root to bind. bind looks each child up by ID in a fixed order and calls the
 * private constructor only once all six are found. No field changes after construction, so an
 * instance stays tied to the one tree it was bound from.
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
import com.galvavik.android.views.ProgressTrackBar;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikBagRideViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView coverImageView;

  @NonNull
  public final LibxImageView playImageView;

  @NonNull
  public final ProgressTrackBar progressBar;

  @NonNull
  public final ConstraintLayout progressBarParent;

  @NonNull
  public final ConstraintLayout rideContentView;

  @NonNull
  public final LibxImageView rideSelectedBgImageView;

  private GalvavikBagRideViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView coverImageView, @NonNull LibxImageView playImageView,
      @NonNull ProgressTrackBar progressBar, @NonNull ConstraintLayout progressBarParent,
      @NonNull ConstraintLayout rideContentView, @NonNull LibxImageView rideSelectedBgImageView) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.playImageView = playImageView;
    this.progressBar = progressBar;
    this.progressBarParent = progressBarParent;
    this.rideContentView = rideContentView;
    this.rideSelectedBgImageView = rideSelectedBgImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikBagRideViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the inflater has no container to build layout params for the root
    // from, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikBagRideViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when the caller asks to attach. With true, the inflater
    // would return the parent rather than the new root, and bind would then search and cast the
    // wrong view. Passing the parent still lets the inflater create layout params that fit it.
    View root = inflater.inflate(ResourceIds2.galvavikBagRideViewholder, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView, so attaching needs
    // a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikBagRideViewholderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block so its ID can be reported.
    int id;
    missingId: {
      id = ResourceIds.coverImageView;
      // findChildViewById searches below the root, not the root itself. Its result is cast to the
      // declared type on assignment, so a view with this ID but another class throws
      // ClassCastException here instead of reaching the missing-view report.
      LibxFrescoImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = ResourceIds.playImageView;
      LibxImageView playImageView = ViewBindings.findChildViewById(rootView, id);
      if (playImageView == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressTrackBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.progressBarParent;
      ConstraintLayout progressBarParent = ViewBindings.findChildViewById(rootView, id);
      if (progressBarParent == null) {
        break missingId;
      }

      id = ResourceIds.rideContentView;
      ConstraintLayout rideContentView = ViewBindings.findChildViewById(rootView, id);
      if (rideContentView == null) {
        break missingId;
      }

      id = ResourceIds.rideSelectedBgImageView;
      LibxImageView rideSelectedBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (rideSelectedBgImageView == null) {
        break missingId;
      }

      return new GalvavikBagRideViewholderBinding((ConstraintLayout) rootView, coverImageView,
          playImageView, progressBar, progressBarParent, rideContentView, rideSelectedBgImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the ride viewholder layout, with a ConstraintLayout root and six required child views
 * exposed as typed fields. inflate creates the layout and hands its root to bind; bind can also
 * take a root inflated elsewhere. bind resolves the children one by one in a fixed order and stops
 * at the first one it cannot find, throwing NullPointerException with that resource's name. A
 * binding is constructed only when all six were found, so none of its fields is null.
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

public final class GalvavikStoreRideViewholderBinding implements ViewBinding {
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

  private GalvavikStoreRideViewholderBinding(@NonNull ConstraintLayout rootView,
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
  public static GalvavikStoreRideViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikStoreRideViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not the parent; a non-null
    // parent still provides layout params for it.
    View root = inflater.inflate(ResourceIds2.galvavikStoreRideViewholder, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because a null parent throws
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikStoreRideViewholderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, and a failed search breaks out of this block
    // to the throw below. The order of steps therefore decides which view is reported when several
    // are missing.
    missingId: {
      id = ResourceIds.coverImageView;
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

      // progressBarParent and progressBar are each found by their own id from the root, so both
      // must carry ids in the layout for bind to succeed.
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

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException only after all six lookups pass.
      return new GalvavikStoreRideViewholderBinding((ConstraintLayout) rootView, coverImageView,
          playImageView, progressBar, progressBarParent, rideContentView, rideSelectedBgImageView);
    }
    // Example: if coverImageView and playImageView are found but progressBar is not, id still
    // equals ResourceIds.progressBar at the break, so the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

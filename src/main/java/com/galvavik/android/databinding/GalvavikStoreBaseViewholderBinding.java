/*
 * Binds a store item layout with six required children: an image, two text views, two nested
 * ConstraintLayouts and a plain ImageView. inflate creates the root from the layout resource and
 * hands it to bind. bind fetches the six views in field order and either builds the binding or
 * throws, naming the first view it could not find. The fields are final and set only by the
 * private constructor, so a binding stays tied to the one root it was made from.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikStoreBaseViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxImageView coinIv;

  @NonNull
  public final LibxTextView coinNumber;

  @NonNull
  public final LibxTextView content;

  /**
   * The lookup result is assigned to ConstraintLayout, so a view with this id but a different
   * class fails with ClassCastException in bind.
   */
  @NonNull
  public final ConstraintLayout projectShowLayout;

  @NonNull
  public final ConstraintLayout projectView;

  @NonNull
  public final ImageView redPoint;

  private GalvavikStoreBaseViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxImageView coinIv, @NonNull LibxTextView coinNumber, @NonNull LibxTextView content,
      @NonNull ConstraintLayout projectShowLayout, @NonNull ConstraintLayout projectView,
      @NonNull ImageView redPoint) {
    this.rootView = rootView;
    this.coinIv = coinIv;
    this.coinNumber = coinNumber;
    this.content = content;
    this.projectShowLayout = projectShowLayout;
    this.projectView = projectView;
    this.redPoint = redPoint;
  }

  /**
   * Returns the same view that bind received, now typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikStoreBaseViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikStoreBaseViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_store_base_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikStoreBaseViewholderBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value can still be read in the error
    // path below.
    int id;
    missingId: {
      id = ResourceIds.coinIv;
      LibxImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = ResourceIds.coinNumber;
      LibxTextView coinNumber = ViewBindings.findChildViewById(rootView, id);
      if (coinNumber == null) {
        break missingId;
      }

      id = ResourceIds.content;
      LibxTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Example: if coinIv, coinNumber and content are found but projectShowLayout is not, id now
      // holds ResourceIds.projectShowLayout. The break skips the projectView and redPoint lookups,
      // and the message names projectShowLayout.
      id = ResourceIds.projectShowLayout;
      ConstraintLayout projectShowLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectShowLayout == null) {
        break missingId;
      }

      id = ResourceIds.projectView;
      ConstraintLayout projectView = ViewBindings.findChildViewById(rootView, id);
      if (projectView == null) {
        break missingId;
      }

      id = ResourceIds.redPoint;
      ImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      return new GalvavikStoreBaseViewholderBinding((ConstraintLayout) rootView, coinIv, coinNumber,
          content, projectShowLayout, projectView, redPoint);
    }
    // This String has the same name as the block label, but Java keeps labels and variables in
    // separate namespaces, so they do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

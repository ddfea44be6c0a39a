/*
 * Binds the moments ad-banner item. inflate builds the tree and passes its root to bind, which
 * finds four descendants by id and wraps them with the root. The root must be a ConstraintLayout.
 * It is distinct from adBannerParentContainer, which is found below it rather than being the root
 * itself.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.R;

import libx.android.design.core.featuring.LibxImageView;

/**
 * Typed references to the views of R.layout.galvavik_item_momments_ad_banner. All fields are set by
 * bind and are never null.
 */
public final class GalvavikItemMommentsAdBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adBannerContainer;

  @NonNull
  public final LibxImageView adBannerDeleteIcon;

  /**
   * A ConstraintLayout found under the root by id, not the root itself; getRoot returns the outer
   * one.
   */
  @NonNull
  public final ConstraintLayout adBannerParentContainer;

  @NonNull
  public final CardView cardView;

  private GalvavikItemMommentsAdBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adBannerContainer, @NonNull LibxImageView adBannerDeleteIcon,
      @NonNull ConstraintLayout adBannerParentContainer, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.adBannerContainer = adBannerContainer;
    this.adBannerDeleteIcon = adBannerDeleteIcon;
    this.adBannerParentContainer = adBannerParentContainer;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemMommentsAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemMommentsAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own top view. The parent, if any, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.galvavik_item_momments_ad_banner, parent, false);
    // Attaching by hand needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemMommentsAdBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Four lookups run in order: container, delete icon, parent container, card. The first null
    // breaks to the throw, and only a full set of four returns a binding.
    missingId: {
      id = R.id.adBannerContainer;
      FrameLayout adBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (adBannerContainer == null) {
        break missingId;
      }

      id = R.id.adBannerDeleteIcon;
      LibxImageView adBannerDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (adBannerDeleteIcon == null) {
        break missingId;
      }

      id = R.id.adBannerParentContainer;
      ConstraintLayout adBannerParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (adBannerParentContainer == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root cast happens after the lookups, so a wrong root type surfaces as
      // ClassCastException only once all four children exist.
      return new GalvavikItemMommentsAdBannerBinding((ConstraintLayout) rootView,
          adBannerContainer, adBannerDeleteIcon, adBannerParentContainer, cardView);
    }
    // getResourceName gives the package-qualified name of the missing id; for example,
    // package:id/cardView when only the card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

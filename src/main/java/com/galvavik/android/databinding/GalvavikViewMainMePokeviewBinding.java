/*
 * Binds the galvavik_view_main_me_pokeview layout to typed fields: an image, a background
 * LinearLayout, two text views and a plain point view under a ConstraintLayout root. inflate
 * creates the tree and hands the root to bind. bind finds the five children by id in order and
 * builds an instance, or throws with the resource name of the first one it cannot find.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.R;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikViewMainMePokeviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivPoke;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LibxTextView tvPoke;

  @NonNull
  public final LibxTextView tvPokeGuide;

  /**
   * viewPoint is held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewPoint;

  private GalvavikViewMainMePokeviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView ivPoke, @NonNull LinearLayout llBackground,
      @NonNull LibxTextView tvPoke, @NonNull LibxTextView tvPokeGuide, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.ivPoke = ivPoke;
    this.llBackground = llBackground;
    this.tvPoke = tvPoke;
    this.tvPokeGuide = tvPokeGuide;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikViewMainMePokeviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikViewMainMePokeviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as the layout's own root for bind while still letting the
    // inflater derive layout params from parent. addView attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.galvavik_view_main_me_pokeview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikViewMainMePokeviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The order is iv_poke, ll_background, tv_poke, tv_poke_guide, view_point. A miss on tv_poke,
    // for example, stops before tv_poke_guide and view_point are looked up.
    missingId: {
      id = R.id.iv_poke;
      LibxFrescoImageView ivPoke = ViewBindings.findChildViewById(rootView, id);
      if (ivPoke == null) {
        break missingId;
      }

      id = R.id.ll_background;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.tv_poke;
      LibxTextView tvPoke = ViewBindings.findChildViewById(rootView, id);
      if (tvPoke == null) {
        break missingId;
      }

      id = R.id.tv_poke_guide;
      LibxTextView tvPokeGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvPokeGuide == null) {
        break missingId;
      }

      id = R.id.view_point;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new GalvavikViewMainMePokeviewBinding((ConstraintLayout) rootView, ivPoke, llBackground,
          tvPoke, tvPokeGuide, viewPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child therefore fails at bind time with its resource name instead of leaving a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

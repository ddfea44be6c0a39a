/*
 * Gives typed access to the two children of galvavik_view_main_me_pop_perfect_info, llBackground
 * and viewPoint, alongside the ConstraintLayout root. Both static inflate overloads lead into
 * bind. Every instance therefore comes from bind's lookups, since the constructor is private.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

/**
 * Binding for galvavik_view_main_me_pop_perfect_info. bind never returns null; a missing child
 * throws instead.
 */
public final class GalvavikViewMainMePopPerfectInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBackground;

  /**
   * Typed as plain View, so bind accepts any view class under view_point.
   */
  @NonNull
  public final View viewPoint;

  private GalvavikViewMainMePopPerfectInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBackground, @NonNull View viewPoint) {
    this.rootView = rootView;
    this.llBackground = llBackground;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikViewMainMePopPerfectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikViewMainMePopPerfectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the method attaches with addView afterwards,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.galvavik_view_main_me_pop_perfect_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikViewMainMePopPerfectInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.ll_background;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = ResourceIds.view_point;
      View viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      return new GalvavikViewMainMePopPerfectInfoBinding((ConstraintLayout) rootView, llBackground,
          viewPoint);
    }
    // The id left from the last lookup is turned into its resource name here. An absent
    // ll_background yields a message ending in "id/ll_background", and view_point is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

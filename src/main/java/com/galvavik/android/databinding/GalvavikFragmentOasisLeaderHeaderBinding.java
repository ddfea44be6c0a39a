/*
 * Binds thirteen child views of an inflated layout whose root is a ConstraintLayout: a nested
 * ConstraintLayout, a GalvavikEmptyView, two image views, a recycler view, seven LibxTextViews and
 * a plain View. inflate creates the tree detached and hands it to bind, which resolves the
 * children one by one in the same order as the fields. Every lookup shares the id variable and the
 * missingId label, so the first absent view cancels the remaining lookups. Its ID is the one the
 * thrown NullPointerException names. The constructor only stores references and runs only after
 * all thirteen lookups succeed.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.widget.GalvavikEmptyView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFragmentOasisLeaderHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by ID, distinct from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clIntegral;

  @NonNull
  public final GalvavikEmptyView emptyView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivIcon;

  /**
   * This class attaches no adapter to the recycler view; callers supply one.
   */
  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final LibxTextView tvButton;

  @NonNull
  public final LibxTextView tvIntegral;

  @NonNull
  public final LibxTextView tvIntegralContent;

  @NonNull
  public final LibxTextView tvIntegralTips;

  @NonNull
  public final LibxTextView tvTitleMembers;

  @NonNull
  public final LibxTextView tvTitleRecommendMembers;

  @NonNull
  public final LibxTextView tvTitleSubRecommendMembers;

  /**
   * Declared as plain View, so the lookup accepts a view of any type that has this ID.
   */
  @NonNull
  public final View viewLine;

  /**
   * Parameter order matches both the field order and the lookup order in bind. Adding a view means
   * updating the field, the constructor and the lookup together.
   */
  private GalvavikFragmentOasisLeaderHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIntegral, @NonNull GalvavikEmptyView emptyView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivIcon, @NonNull RecyclerView rvMembers,
      @NonNull LibxTextView tvButton, @NonNull LibxTextView tvIntegral,
      @NonNull LibxTextView tvIntegralContent, @NonNull LibxTextView tvIntegralTips,
      @NonNull LibxTextView tvTitleMembers, @NonNull LibxTextView tvTitleRecommendMembers,
      @NonNull LibxTextView tvTitleSubRecommendMembers, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clIntegral = clIntegral;
    this.emptyView = emptyView;
    this.ivBackground = ivBackground;
    this.ivIcon = ivIcon;
    this.rvMembers = rvMembers;
    this.tvButton = tvButton;
    this.tvIntegral = tvIntegral;
    this.tvIntegralContent = tvIntegralContent;
    this.tvIntegralTips = tvIntegralTips;
    this.tvTitleMembers = tvTitleMembers;
    this.tvTitleRecommendMembers = tvTitleRecommendMembers;
    this.tvTitleSubRecommendMembers = tvTitleSubRecommendMembers;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentOasisLeaderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentOasisLeaderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so it returns the inflated root itself. Attaching
    // happens through addView only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_oasis_leader_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentOasisLeaderHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // Lookups run in field order. For example, if clIntegral is present but emptyView is not, id
      // holds ResourceIds.emptyView when the block breaks, and the eleven later lookups never run.
      id = ResourceIds.clIntegral;
      ConstraintLayout clIntegral = ViewBindings.findChildViewById(rootView, id);
      if (clIntegral == null) {
        break missingId;
      }

      id = ResourceIds.emptyView;
      GalvavikEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = ResourceIds.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = ResourceIds.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.rvMembers;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = ResourceIds.tvButton;
      LibxTextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      id = ResourceIds.tvIntegral;
      LibxTextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = ResourceIds.tvIntegralContent;
      LibxTextView tvIntegralContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralContent == null) {
        break missingId;
      }

      id = ResourceIds.tvIntegralTips;
      LibxTextView tvIntegralTips = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralTips == null) {
        break missingId;
      }

      id = ResourceIds.tvTitleMembers;
      LibxTextView tvTitleMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMembers == null) {
        break missingId;
      }

      id = ResourceIds.tvTitleRecommendMembers;
      LibxTextView tvTitleRecommendMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRecommendMembers == null) {
        break missingId;
      }

      id = ResourceIds.tvTitleSubRecommendMembers;
      LibxTextView tvTitleSubRecommendMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSubRecommendMembers == null) {
        break missingId;
      }

      id = ResourceIds.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All thirteen references are non-null at this point. The root cast fails with
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new GalvavikFragmentOasisLeaderHeaderBinding((ConstraintLayout) rootView, clIntegral,
          emptyView, ivBackground, ivIcon, rvMembers, tvButton, tvIntegral, tvIntegralContent,
          tvIntegralTips, tvTitleMembers, tvTitleRecommendMembers, tvTitleSubRecommendMembers,
          viewLine);
    }
    // id holds the ID of the first failed lookup; getResourceName converts it into the readable
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the friend-selection screen layout, rooted in a ConstraintLayout, and exposes its views as
 * public final fields: a tips container with its image and text, a frame container, a toolbar and
 * a recycler view. The no-parent inflate delegates to the three-argument one, which inflates the
 * layout without attaching, optionally adds it to parent and passes the root to bind. bind
 * resolves six children in declaration order and constructs the holder only when all are found.
 * Otherwise it converts the id of the first absent child to its resource name and throws.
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
import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XFrameLayout;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;

import libx.android.design.recyclerview.LibxRecyclerView;
import libx.android.design.toolbar.LibxToolbar;

public final class ActivityCpSelectFriendsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XConstraintLayout clTips;

  @NonNull
  public final XFrameLayout flContainer;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final XImageView ivTips;

  @NonNull
  public final LibxRecyclerView recyclerView;

  @NonNull
  public final XTextView tvTips;

  private ActivityCpSelectFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull XConstraintLayout clTips, @NonNull XFrameLayout flContainer,
      @NonNull LibxToolbar idFixedToolbar, @NonNull XImageView ivTips,
      @NonNull LibxRecyclerView recyclerView, @NonNull XTextView tvTips) {
    this.rootView = rootView;
    this.clTips = clTips;
    this.flContainer = flContainer;
    this.idFixedToolbar = idFixedToolbar;
    this.ivTips = ivTips;
    this.recyclerView = recyclerView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCpSelectFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpSelectFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so attachment happens at most once, below; calling
    // with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.activityCpSelectFriends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpSelectFriendsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run from clTips through tvTips; if recyclerView is missing, id still equals
    // ResourceIds.recyclerView at the break, so that name is reported and tvTips is skipped.
    missingId: {
      id = ResourceIds.clTips;
      XConstraintLayout clTips = ViewBindings.findChildViewById(rootView, id);
      if (clTips == null) {
        break missingId;
      }

      id = ResourceIds.flContainer;
      XFrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = ResourceIds.idFixedToolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.ivTips;
      XImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      LibxRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.tvTips;
      XTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityCpSelectFriendsBinding((ConstraintLayout) rootView, clTips, flContainer,
          idFixedToolbar, ivTips, recyclerView, tvTips);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

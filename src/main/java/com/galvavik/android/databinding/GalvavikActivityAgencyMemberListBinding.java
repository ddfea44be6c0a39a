/*
 * Binds the views of the galvavik_activity_agency_member_list layout to typed fields: a toolbar, a
 * swipe-refresh layout and a text view, plus the ConstraintLayout root. The two inflate overloads
 * create the view tree from the layout resource and end in bind. bind finds each required view by
 * id and either returns a fully populated binding or throws, naming the first id it could not
 * find.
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

import com.base.widget.swiperefresh.LibxSwipeRefreshLayout;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.toolbar.LibxToolbar;

public final class GalvavikActivityAgencyMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final LibxSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LibxTextView tvMemberCount;

  private GalvavikActivityAgencyMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxToolbar idFixedToolbar, @NonNull LibxSwipeRefreshLayout swipeRefreshLayout,
      @NonNull LibxTextView tvMemberCount) {
    this.rootView = rootView;
    this.idFixedToolbar = idFixedToolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvMemberCount = tvMemberCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityAgencyMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller places getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityAgencyMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root is the inflated layout itself and not the
    // parent. The parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_agency_member_list, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityAgencyMemberListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. When a lookup returns null, the break jumps past the
    // return with id still set to that view's resource id.
    missingId: {
      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.swipe_refresh_layout;
      LibxSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Checked last, so a layout missing both the swipe-refresh layout and this text view reports
      // only the swipe-refresh id.
      id = ResourceIds.tv_member_count;
      LibxTextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new GalvavikActivityAgencyMemberListBinding((ConstraintLayout) rootView, idFixedToolbar,
          swipeRefreshLayout, tvMemberCount);
    }
    // Reached only through a break. The message is built from the resource name of the missing id,
    // not its number, so it stays readable in logs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

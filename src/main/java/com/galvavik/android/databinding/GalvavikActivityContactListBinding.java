/*
 * Binds the contact list screen's layout: a toolbar, a tab layout with three text tabs, a view
 * pager, a search icon and a count badge. inflate creates the tree, adds it to a parent only when
 * asked, and passes the root to bind. bind checks eight child IDs in a fixed order and builds the
 * binding only when all eight are found. Otherwise it throws a NullPointerException naming the
 * first missing ID. The root must be a LinearLayout for the final cast.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.views.XImageView;
import com.widget.ui.view.TipsCountView;
import com.widget.viewpager.LibxViewPager;
import com.widget.viewpager.tablayout.LibxTabLayout;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.toolbar.LibxToolbar;

/**
 * Binding for the galvavikActivityContactList layout. All eight view fields are set only after
 * every lookup has succeeded, so none is ever null.
 */
public final class GalvavikActivityContactListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The count badge. It is the first lookup in bind, so it is the ID reported when the whole tree
   * is wrong.
   */
  @NonNull
  public final TipsCountView idFansRed;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final LibxTabLayout idTabLayout;

  @NonNull
  public final LibxViewPager idViewPager;

  @NonNull
  public final XImageView ivSearch;

  @NonNull
  public final LibxTextView tabFans;

  @NonNull
  public final LibxTextView tabFollow;

  @NonNull
  public final LibxTextView tabFriend;

  /**
   * The three tab text views share the LibxTextView type, so swapping tabFans, tabFollow and
   * tabFriend in the arguments would compile but bind each field to another tab. The order must
   * match the field order.
   */
  private GalvavikActivityContactListBinding(@NonNull LinearLayout rootView,
      @NonNull TipsCountView idFansRed, @NonNull LibxToolbar idFixedToolbar,
      @NonNull LibxTabLayout idTabLayout, @NonNull LibxViewPager idViewPager,
      @NonNull XImageView ivSearch, @NonNull LibxTextView tabFans, @NonNull LibxTextView tabFollow,
      @NonNull LibxTextView tabFriend) {
    this.rootView = rootView;
    this.idFansRed = idFansRed;
    this.idFixedToolbar = idFixedToolbar;
    this.idTabLayout = idTabLayout;
    this.idViewPager = idViewPager;
    this.ivSearch = ivSearch;
    this.tabFans = tabFans;
    this.tabFollow = tabFollow;
    this.tabFriend = tabFriend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the inflater returns the new root. Passing true would
    // return the parent, and bind would then cast the parent to LinearLayout.
    View root = inflater.inflate(com.galvavik.android.ResourceIds2.galvavikActivityContactList, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityContactListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID for the error message.
    int id;
    // Example: if the first five lookups succeed and tabFans is absent, the break leaves id
    // holding tabFans's ID. tabFollow and tabFriend are never searched, and the error names
    // tabFans.
    missingId: {
      id = com.galvavik.android.ResourceIds.idFansRed;
      TipsCountView idFansRed = ViewBindings.findChildViewById(rootView, id);
      if (idFansRed == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.idFixedToolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.idTabLayout;
      LibxTabLayout idTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (idTabLayout == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.idViewPager;
      LibxViewPager idViewPager = ViewBindings.findChildViewById(rootView, id);
      if (idViewPager == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.ivSearch;
      XImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.tabFans;
      LibxTextView tabFans = ViewBindings.findChildViewById(rootView, id);
      if (tabFans == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.tabFollow;
      LibxTextView tabFollow = ViewBindings.findChildViewById(rootView, id);
      if (tabFollow == null) {
        break missingId;
      }

      id = com.galvavik.android.ResourceIds.tabFriend;
      // Last lookup. Reaching the return below means all eight views were found under rootView.
      LibxTextView tabFriend = ViewBindings.findChildViewById(rootView, id);
      if (tabFriend == null) {
        break missingId;
      }

      // Casts the root. A layout whose root element is not a LinearLayout fails here with
      // ClassCastException, after all eight lookups have already passed.
      return new GalvavikActivityContactListBinding((LinearLayout) rootView, idFansRed,
          idFixedToolbar, idTabLayout, idViewPager, ivSearch, tabFans, tabFollow, tabFriend);
    }
    // Turns the failing int ID into its "package:type/entry" name for the message. An ID unknown
    // to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

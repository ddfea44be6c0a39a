/*
 * Wraps a user item layout: an avatar, a tag text view and two plain Views. bind checks iv_head,
 * iv_tag, view_checked and view_cover in turn. It builds the binding only after all four are
 * found, so callers never see a partly filled instance. Both inflate overloads end in bind, so
 * every creation path applies the same check.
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
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.XTextView;

/**
 * Binding for galvavik_item_room_gift_user. All four child fields are required, so an instance
 * always has every one non-null.
 */
public final class GalvavikItemRoomGiftUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XShapeImageView ivHead;

  @NonNull
  public final XTextView ivTag;

  @NonNull
  public final View viewChecked;

  @NonNull
  public final View viewCover;

  private GalvavikItemRoomGiftUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull XShapeImageView ivHead, @NonNull XTextView ivTag, @NonNull View viewChecked,
      @NonNull View viewCover) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivTag = ivTag;
    this.viewChecked = viewChecked;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemRoomGiftUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemRoomGiftUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only provides layout params here; attaching is done by addView, so
    // the inflated root and not the parent reaches bind.
    View root = inflater.inflate(ResourceIds2.galvavik_item_room_gift_user, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemRoomGiftUserBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the value left at a break is the first missing view
    // in order. For example, with only view_cover absent, the message names view_cover.
    missingId: {
      id = ResourceIds.iv_head;
      XShapeImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = ResourceIds.iv_tag;
      XTextView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = ResourceIds.view_checked;
      // viewChecked and viewCover are typed as plain View, so a view of any class with these ids
      // satisfies the lookup.
      View viewChecked = ViewBindings.findChildViewById(rootView, id);
      if (viewChecked == null) {
        break missingId;
      }

      id = ResourceIds.view_cover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view error.
      return new GalvavikItemRoomGiftUserBinding((ConstraintLayout) rootView, ivHead, ivTag,
          viewChecked, viewCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a store layout made of three sections, each a ConstraintLayout with content inside: a head
 * image, a centre area with a background image and two text views, and an end image. inflate
 * creates the root and passes it to bind. bind needs all eight children, looks them up in
 * declaration order and stops at the first one missing. The constructor copies the found views
 * into final fields, so the object only reads the view tree and keeps no other state.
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

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikStoreDialogApproachEnterRoomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Centre section: a background image plus the name and content text views below, all placed
   * inside centerViewLayout.
   */
  @NonNull
  public final LibxFrescoImageView centerBgImageView;

  @NonNull
  public final LibxTextView centerContentView;

  @NonNull
  public final LibxTextView centerNameView;

  @NonNull
  public final ConstraintLayout centerViewLayout;

  @NonNull
  public final LibxFrescoImageView endView;

  @NonNull
  public final ConstraintLayout endViewLayout;

  @NonNull
  public final LibxFrescoImageView headView;

  @NonNull
  public final ConstraintLayout headViewLayout;

  /**
   * Parameter order matches field order, and the call in bind passes the views in that same
   * sequence, so adding a view means updating all three places together.
   */
  private GalvavikStoreDialogApproachEnterRoomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView centerBgImageView, @NonNull LibxTextView centerContentView,
      @NonNull LibxTextView centerNameView, @NonNull ConstraintLayout centerViewLayout,
      @NonNull LibxFrescoImageView endView, @NonNull ConstraintLayout endViewLayout,
      @NonNull LibxFrescoImageView headView, @NonNull ConstraintLayout headViewLayout) {
    this.rootView = rootView;
    this.centerBgImageView = centerBgImageView;
    this.centerContentView = centerContentView;
    this.centerNameView = centerNameView;
    this.centerViewLayout = centerViewLayout;
    this.endView = endView;
    this.endViewLayout = endViewLayout;
    this.headView = headView;
    this.headViewLayout = headViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, giving a root that is not attached and has no layout params from a
   * container.
   */
  @NonNull
  public static GalvavikStoreDialogApproachEnterRoomViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is then called on it directly.
   */
  @NonNull
  public static GalvavikStoreDialogApproachEnterRoomViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the call returns the inflated root; attaching, when
    // asked for, is done just below.
    View root = inflater.inflate(ResourceIds2.galvavik_store_dialog_approach_enter_room_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikStoreDialogApproachEnterRoomViewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error path after the block can report which
    // view was absent.
    int id;
    missingId: {
      id = ResourceIds.centerBgImageView;
      LibxFrescoImageView centerBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (centerBgImageView == null) {
        break missingId;
      }

      id = ResourceIds.centerContentView;
      LibxTextView centerContentView = ViewBindings.findChildViewById(rootView, id);
      if (centerContentView == null) {
        break missingId;
      }

      id = ResourceIds.centerNameView;
      LibxTextView centerNameView = ViewBindings.findChildViewById(rootView, id);
      if (centerNameView == null) {
        break missingId;
      }

      id = ResourceIds.centerViewLayout;
      ConstraintLayout centerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerViewLayout == null) {
        break missingId;
      }

      // Example: with all four centre-section views present but endView absent, the break leaves
      // id at ResourceIds.endView, and endViewLayout, headView and headViewLayout are never looked
      // up.
      id = ResourceIds.endView;
      LibxFrescoImageView endView = ViewBindings.findChildViewById(rootView, id);
      if (endView == null) {
        break missingId;
      }

      id = ResourceIds.endViewLayout;
      ConstraintLayout endViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (endViewLayout == null) {
        break missingId;
      }

      id = ResourceIds.headView;
      LibxFrescoImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = ResourceIds.headViewLayout;
      ConstraintLayout headViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (headViewLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, even after all
      // eight children were found.
      return new GalvavikStoreDialogApproachEnterRoomViewBinding((ConstraintLayout) rootView,
          centerBgImageView, centerContentView, centerNameView, centerViewLayout, endView,
          endViewLayout, headView, headViewLayout);
    }
    // Reached only by a break. It throws NullPointerException whose message ends with the missing
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

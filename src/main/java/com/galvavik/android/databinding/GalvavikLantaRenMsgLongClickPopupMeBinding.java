/*
 * Holds typed references to three required child views of a LibxLinearLayout-rooted layout: a
 * LibxConstraintLayout, a LibxImageView and a LibxTextView. inflate inflates without attaching,
 * adds the root to the parent only on request, and calls bind. bind resolves the three children in
 * order and either returns the populated holder or throws a NullPointerException naming the first
 * missing id.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;

/**
 * Binding for the popup variant with only clOptions, ivTri and tvCopy. It looks up the same ids as
 * GalvavikLantaRenMsgLongClickPopupBinding but inflates its own layout.
 */
public final class GalvavikLantaRenMsgLongClickPopupMeBinding implements ViewBinding {
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final LibxConstraintLayout clOptions;

  @NonNull
  public final LibxImageView ivTri;

  @NonNull
  public final LibxTextView tvCopy;

  /**
   * Only bind calls this, and only with children it has already checked for null.
   */
  private GalvavikLantaRenMsgLongClickPopupMeBinding(@NonNull LibxLinearLayout rootView,
      @NonNull LibxConstraintLayout clOptions, @NonNull LibxImageView ivTri,
      @NonNull LibxTextView tvCopy) {
    this.rootView = rootView;
    this.clOptions = clOptions;
    this.ivTri = ivTri;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLantaRenMsgLongClickPopupMeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLantaRenMsgLongClickPopupMeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.voice_room_msg_long_click_popup_me, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does not check which layout it was given: any view whose root is a LibxLinearLayout and
   * which contains these three ids passes.
   */
  @NonNull
  public static GalvavikLantaRenMsgLongClickPopupMeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block early with id still holding the failed id, e.g. tv_copy
    // when cl_options and iv_tri were both found.
    missingId: {
      id = ResourceIds.cl_options;
      LibxConstraintLayout clOptions = ViewBindings.findChildViewById(rootView, id);
      if (clOptions == null) {
        break missingId;
      }

      id = ResourceIds.iv_tri;
      LibxImageView ivTri = ViewBindings.findChildViewById(rootView, id);
      if (ivTri == null) {
        break missingId;
      }

      id = ResourceIds.tv_copy;
      LibxTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // A root of any type other than LibxLinearLayout fails with ClassCastException at this cast.
      return new GalvavikLantaRenMsgLongClickPopupMeBinding((LibxLinearLayout) rootView, clOptions,
          ivTri, tvCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to nine required child views of a LibxLinearLayout-rooted layout: seven
 * LibxTextViews, a LibxConstraintLayout and a LibxImageView. inflate creates the view tree without
 * attaching it, adds it to the parent only when attachToParent is true, and passes the root to
 * bind. bind resolves the children one by one in a fixed order and builds the holder only if all
 * nine exist. Otherwise it throws a NullPointerException carrying the resource name of the first
 * one not found.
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

public final class GalvavikLantaRenMsgLongClickPopupBinding implements ViewBinding {
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final LibxTextView atTv;

  @NonNull
  public final LibxTextView borderFirst;

  @NonNull
  public final LibxTextView borderSecond;

  @NonNull
  public final LibxTextView borderZero;

  @NonNull
  public final LibxConstraintLayout clOptions;

  @NonNull
  public final LibxImageView ivTri;

  @NonNull
  public final LibxTextView reportTv;

  @NonNull
  public final LibxTextView shieldTv;

  @NonNull
  public final LibxTextView tvCopy;

  /**
   * Private; instances come only from bind, after each argument has been checked for null.
   */
  private GalvavikLantaRenMsgLongClickPopupBinding(@NonNull LibxLinearLayout rootView,
      @NonNull LibxTextView atTv, @NonNull LibxTextView borderFirst,
      @NonNull LibxTextView borderSecond, @NonNull LibxTextView borderZero,
      @NonNull LibxConstraintLayout clOptions, @NonNull LibxImageView ivTri,
      @NonNull LibxTextView reportTv, @NonNull LibxTextView shieldTv,
      @NonNull LibxTextView tvCopy) {
    this.rootView = rootView;
    this.atTv = atTv;
    this.borderFirst = borderFirst;
    this.borderSecond = borderSecond;
    this.borderZero = borderZero;
    this.clOptions = clOptions;
    this.ivTri = ivTri;
    this.reportTv = reportTv;
    this.shieldTv = shieldTv;
    this.tvCopy = tvCopy;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLantaRenMsgLongClickPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLantaRenMsgLongClickPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater uses it only to build layout params for the root, since
    // attaching is left to the addView below.
    View root = inflater.inflate(ResourceIds2.voice_room_msg_long_click_popup, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLantaRenMsgLongClickPopupBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the message after the labeled block names the one
    // that failed.
    int id;
    missingId: {
      // Lookups run in the order at_tv, border_first, border_second, border_zero, cl_options,
      // iv_tri, report_tv, shield_tv, tv_copy. If, say, both border_second and tv_copy are
      // missing, only border_second is reported, because the first failure ends the block.
      id = ResourceIds.at_tv;
      LibxTextView atTv = ViewBindings.findChildViewById(rootView, id);
      if (atTv == null) {
        break missingId;
      }

      id = ResourceIds.border_first;
      LibxTextView borderFirst = ViewBindings.findChildViewById(rootView, id);
      if (borderFirst == null) {
        break missingId;
      }

      id = ResourceIds.border_second;
      LibxTextView borderSecond = ViewBindings.findChildViewById(rootView, id);
      if (borderSecond == null) {
        break missingId;
      }

      id = ResourceIds.border_zero;
      LibxTextView borderZero = ViewBindings.findChildViewById(rootView, id);
      if (borderZero == null) {
        break missingId;
      }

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

      id = ResourceIds.report_tv;
      LibxTextView reportTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTv == null) {
        break missingId;
      }

      id = ResourceIds.shield_tv;
      LibxTextView shieldTv = ViewBindings.findChildViewById(rootView, id);
      if (shieldTv == null) {
        break missingId;
      }

      id = ResourceIds.tv_copy;
      LibxTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LibxLinearLayout raises ClassCastException
      // only after all nine children were found.
      return new GalvavikLantaRenMsgLongClickPopupBinding((LibxLinearLayout) rootView, atTv,
          borderFirst, borderSecond, borderZero, clOptions, ivTri, reportTv, shieldTv, tvCopy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

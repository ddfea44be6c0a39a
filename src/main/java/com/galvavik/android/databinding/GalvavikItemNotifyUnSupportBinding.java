/*
 * Wraps one inflated list-item view tree with only two required text children under a
 * LibxConstraintLayout root. inflate builds the tree and delegates to bind. bind checks both
 * children in order and either constructs the binding or throws a NullPointerException naming the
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;

public final class GalvavikItemNotifyUnSupportBinding implements ViewBinding {
  @NonNull
  private final LibxConstraintLayout rootView;

  @NonNull
  public final XTextView idCommentTv;

  @NonNull
  public final XTextView idItemPubTime;

  /**
   * Private; only bind calls it, after both lookups have returned non-null views.
   */
  private GalvavikItemNotifyUnSupportBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull XTextView idCommentTv, @NonNull XTextView idItemPubTime) {
    this.rootView = rootView;
    this.idCommentTv = idCommentTv;
    this.idItemPubTime = idItemPubTime;
  }

  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemNotifyUnSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemNotifyUnSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; the parent only supplies layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.galvavik_item_notify_un_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemNotifyUnSupportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = ResourceIds.id_comment_tv;
      // If this first lookup fails, the second is skipped and the message names id_comment_tv.
      XTextView idCommentTv = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (idCommentTv == null) {
        break missingId;
      }

      id = ResourceIds.id_item_pub_time;
      XTextView idItemPubTime = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (idItemPubTime == null) {
        break missingId;
      }

      // The root cast runs last, so a root of another type throws ClassCastException only after
      // both children are found.
      return new GalvavikItemNotifyUnSupportBinding((LibxConstraintLayout) rootView, idCommentTv,
          idItemPubTime);
    }
    // getResourceName turns the integer id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

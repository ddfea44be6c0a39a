/*
 * Binds the greet setting dialog layout to typed fields. inflate builds galvavik_dialog_greet_set
 * and gives its root to bind, which finds five required views by id and passes them with the
 * LibxLinearLayout root to the private constructor. Any missing view makes bind throw instead of
 * returning.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.R;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxLinearLayout;

/**
 * Holds the views of galvavik_dialog_greet_set, whose root is a LibxLinearLayout, so getRoot
 * returns that type.
 */
public final class GalvavikDialogGreetSetBinding implements ViewBinding {
  @NonNull
  private final LibxLinearLayout rootView;

  @NonNull
  public final XLinearLayout llAllow;

  @NonNull
  public final XLinearLayout llNoDisturb;

  @NonNull
  public final XTextView tvAllow;

  @NonNull
  public final XTextView tvNot;

  /**
   * Bound from the id tv_title, unlike the camel-case ids of the other four fields.
   */
  @NonNull
  public final XTextView tvTitle;

  private GalvavikDialogGreetSetBinding(@NonNull LibxLinearLayout rootView,
      @NonNull XLinearLayout llAllow, @NonNull XLinearLayout llNoDisturb,
      @NonNull XTextView tvAllow, @NonNull XTextView tvNot, @NonNull XTextView tvTitle) {
    this.rootView = rootView;
    this.llAllow = llAllow;
    this.llNoDisturb = llNoDisturb;
    this.tvAllow = tvAllow;
    this.tvNot = tvNot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LibxLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogGreetSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogGreetSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the new root rather than parent. parent, if given, only
    // shapes the root's layout params, and addView attaches the root when asked.
    View root = inflater.inflate(R.layout.galvavik_dialog_greet_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogGreetSetBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when a required view is missing; id then names that view.
    int id;
    // Lookups stop at the first missing view, in the order llAllow, llNoDisturb, tvAllow, tvNot,
    // tv_title, and id then names that view.
    missingId: {
      id = R.id.llAllow;
      XLinearLayout llAllow = ViewBindings.findChildViewById(rootView, id);
      if (llAllow == null) {
        break missingId;
      }

      id = R.id.llNoDisturb;
      XLinearLayout llNoDisturb = ViewBindings.findChildViewById(rootView, id);
      if (llNoDisturb == null) {
        break missingId;
      }

      id = R.id.tvAllow;
      XTextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tvNot;
      XTextView tvNot = ViewBindings.findChildViewById(rootView, id);
      if (tvNot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      XTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to LibxLinearLayout runs only once all five views are found, so a wrong root
      // type surfaces as a ClassCastException.
      return new GalvavikDialogGreetSetBinding((LibxLinearLayout) rootView, llAllow, llNoDisturb,
          tvAllow, tvNot, tvTitle);
    }
    // For a missing tvNot, the thrown message reads "Missing required view with ID:" followed by a
    // resource name ending in id/tvNot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

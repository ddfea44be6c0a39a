/*
 * Gives typed access to galvavik_view_floating_gift_view: a StrokeTextView for the gift count and
 * a LibxFrescoImageView for the gift image under a LinearLayout root. The inflate overloads
 * inflate the layout and hand the root to bind. bind resolves the count view first and the image
 * second, and it returns a binding only when both are found. Otherwise it throws a
 * NullPointerException naming the id that failed.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.widget.ui.textview.StrokeTextView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Typed handles to the views of galvavik_view_floating_gift_view. Both children are required.
 */
public final class GalvavikViewFloatingGiftViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StrokeTextView mGiftCountTextView;

  @NonNull
  public final LibxFrescoImageView mGiftImageView;

  private GalvavikViewFloatingGiftViewBinding(@NonNull LinearLayout rootView,
      @NonNull StrokeTextView mGiftCountTextView, @NonNull LibxFrescoImageView mGiftImageView) {
    this.rootView = rootView;
    this.mGiftCountTextView = mGiftCountTextView;
    this.mGiftImageView = mGiftImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikViewFloatingGiftViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the code after the labeled block can report it.
    int id;
    missingId: {
      id = ResourceIds.mGiftCountTextView;
      // Searches the root's descendants; a view with this id but of another class throws
      // ClassCastException here.
      StrokeTextView mGiftCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (mGiftCountTextView == null) {
        break missingId;
      }

      id = ResourceIds.mGiftImageView;
      LibxFrescoImageView mGiftImageView = ViewBindings.findChildViewById(rootView, id);
      if (mGiftImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new GalvavikViewFloatingGiftViewBinding((LinearLayout) rootView, mGiftCountTextView,
          mGiftImageView);
    }
    // Example: if mGiftCountTextView is found but mGiftImageView is not, id is
    // ResourceIds.mGiftImageView, and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalvavikViewFloatingGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes give it no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikViewFloatingGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's root, which bind needs,
    // and the parent only supplies LayoutParams.
    View root = inflater.inflate(ResourceIds2.galvavik_view_floating_gift_view, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Gives typed access to a layout whose root is a LinearLayout holding an edit text and an image
 * view, both required. Either inflate overload passes the new root to bind, which builds the
 * instance only if both children are found by ID.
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
import com.galvavik.android.views.XEditText;
import com.galvavik.android.views.XImageView;

public final class GalvavikCommentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XEditText etInput;

  @NonNull
  public final XImageView ivPublish;

  private GalvavikCommentInputBinding(@NonNull LinearLayout rootView, @NonNull XEditText etInput,
      @NonNull XImageView ivPublish) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivPublish = ivPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, and the returned root
    // belongs to no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavikCommentInput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikCommentInputBinding bind(@NonNull View rootView) {
    // A missing view leaves the block so its ID can be reported.
    int id;
    missingId: {
      id = ResourceIds.etInput;
      XEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = ResourceIds.ivPublish;
      XImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      // All lookups happen before this cast. A root that is not a LinearLayout throws
      // ClassCastException here, while an absent etInput or ivPublish is reported by name below.
      return new GalvavikCommentInputBinding((LinearLayout) rootView, etInput, ivPublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

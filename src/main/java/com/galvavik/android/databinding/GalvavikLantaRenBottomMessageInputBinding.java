/*
 * Gives typed access to the message input layout. The inflate methods create its view tree and
 * hand the root to bind, which finds the text field and the publish image by id. bind returns an
 * instance only when both are found and otherwise throws naming the first missing id, so every
 * field is non-null once construction succeeds.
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

import com.galvavik.android.R;
import com.galvavik.android.views.XEditText;
import com.galvavik.android.views.XImageView;

public final class GalvavikLantaRenBottomMessageInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XEditText etInput;

  @NonNull
  public final XImageView ivPublish;

  private GalvavikLantaRenBottomMessageInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull XEditText etInput, @NonNull XImageView ivPublish) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivPublish = ivPublish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLantaRenBottomMessageInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLantaRenBottomMessageInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater take layout params from it. Attaching is
    // done separately with addView, and only on request.
    View root = inflater.inflate(R.layout.galvavik_voice_room_bottom_message_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLantaRenBottomMessageInputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // et_input is checked before iv_publish, so when both are missing the error names et_input.
    missingId: {
      id = R.id.et_input;
      XEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      XImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new GalvavikLantaRenBottomMessageInputBinding((ConstraintLayout) rootView, etInput,
          ivPublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException carrying the resource name, for
    // example one ending in id/iv_publish, rather than as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of layout LayoutIds.galvavik_dialog_question_input_answer in final, typed
 * fields. inflate builds the tree, optionally attaches it, then calls bind. bind checks eight
 * required children by id in a fixed order and either fails on the first missing one or builds the
 * binding through the private constructor. Nothing is looked up after construction; each field
 * keeps the view found at bind time.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.widget.ui.textview.MicoEditText;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogQuestionInputAnswerBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the same FrameLayout that the public rootView field holds.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MicoEditText idInputEditText;

  @NonNull
  public final LibxImageView idInputSendIv;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final LinearLayout llInput;

  /**
   * Filled from a cast of the root, not from an id lookup.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LibxTextView tvQuestion;

  @NonNull
  public final LibxTextView tvTextTitle;

  @NonNull
  public final View viewShadow;

  private GalvavikDialogQuestionInputAnswerBinding(@NonNull FrameLayout rootView_,
      @NonNull ConstraintLayout constraintLayout, @NonNull MicoEditText idInputEditText,
      @NonNull LibxImageView idInputSendIv, @NonNull ImageView ivPin,
      @NonNull LinearLayout llInput, @NonNull FrameLayout rootView,
      @NonNull LibxTextView tvQuestion, @NonNull LibxTextView tvTextTitle,
      @NonNull View viewShadow) {
    this.rootView_ = rootView_;
    this.constraintLayout = constraintLayout;
    this.idInputEditText = idInputEditText;
    this.idInputSendIv = idInputSendIv;
    this.ivPin = ivPin;
    this.llInput = llInput;
    this.rootView = rootView;
    this.tvQuestion = tvQuestion;
    this.tvTextTitle = tvTextTitle;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikDialogQuestionInputAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach; the root then has no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogQuestionInputAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater and the attach is done below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_question_input_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogQuestionInputAnswerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The only way out of this block without returning is a break from a failed lookup, which
    // leads to the throw.
    missingId: {
      id = ResourceIds.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Lookups run in this order and id tracks the current one: if idInputEditText is missing,
      // constraintLayout was found, id now holds ResourceIds.idInputEditText and the remaining six
      // views are skipped.
      id = ResourceIds.idInputEditText;
      MicoEditText idInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (idInputEditText == null) {
        break missingId;
      }

      id = ResourceIds.idInputSendIv;
      LibxImageView idInputSendIv = ViewBindings.findChildViewById(rootView, id);
      if (idInputSendIv == null) {
        break missingId;
      }

      id = ResourceIds.ivPin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = ResourceIds.llInput;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the five lookups
      // above but before the last three.
      FrameLayout rootView2 = (FrameLayout) rootView;

      id = ResourceIds.tvQuestion;
      LibxTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = ResourceIds.tvTextTitle;
      LibxTextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitle == null) {
        break missingId;
      }

      id = ResourceIds.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      return new GalvavikDialogQuestionInputAnswerBinding((FrameLayout) rootView, constraintLayout,
          idInputEditText, idInputSendIv, ivPin, llInput, rootView2, tvQuestion, tvTextTitle,
          viewShadow);
    }
    // Reached only by break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

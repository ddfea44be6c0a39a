/*
 * Wraps the view tree of one dialog layout: its root ConstraintLayout, plus a FrameLayout and an
 * ImageView found under it. Callers either inflate the layout with one of the two inflate methods
 * or pass an existing tree to bind, and both paths end in bind. bind looks up each required child
 * by id and, if one is absent, throws a NullPointerException naming it. The same root object is
 * stored twice, once privately for getRoot and once in the public rootView field.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

public final class GalvavikDialogLantaRenEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FrameLayout idContainer;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Private, so instances come only from bind, which checks both children for null first.
   */
  private GalvavikDialogLantaRenEmojiBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FrameLayout idContainer, @NonNull ImageView lineTop,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.idContainer = idContainer;
    this.lineTop = lineTop;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikDialogLantaRenEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogLantaRenEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, so the parent only supplies layout parameters.
    // Attaching is then done by addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_voice_room_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogLantaRenEmojiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.id_container;
      FrameLayout idContainer = ViewBindings.findChildViewById(rootView, id);
      if (idContainer == null) {
        break missingId;
      }

      id = ResourceIds.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // The cast runs only after both children are found, and it throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new GalvavikDialogLantaRenEmojiBinding(root, idContainer, lineTop, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds galvavik_view_msg_like_tips: inflate creates the layout, and bind checks for its single
 * required child under hani_scalse_chosee_view before wrapping it with the LinearLayout root. With
 * only one lookup, the labeled block either builds the binding or falls through to the exception
 * naming that id.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.main.feed.ui.widget.LikeScaleChooseView;

/**
 * Binding for galvavik_view_msg_like_tips, whose root is a LinearLayout with one required child.
 */
public final class GalvavikViewMsgLikeTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor, and bind never passes null here.
   */
  @NonNull
  public final LikeScaleChooseView haniScalseChoseeView;

  private GalvavikViewMsgLikeTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LikeScaleChooseView haniScalseChoseeView) {
    this.rootView = rootView;
    this.haniScalseChoseeView = haniScalseChoseeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikViewMsgLikeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikViewMsgLikeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it shape the root's layout params, while the
    // boolean decides separately whether addView runs.
    View root = inflater.inflate(LayoutIds.galvavik_view_msg_like_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikViewMsgLikeTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.hani_scalse_chosee_view;
      LikeScaleChooseView haniScalseChoseeView = ViewBindings.findChildViewById(rootView, id);
      if (haniScalseChoseeView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child is found, so a root of another class
      // throws ClassCastException.
      return new GalvavikViewMsgLikeTipsBinding((LinearLayout) rootView, haniScalseChoseeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

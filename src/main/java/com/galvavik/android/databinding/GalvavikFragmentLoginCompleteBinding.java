/*
 * Binds a layout whose root is a FrameLayout holding an avatar image, two text views and an
 * animation view. inflate builds the layout and passes its root to bind, which looks up four
 * descendants by id in the order idAvatar, idNextStepMsiv, idSummaryTitle, mPagAnimationView. The
 * first absent id is named in a NullPointerException; otherwise all four views and the root are
 * stored in final fields by the private constructor.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XShapeImageView;

import libx.android.design.core.featuring.LibxTextView;

import org.libpag.PAGView;

public final class GalvavikFragmentLoginCompleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XShapeImageView idAvatar;

  @NonNull
  public final LibxTextView idNextStepMsiv;

  @NonNull
  public final LibxTextView idSummaryTitle;

  @NonNull
  public final PAGView mPagAnimationView;

  private GalvavikFragmentLoginCompleteBinding(@NonNull FrameLayout rootView,
      @NonNull XShapeImageView idAvatar, @NonNull LibxTextView idNextStepMsiv,
      @NonNull LibxTextView idSummaryTitle, @NonNull PAGView mPagAnimationView) {
    this.rootView = rootView;
    this.idAvatar = idAvatar;
    this.idNextStepMsiv = idNextStepMsiv;
    this.idSummaryTitle = idSummaryTitle;
    this.mPagAnimationView = mPagAnimationView;
  }

  /**
   * Unlike the other two bindings, this one has a FrameLayout root, so getRoot returns that type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentLoginCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentLoginCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; inflating with attachment here would make inflate return
    // the parent rather than the layout's own root.
    View root = inflater.inflate(LayoutIds.galvavikFragmentLoginComplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentLoginCompleteBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Order decides the error: if idAvatar is present but idNextStepMsiv and idSummaryTitle are
      // both missing, id holds ResourceIds.idNextStepMsiv when the block exits, so that is the
      // name reported.
      id = ResourceIds.idAvatar;
      XShapeImageView idAvatar = ViewBindings.findChildViewById(rootView, id);
      if (idAvatar == null) {
        break missingId;
      }

      id = ResourceIds.idNextStepMsiv;
      LibxTextView idNextStepMsiv = ViewBindings.findChildViewById(rootView, id);
      if (idNextStepMsiv == null) {
        break missingId;
      }

      id = ResourceIds.idSummaryTitle;
      LibxTextView idSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (idSummaryTitle == null) {
        break missingId;
      }

      id = ResourceIds.mPagAnimationView;
      PAGView mPagAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (mPagAnimationView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new GalvavikFragmentLoginCompleteBinding((FrameLayout) rootView, idAvatar,
          idNextStepMsiv, idSummaryTitle, mPagAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

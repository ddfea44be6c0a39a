/*
 * Wraps the inflated publish-signal dialog layout in an object that holds each required view as a
 * typed final field. Callers get one through inflate, which inflates the layout resource and hands
 * its root to bind, or they call bind directly on a view tree they already have. bind looks up
 * eleven child ids in a fixed order. It either builds the binding or throws an exception naming
 * the first id it could not find. Instances keep no other state and do not change after
 * construction.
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
import androidx.viewpager.widget.ViewPager;

import com.galvavik.android.R;
import com.galvavik.android.views.XEditText;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Typed, non-null references to the views of galvavik_dialog_publish_signal. bind either fills
 * every field or throws, so callers never need null checks.
 */
public final class GalvavikDialogPublishSignalBinding implements ViewBinding {
  /**
   * getRoot returns this view. It is the same object as the public rootView field, because bind
   * passes the one root view into both constructor slots.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LibxTextView idButtonPublish;

  @NonNull
  public final XEditText idEt;

  @NonNull
  public final ImageView line;

  @NonNull
  public final ViewPager mFlingRecycleView;

  /**
   * Public alias of the root, set from the same cast view as rootView_, so it always equals
   * getRoot().
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LibxTextView tvSubtitle;

  @NonNull
  public final LibxTextView tvTitle;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final View viewStart;

  @NonNull
  public final View viewTouch;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these arguments is
   * null.
   */
  private GalvavikDialogPublishSignalBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LibxTextView idButtonPublish,
      @NonNull XEditText idEt, @NonNull ImageView line, @NonNull ViewPager mFlingRecycleView,
      @NonNull FrameLayout rootView1, @NonNull LibxTextView tvSubtitle,
      @NonNull LibxTextView tvTitle, @NonNull View viewEnd, @NonNull View viewShadow,
      @NonNull View viewStart, @NonNull View viewTouch) {
    this.rootView_ = rootView;
    this.constraintLayout = constraintLayout;
    this.idButtonPublish = idButtonPublish;
    this.idEt = idEt;
    this.line = line;
    this.mFlingRecycleView = mFlingRecycleView;
    this.rootView = rootView1;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewEnd = viewEnd;
    this.viewShadow = viewShadow;
    this.viewStart = viewStart;
    this.viewTouch = viewTouch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent and no attach, so the returned root has no parent and the caller must
   * add it to a container.
   */
  @NonNull
  public static GalvavikDialogPublishSignalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogPublishSignalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than the
    // parent, which is the view bind needs. A given parent still supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.galvavik_dialog_publish_signal, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogPublishSignalBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each failed lookup breaks out of this block past the return, so id still holds the id that
    // was not found. For example, if line is absent, id was last set to R.id.line and the message
    // names that entry. The six lookups after it are never tried.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.id_button_publish;
      LibxTextView idButtonPublish = ViewBindings.findChildViewById(rootView, id);
      if (idButtonPublish == null) {
        break missingId;
      }

      id = R.id.id_et;
      XEditText idEt = ViewBindings.findChildViewById(rootView, id);
      if (idEt == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.m_fling_recycleView;
      ViewPager mFlingRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (mFlingRecycleView == null) {
        break missingId;
      }

      // The cast comes before the remaining lookups. A root that is not a FrameLayout therefore
      // ends in ClassCastException instead of the missing-view error.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.tv_subtitle;
      LibxTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewEnd;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      id = R.id.viewStart;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      id = R.id.viewTouch;
      View viewTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewTouch == null) {
        break missingId;
      }

      return new GalvavikDialogPublishSignalBinding((FrameLayout) rootView, constraintLayout,
          idButtonPublish, idEt, line, mFlingRecycleView, rootView1, tvSubtitle, tvTitle, viewEnd,
          viewShadow, viewStart, viewTouch);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

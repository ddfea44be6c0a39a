/*
 * Binds the wealth-level header layout, a ConstraintLayout root holding nine required child views:
 * a progress bar, four text views for progress, summary, title and level value, three
 * ConstraintLayout containers, and a Fresco image for the level icon. inflate creates the tree
 * from the header layout and hands it to bind, which resolves every child by id in a fixed order.
 * Construction succeeds only when all nine are found. Otherwise bind throws a NullPointerException
 * naming the first missing id, so a returned binding never holds a null field.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikFragmentWealthLevelHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is found under the id wealth_progress_bar, not progress_bar, so layout edits must
   * keep that id.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LibxTextView progressValue;

  @NonNull
  public final ConstraintLayout progressValueParent;

  @NonNull
  public final LibxTextView summary;

  @NonNull
  public final LibxTextView title;

  @NonNull
  public final ConstraintLayout topDesViewParent;

  @NonNull
  public final ConstraintLayout topLevelViewParent;

  @NonNull
  public final LibxFrescoImageView wealthLevelIcon;

  @NonNull
  public final LibxTextView wealthLevelValue;

  private GalvavikFragmentWealthLevelHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull LibxTextView progressValue,
      @NonNull ConstraintLayout progressValueParent, @NonNull LibxTextView summary,
      @NonNull LibxTextView title, @NonNull ConstraintLayout topDesViewParent,
      @NonNull ConstraintLayout topLevelViewParent, @NonNull LibxFrescoImageView wealthLevelIcon,
      @NonNull LibxTextView wealthLevelValue) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressValue = progressValue;
    this.progressValueParent = progressValueParent;
    this.summary = summary;
    this.title = title;
    this.topDesViewParent = topDesViewParent;
    this.topLevelViewParent = topLevelViewParent;
    this.wealthLevelIcon = wealthLevelIcon;
    this.wealthLevelValue = wealthLevelValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentWealthLevelHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentWealthLevelHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; when attachToParent is true it must be non-null,
    // because addView is called on it below.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_wealth_level_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentWealthLevelHeaderViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    // Each failed lookup breaks out with id still set to the id it tried, so the order of checks
    // decides the message. For example, if both summary and title are absent, the exception names
    // summary because it is checked first.
    missingId: {
      id = ResourceIds.wealth_progress_bar;
      // findChildViewById returns null when no view under rootView has this id. Its generic result
      // is cast to ProgressBar on assignment, so a view of another type with this id throws
      // ClassCastException rather than reaching the null check.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.progress_value;
      LibxTextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      id = ResourceIds.progress_value_parent;
      ConstraintLayout progressValueParent = ViewBindings.findChildViewById(rootView, id);
      if (progressValueParent == null) {
        break missingId;
      }

      id = ResourceIds.summary;
      LibxTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = ResourceIds.title;
      LibxTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.top_des_view_parent;
      ConstraintLayout topDesViewParent = ViewBindings.findChildViewById(rootView, id);
      if (topDesViewParent == null) {
        break missingId;
      }

      id = ResourceIds.top_level_view_parent;
      ConstraintLayout topLevelViewParent = ViewBindings.findChildViewById(rootView, id);
      if (topLevelViewParent == null) {
        break missingId;
      }

      id = ResourceIds.wealth_level_icon;
      LibxFrescoImageView wealthLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevelIcon == null) {
        break missingId;
      }

      id = ResourceIds.wealth_level_value;
      LibxTextView wealthLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevelValue == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded; the cast assumes the root itself is a
      // ConstraintLayout.
      return new GalvavikFragmentWealthLevelHeaderViewBinding((ConstraintLayout) rootView,
          progressBar, progressValue, progressValueParent, summary, title, topDesViewParent,
          topLevelViewParent, wealthLevelIcon, wealthLevelValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

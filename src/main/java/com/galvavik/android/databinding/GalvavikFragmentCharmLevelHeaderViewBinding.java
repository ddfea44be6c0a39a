/*
 * Binds the charm level header layout to nine typed fields. The layout is a ConstraintLayout
 * holding a level icon, a level value, a progress bar, a progress value, a summary, a title and
 * three container layouts. inflate inflates the layout without attaching it through the inflater,
 * optionally adds it to the parent, and calls bind. bind resolves the nine children in a fixed
 * order; any single missing id stops the sequence and throws, so a returned binding has every
 * field set.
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

public final class GalvavikFragmentCharmLevelHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView charmLevelIcon;

  @NonNull
  public final LibxTextView charmLevelValue;

  @NonNull
  public final ConstraintLayout charmLevelValueParent;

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

  private GalvavikFragmentCharmLevelHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView charmLevelIcon, @NonNull LibxTextView charmLevelValue,
      @NonNull ConstraintLayout charmLevelValueParent, @NonNull ProgressBar progressBar,
      @NonNull LibxTextView progressValue, @NonNull ConstraintLayout progressValueParent,
      @NonNull LibxTextView summary, @NonNull LibxTextView title,
      @NonNull ConstraintLayout topDesViewParent) {
    this.rootView = rootView;
    this.charmLevelIcon = charmLevelIcon;
    this.charmLevelValue = charmLevelValue;
    this.charmLevelValueParent = charmLevelValueParent;
    this.progressBar = progressBar;
    this.progressValue = progressValue;
    this.progressValueParent = progressValueParent;
    this.summary = summary;
    this.title = title;
    this.topDesViewParent = topDesViewParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentCharmLevelHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentCharmLevelHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. If attachToParent is true, addView below
    // dereferences parent, so it must not be null in that case.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_charm_level_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentCharmLevelHeaderViewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the throw after it can still read the id of the
    // lookup that failed.
    int id;
    missingId: {
      id = ResourceIds.charm_level_icon;
      LibxFrescoImageView charmLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelIcon == null) {
        break missingId;
      }

      id = ResourceIds.charm_level_value;
      LibxTextView charmLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelValue == null) {
        break missingId;
      }

      id = ResourceIds.charm_level_value_parent;
      ConstraintLayout charmLevelValueParent = ViewBindings.findChildViewById(rootView, id);
      if (charmLevelValueParent == null) {
        break missingId;
      }

      // Each lookup's generic result is assigned to a declared type. A view with this id that is
      // not a ProgressBar therefore fails with ClassCastException rather than being reported as
      // missing.
      id = ResourceIds.progress_bar;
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

      // Last of the nine lookups. Reaching the return means none of the earlier checks broke out,
      // so all constructor arguments are non-null.
      id = ResourceIds.top_des_view_parent;
      ConstraintLayout topDesViewParent = ViewBindings.findChildViewById(rootView, id);
      if (topDesViewParent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's outer element must be one. The nine
      // children then go to the constructor in the order they were looked up.
      return new GalvavikFragmentCharmLevelHeaderViewBinding((ConstraintLayout) rootView,
          charmLevelIcon, charmLevelValue, charmLevelValueParent, progressBar, progressValue,
          progressValueParent, summary, title, topDesViewParent);
    }
    // For a missing summary, id equals ResourceIds.summary here, and the message reads "Missing
    // required view with ID: " followed by its "package:id/summary" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

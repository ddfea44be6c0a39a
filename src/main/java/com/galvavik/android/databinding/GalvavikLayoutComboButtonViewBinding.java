/*
 * Binds the combo button layout: a ConstraintLayout root with two PAGImageView layers, a
 * RoundProgressBar and two text views. inflate makes the tree detached, attaches it when asked,
 * and then calls bind. bind walks the five IDs in a fixed order, storing each in id before
 * searching, and throws naming the first one it cannot find. Otherwise all five views and the root
 * go into one binding whose fields never change.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.widget.RoundProgressBar;
import com.widget.ui.textview.StrokeTextView;

import libx.android.design.core.featuring.LibxTextView;

import org.libpag.PAGImageView;

public final class GalvavikLayoutComboButtonViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PAGImageView pagAnimationView;

  /**
   * Has the same type as pagAnimationView but is found under its own ID, pag_animation_view_bg,
   * and bind looks it up second.
   */
  @NonNull
  public final PAGImageView pagAnimationViewBg;

  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final LibxTextView tvCombo;

  /**
   * Is a StrokeTextView, unlike tvCombo. The view under tv_num must match that type, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StrokeTextView tvNum;

  private GalvavikLayoutComboButtonViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PAGImageView pagAnimationView, @NonNull PAGImageView pagAnimationViewBg,
      @NonNull RoundProgressBar progressBar, @NonNull LibxTextView tvCombo,
      @NonNull StrokeTextView tvNum) {
    this.rootView = rootView;
    this.pagAnimationView = pagAnimationView;
    this.pagAnimationViewBg = pagAnimationViewBg;
    this.progressBar = progressBar;
    this.tvCombo = tvCombo;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutComboButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutComboButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params during inflation. Attaching happens afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_combo_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutComboButtonViewBinding bind(@NonNull View rootView) {
    int id;
    // The order matters for error reporting. For example, if progress_bar and tv_num are both
    // absent, the break fires at progress_bar, and the message names it.
    missingId: {
      id = ResourceIds.pag_animation_view;
      PAGImageView pagAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (pagAnimationView == null) {
        break missingId;
      }

      id = ResourceIds.pag_animation_view_bg;
      PAGImageView pagAnimationViewBg = ViewBindings.findChildViewById(rootView, id);
      if (pagAnimationViewBg == null) {
        break missingId;
      }

      id = ResourceIds.progress_bar;
      RoundProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.tv_combo;
      LibxTextView tvCombo = ViewBindings.findChildViewById(rootView, id);
      if (tvCombo == null) {
        break missingId;
      }

      id = ResourceIds.tv_num;
      StrokeTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new GalvavikLayoutComboButtonViewBinding((ConstraintLayout) rootView, pagAnimationView,
          pagAnimationViewBg, progressBar, tvCombo, tvNum);
    }
    // Only a break reaches this point. The ID still in id is resolved to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

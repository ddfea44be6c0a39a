/*
 * Gives typed access to the rocket-reward layout: a border view, a FlexboxLayout with id
 * rv_reward, a scroll view, a confirm text and two title texts. The inflate overloads build the
 * layout and pass its root to bind. bind checks six children in a set order and either throws on
 * the first absent one or builds the binding.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.galvavik.android.R;
import com.galvavik.android.room.redpacket.ui.BorderTransView;

import libx.android.design.core.featuring.LibxTextView;

/**
 * Binds layout galvavik_dialog_rocket_reward. All six children are required, and the root must be a
 * ConstraintLayout.
 */
public final class GalvavikDialogRocketRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTransView borderTransView;

  /**
   * A FlexboxLayout, a ViewGroup from the flexbox library that wraps its children onto a new line
   * when a row is full.
   */
  @NonNull
  public final FlexboxLayout rvReward;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LibxTextView tvButtonConfirm;

  @NonNull
  public final LibxTextView tvTitle;

  @NonNull
  public final LibxTextView tvTitleSub;

  private GalvavikDialogRocketRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTransView borderTransView, @NonNull FlexboxLayout rvReward,
      @NonNull ScrollView scrollView, @NonNull LibxTextView tvButtonConfirm,
      @NonNull LibxTextView tvTitle, @NonNull LibxTextView tvTitleSub) {
    this.rootView = rootView;
    this.borderTransView = borderTransView;
    this.rvReward = rvReward;
    this.scrollView = scrollView;
    this.tvButtonConfirm = tvButtonConfirm;
    this.tvTitle = tvTitle;
    this.tvTitleSub = tvTitleSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogRocketRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's ID, so the
    // order here decides which view the error names when several are absent. With both scrollView
    // and tvTitle missing, scrollView is reported.
    missingId: {
      id = R.id.borderTransView;
      BorderTransView borderTransView = ViewBindings.findChildViewById(rootView, id);
      if (borderTransView == null) {
        break missingId;
      }

      id = R.id.rv_reward;
      FlexboxLayout rvReward = ViewBindings.findChildViewById(rootView, id);
      if (rvReward == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvButtonConfirm;
      LibxTextView tvButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleSub;
      LibxTextView tvTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSub == null) {
        break missingId;
      }

      // ConstraintLayout is the only accepted root type; any other root makes this cast throw
      // ClassCastException.
      return new GalvavikDialogRocketRewardBinding((ConstraintLayout) rootView, borderTransView,
          rvReward, scrollView, tvButtonConfirm, tvTitle, tvTitleSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying the resource name, never as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalvavikDialogRocketRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogRocketRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.galvavik_dialog_rocket_reward, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

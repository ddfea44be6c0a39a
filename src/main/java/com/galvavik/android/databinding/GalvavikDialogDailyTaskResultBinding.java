/*
 * Turns the layout LayoutIds.galvavik_dialog_daily_task_result into a typed holder. The inflate
 * methods build the view tree and hand its root to bind. bind looks up eight required children by
 * id and passes them, with the root cast to ConstraintLayout, to the private constructor. Callers
 * then reach each child through a public final field instead of doing their own findViewById
 * calls. If any child is absent, binding stops with a NullPointerException that names the first
 * missing id.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikDialogDailyTaskResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XTextView btnConfirm;

  @NonNull
  public final LibxConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clRewardPanel;

  @NonNull
  public final View holder;

  @NonNull
  public final LibxFrescoImageView ivCoin;

  @NonNull
  public final XTextView tvCoin;

  @NonNull
  public final XTextView tvDes;

  @NonNull
  public final XTextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each field is non-null once
   * the object exists.
   */
  private GalvavikDialogDailyTaskResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull XTextView btnConfirm, @NonNull LibxConstraintLayout clContent,
      @NonNull ConstraintLayout clRewardPanel, @NonNull View holder,
      @NonNull LibxFrescoImageView ivCoin, @NonNull XTextView tvCoin, @NonNull XTextView tvDes,
      @NonNull XTextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clContent = clContent;
    this.clRewardPanel = clRewardPanel;
    this.holder = holder;
    this.ivCoin = ivCoin;
    this.tvCoin = tvCoin;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogDailyTaskResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything; the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogDailyTaskResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the inflated root rather than parent; attaching is done by hand below.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_daily_task_result, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogDailyTaskResultBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup being tried, so a break out of the labeled block leaves it
    // at the first missing view.
    int id;
    missingId: {
      id = ResourceIds.btn_confirm;
      // Lookups run in a fixed order: if both btn_confirm and tv_title were absent, only
      // btn_confirm would be reported.
      XTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = ResourceIds.cl_content;
      LibxConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = ResourceIds.cl_reward_panel;
      ConstraintLayout clRewardPanel = ViewBindings.findChildViewById(rootView, id);
      if (clRewardPanel == null) {
        break missingId;
      }

      id = ResourceIds.holder;
      View holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = ResourceIds.iv_coin;
      LibxFrescoImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = ResourceIds.tv_coin;
      XTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = ResourceIds.tv_des;
      XTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      XTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, even when every
      // child was found.
      return new GalvavikDialogDailyTaskResultBinding((ConstraintLayout) rootView, btnConfirm,
          clContent, clRewardPanel, holder, ivCoin, tvCoin, tvDes, tvTitle);
    }
    // Reached only through a break; turns the numeric id into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

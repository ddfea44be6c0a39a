/*
 * Binds the coin pot rule dialog layout: a ConstraintLayout root with an XImageView and two
 * LibxTextView children. inflate builds the tree, adds it to a parent only on request, and hands
 * it to bind. bind resolves iv_back, tv_content and tv_title in that order and throws on the first
 * absent one, so a returned binding always holds all three views.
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
import com.galvavik.android.views.XImageView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikLayoutCoinPotRuleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XImageView ivBack;

  @NonNull
  public final LibxTextView tvContent;

  @NonNull
  public final LibxTextView tvTitle;

  private GalvavikLayoutCoinPotRuleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull XImageView ivBack, @NonNull LibxTextView tvContent, @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutCoinPotRuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutCoinPotRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but left detached. A true
    // attachToParent then adds it, which requires parent to be non-null.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_coin_pot_rule_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutCoinPotRuleDialogBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, if only tv_title is missing, the first two
    // lookups succeed and the exception names tv_title.
    missingId: {
      id = ResourceIds.iv_back;
      XImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ResourceIds.tv_content;
      LibxTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GalvavikLayoutCoinPotRuleDialogBinding((ConstraintLayout) rootView, ivBack,
          tvContent, tvTitle);
    }
    // Converts the failing ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

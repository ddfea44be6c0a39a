/*
 * Binds the views of the glory medal detail dialog layout to typed fields, so callers reach each
 * child without looking it up themselves. A caller either inflates the layout through one of the
 * two inflate overloads, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up nineteen children by resource ID in a fixed order and builds the binding
 * only once every one is found. The first absent ID stops the walk and is reported by its resource
 * name in a NullPointerException. The resulting object holds the root and its children as final
 * references and has no other state.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikDialogGloryMedalDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView centerContentView;

  @NonNull
  public final ConstraintLayout clPre;

  @NonNull
  public final ConstraintLayout clToolBar;

  @NonNull
  public final ImageView idLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LibxFrescoImageView ivBackground;

  @NonNull
  public final LibxFrescoImageView ivIcon;

  @NonNull
  public final LibxFrescoImageView ivIconPre;

  @NonNull
  public final LibxImageView leftLineView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final LibxImageView rightLineView;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final LibxTextView tvIconTitle;

  @NonNull
  public final LibxTextView tvIconTitlePre;

  @NonNull
  public final LibxTextView tvIconTitlePreTips;

  @NonNull
  public final LibxTextView tvTips;

  @NonNull
  public final LibxTextView tvTitle;

  @NonNull
  public final LibxTextView tvTitleTips;

  @NonNull
  public final View viewBackground;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private GalvavikDialogGloryMedalDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxTextView centerContentView, @NonNull ConstraintLayout clPre,
      @NonNull ConstraintLayout clToolBar, @NonNull ImageView idLine, @NonNull ImageView ivBack,
      @NonNull LibxFrescoImageView ivBackground, @NonNull LibxFrescoImageView ivIcon,
      @NonNull LibxFrescoImageView ivIconPre, @NonNull LibxImageView leftLineView,
      @NonNull RecyclerView mRecyclerView, @NonNull LibxImageView rightLineView,
      @NonNull ConstraintLayout topView, @NonNull LibxTextView tvIconTitle,
      @NonNull LibxTextView tvIconTitlePre, @NonNull LibxTextView tvIconTitlePreTips,
      @NonNull LibxTextView tvTips, @NonNull LibxTextView tvTitle, @NonNull LibxTextView tvTitleTips,
      @NonNull View viewBackground) {
    this.rootView = rootView;
    this.centerContentView = centerContentView;
    this.clPre = clPre;
    this.clToolBar = clToolBar;
    this.idLine = idLine;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.ivIcon = ivIcon;
    this.ivIconPre = ivIconPre;
    this.leftLineView = leftLineView;
    this.mRecyclerView = mRecyclerView;
    this.rightLineView = rightLineView;
    this.topView = topView;
    this.tvIconTitle = tvIconTitle;
    this.tvIconTitlePre = tvIconTitlePre;
    this.tvIconTitlePreTips = tvIconTitlePreTips;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTitleTips = tvTitleTips;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogGloryMedalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogGloryMedalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build the root's
    // layout params from it, while attaching is left to the check below.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_glory_medal_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is added before bind runs, so a missing child still throws after the view has joined
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogGloryMedalDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each step sets id first and breaks out of this block on null, so the order of the steps
    // decides which ID is reported. For example, if tv_tips and tv_title are both absent, the walk
    // stops at tv_tips and only that name reaches the message.
    missingId: {
      id = ResourceIds.center_content_view;
      // findChildViewById searches the descendants of rootView, and its generic result takes the
      // type of the local. A view with this ID but of another class fails with ClassCastException
      // here rather than yielding null.
      LibxTextView centerContentView = ViewBindings.findChildViewById(rootView, id);
      if (centerContentView == null) {
        break missingId;
      }

      id = ResourceIds.cl_pre;
      ConstraintLayout clPre = ViewBindings.findChildViewById(rootView, id);
      if (clPre == null) {
        break missingId;
      }

      id = ResourceIds.cl_tool_bar;
      ConstraintLayout clToolBar = ViewBindings.findChildViewById(rootView, id);
      if (clToolBar == null) {
        break missingId;
      }

      id = ResourceIds.id_line;
      ImageView idLine = ViewBindings.findChildViewById(rootView, id);
      if (idLine == null) {
        break missingId;
      }

      id = ResourceIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ResourceIds.iv_background;
      LibxFrescoImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon;
      LibxFrescoImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon_pre;
      LibxFrescoImageView ivIconPre = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPre == null) {
        break missingId;
      }

      id = ResourceIds.left_line_view;
      LibxImageView leftLineView = ViewBindings.findChildViewById(rootView, id);
      if (leftLineView == null) {
        break missingId;
      }

      id = ResourceIds.m_recycler_view;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.right_line_view;
      LibxImageView rightLineView = ViewBindings.findChildViewById(rootView, id);
      if (rightLineView == null) {
        break missingId;
      }

      id = ResourceIds.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = ResourceIds.tv_icon_title;
      LibxTextView tvIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIconTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_icon_title_pre;
      LibxTextView tvIconTitlePre = ViewBindings.findChildViewById(rootView, id);
      if (tvIconTitlePre == null) {
        break missingId;
      }

      id = ResourceIds.tv_icon_title_pre_tips;
      LibxTextView tvIconTitlePreTips = ViewBindings.findChildViewById(rootView, id);
      if (tvIconTitlePreTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_tips;
      LibxTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_title_tips;
      LibxTextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
        break missingId;
      }

      id = ResourceIds.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Reaching this line means all nineteen lookups returned views. The cast assumes the
      // inflated root is a ConstraintLayout.
      return new GalvavikDialogGloryMedalDetailBinding((ConstraintLayout) rootView,
          centerContentView, clPre, clToolBar, idLine, ivBack, ivBackground, ivIcon, ivIconPre,
          leftLineView, mRecyclerView, rightLineView, topView, tvIconTitle, tvIconTitlePre,
          tvIconTitlePreTips, tvTips, tvTitle, tvTitleTips, viewBackground);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

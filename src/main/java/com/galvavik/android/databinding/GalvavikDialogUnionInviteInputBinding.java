/*
 * Gives typed, non-null access to the views of the galvavik_dialog_union_invite_input layout: a
 * top container, a code entry field, two constraint groups, several text views including a
 * GradientTextView, and a plain background view. Both inflate overloads end in bind, which looks
 * up the twelve child ids in a fixed order and builds the instance only if all of them resolve.
 * The first id that does not resolve is turned into its resource name and thrown as a
 * NullPointerException, so a layout change that drops or renames any of these ids fails at bind
 * time rather than at first use.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.widget.view.LibxEditText;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogUnionInviteInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final LibxEditText etCode;

  /**
   * groupInput and groupResult are ConstraintLayout Group helpers; a Group applies its visibility
   * to the views it references rather than showing content of its own.
   */
  @NonNull
  public final Group groupInput;

  @NonNull
  public final Group groupResult;

  @NonNull
  public final LibxTextView tvBind;

  @NonNull
  public final LibxTextView tvCancel;

  @NonNull
  public final GradientTextView tvInviteCode;

  @NonNull
  public final LibxTextView tvTips;

  @NonNull
  public final LibxTextView tvTips1;

  @NonNull
  public final LibxTextView tvTips2;

  @NonNull
  public final LibxTextView tvTitle;

  /**
   * Typed as a plain View, so callers get only the generic View API here without a cast.
   */
  @NonNull
  public final View viewBackgroundInviteCode;

  private GalvavikDialogUnionInviteInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull LibxEditText etCode, @NonNull Group groupInput,
      @NonNull Group groupResult, @NonNull LibxTextView tvBind, @NonNull LibxTextView tvCancel,
      @NonNull GradientTextView tvInviteCode, @NonNull LibxTextView tvTips,
      @NonNull LibxTextView tvTips1, @NonNull LibxTextView tvTips2, @NonNull LibxTextView tvTitle,
      @NonNull View viewBackgroundInviteCode) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.etCode = etCode;
    this.groupInput = groupInput;
    this.groupResult = groupResult;
    this.tvBind = tvBind;
    this.tvCancel = tvCancel;
    this.tvInviteCode = tvInviteCode;
    this.tvTips = tvTips;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvTitle = tvTitle;
    this.viewBackgroundInviteCode = viewBackgroundInviteCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogUnionInviteInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has no container to take layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogUnionInviteInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the inflated root that bind
    // expects; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_union_invite_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogUnionInviteInputBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // Lookups run in field order and the block exits on the first null, so when several views
      // are missing only the earliest in this sequence is named in the error.
      id = ResourceIds.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = ResourceIds.et_code;
      LibxEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = ResourceIds.group_input;
      Group groupInput = ViewBindings.findChildViewById(rootView, id);
      if (groupInput == null) {
        break missingId;
      }

      id = ResourceIds.group_result;
      Group groupResult = ViewBindings.findChildViewById(rootView, id);
      if (groupResult == null) {
        break missingId;
      }

      id = ResourceIds.tv_bind;
      LibxTextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = ResourceIds.tv_cancel;
      LibxTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ResourceIds.tv_invite_code;
      GradientTextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = ResourceIds.tv_tips;
      LibxTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_tips1;
      LibxTextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = ResourceIds.tv_tips2;
      LibxTextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      // ResourceIds.tv_title is the same constant the announcement binding uses; findChildViewById
      // searches only beneath the given root, so the two layouts' views do not get mixed up.
      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.view_background_invite_code;
      View viewBackgroundInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundInviteCode == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed; a root of any other class raises
      // ClassCastException instead of the missing-view error.
      return new GalvavikDialogUnionInviteInputBinding((ConstraintLayout) rootView, clTop, etCode,
          groupInput, groupResult, tvBind, tvCancel, tvInviteCode, tvTips, tvTips1, tvTips2,
          tvTitle, viewBackgroundInviteCode);
    }
    // getResourceName yields a "package:id/name" string, e.g. a layout lacking only tv_tips2
    // passes the first nine checks and reports a name ending in "id/tv_tips2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout-rooted invitation dialog layout to nine required children: an avatar, a
 * cover image, six text views and a background view. The inflate overloads create the hierarchy
 * and hand it to bind, and callers that already hold an inflated view may call bind themselves.
 * bind looks up the nine IDs in field order and builds the binding only when every one is found;
 * otherwise it throws a NullPointerException naming the first missing ID. The references are final
 * and set once in the private constructor, so an instance always reflects the views present at
 * bind time.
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
import com.galvavik.android.ResourceLayouts;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogUnionInviteBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView ivHead;

  @NonNull
  public final XShapeImageView ivUnionCover;

  @NonNull
  public final LibxTextView tvJoin;

  @NonNull
  public final LibxTextView tvName;

  @NonNull
  public final LibxTextView tvRefuse;

  @NonNull
  public final LibxTextView tvTips;

  @NonNull
  public final LibxTextView tvUnionId;

  @NonNull
  public final LibxTextView tvUnionName;

  /**
   * Bound as a plain View, so callers get only the View API for it, whatever the XML element's
   * concrete class is.
   */
  @NonNull
  public final View viewBackground;

  /**
   * Private; bind is the only caller and passes it nine non-null children plus the root.
   */
  private GalvavikDialogUnionInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView ivHead, @NonNull XShapeImageView ivUnionCover,
      @NonNull LibxTextView tvJoin, @NonNull LibxTextView tvName, @NonNull LibxTextView tvRefuse,
      @NonNull LibxTextView tvTips, @NonNull LibxTextView tvUnionId,
      @NonNull LibxTextView tvUnionName, @NonNull View viewBackground) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivUnionCover = ivUnionCover;
    this.tvJoin = tvJoin;
    this.tvName = tvName;
    this.tvRefuse = tvRefuse;
    this.tvTips = tvTips;
    this.tvUnionId = tvUnionId;
    this.tvUnionName = tvUnionName;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogUnionInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogUnionInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, if any, shapes the root's layout
    // parameters, and the addView below requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceLayouts.galvavik_dialog_union_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogUnionInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the failing ID behind. For example,
      // with tv_refuse and view_background both absent, the message names tv_refuse, since it
      // comes earlier.
      id = ResourceIds.iv_head;
      AvatarImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = ResourceIds.iv_union_cover;
      XShapeImageView ivUnionCover = ViewBindings.findChildViewById(rootView, id);
      if (ivUnionCover == null) {
        break missingId;
      }

      id = ResourceIds.tv_join;
      LibxTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      LibxTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ResourceIds.tv_refuse;
      LibxTextView tvRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvRefuse == null) {
        break missingId;
      }

      id = ResourceIds.tv_tips;
      LibxTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_union_id;
      LibxTextView tvUnionId = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionId == null) {
        break missingId;
      }

      id = ResourceIds.tv_union_name;
      LibxTextView tvUnionName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnionName == null) {
        break missingId;
      }

      // Last check; reaching the constructor means all nine lookups returned a view.
      id = ResourceIds.view_background;
      View viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise, after
      // all the child lookups have succeeded.
      return new GalvavikDialogUnionInviteBinding((ConstraintLayout) rootView, ivHead, ivUnionCover,
          tvJoin, tvName, tvRefuse, tvTips, tvUnionId, tvUnionName, viewBackground);
    }
    // Reached only through a break; the resource name of the remaining id, in package:id/entry
    // form, tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

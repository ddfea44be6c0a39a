/*
 * Gives typed access to the intimacy layout's image, text and container views, so screen code can
 * fill them without its own id lookups. inflate turns the layout into a view tree and hands its
 * root to bind. bind resolves each view by id under that root, in field order, and builds the
 * instance through the private constructor only when every lookup succeeds. getRoot returns that
 * same root object, for the caller to set as content or add to a parent.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.LightingView;
import com.galvavik.android.views.XFrameLayout;
import com.galvavik.android.views.XFrescoImageView;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Holds typed references to the eighteen views of galvavik_activity_intimacy, whose root is a
 * FrameLayout. Every field is non-null after a successful bind.
 */
public final class GalvavikActivityIntimacyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LibxConstraintLayout clTop;

  @NonNull
  public final XLinearLayout contentLayout;

  @NonNull
  public final XFrameLayout flAvatarEnd;

  @NonNull
  public final XShapeImageView idAvatarEnd;

  @NonNull
  public final XShapeImageView idAvatarStart;

  @NonNull
  public final XFrescoImageView ivBgBottom;

  @NonNull
  public final XImageView ivEffect;

  @NonNull
  public final LibxFrescoImageView ivIntimacy;

  @NonNull
  public final XImageView ivTips;

  @NonNull
  public final LibxFrescoImageView ivTopBg;

  @NonNull
  public final LightingView lightView;

  /**
   * This is the one plain LinearLayout here; llUser and contentLayout use XLinearLayout, so code
   * written for one type does not carry over unchanged.
   */
  @NonNull
  public final LinearLayout llIvIntimacy;

  /**
   * This field is typed as LibxTextView, so text is set on it directly rather than on a child.
   */
  @NonNull
  public final LibxTextView llTvIntimacyContents;

  @NonNull
  public final XLinearLayout llUser;

  @NonNull
  public final LibxTextView tvIntimacyScore;

  @NonNull
  public final LibxTextView tvNameEnd;

  @NonNull
  public final LibxTextView tvNameStart;

  @NonNull
  public final XTextView tvShare;

  /**
   * The constructor is private, so every instance has passed all eighteen null checks in bind.
   * Parameters follow field order, and same-typed neighbours such as idAvatarEnd and idAvatarStart
   * would still compile if swapped. Keep the order in step with bind when editing.
   */
  private GalvavikActivityIntimacyBinding(@NonNull FrameLayout rootView,
      @NonNull LibxConstraintLayout clTop, @NonNull XLinearLayout contentLayout,
      @NonNull XFrameLayout flAvatarEnd, @NonNull XShapeImageView idAvatarEnd,
      @NonNull XShapeImageView idAvatarStart, @NonNull XFrescoImageView ivBgBottom,
      @NonNull XImageView ivEffect, @NonNull LibxFrescoImageView ivIntimacy,
      @NonNull XImageView ivTips, @NonNull LibxFrescoImageView ivTopBg,
      @NonNull LightingView lightView, @NonNull LinearLayout llIvIntimacy,
      @NonNull LibxTextView llTvIntimacyContents, @NonNull XLinearLayout llUser,
      @NonNull LibxTextView tvIntimacyScore, @NonNull LibxTextView tvNameEnd,
      @NonNull LibxTextView tvNameStart, @NonNull XTextView tvShare) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.contentLayout = contentLayout;
    this.flAvatarEnd = flAvatarEnd;
    this.idAvatarEnd = idAvatarEnd;
    this.idAvatarStart = idAvatarStart;
    this.ivBgBottom = ivBgBottom;
    this.ivEffect = ivEffect;
    this.ivIntimacy = ivIntimacy;
    this.ivTips = ivTips;
    this.ivTopBg = ivTopBg;
    this.lightView = lightView;
    this.llIvIntimacy = llIvIntimacy;
    this.llTvIntimacyContents = llTvIntimacyContents;
    this.llUser = llUser;
    this.tvIntimacyScore = tvIntimacyScore;
    this.tvNameEnd = tvNameEnd;
    this.tvNameStart = tvNameStart;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityIntimacyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not turned into layout params
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityIntimacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the call returns the new root, not the parent; parent still
    // shapes the root's layout params. The explicit addView below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_intimacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityIntimacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Because id is set just before each lookup, a break leaves it pointing at the first view
    // found missing. Order decides which id is reported. For example, if both iv_tips and tv_share
    // were absent, the sequence stops at iv_tips, the ninth lookup, and tv_share is never checked.
    missingId: {
      id = ResourceIds.cl_top;
      LibxConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = ResourceIds.content_layout;
      XLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.fl_avatar_end;
      XFrameLayout flAvatarEnd = ViewBindings.findChildViewById(rootView, id);
      if (flAvatarEnd == null) {
        break missingId;
      }

      id = ResourceIds.id_avatar_end;
      XShapeImageView idAvatarEnd = ViewBindings.findChildViewById(rootView, id);
      if (idAvatarEnd == null) {
        break missingId;
      }

      id = ResourceIds.id_avatar_start;
      XShapeImageView idAvatarStart = ViewBindings.findChildViewById(rootView, id);
      if (idAvatarStart == null) {
        break missingId;
      }

      id = ResourceIds.iv_bg_bottom;
      XFrescoImageView ivBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBottom == null) {
        break missingId;
      }

      id = ResourceIds.iv_effect;
      XImageView ivEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivEffect == null) {
        break missingId;
      }

      id = ResourceIds.iv_intimacy;
      LibxFrescoImageView ivIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (ivIntimacy == null) {
        break missingId;
      }

      id = ResourceIds.iv_tips;
      XImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = ResourceIds.iv_top_bg;
      LibxFrescoImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = ResourceIds.light_view;
      LightingView lightView = ViewBindings.findChildViewById(rootView, id);
      if (lightView == null) {
        break missingId;
      }

      id = ResourceIds.ll_iv_intimacy;
      LinearLayout llIvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (llIvIntimacy == null) {
        break missingId;
      }

      id = ResourceIds.ll_tv_intimacy_contents;
      LibxTextView llTvIntimacyContents = ViewBindings.findChildViewById(rootView, id);
      if (llTvIntimacyContents == null) {
        break missingId;
      }

      id = ResourceIds.ll_user;
      XLinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = ResourceIds.tv_intimacy_score;
      LibxTextView tvIntimacyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacyScore == null) {
        break missingId;
      }

      id = ResourceIds.tv_name_end;
      LibxTextView tvNameEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvNameEnd == null) {
        break missingId;
      }

      id = ResourceIds.tv_name_start;
      LibxTextView tvNameStart = ViewBindings.findChildViewById(rootView, id);
      if (tvNameStart == null) {
        break missingId;
      }

      id = ResourceIds.tv_share;
      XTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // This cast requires the view given to bind to be a FrameLayout; any other root type fails
      // here with ClassCastException even though every child was found.
      return new GalvavikActivityIntimacyBinding((FrameLayout) rootView, clTop, contentLayout,
          flAvatarEnd, idAvatarEnd, idAvatarStart, ivBgBottom, ivEffect, ivIntimacy, ivTips,
          ivTopBg, lightView, llIvIntimacy, llTvIntimacyContents, llUser, tvIntimacyScore,
          tvNameEnd, tvNameStart, tvShare);
    }
    // The numeric id becomes its full resource name, so the message says which layout entry is
    // missing instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

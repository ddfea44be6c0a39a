/*
 * Binds a header layout with a ConstraintLayout root and nine required children: an XImageView, a
 * Fresco card background, a CharmImageView level image, an avatar, a progress bar, three XTextView
 * charm-level texts and a gradient name text. inflate creates the tree from the header layout and
 * passes its root to bind. bind looks the children up in a fixed order and returns a binding only
 * when all nine exist; otherwise a NullPointerException names the first missing id.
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
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.views.badge.CharmImageView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikPrinoliaHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XImageView icTips;

  @NonNull
  public final LibxFrescoImageView ivCardBg;

  @NonNull
  public final CharmImageView ivCharmLv;

  @NonNull
  public final AvatarImageView ivHead;

  /**
   * This field is bound from the id charm_progress_bar; because the field name does not match the
   * id, renaming the id in the layout requires changing the lookup in bind.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final XTextView tvCharmLevel;

  @NonNull
  public final XTextView tvCharmLevelNext;

  @NonNull
  public final XTextView tvCharmLevelValue;

  @NonNull
  public final UserNameGradientTextView tvName;

  private GalvavikPrinoliaHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull XImageView icTips, @NonNull LibxFrescoImageView ivCardBg,
      @NonNull CharmImageView ivCharmLv, @NonNull AvatarImageView ivHead,
      @NonNull ProgressBar progressBar, @NonNull XTextView tvCharmLevel,
      @NonNull XTextView tvCharmLevelNext, @NonNull XTextView tvCharmLevelValue,
      @NonNull UserNameGradientTextView tvName) {
    this.rootView = rootView;
    this.icTips = icTips;
    this.ivCardBg = ivCardBg;
    this.ivCharmLv = ivCharmLv;
    this.ivHead = ivHead;
    this.progressBar = progressBar;
    this.tvCharmLevel = tvCharmLevel;
    this.tvCharmLevelNext = tvCharmLevelNext;
    this.tvCharmLevelValue = tvCharmLevelValue;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikPrinoliaHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikPrinoliaHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the view is attached below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavik_prinolia_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikPrinoliaHeaderViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    // Every check below breaks out of this block on null, leaving id set to the lookup that
    // failed. For example, if iv_head is absent, the first three views are found and the message
    // names iv_head.
    missingId: {
      id = ResourceIds.ic_tips;
      XImageView icTips = ViewBindings.findChildViewById(rootView, id);
      if (icTips == null) {
        break missingId;
      }

      id = ResourceIds.iv_card_bg;
      LibxFrescoImageView ivCardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBg == null) {
        break missingId;
      }

      id = ResourceIds.iv_charm_lv;
      CharmImageView ivCharmLv = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmLv == null) {
        break missingId;
      }

      id = ResourceIds.iv_head;
      // The typed assignment casts the generic result, so a view with this id that is not an
      // AvatarImageView throws ClassCastException rather than being reported as missing.
      AvatarImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = ResourceIds.charm_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.tv_charm_level;
      XTextView tvCharmLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmLevel == null) {
        break missingId;
      }

      id = ResourceIds.tv_charm_level_next;
      XTextView tvCharmLevelNext = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmLevelNext == null) {
        break missingId;
      }

      id = ResourceIds.tv_charm_level_value;
      XTextView tvCharmLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmLevelValue == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      UserNameGradientTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned views; the root itself must be a
      // ConstraintLayout for this cast.
      return new GalvavikPrinoliaHeaderViewBinding((ConstraintLayout) rootView, icTips, ivCardBg,
          ivCharmLv, ivHead, progressBar, tvCharmLevel, tvCharmLevelNext, tvCharmLevelValue, tvName);
    }
    // Resolves the failed id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout for one ranking list row. inflate creates the row view and passes its root to
 * bind, which casts that root to ConstraintLayout and looks up ten children by id. The binding is
 * built only if all ten are present; otherwise bind throws with the resource name of the first
 * missing id. The root is kept twice, as the private rootView returned by getRoot and as the
 * public charmViewHolderRoot, so both refer to one object.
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
import com.galvavik.android.views.avatar.AvatarHeadgearView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.views.badge.CharmImageView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFragmentRankCharmViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is not looked up by id: bind passes the cast root itself here, since
   * findChildViewById only searches below the root.
   */
  @NonNull
  public final ConstraintLayout charmViewHolderRoot;

  @NonNull
  public final CharmImageView ivCharmLv;

  @NonNull
  public final ConstraintLayout rankCenterContentParent;

  @NonNull
  public final AvatarImageView rankHead;

  @NonNull
  public final AvatarHeadgearView rankHeadFrame;

  @NonNull
  public final LibxImageView rankHotIcon;

  @NonNull
  public final LibxTextView rankHotNumber;

  @NonNull
  public final ConstraintLayout rankHotParent;

  @NonNull
  public final LibxTextView rankNumber;

  @NonNull
  public final ConstraintLayout rankNumberParent;

  @NonNull
  public final UserNameGradientTextView rankTitle;

  private GalvavikFragmentRankCharmViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout charmViewHolderRoot, @NonNull CharmImageView ivCharmLv,
      @NonNull ConstraintLayout rankCenterContentParent, @NonNull AvatarImageView rankHead,
      @NonNull AvatarHeadgearView rankHeadFrame, @NonNull LibxImageView rankHotIcon,
      @NonNull LibxTextView rankHotNumber, @NonNull ConstraintLayout rankHotParent,
      @NonNull LibxTextView rankNumber, @NonNull ConstraintLayout rankNumberParent,
      @NonNull UserNameGradientTextView rankTitle) {
    this.rootView = rootView;
    this.charmViewHolderRoot = charmViewHolderRoot;
    this.ivCharmLv = ivCharmLv;
    this.rankCenterContentParent = rankCenterContentParent;
    this.rankHead = rankHead;
    this.rankHeadFrame = rankHeadFrame;
    this.rankHotIcon = rankHotIcon;
    this.rankHotNumber = rankHotNumber;
    this.rankHotParent = rankHotParent;
    this.rankNumber = rankNumber;
    this.rankNumberParent = rankNumberParent;
    this.rankTitle = rankTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentRankCharmViewholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentRankCharmViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind receives the row's own root rather than the parent. A given
    // parent only supplies layout params, and a true attachToParent needs that parent to be
    // non-null.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_rank_charm_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches descendants of an existing row view. A child of the wrong class under an id throws
   * ClassCastException at its assignment instead of counting as missing.
   */
  @NonNull
  public static GalvavikFragmentRankCharmViewholderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported in the exception.
    ConstraintLayout root = (ConstraintLayout) rootView;
    // The root is cast before any lookup, so a root of another type fails at once, unlike the
    // header binding, which casts only after all children were found.
    int id;
    missingId: {
      // Ids are checked in this order and the first absent one ends the block; for example, a
      // missing rank_hot_icon is reported even if rank_title is gone too.
      id = ResourceIds.iv_charm_lv;
      CharmImageView ivCharmLv = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmLv == null) {
        break missingId;
      }

      id = ResourceIds.rank_center_content_parent;
      ConstraintLayout rankCenterContentParent = ViewBindings.findChildViewById(rootView, id);
      if (rankCenterContentParent == null) {
        break missingId;
      }

      id = ResourceIds.rank_head;
      AvatarImageView rankHead = ViewBindings.findChildViewById(rootView, id);
      if (rankHead == null) {
        break missingId;
      }

      id = ResourceIds.rank_head_frame;
      AvatarHeadgearView rankHeadFrame = ViewBindings.findChildViewById(rootView, id);
      if (rankHeadFrame == null) {
        break missingId;
      }

      id = ResourceIds.rank_hot_icon;
      LibxImageView rankHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankHotIcon == null) {
        break missingId;
      }

      id = ResourceIds.rank_hot_number;
      LibxTextView rankHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (rankHotNumber == null) {
        break missingId;
      }

      id = ResourceIds.rank_hot_parent;
      ConstraintLayout rankHotParent = ViewBindings.findChildViewById(rootView, id);
      if (rankHotParent == null) {
        break missingId;
      }

      id = ResourceIds.rank_number;
      LibxTextView rankNumber = ViewBindings.findChildViewById(rootView, id);
      if (rankNumber == null) {
        break missingId;
      }

      id = ResourceIds.rank_number_parent;
      ConstraintLayout rankNumberParent = ViewBindings.findChildViewById(rootView, id);
      if (rankNumberParent == null) {
        break missingId;
      }

      id = ResourceIds.rank_title;
      UserNameGradientTextView rankTitle = ViewBindings.findChildViewById(rootView, id);
      if (rankTitle == null) {
        break missingId;
      }

      // rootView and root are the same object, so this second cast always succeeds once the first
      // did, and getRoot() == charmViewHolderRoot.
      return new GalvavikFragmentRankCharmViewholderBinding((ConstraintLayout) rootView, root,
          ivCharmLv, rankCenterContentParent, rankHead, rankHeadFrame, rankHotIcon, rankHotNumber,
          rankHotParent, rankNumber, rankNumberParent, rankTitle);
    }
    // Reached only through a break, with id holding the missing view's id; getResourceName turns
    // it into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

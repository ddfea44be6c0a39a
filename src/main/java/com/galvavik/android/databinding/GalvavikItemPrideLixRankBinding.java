/*
 * Binds a layout whose ConstraintLayout root holds seven required children: two Fresco image
 * views, a headgear view, an avatar, a nested ConstraintLayout with a reward icon, and a user-name
 * text. inflate creates the tree, and bind looks the children up one by one in a fixed order. It
 * throws a NullPointerException naming the first absent id, so a binding is only built when the
 * whole set is present. getRoot returns the same view that was passed to bind.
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
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.avatar.AvatarHeadgearView;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemPrideLixRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView approachEnterRoomView;

  @NonNull
  public final AvatarHeadgearView avatarHeadgearView;

  @NonNull
  public final AvatarImageView avatarImageView;

  @NonNull
  public final LibxFrescoImageView bubbleView;

  /**
   * This is a child found by id and not the root, even though it has the root's class.
   */
  @NonNull
  public final ConstraintLayout resReward;

  @NonNull
  public final XShapeImageView rewardIcon;

  @NonNull
  public final LibxTextView tvUserName;

  private GalvavikItemPrideLixRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView approachEnterRoomView,
      @NonNull AvatarHeadgearView avatarHeadgearView, @NonNull AvatarImageView avatarImageView,
      @NonNull LibxFrescoImageView bubbleView, @NonNull ConstraintLayout resReward,
      @NonNull XShapeImageView rewardIcon, @NonNull LibxTextView tvUserName) {
    this.rootView = rootView;
    this.approachEnterRoomView = approachEnterRoomView;
    this.avatarHeadgearView = avatarHeadgearView;
    this.avatarImageView = avatarImageView;
    this.bubbleView = bubbleView;
    this.resReward = resReward;
    this.rewardIcon = rewardIcon;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemPrideLixRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment. The root's layout params come only from the layout
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemPrideLixRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. The parent, if given, only
    // supplies matching layout params.
    View root = inflater.inflate(LayoutIds.galvavik_item_lucky_moment_rank, parent, false);
    // If attachToParent is true, parent has to be non-null because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemPrideLixRankBinding bind(@NonNull View rootView) {
    // Tracks the id currently being searched so the error path can report it after a break.
    int id;
    missingId: {
      id = ResourceIds.approach_enter_room_view;
      LibxFrescoImageView approachEnterRoomView = ViewBindings.findChildViewById(rootView, id);
      if (approachEnterRoomView == null) {
        break missingId;
      }

      id = ResourceIds.avatar_headgear_view;
      AvatarHeadgearView avatarHeadgearView = ViewBindings.findChildViewById(rootView, id);
      if (avatarHeadgearView == null) {
        break missingId;
      }

      id = ResourceIds.avatar_image_view;
      AvatarImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = ResourceIds.bubble_view;
      LibxFrescoImageView bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = ResourceIds.res_reward;
      // Found by id like the other children, so it must carry the res_reward id and be a
      // ConstraintLayout, or the assignment throws ClassCastException.
      ConstraintLayout resReward = ViewBindings.findChildViewById(rootView, id);
      if (resReward == null) {
        break missingId;
      }

      id = ResourceIds.reward_icon;
      // Searched from the root, not from resReward, so it only needs to lie somewhere under the
      // root.
      XShapeImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = ResourceIds.tv_user_name;
      LibxTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. Only the root cast can still fail, and it fails
      // with ClassCastException.
      return new GalvavikItemPrideLixRankBinding((ConstraintLayout) rootView,
          approachEnterRoomView, avatarHeadgearView, avatarImageView, bubbleView, resReward,
          rewardIcon, tvUserName);
    }
    // Lookup order decides what is reported. If both bubble_view and tv_user_name are missing,
    // bubble_view is named because it is searched earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to a user-info block: an avatar, a nickname view, several badge and icon
 * views, and a FlexboxLayout, all found by ID under one ConstraintLayout root. bind() is the entry
 * point for both inflate() and the two message-row bindings in this package that include this
 * block; those pass in the included root view. All ten lookups must succeed. The first missing
 * one, in the order checked in bind(), ends binding with a NullPointerException that names its ID.
 * The finished object's fields never change.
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

import com.google.android.flexbox.FlexboxLayout;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.room.widget.RoomMemberLevelLabelView;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.views.badge.CharmImageView;
import com.galvavik.android.views.badge.RichImageView;
import com.galvavik.android.views.badge.WealthImageView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikLayoutLantaRenMsgUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CharmImageView charmIcon;

  /**
   * This has the same view type as newbieIcon; the two are distinguished only by their IDs,
   * iv_mysterious and newbie_icon.
   */
  @NonNull
  public final LibxFrescoImageView ivMysterious;

  @NonNull
  public final RoomMemberLevelLabelView memberIcon;

  @NonNull
  public final LibxFrescoImageView newbieIcon;

  @NonNull
  public final UserNameGradientTextView nickName;

  @NonNull
  public final AvatarImageView profileMsg;

  @NonNull
  public final RichImageView richIcon;

  @NonNull
  public final XImageView roleIcon;

  /**
   * This binding's own top_layout ID names a FlexboxLayout inside the block. The row bindings that
   * include this block use the same ID name to find the block's root, so the two fields called
   * topLayout refer to different views.
   */
  @NonNull
  public final FlexboxLayout topLayout;

  @NonNull
  public final WealthImageView wealthIcon;

  private GalvavikLayoutLantaRenMsgUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CharmImageView charmIcon, @NonNull LibxFrescoImageView ivMysterious,
      @NonNull RoomMemberLevelLabelView memberIcon, @NonNull LibxFrescoImageView newbieIcon,
      @NonNull UserNameGradientTextView nickName, @NonNull AvatarImageView profileMsg,
      @NonNull RichImageView richIcon, @NonNull XImageView roleIcon,
      @NonNull FlexboxLayout topLayout, @NonNull WealthImageView wealthIcon) {
    this.rootView = rootView;
    this.charmIcon = charmIcon;
    this.ivMysterious = ivMysterious;
    this.memberIcon = memberIcon;
    this.newbieIcon = newbieIcon;
    this.nickName = nickName;
    this.profileMsg = profileMsg;
    this.richIcon = richIcon;
    this.roleIcon = roleIcon;
    this.topLayout = topLayout;
    this.wealthIcon = wealthIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgUserInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload yields a detached root with no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgUserInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A non-null parent only lets the inflater generate layout
    // params for the root.
    View root = inflater.inflate(ResourceIds2.galvavik_layout_voice_room_msg_user_info, parent, false);
    // Attaching requires a non-null parent, since addView is called on it without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutLantaRenMsgUserInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // The ten lookups run in a fixed order inside this labeled block. Each null result breaks out
    // with id still set to the failing ID. For example, if charm_icon is found but iv_mysterious
    // is not, id equals ResourceIds.iv_mysterious and the search stops there, so the later views
    // are never checked.
    missingId: {
      id = ResourceIds.charm_icon;
      CharmImageView charmIcon = ViewBindings.findChildViewById(rootView, id);
      if (charmIcon == null) {
        break missingId;
      }

      id = ResourceIds.iv_mysterious;
      LibxFrescoImageView ivMysterious = ViewBindings.findChildViewById(rootView, id);
      if (ivMysterious == null) {
        break missingId;
      }

      id = ResourceIds.member_icon;
      RoomMemberLevelLabelView memberIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberIcon == null) {
        break missingId;
      }

      id = ResourceIds.newbie_icon;
      LibxFrescoImageView newbieIcon = ViewBindings.findChildViewById(rootView, id);
      if (newbieIcon == null) {
        break missingId;
      }

      id = ResourceIds.nick_name;
      UserNameGradientTextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = ResourceIds.profile_msg;
      AvatarImageView profileMsg = ViewBindings.findChildViewById(rootView, id);
      if (profileMsg == null) {
        break missingId;
      }

      id = ResourceIds.rich_icon;
      RichImageView richIcon = ViewBindings.findChildViewById(rootView, id);
      if (richIcon == null) {
        break missingId;
      }

      id = ResourceIds.role_icon;
      XImageView roleIcon = ViewBindings.findChildViewById(rootView, id);
      if (roleIcon == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, so this matches the FlexboxLayout inside the
      // block, not the included root that the row bindings locate under the same ID name.
      id = ResourceIds.top_layout;
      FlexboxLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = ResourceIds.wealth_icon;
      WealthImageView wealthIcon = ViewBindings.findChildViewById(rootView, id);
      if (wealthIcon == null) {
        break missingId;
      }

      // When called from a row binding, the view passed in is the included block's root, so that
      // root must be a ConstraintLayout or this cast throws a ClassCastException.
      return new GalvavikLayoutLantaRenMsgUserInfoBinding((ConstraintLayout) rootView, charmIcon,
          ivMysterious, memberIcon, newbieIcon, nickName, profileMsg, richIcon, roleIcon, topLayout,
          wealthIcon);
    }
    // The readable resource name of the last assigned id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a list item layout whose ConstraintLayout root holds fifteen required child views: an
 * avatar, a name text, gender and distance views, badges, tags, a PAGView and two LibxTextViews.
 * inflate creates the view tree and hands it to bind. bind checks each child in a fixed order and
 * either builds the binding or throws on the first one absent. Callers reach children through the
 * public final fields and reach the root only through getRoot.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.views.badge.RichImageView;
import com.galvavik.android.widget.DistanceView;
import com.galvavik.android.widget.GenderView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGView;

public final class GalvavikItemSocialHomeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout found by id below the root. Because the lookup never matches the
   * root itself, this is always a distinct nested view, even though it has the same type as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final DistanceView distanceView;

  @NonNull
  public final AvatarImageView idAvatar;

  @NonNull
  public final GenderView idItemGender;

  @NonNull
  public final UserNameGradientTextView idUserNameTv;

  @NonNull
  public final ImageView ivIconOnline;

  @NonNull
  public final RichImageView ivRichLv;

  @NonNull
  public final ImageView ivSayHi;

  @NonNull
  public final ImageView ivUserFeatured;

  @NonNull
  public final FrameLayout llHi;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final LibxFrescoImageView newbieIcon;

  @NonNull
  public final PAGView pagViewSayHi;

  @NonNull
  public final LibxTextView tvContent;

  @NonNull
  public final LibxTextView tvInRoom;

  /**
   * The arguments must stay in the order bind passes them. Several share a type (two
   * ConstraintLayout, three ImageView, two LibxTextView), so swapping two of them would still
   * compile but bind the wrong views.
   */
  private GalvavikItemSocialHomeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull DistanceView distanceView,
      @NonNull AvatarImageView idAvatar, @NonNull GenderView idItemGender,
      @NonNull UserNameGradientTextView idUserNameTv, @NonNull ImageView ivIconOnline,
      @NonNull RichImageView ivRichLv, @NonNull ImageView ivSayHi, @NonNull ImageView ivUserFeatured,
      @NonNull FrameLayout llHi, @NonNull LinearLayout llTags,
      @NonNull LibxFrescoImageView newbieIcon, @NonNull PAGView pagViewSayHi,
      @NonNull LibxTextView tvContent, @NonNull LibxTextView tvInRoom) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.distanceView = distanceView;
    this.idAvatar = idAvatar;
    this.idItemGender = idItemGender;
    this.idUserNameTv = idUserNameTv;
    this.ivIconOnline = ivIconOnline;
    this.ivRichLv = ivRichLv;
    this.ivSayHi = ivSayHi;
    this.ivUserFeatured = ivUserFeatured;
    this.llHi = llHi;
    this.llTags = llTags;
    this.newbieIcon = newbieIcon;
    this.pagViewSayHi = pagViewSayHi;
    this.tvContent = tvContent;
    this.tvInRoom = tvInRoom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemSocialHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand for inflating with no parent. The root's layout_ attributes are then not
    // applied, and the caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemSocialHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive the root's LayoutParams here. The separate addView below keeps
    // attaching under the caller's control, so the view is not added twice.
    View root = inflater.inflate(ResourceIds2.galvavik_item_social_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the same root whether or not it was attached, so the checks below apply to every
    // path into this class.
    return bind(root);
  }

  @NonNull
  public static GalvavikItemSocialHomeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order, and id is overwritten before each one. So when several
    // children are missing, only the first in this order is reported. Example: if both ll_tags and
    // tv_content are absent, the block breaks at ll_tags and tv_content is never searched.
    missingId: {
      id = ResourceIds.cl_root_view;
      // Each findChildViewById call searches below rootView only and gives null when no matching
      // id exists, which sends control out of the block.
      ConstraintLayout clRootView = ViewBindings.findChildViewById(rootView, id);
      if (clRootView == null) {
        break missingId;
      }

      id = ResourceIds.distance_view;
      DistanceView distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      id = ResourceIds.id_avatar;
      AvatarImageView idAvatar = ViewBindings.findChildViewById(rootView, id);
      if (idAvatar == null) {
        break missingId;
      }

      id = ResourceIds.id_item_gender;
      GenderView idItemGender = ViewBindings.findChildViewById(rootView, id);
      if (idItemGender == null) {
        break missingId;
      }

      id = ResourceIds.id_user_name_tv;
      UserNameGradientTextView idUserNameTv = ViewBindings.findChildViewById(rootView, id);
      if (idUserNameTv == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon_online;
      ImageView ivIconOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivIconOnline == null) {
        break missingId;
      }

      id = ResourceIds.iv_rich_lv;
      RichImageView ivRichLv = ViewBindings.findChildViewById(rootView, id);
      if (ivRichLv == null) {
        break missingId;
      }

      id = ResourceIds.iv_say_hi;
      ImageView ivSayHi = ViewBindings.findChildViewById(rootView, id);
      if (ivSayHi == null) {
        break missingId;
      }

      id = ResourceIds.iv_user_featured;
      ImageView ivUserFeatured = ViewBindings.findChildViewById(rootView, id);
      if (ivUserFeatured == null) {
        break missingId;
      }

      id = ResourceIds.ll_hi;
      FrameLayout llHi = ViewBindings.findChildViewById(rootView, id);
      if (llHi == null) {
        break missingId;
      }

      id = ResourceIds.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = ResourceIds.newbie_icon;
      LibxFrescoImageView newbieIcon = ViewBindings.findChildViewById(rootView, id);
      if (newbieIcon == null) {
        break missingId;
      }

      id = ResourceIds.pag_view_say_hi;
      PAGView pagViewSayHi = ViewBindings.findChildViewById(rootView, id);
      if (pagViewSayHi == null) {
        break missingId;
      }

      id = ResourceIds.tv_content;
      LibxTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_in_room;
      LibxTextView tvInRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvInRoom == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the inflated root has another
      // type. It runs only after all fifteen children were found.
      return new GalvavikItemSocialHomeListBinding((ConstraintLayout) rootView, clRootView,
          distanceView, idAvatar, idItemGender, idUserNameTv, ivIconOnline, ivRichLv, ivSayHi,
          ivUserFeatured, llHi, llTags, newbieIcon, pagViewSayHi, tvContent, tvInRoom);
    }
    // id still holds the value set just before the failing lookup. getResourceName throws
    // Resources.NotFoundException if that id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

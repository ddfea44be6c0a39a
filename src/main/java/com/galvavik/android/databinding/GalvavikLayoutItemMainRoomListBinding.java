/*
 * Wraps one inflated list-item layout so callers get typed references to its root and eighteen
 * child views without repeated id lookups. The two inflate overloads build the view tree and pass
 * its root to bind. bind finds each required child by id in a fixed order, fails on the first one
 * that is absent, and otherwise hands all of them to the private constructor. After that the
 * object only holds final references and does no further lookups.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.XSimpleDrawView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGImageView;

public final class GalvavikLayoutItemMainRoomListBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; its type matches the layout's top element, so bind
   * casts the passed root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor. Every one is non-null once bind
   * returns, because bind throws rather than passing a missing view.
   */
  @NonNull
  public final ConstraintLayout bannerView;

  @NonNull
  public final ConstraintLayout clTag;

  @NonNull
  public final XShapeImageView ivBackground;

  @NonNull
  public final XShapeImageView ivCover;

  @NonNull
  public final XSimpleDrawView ivIconLabel;

  @NonNull
  public final ImageView ivPking;

  @NonNull
  public final LibxFrescoImageView ivTagBg;

  @NonNull
  public final LibxFrescoImageView ivTagIcon;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final PAGImageView pagViewAnimationView;

  @NonNull
  public final LibxConstraintLayout rightLockTable;

  @NonNull
  public final ConstraintLayout roomListView;

  @NonNull
  public final ImageView staticImageView;

  @NonNull
  public final LibxTextView tvIntro;

  @NonNull
  public final LibxTextView tvLabel;

  @NonNull
  public final LibxTextView tvName;

  @NonNull
  public final LibxTextView tvTagContent;

  @NonNull
  public final LibxTextView tvUserCount;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private GalvavikLayoutItemMainRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerView, @NonNull ConstraintLayout clTag,
      @NonNull XShapeImageView ivBackground, @NonNull XShapeImageView ivCover,
      @NonNull XSimpleDrawView ivIconLabel, @NonNull ImageView ivPking,
      @NonNull LibxFrescoImageView ivTagBg, @NonNull LibxFrescoImageView ivTagIcon,
      @NonNull LinearLayout llLabel, @NonNull PAGImageView pagViewAnimationView,
      @NonNull LibxConstraintLayout rightLockTable, @NonNull ConstraintLayout roomListView,
      @NonNull ImageView staticImageView, @NonNull LibxTextView tvIntro,
      @NonNull LibxTextView tvLabel, @NonNull LibxTextView tvName,
      @NonNull LibxTextView tvTagContent, @NonNull LibxTextView tvUserCount) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.clTag = clTag;
    this.ivBackground = ivBackground;
    this.ivCover = ivCover;
    this.ivIconLabel = ivIconLabel;
    this.ivPking = ivPking;
    this.ivTagBg = ivTagBg;
    this.ivTagIcon = ivTagIcon;
    this.llLabel = llLabel;
    this.pagViewAnimationView = pagViewAnimationView;
    this.rightLockTable = rightLockTable;
    this.roomListView = roomListView;
    this.staticImageView = staticImageView;
    this.tvIntro = tvIntro;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvTagContent = tvTagContent;
    this.tvUserCount = tvUserCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLayoutItemMainRoomListBinding bind(@NonNull View rootView) {
    // Holds the id being searched. After a break it still names the view that was not found, and
    // the error path turns it into a message.
    int id;
    // Every failed lookup breaks out of this labeled block to the one shared throw after it, so
    // the throw is not repeated eighteen times.
    missingId: {
      id = ResourceIds.banner_view;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // for an absent id. The generic result is cast to the declared type, so a view of another
      // class with this id fails with ClassCastException.
      ConstraintLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = ResourceIds.cl_tag;
      ConstraintLayout clTag = ViewBindings.findChildViewById(rootView, id);
      if (clTag == null) {
        break missingId;
      }

      id = ResourceIds.iv_background;
      XShapeImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // Lookups run in field order and the first missing id wins. For example, if iv_cover and
      // tv_name are both absent, the block exits here with id equal to iv_cover, and tv_name is
      // never searched.
      id = ResourceIds.iv_cover;
      XShapeImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon_label;
      XSimpleDrawView ivIconLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivIconLabel == null) {
        break missingId;
      }

      id = ResourceIds.iv_pking;
      ImageView ivPking = ViewBindings.findChildViewById(rootView, id);
      if (ivPking == null) {
        break missingId;
      }

      id = ResourceIds.iv_tag_bg;
      LibxFrescoImageView ivTagBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTagBg == null) {
        break missingId;
      }

      id = ResourceIds.iv_tag_icon;
      LibxFrescoImageView ivTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTagIcon == null) {
        break missingId;
      }

      id = ResourceIds.ll_label;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = ResourceIds.pag_view_animation_view;
      PAGImageView pagViewAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (pagViewAnimationView == null) {
        break missingId;
      }

      id = ResourceIds.right_lock_table;
      LibxConstraintLayout rightLockTable = ViewBindings.findChildViewById(rootView, id);
      if (rightLockTable == null) {
        break missingId;
      }

      id = ResourceIds.room_list_view;
      ConstraintLayout roomListView = ViewBindings.findChildViewById(rootView, id);
      if (roomListView == null) {
        break missingId;
      }

      id = ResourceIds.static_image_view;
      ImageView staticImageView = ViewBindings.findChildViewById(rootView, id);
      if (staticImageView == null) {
        break missingId;
      }

      id = ResourceIds.tv_intro;
      LibxTextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = ResourceIds.tv_label;
      LibxTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      LibxTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ResourceIds.tv_tag_content;
      LibxTextView tvTagContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTagContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_user_count;
      LibxTextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root must be a ConstraintLayout (or
      // a subclass), or the cast throws ClassCastException.
      return new GalvavikLayoutItemMainRoomListBinding((ConstraintLayout) rootView, bannerView,
          clTag, ivBackground, ivCover, ivIconLabel, ivPking, ivTagBg, ivTagIcon, llLabel,
          pagViewAnimationView, rightLockTable, roomListView, staticImageView, tvIntro, tvLabel,
          tvName, tvTagContent, tvUserCount);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name so the message is readable; it throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view is reported as a NullPointerException whose message
    // names the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalvavikLayoutItemMainRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater does not turn the root's layout_ attributes into
    // LayoutParams, so the caller decides how the view is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutItemMainRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build LayoutParams suited to the parent from
    // the root's attributes, while attaching is left to the flag below. bind then receives the
    // inflated root rather than the parent that inflating with true would return.
    View root = inflater.inflate(LayoutIds.galvavik_layout_item_main_room_list, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

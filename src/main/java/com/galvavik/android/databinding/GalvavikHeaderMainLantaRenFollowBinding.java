/*
 * Binds the views of one header layout into a single object of typed fields. Either inflate
 * overload inflates the layout, optionally adds it to a parent, and hands the root to bind; bind
 * can also be called directly on a view inflated elsewhere. bind takes the root itself as
 * clMineRoom, then looks up twenty-two child views by id in a fixed order and passes them all to
 * the private constructor. If any lookup returns null, no instance is built and bind throws a
 * NullPointerException naming that id's resource name.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceLayouts;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.XSimpleDrawView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

import org.libpag.PAGImageView;

/**
 * Holds typed references to the views of layout galvavik_header_main_voice_room_follow. Only bind
 * constructs it, so every field is non-null once an instance exists.
 */
public final class GalvavikHeaderMainLantaRenFollowBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as clMineRoom, because
   * bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind assigns the root view itself here, so changing this view's visibility or
   * padding affects the whole header.
   */
  @NonNull
  public final ConstraintLayout clMineRoom;

  @NonNull
  public final ConstraintLayout clTag;

  @NonNull
  public final ConstraintLayout clLantaRen;

  @NonNull
  public final ConstraintLayout clLantaRenCreate;

  @NonNull
  public final XShapeImageView ivBackground;

  @NonNull
  public final XShapeImageView ivCover;

  @NonNull
  public final ImageView ivIconCreateLantaRen;

  @NonNull
  public final ImageView ivIconCreateLantaRenArrow;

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
  public final PAGImageView pagAnimationView;

  @NonNull
  public final LibxConstraintLayout rightLockTable;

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

  @NonNull
  public final LibxTextView tvLantaRenNameCreate;

  @NonNull
  public final LibxTextView tvLantaRenNameTips;

  /**
   * Arguments are positional and many share a type, so a swapped pair still compiles; when adding
   * a view, extend the field list, this parameter list and the call at the end of bind together,
   * in matching positions.
   */
  private GalvavikHeaderMainLantaRenFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMineRoom, @NonNull ConstraintLayout clTag,
      @NonNull ConstraintLayout clLantaRen, @NonNull ConstraintLayout clLantaRenCreate,
      @NonNull XShapeImageView ivBackground, @NonNull XShapeImageView ivCover,
      @NonNull ImageView ivIconCreateLantaRen, @NonNull ImageView ivIconCreateLantaRenArrow,
      @NonNull XSimpleDrawView ivIconLabel, @NonNull ImageView ivPking,
      @NonNull LibxFrescoImageView ivTagBg, @NonNull LibxFrescoImageView ivTagIcon,
      @NonNull LinearLayout llLabel, @NonNull PAGImageView pagAnimationView,
      @NonNull LibxConstraintLayout rightLockTable, @NonNull ImageView staticImageView,
      @NonNull LibxTextView tvIntro, @NonNull LibxTextView tvLabel, @NonNull LibxTextView tvName,
      @NonNull LibxTextView tvTagContent, @NonNull LibxTextView tvUserCount,
      @NonNull LibxTextView tvLantaRenNameCreate, @NonNull LibxTextView tvLantaRenNameTips) {
    this.rootView = rootView;
    this.clMineRoom = clMineRoom;
    this.clTag = clTag;
    this.clLantaRen = clLantaRen;
    this.clLantaRenCreate = clLantaRenCreate;
    this.ivBackground = ivBackground;
    this.ivCover = ivCover;
    this.ivIconCreateLantaRen = ivIconCreateLantaRen;
    this.ivIconCreateLantaRenArrow = ivIconCreateLantaRenArrow;
    this.ivIconLabel = ivIconLabel;
    this.ivPking = ivPking;
    this.ivTagBg = ivTagBg;
    this.ivTagIcon = ivTagIcon;
    this.llLabel = llLabel;
    this.pagAnimationView = pagAnimationView;
    this.rightLockTable = rightLockTable;
    this.staticImageView = staticImageView;
    this.tvIntro = tvIntro;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvTagContent = tvTagContent;
    this.tvUserCount = tvUserCount;
    this.tvLantaRenNameCreate = tvLantaRenNameCreate;
    this.tvLantaRenNameTips = tvLantaRenNameTips;
  }

  /**
   * For this layout the returned view is also clMineRoom; the covariant return type lets callers
   * use it as a ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static GalvavikHeaderMainLantaRenFollowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so the root's layout params are built for that container;
   * attaching is done separately by addView. parent must be non-null when attachToParent is true,
   * because addView is called on it directly.
   */
  @NonNull
  public static GalvavikHeaderMainLantaRenFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout root itself rather
    // than the parent, which is the view bind needs.
    View root = inflater.inflate(ResourceLayouts.galvavik_header_main_voice_room_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy matches the layout, not only ones inflated here. The root
   * must be a ConstraintLayout, or the cast into clMineRoom throws ClassCastException before any
   * lookup runs.
   */
  @NonNull
  public static GalvavikHeaderMainLantaRenFollowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the return at the end of the block, so the code after the block runs only when
    // a lookup failed, with id left at the failing id.
    missingId: {
      // No id check is done for this view, since it is the root rather than a child.
      ConstraintLayout clMineRoom = (ConstraintLayout) rootView;

      id = ResourceIds.cl_tag;
      // findChildViewById returns null when no view below rootView has the id; its generic result
      // is cast to the declared type, so a view of another class with this id fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout clTag = ViewBindings.findChildViewById(rootView, id);
      if (clTag == null) {
        break missingId;
      }

      // Ids and field names differ: cl_voice_room is stored as clLantaRen, and the other
      // voice_room ids below map to LantaRen fields the same way, so search the layout by the id
      // used here.
      id = ResourceIds.cl_voice_room;
      ConstraintLayout clLantaRen = ViewBindings.findChildViewById(rootView, id);
      if (clLantaRen == null) {
        break missingId;
      }

      id = ResourceIds.cl_voice_room_create;
      ConstraintLayout clLantaRenCreate = ViewBindings.findChildViewById(rootView, id);
      if (clLantaRenCreate == null) {
        break missingId;
      }

      id = ResourceIds.iv_background;
      XShapeImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = ResourceIds.iv_cover;
      XShapeImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon_create_voice_room;
      ImageView ivIconCreateLantaRen = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCreateLantaRen == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon_create_voice_room_arrow;
      ImageView ivIconCreateLantaRenArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivIconCreateLantaRenArrow == null) {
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

      id = ResourceIds.pag_animation_view;
      PAGImageView pagAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (pagAnimationView == null) {
        break missingId;
      }

      id = ResourceIds.right_lock_table;
      LibxConstraintLayout rightLockTable = ViewBindings.findChildViewById(rootView, id);
      if (rightLockTable == null) {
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

      id = ResourceIds.tv_voice_room_name_create;
      LibxTextView tvLantaRenNameCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvLantaRenNameCreate == null) {
        break missingId;
      }

      id = ResourceIds.tv_voice_room_name_tips;
      LibxTextView tvLantaRenNameTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLantaRenNameTips == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; rootView is cast again for the first
      // parameter and is also passed as clMineRoom, so both fields refer to one view.
      return new GalvavikHeaderMainLantaRenFollowBinding((ConstraintLayout) rootView, clMineRoom,
          clTag, clLantaRen, clLantaRenCreate, ivBackground, ivCover, ivIconCreateLantaRen,
          ivIconCreateLantaRenArrow, ivIconLabel, ivPking, ivTagBg, ivTagIcon, llLabel,
          pagAnimationView, rightLockTable, staticImageView, tvIntro, tvLabel, tvName, tvTagContent,
          tvUserCount, tvLantaRenNameCreate, tvLantaRenNameTips);
    }
    // Example: if iv_cover is absent, the lookups for cl_tag through iv_background succeed, id
    // stays at ResourceIds.iv_cover, and getResourceName turns it into the full package:type/entry
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning means callers never receive a partly bound instance; views
    // after the failing one are not checked, so only the first missing id is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

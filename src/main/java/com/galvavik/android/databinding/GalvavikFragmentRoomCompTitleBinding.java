/*
 * Binds the inflated layout to eleven typed child references plus its LibxConstraintLayout root.
 * Callers either inflate, which creates the view unattached, optionally adds it to a parent and
 * then binds, or call bind directly on an existing view. bind looks up each child id in a fixed
 * order and returns a fully populated instance only when every one is found. The first absent id
 * stops the search and is reported by resource name in a NullPointerException. The fields are
 * final and set once in the private constructor, so a binding never changes which views it refers
 * to.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikFragmentRoomCompTitleBinding implements ViewBinding {
  @NonNull
  private final LibxConstraintLayout rootView;

  @NonNull
  public final XImageView ivAnno;

  @NonNull
  public final LibxTextView ivFollow;

  @NonNull
  public final XImageView ivMini;

  @NonNull
  public final XImageView ivMore;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final XShapeImageView roomLevelLabel;

  @NonNull
  public final LibxImageView roomTitleLock;

  @NonNull
  public final ConstraintLayout titleParent;

  @NonNull
  public final XTextView tvRoomId;

  @NonNull
  public final XTextView tvRoomTitle;

  @NonNull
  public final View viewTitleRed;

  private GalvavikFragmentRoomCompTitleBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull XImageView ivAnno, @NonNull LibxTextView ivFollow, @NonNull XImageView ivMini,
      @NonNull XImageView ivMore, @NonNull LinearLayout llName,
      @NonNull XShapeImageView roomLevelLabel, @NonNull LibxImageView roomTitleLock,
      @NonNull ConstraintLayout titleParent, @NonNull XTextView tvRoomId,
      @NonNull XTextView tvRoomTitle, @NonNull View viewTitleRed) {
    this.rootView = rootView;
    this.ivAnno = ivAnno;
    this.ivFollow = ivFollow;
    this.ivMini = ivMini;
    this.ivMore = ivMore;
    this.llName = llName;
    this.roomLevelLabel = roomLevelLabel;
    this.roomTitleLock = roomTitleLock;
    this.titleParent = titleParent;
    this.tvRoomId = tvRoomId;
    this.tvRoomTitle = tvRoomTitle;
    this.viewTitleRed = viewTitleRed;
  }

  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentRoomCompTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater builds no layout params for the root from a container, and
    // the caller must attach the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentRoomCompTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the layout root even when a parent is given; the
    // parent still lets the inflater size the root, and attachToParent true requires it to be
    // non-null.
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_room_comp_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentRoomCompTitleBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = ResourceIds.iv_anno;
      // findChildViewById searches rootView's descendants, and the result's class is checked only
      // by the cast at this assignment, so a view of another type under this id throws
      // ClassCastException instead of the missing-id error.
      XImageView ivAnno = ViewBindings.findChildViewById(rootView, id);
      if (ivAnno == null) {
        break missingId;
      }

      id = ResourceIds.iv_follow;
      LibxTextView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = ResourceIds.iv_mini;
      XImageView ivMini = ViewBindings.findChildViewById(rootView, id);
      if (ivMini == null) {
        break missingId;
      }

      id = ResourceIds.iv_more;
      XImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = ResourceIds.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = ResourceIds.room_level_label;
      XShapeImageView roomLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (roomLevelLabel == null) {
        break missingId;
      }

      id = ResourceIds.room_title_lock;
      LibxImageView roomTitleLock = ViewBindings.findChildViewById(rootView, id);
      if (roomTitleLock == null) {
        break missingId;
      }

      id = ResourceIds.title_parent;
      ConstraintLayout titleParent = ViewBindings.findChildViewById(rootView, id);
      if (titleParent == null) {
        break missingId;
      }

      id = ResourceIds.tv_room_id;
      XTextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = ResourceIds.tv_room_title;
      XTextView tvRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomTitle == null) {
        break missingId;
      }

      id = ResourceIds.view_title_red;
      View viewTitleRed = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleRed == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LibxConstraintLayout; every child
      // local is non-null here because each null path has already left the block.
      return new GalvavikFragmentRoomCompTitleBinding((LibxConstraintLayout) rootView, ivAnno,
          ivFollow, ivMini, ivMore, llName, roomLevelLabel, roomTitleLock, titleParent, tvRoomId,
          tvRoomTitle, viewTitleRed);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, if
    // iv_mini is absent, ivAnno and ivFollow were found and id equals ResourceIds.iv_mini, whose
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of one inflated layout: a root ConstraintLayout and sixteen
 * required child views. Both inflate overloads end in bind, which looks up each child id under the
 * root. It then either builds an instance through the private constructor or throws, naming the
 * first id it could not find. The constructor is reached only from bind, so every child field of
 * an instance is non-null, and all fields are final, so callers may read them at any time after
 * inflate or bind returns.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.rank.ui.FirstRankLightingTextView;
import com.galvavik.android.room.redpacket.ui.BorderTransView;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

/**
 * Holds no logic beyond lookup; implementing ViewBinding lets generic code get the root through
 * getRoot without knowing this concrete layout.
 */
public final class GalvavikFragmentRoomPkResultBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the inflated root to that class;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderTransView borderTransView;

  @NonNull
  public final LibxImageView coinNumberIcon;

  @NonNull
  public final LibxTextView coinNumberView;

  @NonNull
  public final ConstraintLayout coinViewParent;

  @NonNull
  public final ConstraintLayout contentViewPrent;

  @NonNull
  public final LibxTextView emptyContent;

  @NonNull
  public final LibxImageView emptyIcon;

  @NonNull
  public final ConstraintLayout emptyViewPrent;

  @NonNull
  public final LibxImageView headFrame;

  @NonNull
  public final AvatarImageView headIcon;

  @NonNull
  public final LibxImageView huangGuanView;

  @NonNull
  public final FirstRankLightingTextView nameView;

  @NonNull
  public final RecyclerView rankRecyclerview;

  @NonNull
  public final ConstraintLayout roomPkResultBg;

  @NonNull
  public final LibxImageView roomPkResultDelete;

  @NonNull
  public final ConstraintLayout topHeaderView;

  /**
   * Only stores references; bind has already null-checked every child before calling this, so no
   * checks are repeated here.
   */
  private GalvavikFragmentRoomPkResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderTransView borderTransView, @NonNull LibxImageView coinNumberIcon,
      @NonNull LibxTextView coinNumberView, @NonNull ConstraintLayout coinViewParent,
      @NonNull ConstraintLayout contentViewPrent, @NonNull LibxTextView emptyContent,
      @NonNull LibxImageView emptyIcon, @NonNull ConstraintLayout emptyViewPrent,
      @NonNull LibxImageView headFrame, @NonNull AvatarImageView headIcon,
      @NonNull LibxImageView huangGuanView, @NonNull FirstRankLightingTextView nameView,
      @NonNull RecyclerView rankRecyclerview, @NonNull ConstraintLayout roomPkResultBg,
      @NonNull LibxImageView roomPkResultDelete, @NonNull ConstraintLayout topHeaderView) {
    this.rootView = rootView;
    this.borderTransView = borderTransView;
    this.coinNumberIcon = coinNumberIcon;
    this.coinNumberView = coinNumberView;
    this.coinViewParent = coinViewParent;
    this.contentViewPrent = contentViewPrent;
    this.emptyContent = emptyContent;
    this.emptyIcon = emptyIcon;
    this.emptyViewPrent = emptyViewPrent;
    this.headFrame = headFrame;
    this.headIcon = headIcon;
    this.huangGuanView = huangGuanView;
    this.nameView = nameView;
    this.rankRecyclerview = rankRecyclerview;
    this.roomPkResultBg = roomPkResultBg;
    this.roomPkResultDelete = roomPkResultDelete;
    this.topHeaderView = topHeaderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, which after inflate is the freshly inflated
    // layout root.
    return rootView;
  }

  @NonNull
  public static GalvavikFragmentRoomPkResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from and the root
    // is returned unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentRoomPkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below; passing parent
    // still lets the inflater create layout params that suit that parent.
    View root = inflater.inflate(LayoutIds.galvavikFragmentRoomPkResult, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing required view throws with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static GalvavikFragmentRoomPkResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labelled block past the return, leaving id set to the
    // id that failed so the code after the block can name it.
    missingId: {
      id = ResourceIds.borderTransView;
      // The assignment casts the result to the local's declared type, so a view with this id but
      // an unrelated class throws ClassCastException instead of giving null.
      BorderTransView borderTransView = ViewBindings.findChildViewById(rootView, id);
      if (borderTransView == null) {
        break missingId;
      }

      id = ResourceIds.coinNumberIcon;
      LibxImageView coinNumberIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinNumberIcon == null) {
        break missingId;
      }

      id = ResourceIds.coinNumberView;
      LibxTextView coinNumberView = ViewBindings.findChildViewById(rootView, id);
      if (coinNumberView == null) {
        break missingId;
      }

      id = ResourceIds.coinViewParent;
      ConstraintLayout coinViewParent = ViewBindings.findChildViewById(rootView, id);
      if (coinViewParent == null) {
        break missingId;
      }

      id = ResourceIds.contentViewPrent;
      ConstraintLayout contentViewPrent = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPrent == null) {
        break missingId;
      }

      id = ResourceIds.emptyContent;
      LibxTextView emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = ResourceIds.emptyIcon;
      LibxImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = ResourceIds.emptyViewPrent;
      ConstraintLayout emptyViewPrent = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewPrent == null) {
        break missingId;
      }

      id = ResourceIds.headFrame;
      LibxImageView headFrame = ViewBindings.findChildViewById(rootView, id);
      if (headFrame == null) {
        break missingId;
      }

      id = ResourceIds.headIcon;
      AvatarImageView headIcon = ViewBindings.findChildViewById(rootView, id);
      if (headIcon == null) {
        break missingId;
      }

      id = ResourceIds.huangGuanView;
      LibxImageView huangGuanView = ViewBindings.findChildViewById(rootView, id);
      if (huangGuanView == null) {
        break missingId;
      }

      id = ResourceIds.nameView;
      FirstRankLightingTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = ResourceIds.rankRecyclerview;
      RecyclerView rankRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rankRecyclerview == null) {
        break missingId;
      }

      id = ResourceIds.roomPkResultBg;
      ConstraintLayout roomPkResultBg = ViewBindings.findChildViewById(rootView, id);
      if (roomPkResultBg == null) {
        break missingId;
      }

      id = ResourceIds.roomPkResultDelete;
      LibxImageView roomPkResultDelete = ViewBindings.findChildViewById(rootView, id);
      if (roomPkResultDelete == null) {
        break missingId;
      }

      id = ResourceIds.topHeaderView;
      ConstraintLayout topHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast requires the root itself to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new GalvavikFragmentRoomPkResultBinding((ConstraintLayout) rootView, borderTransView,
          coinNumberIcon, coinNumberView, coinViewParent, contentViewPrent, emptyContent,
          emptyIcon, emptyViewPrent, headFrame, headIcon, huangGuanView, nameView, rankRecyclerview,
          roomPkResultBg, roomPkResultDelete, topHeaderView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

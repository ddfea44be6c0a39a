/*
 * Wraps an inflated rank-lovers row layout in typed references to its child views, so callers
 * avoid repeated lookups. Both inflate overloads funnel into bind. bind resolves each required
 * child by resource id in a fixed order and fails fast with the name of the first id it cannot
 * find. The root ConstraintLayout is exposed through getRoot and also as roomViewHolderRoot. All
 * fields are final and set once in the private constructor, so a binding describes one view tree
 * for its whole life.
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
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikFragmentRankLoversViewholderBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as roomViewHolderRoot, because bind passes the root
   * view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView firstHead;

  @NonNull
  public final UserNameGradientTextView firstName;

  @NonNull
  public final ConstraintLayout rankCenterContentParent;

  @NonNull
  public final ConstraintLayout rankHeadParent;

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
  public final LibxFrescoImageView ringImageView;

  /**
   * Not looked up by id: bind sets it to the root view cast to ConstraintLayout, so it is
   * identical to what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout roomViewHolderRoot;

  @NonNull
  public final AvatarImageView secondHead;

  @NonNull
  public final UserNameGradientTextView secondName;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * when it is stored.
   */
  private GalvavikFragmentRankLoversViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView firstHead, @NonNull UserNameGradientTextView firstName,
      @NonNull ConstraintLayout rankCenterContentParent, @NonNull ConstraintLayout rankHeadParent,
      @NonNull LibxImageView rankHotIcon, @NonNull LibxTextView rankHotNumber,
      @NonNull ConstraintLayout rankHotParent, @NonNull LibxTextView rankNumber,
      @NonNull ConstraintLayout rankNumberParent, @NonNull LibxFrescoImageView ringImageView,
      @NonNull ConstraintLayout roomViewHolderRoot, @NonNull AvatarImageView secondHead,
      @NonNull UserNameGradientTextView secondName) {
    this.rootView = rootView;
    this.firstHead = firstHead;
    this.firstName = firstName;
    this.rankCenterContentParent = rankCenterContentParent;
    this.rankHeadParent = rankHeadParent;
    this.rankHotIcon = rankHotIcon;
    this.rankHotNumber = rankHotNumber;
    this.rankHotParent = rankHotParent;
    this.rankNumber = rankNumber;
    this.rankNumberParent = rankNumberParent;
    this.ringImageView = ringImageView;
    this.roomViewHolderRoot = roomViewHolderRoot;
    this.secondHead = secondHead;
    this.secondName = secondName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container supplies layout params and the root is not attached
   * anywhere.
   */
  @NonNull
  public static GalvavikFragmentRankLoversViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent still supplies layout params, then adds the
   * root by hand only when asked. Passing attachToParent true with a null parent fails at addView
   * with a NullPointerException.
   */
  @NonNull
  public static GalvavikFragmentRankLoversViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.galvavik_fragment_rank_lovers_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets any failed lookup break out with id still holding the missing resource
   * id, so a single exit path reports the failure instead of each check throwing on its own.
   */
  @NonNull
  public static GalvavikFragmentRankLoversViewholderBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. After a break it names the first view not found: if
    // firstName is absent, id equals ResourceIds.firstName when the exception is built.
    int id;
    missingId: {
      id = ResourceIds.firstHead;
      // Lookups run in this order and stop at the first null, so a layout missing several views
      // reports only the earliest one.
      AvatarImageView firstHead = ViewBindings.findChildViewById(rootView, id);
      if (firstHead == null) {
        break missingId;
      }

      id = ResourceIds.firstName;
      UserNameGradientTextView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = ResourceIds.rankCenterContentParent;
      ConstraintLayout rankCenterContentParent = ViewBindings.findChildViewById(rootView, id);
      if (rankCenterContentParent == null) {
        break missingId;
      }

      id = ResourceIds.rankHeadParent;
      ConstraintLayout rankHeadParent = ViewBindings.findChildViewById(rootView, id);
      if (rankHeadParent == null) {
        break missingId;
      }

      id = ResourceIds.rankHotIcon;
      LibxImageView rankHotIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankHotIcon == null) {
        break missingId;
      }

      id = ResourceIds.rankHotNumber;
      LibxTextView rankHotNumber = ViewBindings.findChildViewById(rootView, id);
      if (rankHotNumber == null) {
        break missingId;
      }

      id = ResourceIds.rankHotParent;
      ConstraintLayout rankHotParent = ViewBindings.findChildViewById(rootView, id);
      if (rankHotParent == null) {
        break missingId;
      }

      id = ResourceIds.rankNumber;
      LibxTextView rankNumber = ViewBindings.findChildViewById(rootView, id);
      if (rankNumber == null) {
        break missingId;
      }

      id = ResourceIds.rankNumberParent;
      ConstraintLayout rankNumberParent = ViewBindings.findChildViewById(rootView, id);
      if (rankNumberParent == null) {
        break missingId;
      }

      id = ResourceIds.ringImageView;
      LibxFrescoImageView ringImageView = ViewBindings.findChildViewById(rootView, id);
      if (ringImageView == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root of another type throws
      // ClassCastException here, after the first ten lookups have already passed.
      ConstraintLayout roomViewHolderRoot = (ConstraintLayout) rootView;

      id = ResourceIds.secondHead;
      AvatarImageView secondHead = ViewBindings.findChildViewById(rootView, id);
      if (secondHead == null) {
        break missingId;
      }

      id = ResourceIds.secondName;
      UserNameGradientTextView secondName = ViewBindings.findChildViewById(rootView, id);
      if (secondName == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so both stored references point to the
      // same view.
      return new GalvavikFragmentRankLoversViewholderBinding((ConstraintLayout) rootView, firstHead,
          firstName, rankCenterContentParent, rankHeadParent, rankHotIcon, rankHotNumber,
          rankHotParent, rankNumber, rankNumberParent, ringImageView, roomViewHolderRoot,
          secondHead, secondName);
    }
    // Converts the numeric id to its full resource name in package:type/entry form, so the message
    // identifies the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

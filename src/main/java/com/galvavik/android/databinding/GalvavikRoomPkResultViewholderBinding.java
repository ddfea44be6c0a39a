/*
 * Binds the PK result view holder layout and exposes its root plus ten views as fields. inflate
 * creates the tree and passes the root to bind. bind takes the root itself as charmViewHolderRoot,
 * then finds nine children by id in a fixed order. Any child not found stops the chain and throws
 * with its resource name, so a binding is built only when every field is filled.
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
import com.galvavik.android.views.avatar.AvatarImageView;
import com.galvavik.android.widget.UserNameGradientTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikRoomPkResultViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout charmViewHolderRoot;

  @NonNull
  public final ConstraintLayout rankCenterContentParent;

  @NonNull
  public final LibxImageView rankCoinIcon;

  @NonNull
  public final LibxTextView rankCoinNumber;

  @NonNull
  public final ConstraintLayout rankCoinParent;

  @NonNull
  public final AvatarImageView rankHead;

  @NonNull
  public final ConstraintLayout rankHeadParent;

  @NonNull
  public final UserNameGradientTextView rankName;

  @NonNull
  public final LibxTextView rankNumber;

  @NonNull
  public final ConstraintLayout rankNumberParent;

  private GalvavikRoomPkResultViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout charmViewHolderRoot,
      @NonNull ConstraintLayout rankCenterContentParent, @NonNull LibxImageView rankCoinIcon,
      @NonNull LibxTextView rankCoinNumber, @NonNull ConstraintLayout rankCoinParent,
      @NonNull AvatarImageView rankHead, @NonNull ConstraintLayout rankHeadParent,
      @NonNull UserNameGradientTextView rankName, @NonNull LibxTextView rankNumber,
      @NonNull ConstraintLayout rankNumberParent) {
    this.rootView = rootView;
    this.charmViewHolderRoot = charmViewHolderRoot;
    this.rankCenterContentParent = rankCenterContentParent;
    this.rankCoinIcon = rankCoinIcon;
    this.rankCoinNumber = rankCoinNumber;
    this.rankCoinParent = rankCoinParent;
    this.rankHead = rankHead;
    this.rankHeadParent = rankHeadParent;
    this.rankName = rankName;
    this.rankNumber = rankNumber;
    this.rankNumberParent = rankNumberParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikRoomPkResultViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikRoomPkResultViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here. Attaching is left to the addView call below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.galvavik_room_pk_result_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikRoomPkResultViewholderBinding bind(@NonNull View rootView) {
    // Tracks the id being searched, so after a break it names the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException even when every child id exists.
      ConstraintLayout charmViewHolderRoot = (ConstraintLayout) rootView;

      id = ResourceIds.rank_center_content_parent;
      // Each lookup searches under rootView by id, and a null result breaks to the error path.
      // Order matters for reporting: if rank_coin_icon and rank_name were both absent, only
      // rank_coin_icon would appear in the message.
      ConstraintLayout rankCenterContentParent = ViewBindings.findChildViewById(rootView, id);
      if (rankCenterContentParent == null) {
        break missingId;
      }

      id = ResourceIds.rank_coin_icon;
      LibxImageView rankCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankCoinIcon == null) {
        break missingId;
      }

      id = ResourceIds.rank_coin_number;
      LibxTextView rankCoinNumber = ViewBindings.findChildViewById(rootView, id);
      if (rankCoinNumber == null) {
        break missingId;
      }

      id = ResourceIds.rank_coin_parent;
      ConstraintLayout rankCoinParent = ViewBindings.findChildViewById(rootView, id);
      if (rankCoinParent == null) {
        break missingId;
      }

      id = ResourceIds.rank_head;
      AvatarImageView rankHead = ViewBindings.findChildViewById(rootView, id);
      if (rankHead == null) {
        break missingId;
      }

      id = ResourceIds.rank_head_parent;
      ConstraintLayout rankHeadParent = ViewBindings.findChildViewById(rootView, id);
      if (rankHeadParent == null) {
        break missingId;
      }

      id = ResourceIds.rank_name;
      UserNameGradientTextView rankName = ViewBindings.findChildViewById(rootView, id);
      if (rankName == null) {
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

      // Reached only after all nine lookups succeed.
      return new GalvavikRoomPkResultViewholderBinding((ConstraintLayout) rootView,
          charmViewHolderRoot, rankCenterContentParent, rankCoinIcon, rankCoinNumber,
          rankCoinParent, rankHead, rankHeadParent, rankName, rankNumber, rankNumberParent);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a red-packet receive-detail row whose root is an XConstraintLayout.
 * inflate builds the tree and bind looks up seven required children in order, throwing at the
 * first missing one. Unlike the other fields, idUserInfoView is not looked up: bind takes it from
 * the root, so it and getRoot return the same object.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.widget.GenderView;
import com.galvavik.android.widget.UserNameGradientTextView;

/**
 * Binding for galvavik_item_red_packet_receive_detail. Its XConstraintLayout root is also exposed
 * as idUserInfoView.
 */
public final class GalvavikItemRedPacketReceiveDetailBinding implements ViewBinding {
  @NonNull
  private final XConstraintLayout rootView;

  @NonNull
  public final XShapeImageView idItemAvatarIv;

  @NonNull
  public final GenderView idItemGender;

  /**
   * Same object as rootView, so a change made through either reference shows in both.
   */
  @NonNull
  public final XConstraintLayout idUserInfoView;

  @NonNull
  public final XImageView ivCoin;

  @NonNull
  public final XImageView ivV;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final XTextView tvCoin;

  @NonNull
  public final UserNameGradientTextView tvName;

  private GalvavikItemRedPacketReceiveDetailBinding(@NonNull XConstraintLayout rootView,
      @NonNull XShapeImageView idItemAvatarIv, @NonNull GenderView idItemGender,
      @NonNull XConstraintLayout idUserInfoView, @NonNull XImageView ivCoin,
      @NonNull XImageView ivV, @NonNull LinearLayout llTags, @NonNull XTextView tvCoin,
      @NonNull UserNameGradientTextView tvName) {
    this.rootView = rootView;
    this.idItemAvatarIv = idItemAvatarIv;
    this.idItemGender = idItemGender;
    this.idUserInfoView = idUserInfoView;
    this.ivCoin = ivCoin;
    this.ivV = ivV;
    this.llTags = llTags;
    this.tvCoin = tvCoin;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public XConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemRedPacketReceiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemRedPacketReceiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; the addView below attaches on request and needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.galvavik_item_red_packet_receive_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemRedPacketReceiveDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Checks run avatar, gender, coin icon, ivV, tags, coin text, then name; if iv_v and ll_tags
    // are both absent, the message names iv_v.
    missingId: {
      id = ResourceIds.id_item_avatar_iv;
      XShapeImageView idItemAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (idItemAvatarIv == null) {
        break missingId;
      }

      id = ResourceIds.id_item_gender;
      GenderView idItemGender = ViewBindings.findChildViewById(rootView, id);
      if (idItemGender == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so idUserInfoView comes from a direct
      // cast; this step sets no id and cannot break, but the cast throws ClassCastException if the
      // root is another type.
      XConstraintLayout idUserInfoView = (XConstraintLayout) rootView;

      id = ResourceIds.iv_coin;
      XImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = ResourceIds.iv_v;
      XImageView ivV = ViewBindings.findChildViewById(rootView, id);
      if (ivV == null) {
        break missingId;
      }

      id = ResourceIds.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = ResourceIds.tv_coin;
      XTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      // The field tvName is filled from the id tv_name_gradient, so that is the id the layout must
      // carry; a child carrying only tv_name would lead to the throw.
      id = ResourceIds.tv_name_gradient;
      UserNameGradientTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new GalvavikItemRedPacketReceiveDetailBinding((XConstraintLayout) rootView,
          idItemAvatarIv, idItemGender, idUserInfoView, ivCoin, ivV, llTags, tvCoin, tvName);
    }
    // id still holds the failing lookup's id; getResourceName expands it to "package:id/name" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

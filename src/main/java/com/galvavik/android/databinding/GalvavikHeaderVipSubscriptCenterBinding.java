/*
 * Gives typed access to the VIP subscription header. inflate creates the tree from
 * LayoutIds.galvavik_header_vip_subscript_center, then bind finds ten required children by id and
 * passes them with the root to the private constructor. Unlike the other headers here, the root is
 * a LinearLayout, so getRoot returns that type. Instances hold view references only.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikHeaderVipSubscriptCenterBinding implements ViewBinding {
  /**
   * LinearLayout root, cast in bind, so the layout's top element must have that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LibxTextView idAppProtocolTv;

  @NonNull
  public final AvatarImageView ivAvatar;

  @NonNull
  public final ImageView ivVipSubscription;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llVipPrevilige;

  @NonNull
  public final RecyclerView recyclerViewGoods;

  @NonNull
  public final LibxTextView tvDiscount;

  /**
   * tvName and tvVipPrevilige are GradientTextView while the other text views are LibxTextView;
   * bind casts each lookup result to the declared type on assignment, so a view of another class
   * under that id fails with a ClassCastException.
   */
  @NonNull
  public final GradientTextView tvName;

  @NonNull
  public final LibxTextView tvTime;

  @NonNull
  public final GradientTextView tvVipPrevilige;

  private GalvavikHeaderVipSubscriptCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LibxTextView idAppProtocolTv, @NonNull AvatarImageView ivAvatar,
      @NonNull ImageView ivVipSubscription, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llVipPrevilige, @NonNull RecyclerView recyclerViewGoods,
      @NonNull LibxTextView tvDiscount, @NonNull GradientTextView tvName,
      @NonNull LibxTextView tvTime, @NonNull GradientTextView tvVipPrevilige) {
    this.rootView = rootView;
    this.idAppProtocolTv = idAppProtocolTv;
    this.ivAvatar = ivAvatar;
    this.ivVipSubscription = ivVipSubscription;
    this.llDiscount = llDiscount;
    this.llVipPrevilige = llVipPrevilige;
    this.recyclerViewGoods = recyclerViewGoods;
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvVipPrevilige = tvVipPrevilige;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikHeaderVipSubscriptCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikHeaderVipSubscriptCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the returned view is the layout root even when a parent is given;
    // attaching, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_header_vip_subscript_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikHeaderVipSubscriptCenterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; each sets id first, so a break carries the missing id out of the
    // block for the message below.
    missingId: {
      id = ResourceIds.id_app_protocol_tv;
      LibxTextView idAppProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (idAppProtocolTv == null) {
        break missingId;
      }

      id = ResourceIds.iv_avatar;
      AvatarImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceIds.iv_vip_subscription;
      ImageView ivVipSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSubscription == null) {
        break missingId;
      }

      id = ResourceIds.ll_discount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = ResourceIds.ll_vip_previlige;
      LinearLayout llVipPrevilige = ViewBindings.findChildViewById(rootView, id);
      if (llVipPrevilige == null) {
        break missingId;
      }

      id = ResourceIds.recycler_view_goods;
      RecyclerView recyclerViewGoods = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGoods == null) {
        break missingId;
      }

      id = ResourceIds.tv_discount;
      LibxTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      GradientTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ResourceIds.tv_time;
      LibxTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = ResourceIds.tv_vip_previlige;
      GradientTextView tvVipPrevilige = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrevilige == null) {
        break missingId;
      }

      // Only reached when all ten lookups returned non-null views.
      return new GalvavikHeaderVipSubscriptCenterBinding((LinearLayout) rootView, idAppProtocolTv,
          ivAvatar, ivVipSubscription, llDiscount, llVipPrevilige, recyclerViewGoods, tvDiscount,
          tvName, tvTime, tvVipPrevilige);
    }
    // Converts the missing id into a resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null references to the views of one inflated layout whose root is an
 * XConstraintLayout. Both inflate overloads create the view tree and pass it to bind. bind looks
 * up six children by resource id, reuses the root for a seventh reference, and only then calls the
 * private constructor. A missing child makes bind throw rather than return a partial binding.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XShapeImageView;
import com.galvavik.android.widget.GenderView;
import com.galvavik.android.widget.UserNameGradientTextView;

public final class GalvavikItemLuckBoxGiftReceiveDetailBinding implements ViewBinding {
  @NonNull
  private final XConstraintLayout rootView;

  @NonNull
  public final XShapeImageView idItemAvatarIv;

  @NonNull
  public final GenderView idItemGender;

  /**
   * bind does not search for this view: it assigns the root itself, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final XConstraintLayout idUserInfoView;

  @NonNull
  public final XImageView ivV;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UserNameGradientTextView tvName;

  private GalvavikItemLuckBoxGiftReceiveDetailBinding(@NonNull XConstraintLayout rootView,
      @NonNull XShapeImageView idItemAvatarIv, @NonNull GenderView idItemGender,
      @NonNull XConstraintLayout idUserInfoView, @NonNull XImageView ivV,
      @NonNull LinearLayout llTags, @NonNull RecyclerView recyclerView,
      @NonNull UserNameGradientTextView tvName) {
    this.rootView = rootView;
    this.idItemAvatarIv = idItemAvatarIv;
    this.idItemGender = idItemGender;
    this.idUserInfoView = idUserInfoView;
    this.ivV = ivV;
    this.llTags = llTags;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public XConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemLuckBoxGiftReceiveDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemLuckBoxGiftReceiveDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params for the
    // root; attaching is always left to the check below.
    View root = inflater.inflate(LayoutIds.galvavik_item_luck_box_gift_receive_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemLuckBoxGiftReceiveDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here before searching. After a break, id therefore names the first
    // missing view in lookup order.
    int id;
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

      // The root is cast, not searched for, so a root of another type fails here with
      // ClassCastException rather than the missing-view error.
      XConstraintLayout idUserInfoView = (XConstraintLayout) rootView;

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

      id = ResourceIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      UserNameGradientTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new GalvavikItemLuckBoxGiftReceiveDetailBinding((XConstraintLayout) rootView,
          idItemAvatarIv, idItemGender, idUserInfoView, ivV, llTags, recyclerView, tvName);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

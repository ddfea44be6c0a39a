/*
 * Binds the agency-detail member item layout. inflate builds it from
 * LayoutIds.galvavik_item_agency_detail_member, and bind fetches three required children (an
 * AvatarImageView, an ImageView and a LibxTextView) into public fields. If any of them is missing,
 * bind throws instead of returning a partial binding.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.avatar.AvatarImageView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemAgencyDetailMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarImageView ivHead;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final LibxTextView tvName;

  /**
   * Called only from bind after all three lookups succeeded.
   */
  private GalvavikItemAgencyDetailMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarImageView ivHead, @NonNull ImageView ivTag, @NonNull LibxTextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivTag = ivTag;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemAgencyDetailMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemAgencyDetailMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches, so the returned view is always the item's root; when
    // attachToParent is true it is added to parent afterwards, which then must not be null.
    View root = inflater.inflate(LayoutIds.galvavik_item_agency_detail_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemAgencyDetailMemberBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view, checked in the
    // order iv_head, iv_tag, tv_name.
    missingId: {
      id = ResourceIds.iv_head;
      AvatarImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = ResourceIds.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      LibxTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout.
      return new GalvavikItemAgencyDetailMemberBinding((ConstraintLayout) rootView, ivHead, ivTag,
          tvName);
    }
    // Turns the missing id into its resource name, so a missing iv_tag yields a message ending in
    // id/iv_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

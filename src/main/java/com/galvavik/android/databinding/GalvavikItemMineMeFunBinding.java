/*
 * Binds a layout with a ConstraintLayout root and seven required children: a count view, two
 * images, an avatar with a cover, a small dot view, an animation view and a text. inflate builds
 * the tree and hands it to bind. bind searches the children in a fixed order and stops at the
 * first one it cannot find, turning that id into a NullPointerException message. Only a complete
 * set of views reaches the private constructor.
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
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.widget.ui.view.TipsCountView;

import libx.android.design.core.featuring.LibxTextView;

import org.libpag.PAGImageView;

public final class GalvavikItemMineMeFunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TipsCountView idUnReadCount;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AvatarImageView ivIconAvtar;

  @NonNull
  public final XImageView ivIconAvtarCover;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View ivRedPoint;

  @NonNull
  public final PAGImageView pagView;

  @NonNull
  public final LibxTextView tvName;

  private GalvavikItemMineMeFunBinding(@NonNull ConstraintLayout rootView,
      @NonNull TipsCountView idUnReadCount, @NonNull ImageView ivIcon,
      @NonNull AvatarImageView ivIconAvtar, @NonNull XImageView ivIconAvtarCover,
      @NonNull View ivRedPoint, @NonNull PAGImageView pagView, @NonNull LibxTextView tvName) {
    this.rootView = rootView;
    this.idUnReadCount = idUnReadCount;
    this.ivIcon = ivIcon;
    this.ivIconAvtar = ivIconAvtar;
    this.ivIconAvtarCover = ivIconAvtarCover;
    this.ivRedPoint = ivRedPoint;
    this.pagView = pagView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemMineMeFunBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container-derived layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemMineMeFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. That way inflate returns the layout's own root, which
    // bind expects, and not the parent.
    View root = inflater.inflate(LayoutIds.galvavik_item_mine_me_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemMineMeFunBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the error path after the block can name it.
    int id;
    missingId: {
      id = ResourceIds.id_un_read_count;
      TipsCountView idUnReadCount = ViewBindings.findChildViewById(rootView, id);
      if (idUnReadCount == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon;
      // findChildViewById is generic. A view found with this id but of another class fails with
      // ClassCastException at this assignment.
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon_avtar;
      AvatarImageView ivIconAvtar = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAvtar == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon_avtar_cover;
      XImageView ivIconAvtarCover = ViewBindings.findChildViewById(rootView, id);
      if (ivIconAvtarCover == null) {
        break missingId;
      }

      id = ResourceIds.iv_red_point;
      // The only lookup typed as View, so it cannot fail on class, only on absence.
      View ivRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPoint == null) {
        break missingId;
      }

      id = ResourceIds.pag_view;
      PAGImageView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      LibxTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast happens last, after every child lookup succeeded.
      return new GalvavikItemMineMeFunBinding((ConstraintLayout) rootView, idUnReadCount, ivIcon,
          ivIconAvtar, ivIconAvtarCover, ivRedPoint, pagView, tvName);
    }
    // Lookup order decides the message. If both iv_icon and pag_view are missing, iv_icon is
    // reported because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

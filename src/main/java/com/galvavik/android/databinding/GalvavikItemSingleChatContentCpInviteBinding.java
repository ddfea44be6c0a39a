/*
 * Inflates an item layout with a FrameLayout root and binds four required descendant views, none
 * of which is the root itself. inflate passes the new root to bind. bind looks up btn_check,
 * item_root, iv_icon and tv_des in that order. If all four are found, it casts the root and calls
 * the private constructor; otherwise it throws a NullPointerException carrying the name of the
 * first id it could not find.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XFrameLayout;
import com.galvavik.android.views.XTextView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemSingleChatContentCpInviteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final XFrameLayout btnCheck;

  /**
   * Found by the item_root id among the root's children, so it is a separate view from the
   * FrameLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final LibxFrescoImageView ivIcon;

  @NonNull
  public final XTextView tvDes;

  private GalvavikItemSingleChatContentCpInviteBinding(@NonNull FrameLayout rootView,
      @NonNull XFrameLayout btnCheck, @NonNull ConstraintLayout itemRoot,
      @NonNull LibxFrescoImageView ivIcon, @NonNull XTextView tvDes) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.itemRoot = itemRoot;
    this.ivIcon = ivIcon;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemSingleChatContentCpInviteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemSingleChatContentCpInviteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is left to the check below. The parent still
    // supplies layout params for the root.
    View root = inflater.inflate(LayoutIds.galvavik_item_single_chat_content_cp_invite, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemSingleChatContentCpInviteBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a failed lookup reports its resource name.
    int id;
    missingId: {
      // Unlike the LinearLayout bindings, nothing is cast before the lookups. The FrameLayout cast
      // comes only after all four views are found.
      id = ResourceIds.btn_check;
      XFrameLayout btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = ResourceIds.item_root;
      ConstraintLayout itemRoot = ViewBindings.findChildViewById(rootView, id);
      if (itemRoot == null) {
        break missingId;
      }

      id = ResourceIds.iv_icon;
      LibxFrescoImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.tv_des;
      XTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after every lookup
      // has succeeded.
      return new GalvavikItemSingleChatContentCpInviteBinding((FrameLayout) rootView, btnCheck,
          itemRoot, ivIcon, tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

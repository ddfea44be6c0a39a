/*
 * Binds the newbie reward item layout: an image view, three text views, and the ConstraintLayout
 * root itself. Both inflate overloads end in bind, which finds the four children in order and then
 * builds the binding. The root is exposed twice, through getRoot and through the public rootView
 * field, and both hold the same object.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemNewbieRewardBinding implements ViewBinding {
  /**
   * Named with a trailing underscore because the public field takes the name rootView; getRoot
   * returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final SimpleDraweeView ivIcon;

  /**
   * Same object as rootView_: bind passes the one root view for both, and it never looks this
   * field up by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LibxTextView tvContent;

  @NonNull
  public final LibxTextView tvName;

  @NonNull
  public final LibxTextView tvObtained;

  /**
   * Private; bind passes the root cast to ConstraintLayout as the first argument and again as the
   * third.
   */
  private GalvavikItemNewbieRewardBinding(@NonNull ConstraintLayout rootView_,
      @NonNull SimpleDraweeView ivIcon, @NonNull ConstraintLayout rootView,
      @NonNull LibxTextView tvContent, @NonNull LibxTextView tvName,
      @NonNull LibxTextView tvObtained) {
    this.rootView_ = rootView_;
    this.ivIcon = ivIcon;
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvObtained = tvObtained;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikItemNewbieRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemNewbieRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; it must be non-null when attachToParent is true,
    // or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.galvavik_item_newbie_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was attached above stays in parent.
    return bind(root);
  }

  @NonNull
  public static GalvavikItemNewbieRewardBinding bind(@NonNull View rootView) {
    // Any required child view that is missing leaves the block with its id.
    int id;
    // A missing view breaks out with its id, and success returns inside the block. iv_icon is
    // checked first, so it is reported ahead of any missing text view.
    missingId: {
      id = ResourceIds.iv_icon;
      SimpleDraweeView ivIcon = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // A plain cast rather than a lookup, so this view can never be reported as missing; a root
      // that is not a ConstraintLayout throws ClassCastException here, before the text views are
      // checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = ResourceIds.tv_content;
      LibxTextView tvContent = (LibxTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      LibxTextView tvName = (LibxTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ResourceIds.tv_obtained;
      LibxTextView tvObtained = (LibxTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvObtained == null) {
        break missingId;
      }

      return new GalvavikItemNewbieRewardBinding((ConstraintLayout) rootView, ivIcon, rootView2,
          tvContent, tvName, tvObtained);
    }
    // Turns the numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

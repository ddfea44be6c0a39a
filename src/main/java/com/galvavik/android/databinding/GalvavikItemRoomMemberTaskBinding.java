/*
 * Binds a task row: one Fresco image view and three LibxTextViews under a ConstraintLayout root.
 * Creation goes through inflate, then bind. bind finds iv_icon, tv_process, tv_tips and tv_title
 * in that order and either returns a fully filled binding or throws. Callers read the final fields
 * directly.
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

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Binding for galvavik_item_room_member_task: a ConstraintLayout root with one image and three text
 * views, all required.
 */
public final class GalvavikItemRoomMemberTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivIcon;

  @NonNull
  public final LibxTextView tvProcess;

  @NonNull
  public final LibxTextView tvTips;

  @NonNull
  public final LibxTextView tvTitle;

  private GalvavikItemRoomMemberTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxFrescoImageView ivIcon, @NonNull LibxTextView tvProcess,
      @NonNull LibxTextView tvTips, @NonNull LibxTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvProcess = tvProcess;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemRoomMemberTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached and without parent-generated layout params;
    // callers that need those params use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemRoomMemberTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the return value is the layout root; attaching is a separate
    // step.
    View root = inflater.inflate(ResourceIds2.galvavik_item_room_member_task, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemRoomMemberTaskBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor and falls through to the exception. At that
    // point id holds the failing lookup's id; for example, it is tv_tips if iv_icon and tv_process
    // were found but tv_tips was not.
    missingId: {
      id = ResourceIds.iv_icon;
      LibxFrescoImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.tv_process;
      LibxTextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = ResourceIds.tv_tips;
      LibxTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, which throws ClassCastException for a root
      // that is not a ConstraintLayout.
      return new GalvavikItemRoomMemberTaskBinding((ConstraintLayout) rootView, ivIcon, tvProcess,
          tvTips, tvTitle);
    }
    // getResourceName converts the id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

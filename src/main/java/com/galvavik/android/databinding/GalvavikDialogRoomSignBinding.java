/*
 * Binds galvavik_dialog_room_sign into direct views and two nested bindings. bind casts the root
 * first, then finds fl_content and iv_close. For each included layout it finds that layout's root
 * view by id and passes it to the layout's own bind, so the nested holders cover subtrees of this
 * one. An absent id among the four stops the walk and is reported by name.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxFrameLayout;

/**
 * Binds galvavik_dialog_room_sign. clContent and getRoot() return the same ConstraintLayout, and
 * the two included layouts are exposed as their own bindings rather than as views.
 */
public final class GalvavikDialogRoomSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LibxFrameLayout flContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final GalvavikLayoutSignListBinding viewSignList;

  @NonNull
  public final GalvavikLayoutSignRewardBinding viewSignReward;

  private GalvavikDialogRoomSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull LibxFrameLayout flContent,
      @NonNull ImageView ivClose, @NonNull GalvavikLayoutSignListBinding viewSignList,
      @NonNull GalvavikLayoutSignRewardBinding viewSignReward) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flContent = flContent;
    this.ivClose = ivClose;
    this.viewSignList = viewSignList;
    this.viewSignReward = viewSignReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogRoomSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogRoomSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView only when requested, which needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_room_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogRoomSignBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // clContent is the root itself, cast before any lookup, so a root of another type throws
      // ClassCastException at once instead of a missing-view error.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = ResourceIds.fl_content;
      LibxFrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = ResourceIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.view_sign_list;
      // Found as a plain View, so no cast happens here; the nested binding receives it as its
      // root.
      View viewSignList = ViewBindings.findChildViewById(rootView, id);
      if (viewSignList == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Any error it
      // raises passes out of this bind unchanged, without the message below.
      GalvavikLayoutSignListBinding binding_viewSignList = GalvavikLayoutSignListBinding.bind(viewSignList);

      id = ResourceIds.view_sign_reward;
      View viewSignReward = ViewBindings.findChildViewById(rootView, id);
      if (viewSignReward == null) {
        break missingId;
      }
      GalvavikLayoutSignRewardBinding binding_viewSignReward = GalvavikLayoutSignRewardBinding.bind(viewSignReward);

      // The root appears twice, as the field behind getRoot() and as clContent; both are the same
      // reference.
      return new GalvavikDialogRoomSignBinding((ConstraintLayout) rootView, clContent, flContent,
          ivClose, binding_viewSignList, binding_viewSignReward);
    }
    // id still holds the last id tried, for example ResourceIds.view_sign_reward when only the
    // reward include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the voice-room feed item layout: an included room sub-layout, a PAGImageView from the
 * libpag library, a container and two text views, all under a SimpleFeedItemView root. Both
 * inflate overloads end in bind. bind resolves the five children in a fixed order, wraps the
 * include in its own binding, and builds the object, or throws NullPointerException naming the
 * first id it could not find. All fields are final once bind returns.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.main.feed.ui.widget.SimpleFeedItemView;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XTextView;
import com.widget.ui.view.GradientTextView;

import org.libpag.PAGImageView;

public final class GalvavikItemMommentsVroomHolderBinding implements ViewBinding {
  @NonNull
  private final SimpleFeedItemView rootView;

  /**
   * Held as the include's binding, so the room views inside it are reached through its fields.
   * bind looks it up by the id include_voice_room.
   */
  @NonNull
  public final GalvavikLayoutItemMainRoomBinding includeLantaRen;

  @NonNull
  public final PAGImageView ivAnim;

  @NonNull
  public final XLinearLayout llHolderMine;

  @NonNull
  public final XTextView tvDes;

  @NonNull
  public final GradientTextView tvNow;

  /**
   * Private; bind calls it only after every lookup has succeeded.
   */
  private GalvavikItemMommentsVroomHolderBinding(@NonNull SimpleFeedItemView rootView,
      @NonNull GalvavikLayoutItemMainRoomBinding includeLantaRen, @NonNull PAGImageView ivAnim,
      @NonNull XLinearLayout llHolderMine, @NonNull XTextView tvDes,
      @NonNull GradientTextView tvNow) {
    this.rootView = rootView;
    this.includeLantaRen = includeLantaRen;
    this.ivAnim = ivAnim;
    this.llHolderMine = llHolderMine;
    this.tvDes = tvDes;
    this.tvNow = tvNow;
  }

  @Override
  @NonNull
  public SimpleFeedItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemMommentsVroomHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemMommentsVroomHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the root's layout params. If attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(LayoutIds.galvavik_item_momments_vroom_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after any attach, so a failed bind leaves the root already in parent.
    return bind(root);
  }

  @NonNull
  public static GalvavikItemMommentsVroomHolderBinding bind(@NonNull View rootView) {
    // Any required child view that is missing leaves the block with its id.
    int id;
    // Each miss breaks out with id set to the id that failed, and a full success returns inside
    // the block. The include is checked first, so if it and tv_now are both absent, the message
    // names include_voice_room.
    missingId: {
      id = ResourceIds.include_voice_room;
      View includeLantaRen = ViewBindings.findChildViewById(rootView, id);
      if (includeLantaRen == null) {
        break missingId;
      }
      // The include is found as a plain View and then wrapped by its own binding class, which
      // resolves the views inside it.
      GalvavikLayoutItemMainRoomBinding binding_includeLantaRen = GalvavikLayoutItemMainRoomBinding.bind(includeLantaRen);

      id = ResourceIds.iv_anim;
      // A view with this id that is not a PAGImageView throws ClassCastException here rather than
      // being reported as missing.
      PAGImageView ivAnim = (PAGImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAnim == null) {
        break missingId;
      }

      id = ResourceIds.ll_holder_mine;
      XLinearLayout llHolderMine = (XLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHolderMine == null) {
        break missingId;
      }

      id = ResourceIds.tv_des;
      XTextView tvDes = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = ResourceIds.tv_now;
      GradientTextView tvNow = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNow == null) {
        break missingId;
      }

      return new GalvavikItemMommentsVroomHolderBinding((SimpleFeedItemView) rootView,
          binding_includeLantaRen, ivAnim, llHolderMine, tvDes, tvNow);
    }
    // Turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

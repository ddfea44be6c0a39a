/*
 * Wraps the room voice gift header layout so callers reach its root and four child views through
 * typed final fields instead of repeated ID lookups. Both inflate overloads end in bind, which
 * also works on a view inflated elsewhere. bind resolves every required child before the private
 * constructor runs, so a built instance never holds a null field.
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
import com.galvavik.android.room.redpacket.ui.BorderTransView;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.design.recyclerview.LibxRecyclerView;

public final class GalvavikLayoutRoomVoiceGiftHeaderBinding implements ViewBinding {
  @NonNull
  private final LibxConstraintLayout rootView;

  @NonNull
  public final BorderTransView llUsers;

  @NonNull
  public final LibxRecyclerView rvUsers;

  @NonNull
  public final XTextView tvAllMic;

  @NonNull
  public final XTextView tvAllUser;

  private GalvavikLayoutRoomVoiceGiftHeaderBinding(@NonNull LibxConstraintLayout rootView,
      @NonNull BorderTransView llUsers, @NonNull LibxRecyclerView rvUsers,
      @NonNull XTextView tvAllMic, @NonNull XTextView tvAllUser) {
    this.rootView = rootView;
    this.llUsers = llUsers;
    this.rvUsers = rvUsers;
    this.tvAllMic = tvAllMic;
    this.tvAllUser = tvAllUser;
  }

  @Override
  @NonNull
  public LibxConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static GalvavikLayoutRoomVoiceGiftHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLayoutRoomVoiceGiftHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attachToRoot is false so that inflate returns
    // this layout's own root rather than the parent. Attaching is done by hand below. A true flag
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.galvavik_layout_room_voice_gift_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLayoutRoomVoiceGiftHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being checked, so on break it names the missing view. Lookups run in
    // field order, so if several are absent only the earliest is reported.
    missingId: {
      id = ResourceIds.ll_users;
      BorderTransView llUsers = ViewBindings.findChildViewById(rootView, id);
      if (llUsers == null) {
        break missingId;
      }

      id = ResourceIds.rv_users;
      LibxRecyclerView rvUsers = ViewBindings.findChildViewById(rootView, id);
      if (rvUsers == null) {
        break missingId;
      }

      id = ResourceIds.tv_all_mic;
      XTextView tvAllMic = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMic == null) {
        break missingId;
      }

      id = ResourceIds.tv_all_user;
      XTextView tvAllUser = ViewBindings.findChildViewById(rootView, id);
      if (tvAllUser == null) {
        break missingId;
      }

      // The cast needs the root to be a LibxConstraintLayout; any other root type fails with
      // ClassCastException rather than the missing-view error.
      return new GalvavikLayoutRoomVoiceGiftHeaderBinding((LibxConstraintLayout) rootView, llUsers,
          rvUsers, tvAllMic, tvAllUser);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

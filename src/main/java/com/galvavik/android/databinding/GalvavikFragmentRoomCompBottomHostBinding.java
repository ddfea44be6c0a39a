/*
 * Binds a layout to its root ConstraintLayout and seventeen child views: seven XImageView fields,
 * a LibxConstraintLayout, a LibxFrescoImageView, a TipsCountView and seven views typed only as
 * View. Both inflate overloads build the tree and pass the root to bind. bind resolves every id in
 * declaration order and constructs the binding only if all are found; otherwise it throws a
 * NullPointerException naming the first missing id. The binding keeps only final references, so it
 * stays tied to the single view tree it was built from.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XImageView;
import com.widget.ui.view.TipsCountView;

import libx.android.design.core.featuring.LibxConstraintLayout;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikFragmentRoomCompBottomHostBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind requires the passed view to be a ConstraintLayout,
   * so this field always has that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XImageView btChat;

  @NonNull
  public final XImageView btEmoji;

  @NonNull
  public final XImageView btGift;

  @NonNull
  public final XImageView btMic;

  @NonNull
  public final XImageView btMsg;

  @NonNull
  public final XImageView btTools;

  @NonNull
  public final XImageView btVoice;

  @NonNull
  public final LibxConstraintLayout clGift;

  /**
   * Declared as plain View, so the lookup accepts any view class under this id; the same holds for
   * the six other View fields.
   */
  @NonNull
  public final View idNewRed;

  @NonNull
  public final View idRed;

  @NonNull
  public final View idRingRed;

  @NonNull
  public final LibxFrescoImageView ivLatestChatAvatar;

  @NonNull
  public final View msgRight;

  @NonNull
  public final View msgTop;

  @NonNull
  public final View pointBagView;

  @NonNull
  public final View roomPkRed;

  @NonNull
  public final TipsCountView tvChatUnread;

  private GalvavikFragmentRoomCompBottomHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull XImageView btChat, @NonNull XImageView btEmoji, @NonNull XImageView btGift,
      @NonNull XImageView btMic, @NonNull XImageView btMsg, @NonNull XImageView btTools,
      @NonNull XImageView btVoice, @NonNull LibxConstraintLayout clGift, @NonNull View idNewRed,
      @NonNull View idRed, @NonNull View idRingRed, @NonNull LibxFrescoImageView ivLatestChatAvatar,
      @NonNull View msgRight, @NonNull View msgTop, @NonNull View pointBagView,
      @NonNull View roomPkRed, @NonNull TipsCountView tvChatUnread) {
    this.rootView = rootView;
    this.btChat = btChat;
    this.btEmoji = btEmoji;
    this.btGift = btGift;
    this.btMic = btMic;
    this.btMsg = btMsg;
    this.btTools = btTools;
    this.btVoice = btVoice;
    this.clGift = clGift;
    this.idNewRed = idNewRed;
    this.idRed = idRed;
    this.idRingRed = idRingRed;
    this.ivLatestChatAvatar = ivLatestChatAvatar;
    this.msgRight = msgRight;
    this.msgTop = msgTop;
    this.pointBagView = pointBagView;
    this.roomPkRed = roomPkRed;
    this.tvChatUnread = tvChatUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is inflated without parent layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static GalvavikFragmentRoomCompBottomHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentRoomCompBottomHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the returned view is the layout
    // root rather than the parent; the parent only contributes layout params.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_room_comp_bottom_host, parent, false);
    // Attaches manually only on request; attachToParent true with a null parent would call addView
    // on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Preconditions: rootView is a ConstraintLayout, and every id below resolves under it to a view
   * assignable to the declared field type.
   */
  @NonNull
  public static GalvavikFragmentRoomCompBottomHostBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // The success path returns inside this block, so falling out of it means a lookup returned
    // null.
    missingId: {
      // Lookups stop at the first miss, so order decides the report: if bt_tools and msg_top are
      // both absent, bt_tools is named because it is checked earlier.
      id = ResourceIds.bt_chat;
      XImageView btChat = ViewBindings.findChildViewById(rootView, id);
      if (btChat == null) {
        break missingId;
      }

      id = ResourceIds.bt_emoji;
      XImageView btEmoji = ViewBindings.findChildViewById(rootView, id);
      if (btEmoji == null) {
        break missingId;
      }

      id = ResourceIds.bt_gift;
      XImageView btGift = ViewBindings.findChildViewById(rootView, id);
      if (btGift == null) {
        break missingId;
      }

      id = ResourceIds.bt_mic;
      XImageView btMic = ViewBindings.findChildViewById(rootView, id);
      if (btMic == null) {
        break missingId;
      }

      id = ResourceIds.bt_msg;
      XImageView btMsg = ViewBindings.findChildViewById(rootView, id);
      if (btMsg == null) {
        break missingId;
      }

      id = ResourceIds.bt_tools;
      XImageView btTools = ViewBindings.findChildViewById(rootView, id);
      if (btTools == null) {
        break missingId;
      }

      id = ResourceIds.bt_voice;
      XImageView btVoice = ViewBindings.findChildViewById(rootView, id);
      if (btVoice == null) {
        break missingId;
      }

      id = ResourceIds.cl_gift;
      LibxConstraintLayout clGift = ViewBindings.findChildViewById(rootView, id);
      if (clGift == null) {
        break missingId;
      }

      id = ResourceIds.id_new_red;
      // For a View-typed lookup the only possible failure is absence; no class mismatch can occur,
      // unlike the XImageView lookups above, where a different class would throw
      // ClassCastException.
      View idNewRed = ViewBindings.findChildViewById(rootView, id);
      if (idNewRed == null) {
        break missingId;
      }

      id = ResourceIds.id_red;
      View idRed = ViewBindings.findChildViewById(rootView, id);
      if (idRed == null) {
        break missingId;
      }

      id = ResourceIds.id_ring_red;
      View idRingRed = ViewBindings.findChildViewById(rootView, id);
      if (idRingRed == null) {
        break missingId;
      }

      id = ResourceIds.iv_latest_chat_avatar;
      LibxFrescoImageView ivLatestChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLatestChatAvatar == null) {
        break missingId;
      }

      id = ResourceIds.msg_right;
      View msgRight = ViewBindings.findChildViewById(rootView, id);
      if (msgRight == null) {
        break missingId;
      }

      id = ResourceIds.msg_top;
      View msgTop = ViewBindings.findChildViewById(rootView, id);
      if (msgTop == null) {
        break missingId;
      }

      id = ResourceIds.point_bag_view;
      View pointBagView = ViewBindings.findChildViewById(rootView, id);
      if (pointBagView == null) {
        break missingId;
      }

      id = ResourceIds.room_pk_red;
      View roomPkRed = ViewBindings.findChildViewById(rootView, id);
      if (roomPkRed == null) {
        break missingId;
      }

      id = ResourceIds.tv_chat_unread;
      TipsCountView tvChatUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvChatUnread == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; only reached after all seventeen views were
      // found.
      return new GalvavikFragmentRoomCompBottomHostBinding((ConstraintLayout) rootView, btChat,
          btEmoji, btGift, btMic, btMsg, btTools, btVoice, clGift, idNewRed, idRed, idRingRed,
          ivLatestChatAvatar, msgRight, msgTop, pointBagView, roomPkRed, tvChatUnread);
    }
    // Converts the failed id to its full resource name; getResourceName throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

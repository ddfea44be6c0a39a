/*
 * Gives typed access to sixteen required child views of the room bottom-bar layout, together with
 * its ConstraintLayout root. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up every child by resource id in a fixed order and builds the object only when all of them are
 * present, so a constructed instance never holds a null field. The first absent id stops the
 * search and becomes a NullPointerException naming that resource.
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

public final class GalvavikFragmentRoomCompBottomViewerBinding implements ViewBinding {
  /**
   * The inflated root itself, exposed only through getRoot; it is the same object bind received,
   * cast to ConstraintLayout.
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
   * idNewRed through roomPkRed are typed as plain View, so callers get only View methods on them
   * unless they cast.
   */
  @NonNull
  public final View idNewRed;

  @NonNull
  public final View idRed;

  @NonNull
  public final View idRingRed;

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

  /**
   * Private so that instances come only from bind, which has already null-checked every argument
   * before calling this.
   */
  private GalvavikFragmentRoomCompBottomViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull XImageView btChat, @NonNull XImageView btEmoji, @NonNull XImageView btGift,
      @NonNull XImageView btMic, @NonNull XImageView btMsg, @NonNull XImageView btTools,
      @NonNull XImageView btVoice, @NonNull LibxConstraintLayout clGift, @NonNull View idNewRed,
      @NonNull View idRed, @NonNull View idRingRed, @NonNull View msgRight, @NonNull View msgTop,
      @NonNull View pointBagView, @NonNull View roomPkRed, @NonNull TipsCountView tvChatUnread) {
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
   * Inflates with no parent, so nothing is attached and the root gets its LayoutParams only from
   * whatever container the caller later adds it to.
   */
  @NonNull
  public static GalvavikFragmentRoomCompBottomViewerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikFragmentRoomCompBottomViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams of the parent's
    // type for the root without adding it. It also makes the returned view the layout root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(LayoutIds.galvavik_fragment_room_comp_bottom_viewer, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException, since parent
    // is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, freshly inflated or not; the root must
   * be a ConstraintLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static GalvavikFragmentRoomCompBottomViewerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this block, skipping the return, so control falls through
    // to the throw with id still holding the failing resource. Example: if btChat, btEmoji and
    // btGift are found but btMic is not, id equals ResourceIds.btMic at the break and the twelve
    // later views are never searched.
    missingId: {
      id = ResourceIds.btChat;
      // findChildViewById searches the root's descendants, not the root itself, and the result is
      // cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of breaking out.
      XImageView btChat = ViewBindings.findChildViewById(rootView, id);
      if (btChat == null) {
        break missingId;
      }

      id = ResourceIds.btEmoji;
      XImageView btEmoji = ViewBindings.findChildViewById(rootView, id);
      if (btEmoji == null) {
        break missingId;
      }

      id = ResourceIds.btGift;
      XImageView btGift = ViewBindings.findChildViewById(rootView, id);
      if (btGift == null) {
        break missingId;
      }

      id = ResourceIds.btMic;
      XImageView btMic = ViewBindings.findChildViewById(rootView, id);
      if (btMic == null) {
        break missingId;
      }

      id = ResourceIds.btMsg;
      XImageView btMsg = ViewBindings.findChildViewById(rootView, id);
      if (btMsg == null) {
        break missingId;
      }

      id = ResourceIds.btTools;
      XImageView btTools = ViewBindings.findChildViewById(rootView, id);
      if (btTools == null) {
        break missingId;
      }

      id = ResourceIds.btVoice;
      XImageView btVoice = ViewBindings.findChildViewById(rootView, id);
      if (btVoice == null) {
        break missingId;
      }

      id = ResourceIds.clGift;
      LibxConstraintLayout clGift = ViewBindings.findChildViewById(rootView, id);
      if (clGift == null) {
        break missingId;
      }

      id = ResourceIds.idNewRed;
      View idNewRed = ViewBindings.findChildViewById(rootView, id);
      if (idNewRed == null) {
        break missingId;
      }

      id = ResourceIds.idRed;
      View idRed = ViewBindings.findChildViewById(rootView, id);
      if (idRed == null) {
        break missingId;
      }

      id = ResourceIds.idRingRed;
      View idRingRed = ViewBindings.findChildViewById(rootView, id);
      if (idRingRed == null) {
        break missingId;
      }

      id = ResourceIds.msgRight;
      View msgRight = ViewBindings.findChildViewById(rootView, id);
      if (msgRight == null) {
        break missingId;
      }

      id = ResourceIds.msgTop;
      View msgTop = ViewBindings.findChildViewById(rootView, id);
      if (msgTop == null) {
        break missingId;
      }

      id = ResourceIds.pointBagView;
      View pointBagView = ViewBindings.findChildViewById(rootView, id);
      if (pointBagView == null) {
        break missingId;
      }

      id = ResourceIds.roomPkRed;
      View roomPkRed = ViewBindings.findChildViewById(rootView, id);
      if (roomPkRed == null) {
        break missingId;
      }

      id = ResourceIds.tvChatUnread;
      TipsCountView tvChatUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvChatUnread == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; because the root cast comes last,
      // a missing child is reported before a wrong root type.
      return new GalvavikFragmentRoomCompBottomViewerBinding((ConstraintLayout) rootView, btChat,
          btEmoji, btGift, btMic, btMsg, btTools, btVoice, clGift, idNewRed, idRed, idRingRed,
          msgRight, msgTop, pointBagView, roomPkRed, tvChatUnread);
    }
    // getResourceName yields the full package:type/entry name, and throws
    // Resources.NotFoundException instead if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

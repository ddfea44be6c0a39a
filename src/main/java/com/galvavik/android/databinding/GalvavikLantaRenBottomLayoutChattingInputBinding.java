/*
 * Holds typed references to eleven required child views of a ConstraintLayout-rooted layout: an
 * XEditText, an XImageView, a MultiStatusImageView, two ConstraintLayouts, an ImageView, three
 * LinearLayouts and two LibxTextViews. inflate inflates without attaching, optionally adds the
 * root to the parent, and hands it to bind. bind can also be called directly on a view that is
 * already inflated. It resolves each child in a fixed order and either returns a fully populated
 * holder or throws, so every public field of a returned instance is non-null.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XEditText;
import com.galvavik.android.views.XImageView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.core.multiple.MultiStatusImageView;

public final class GalvavikLantaRenBottomLayoutChattingInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XEditText idInputEditText;

  @NonNull
  public final XImageView idInputSendMsiv;

  @NonNull
  public final MultiStatusImageView idInputSwitchMsiv;

  @NonNull
  public final ConstraintLayout inputContentParentView;

  @NonNull
  public final ImageView ivOptionDanmu;

  @NonNull
  public final LinearLayout layoutDanmuType;

  @NonNull
  public final ConstraintLayout layoutInputContent;

  @NonNull
  public final LinearLayout tabAllRoom;

  @NonNull
  public final LinearLayout tabRoom;

  @NonNull
  public final LibxTextView tvAllRoomName;

  @NonNull
  public final LibxTextView tvRoomName;

  /**
   * Private, so bind is the only path that creates an instance, and it passes only views it has
   * checked for null.
   */
  private GalvavikLantaRenBottomLayoutChattingInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull XEditText idInputEditText, @NonNull XImageView idInputSendMsiv,
      @NonNull MultiStatusImageView idInputSwitchMsiv,
      @NonNull ConstraintLayout inputContentParentView, @NonNull ImageView ivOptionDanmu,
      @NonNull LinearLayout layoutDanmuType, @NonNull ConstraintLayout layoutInputContent,
      @NonNull LinearLayout tabAllRoom, @NonNull LinearLayout tabRoom,
      @NonNull LibxTextView tvAllRoomName, @NonNull LibxTextView tvRoomName) {
    this.rootView = rootView;
    this.idInputEditText = idInputEditText;
    this.idInputSendMsiv = idInputSendMsiv;
    this.idInputSwitchMsiv = idInputSwitchMsiv;
    this.inputContentParentView = inputContentParentView;
    this.ivOptionDanmu = ivOptionDanmu;
    this.layoutDanmuType = layoutDanmuType;
    this.layoutInputContent = layoutInputContent;
    this.tabAllRoom = tabAllRoom;
    this.tabRoom = tabRoom;
    this.tvAllRoomName = tvAllRoomName;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikLantaRenBottomLayoutChattingInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikLantaRenBottomLayoutChattingInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.voice_room_bottom_layout_chatting_input, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikLantaRenBottomLayoutChattingInputBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the lookup in progress, so after a failure the code below
    // the labeled block reports exactly that id.
    int id;
    // Each failed lookup breaks out of this block and skips all remaining lookups; only a full
    // pass reaches the return. For example, if id_input_edit_text and id_input_send_msiv resolve
    // but id_input_switch_msiv does not, the block ends there and the message names
    // id_input_switch_msiv.
    missingId: {
      id = ResourceIds.id_input_edit_text;
      // findChildViewById searches below the root, and its result type is taken from the local
      // variable, so a view of an unexpected class fails with ClassCastException here rather than
      // yielding null.
      XEditText idInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (idInputEditText == null) {
        break missingId;
      }

      id = ResourceIds.id_input_send_msiv;
      XImageView idInputSendMsiv = ViewBindings.findChildViewById(rootView, id);
      if (idInputSendMsiv == null) {
        break missingId;
      }

      id = ResourceIds.id_input_switch_msiv;
      MultiStatusImageView idInputSwitchMsiv = ViewBindings.findChildViewById(rootView, id);
      if (idInputSwitchMsiv == null) {
        break missingId;
      }

      id = ResourceIds.input_content_parent_view;
      ConstraintLayout inputContentParentView = ViewBindings.findChildViewById(rootView, id);
      if (inputContentParentView == null) {
        break missingId;
      }

      id = ResourceIds.iv_option_danmu;
      ImageView ivOptionDanmu = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionDanmu == null) {
        break missingId;
      }

      id = ResourceIds.layout_danmu_type;
      LinearLayout layoutDanmuType = ViewBindings.findChildViewById(rootView, id);
      if (layoutDanmuType == null) {
        break missingId;
      }

      id = ResourceIds.layout_input_content;
      ConstraintLayout layoutInputContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputContent == null) {
        break missingId;
      }

      id = ResourceIds.tab_all_room;
      LinearLayout tabAllRoom = ViewBindings.findChildViewById(rootView, id);
      if (tabAllRoom == null) {
        break missingId;
      }

      id = ResourceIds.tab_room;
      LinearLayout tabRoom = ViewBindings.findChildViewById(rootView, id);
      if (tabRoom == null) {
        break missingId;
      }

      id = ResourceIds.tv_all_room_name;
      LibxTextView tvAllRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvAllRoomName == null) {
        break missingId;
      }

      id = ResourceIds.tv_room_name;
      LibxTextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; it is cast only after every child was found.
      return new GalvavikLantaRenBottomLayoutChattingInputBinding((ConstraintLayout) rootView,
          idInputEditText, idInputSendMsiv, idInputSwitchMsiv, inputContentParentView, ivOptionDanmu,
          layoutDanmuType, layoutInputContent, tabAllRoom, tabRoom, tvAllRoomName, tvRoomName);
    }
    // Turns the numeric id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

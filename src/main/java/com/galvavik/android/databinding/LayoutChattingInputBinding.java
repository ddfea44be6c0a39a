/*
 * Wraps an inflated chat input layout and keeps direct references to its views, so callers reach
 * them without repeated lookups. Either inflate builds the view tree and hands it to bind, or a
 * caller passes an existing tree straight to bind. bind finds each required child by id and throws
 * a NullPointerException naming the first one absent, so no instance exists with a missing view.
 * The root is a ConstraintLayout and is exposed both through getRoot and as the input container
 * field.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.main.chat.ui.widget.ChatInputEditText;
import com.galvavik.android.room.bigEmoji.widget.LaoHuJIView;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;

import libx.android.design.core.featuring.LibxImageView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class LayoutChattingInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the root itself to this field rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout idInputContainerLl;

  @NonNull
  public final ChatInputEditText idInputEditText;

  @NonNull
  public final LibxImageView idInputSendIv;

  @NonNull
  public final LibxImageView idVoice;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final XImageView ivQuoteClose;

  @NonNull
  public final LaoHuJIView ivQuoteLaoHuJi;

  @NonNull
  public final LibxFrescoImageView ivQuotePic;

  @NonNull
  public final CardView quoteImgLayout;

  @NonNull
  public final ConstraintLayout quoteMsgLayout;

  @NonNull
  public final XTextView tvQuoteText;

  /**
   * Only bind calls this private constructor, and only after every lookup succeeded, so each field
   * is non-null from construction on.
   */
  private LayoutChattingInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idInputContainerLl, @NonNull ChatInputEditText idInputEditText,
      @NonNull LibxImageView idInputSendIv, @NonNull LibxImageView idVoice,
      @NonNull LinearLayout inputLayout, @NonNull XImageView ivQuoteClose,
      @NonNull LaoHuJIView ivQuoteLaoHuJi, @NonNull LibxFrescoImageView ivQuotePic,
      @NonNull CardView quoteImgLayout, @NonNull ConstraintLayout quoteMsgLayout,
      @NonNull XTextView tvQuoteText) {
    this.rootView = rootView;
    this.idInputContainerLl = idInputContainerLl;
    this.idInputEditText = idInputEditText;
    this.idInputSendIv = idInputSendIv;
    this.idVoice = idVoice;
    this.inputLayout = inputLayout;
    this.ivQuoteClose = ivQuoteClose;
    this.ivQuoteLaoHuJi = ivQuoteLaoHuJi;
    this.ivQuotePic = ivQuotePic;
    this.quoteImgLayout = quoteImgLayout;
    this.quoteMsgLayout = quoteMsgLayout;
    this.tvQuoteText = tvQuoteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChattingInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChattingInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs. Passing parent
    // still lets the inflater give the root layout params suited to that parent.
    View root = inflater.inflate(LayoutIds.layout_chatting_input, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the root as the value handed to bind. attachToParent true
      // needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChattingInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException rather than the missing-view error.
      ConstraintLayout idInputContainerLl = (ConstraintLayout) rootView;

      // Lookups run in this fixed order, and the first absent view ends the search. If both
      // id_voice and tv_quote_text were missing, the message would name only id_voice.
      id = ResourceIds.id_input_edit_text;
      ChatInputEditText idInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (idInputEditText == null) {
        break missingId;
      }

      id = ResourceIds.id_input_send_iv;
      LibxImageView idInputSendIv = ViewBindings.findChildViewById(rootView, id);
      if (idInputSendIv == null) {
        break missingId;
      }

      id = ResourceIds.id_voice;
      LibxImageView idVoice = ViewBindings.findChildViewById(rootView, id);
      if (idVoice == null) {
        break missingId;
      }

      id = ResourceIds.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.iv_quote_close;
      XImageView ivQuoteClose = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteClose == null) {
        break missingId;
      }

      id = ResourceIds.iv_quote_lao_hu_ji;
      LaoHuJIView ivQuoteLaoHuJi = ViewBindings.findChildViewById(rootView, id);
      if (ivQuoteLaoHuJi == null) {
        break missingId;
      }

      id = ResourceIds.iv_quote_pic;
      LibxFrescoImageView ivQuotePic = ViewBindings.findChildViewById(rootView, id);
      if (ivQuotePic == null) {
        break missingId;
      }

      id = ResourceIds.quote_img_layout;
      CardView quoteImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteImgLayout == null) {
        break missingId;
      }

      id = ResourceIds.quote_msg_layout;
      ConstraintLayout quoteMsgLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteMsgLayout == null) {
        break missingId;
      }

      id = ResourceIds.tv_quote_text;
      XTextView tvQuoteText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root is cast again to fill rootView, the
      // same object as idInputContainerLl.
      return new LayoutChattingInputBinding((ConstraintLayout) rootView, idInputContainerLl,
          idInputEditText, idInputSendIv, idVoice, inputLayout, ivQuoteClose, ivQuoteLaoHuJi,
          ivQuotePic, quoteImgLayout, quoteMsgLayout, tvQuoteText);
    }
    // Turns the numeric id into its full resource name for the message. This runs only after a
    // break, when id is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

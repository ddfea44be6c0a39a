/*
 * Binds the chat quote layout: a ConstraintLayout root holding a LaoHuJIView, a
 * LibxFrescoImageView inside-layout CardView, and an XTextView. inflate builds the tree and passes
 * it to bind. bind looks up the children by ID, reuses the root itself as quoteMsgLayout, and
 * builds the binding only when every lookup succeeds. As a result, quoteMsgLayout and getRoot()
 * return one and the same view.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.room.bigEmoji.widget.LaoHuJIView;
import com.galvavik.android.views.XTextView;

import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class LayoutChatMsgItemQuoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LaoHuJIView ivQuoteLaoHuJi;

  @NonNull
  public final LibxFrescoImageView ivQuotePic;

  @NonNull
  public final CardView quoteImgLayout;

  /**
   * Holds the same object as rootView, so layout changes made through this field and through
   * getRoot() act on one view.
   */
  @NonNull
  public final ConstraintLayout quoteMsgLayout;

  @NonNull
  public final XTextView tvQuoteText;

  /**
   * Private; bind is the only caller, and it has already checked the four looked-up children for
   * null.
   */
  private LayoutChatMsgItemQuoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LaoHuJIView ivQuoteLaoHuJi, @NonNull LibxFrescoImageView ivQuotePic,
      @NonNull CardView quoteImgLayout, @NonNull ConstraintLayout quoteMsgLayout,
      @NonNull XTextView tvQuoteText) {
    this.rootView = rootView;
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
  public static LayoutChatMsgItemQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMsgItemQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params here. A true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(ResourceIds2.layout_chat_msg_item_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatMsgItemQuoteBinding bind(@NonNull View rootView) {
    // When a child view is missing, id holds the ID reported in the exception.
    int id;
    // Order of checks: iv_quote_lao_hu_ji, iv_quote_pic, quote_img_layout, tv_quote_text. The
    // first one missing is reported. quoteMsgLayout needs no lookup, so it never causes a break.
    missingId: {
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

      // The root view itself is the quote message layout.
      ConstraintLayout quoteMsgLayout = (ConstraintLayout) rootView;

      // The root cast above cannot take the break path: a root of the wrong type throws
      // ClassCastException before tv_quote_text is searched, and the error message path is never
      // reached.
      id = ResourceIds.tv_quote_text;
      XTextView tvQuoteText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteText == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts yield the same reference stored in
      // rootView and quoteMsgLayout.
      return new LayoutChatMsgItemQuoteBinding((ConstraintLayout) rootView, ivQuoteLaoHuJi,
          ivQuotePic, quoteImgLayout, quoteMsgLayout, tvQuoteText);
    }
    // id still holds the ID whose lookup failed; the quote layout's own cast never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

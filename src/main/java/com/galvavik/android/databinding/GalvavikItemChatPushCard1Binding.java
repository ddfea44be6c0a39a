/*
 * Binds the four views of the galvavik_item_chat_push_card1 layout, rooted at an
 * XConstraintLayout, to final fields. inflate builds the tree and defers to bind, and bind is the
 * only way to reach the private constructor. An instance therefore exists only once all four
 * lookups succeed.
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
import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XFrescoImageView;
import com.galvavik.android.views.XGradiendView;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XTextView;

public final class GalvavikItemChatPushCard1Binding implements ViewBinding {
  @NonNull
  private final XConstraintLayout rootView;

  @NonNull
  public final XFrescoImageView ivImg;

  @NonNull
  public final XLinearLayout llPushTextImg;

  @NonNull
  public final XGradiendView tvText;

  @NonNull
  public final XTextView tvTitle;

  private GalvavikItemChatPushCard1Binding(@NonNull XConstraintLayout rootView,
      @NonNull XFrescoImageView ivImg, @NonNull XLinearLayout llPushTextImg,
      @NonNull XGradiendView tvText, @NonNull XTextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llPushTextImg = llPushTextImg;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public XConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until one adds
   * it.
   */
  @NonNull
  public static GalvavikItemChatPushCard1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatPushCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_item_chat_push_card1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatPushCard1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The first absent view in the order iv_img, ll_push_text_img, tv_text, tv_title ends the
    // block. For example, if tv_text and tv_title are both gone, only tv_text appears in the
    // error.
    missingId: {
      id = ResourceIds.iv_img;
      XFrescoImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = ResourceIds.ll_push_text_img;
      XLinearLayout llPushTextImg = ViewBindings.findChildViewById(rootView, id);
      if (llPushTextImg == null) {
        break missingId;
      }

      id = ResourceIds.tv_text;
      XGradiendView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      XTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be an XConstraintLayout. Any other root type
      // throws ClassCastException here, even when every child was found.
      return new GalvavikItemChatPushCard1Binding((XConstraintLayout) rootView, ivImg, llPushTextImg,
          tvText, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

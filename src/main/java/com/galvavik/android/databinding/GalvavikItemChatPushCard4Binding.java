/*
 * Binds the galvavik_item_chat_push_card4 layout to five typed final fields under an
 * XConstraintLayout root, among them an XLinearLayout held as llPushList. inflate builds the tree
 * and passes it to bind. bind returns a binding only when all five ids are found below the root,
 * and throws with the first missing id otherwise.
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

public final class GalvavikItemChatPushCard4Binding implements ViewBinding {
  @NonNull
  private final XConstraintLayout rootView;

  @NonNull
  public final XFrescoImageView ivImg;

  /**
   * Typed as XLinearLayout, the class bind's lookup assigns it as. Like every field, it is final
   * and set once in the constructor.
   */
  @NonNull
  public final XLinearLayout llPushList;

  @NonNull
  public final XConstraintLayout llPushTextImg;

  @NonNull
  public final XGradiendView tvText;

  @NonNull
  public final XTextView tvTitle;

  private GalvavikItemChatPushCard4Binding(@NonNull XConstraintLayout rootView,
      @NonNull XFrescoImageView ivImg, @NonNull XLinearLayout llPushList,
      @NonNull XConstraintLayout llPushTextImg, @NonNull XGradiendView tvText,
      @NonNull XTextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llPushList = llPushList;
    this.llPushTextImg = llPushTextImg;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public XConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatPushCard4Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatPushCard4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavik_item_chat_push_card4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatPushCard4Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Checks run iv_img, ll_push_list, ll_push_text_img, tv_text, tv_title. For example, if only
    // ll_push_list and tv_title are absent, the break at ll_push_list means the message names it
    // and tv_title is never looked up.
    missingId: {
      id = ResourceIds.iv_img;
      XFrescoImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = ResourceIds.ll_push_list;
      XLinearLayout llPushList = ViewBindings.findChildViewById(rootView, id);
      if (llPushList == null) {
        break missingId;
      }

      id = ResourceIds.ll_push_text_img;
      XConstraintLayout llPushTextImg = ViewBindings.findChildViewById(rootView, id);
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

      // Requires the bound view itself to be an XConstraintLayout; a different root class throws
      // ClassCastException here.
      return new GalvavikItemChatPushCard4Binding((XConstraintLayout) rootView, ivImg, llPushList,
          llPushTextImg, tvText, tvTitle);
    }
    // id still holds the value that failed, since it is reassigned only just before each lookup.
    // getResourceName gives its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

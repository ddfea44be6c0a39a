/*
 * Binds a tip layout with a confirm button, content and title text views and an image, under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind resolves the
 * four child views by ID and throws, naming the first one that is absent. The root is held twice:
 * privately as rootLayout, which getRoot returns, and publicly as the rootView field.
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

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XLibxTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogReplyAwardRulesTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final XLibxTextView idButtonConfirm;

  @NonNull
  public final LibxTextView idContent;

  @NonNull
  public final LibxTextView idTitle;

  @NonNull
  public final ImageView ivImgDiamond;

  /**
   * Callers can use this field and getRoot() interchangeably, because bind passes one object for
   * both.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private GalvavikDialogReplyAwardRulesTipBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull XLibxTextView idButtonConfirm, @NonNull LibxTextView idContent,
      @NonNull LibxTextView idTitle, @NonNull ImageView ivImgDiamond,
      @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.idButtonConfirm = idButtonConfirm;
    this.idContent = idContent;
    this.idTitle = idTitle;
    this.ivImgDiamond = ivImgDiamond;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GalvavikDialogReplyAwardRulesTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogReplyAwardRulesTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, with parent used only for layout params; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.galvavik_dialog_reply_award_rules_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogReplyAwardRulesTipBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so that the error path can name the view that was missing.
    missingId: {
      id = ResourceIds.id_button_confirm;
      XLibxTextView idButtonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (idButtonConfirm == null) {
        break missingId;
      }

      id = ResourceIds.id_content;
      LibxTextView idContent = ViewBindings.findChildViewById(rootView, id);
      if (idContent == null) {
        break missingId;
      }

      id = ResourceIds.id_title;
      LibxTextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      id = ResourceIds.iv_img_diamond;
      // This is the last child lookup; the root is cast below only once it succeeds.
      ImageView ivImgDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivImgDiamond == null) {
        break missingId;
      }

      // The root layout is bound both as the root and as the rootView field.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new GalvavikDialogReplyAwardRulesTipBinding(rootLayout,
          idButtonConfirm, idContent, idTitle, ivImgDiamond, rootLayout);
    }
    // The root needs no lookup, so only the four child IDs can reach this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

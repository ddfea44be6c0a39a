/*
 * Holds references for a dialog with cancel and confirm text buttons, content and title text, and
 * a tips row made of a LinearLayout, an arrow image and a GradientTextView. Its root
 * ConstraintLayout is reachable twice: through getRoot via the private field, and as the public
 * rootView field. bind sets both to the same object. The inflate overloads inflate the layout and
 * pass it to bind, which looks up seven children in a fixed order and throws on the first one
 * missing.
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
import com.galvavik.android.views.XLibxTextView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogAppExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final XLibxTextView idButtonCancel;

  @NonNull
  public final XLibxTextView idButtonConfirm;

  @NonNull
  public final LibxTextView idContent;

  @NonNull
  public final LibxTextView idTitle;

  @NonNull
  public final ImageView ivTipsArrow;

  @NonNull
  public final LinearLayout llTips;

  /**
   * Identical to the object getRoot returns, so any property set through it affects the whole
   * dialog root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GradientTextView tvTips;

  private GalvavikDialogAppExitBinding(@NonNull ConstraintLayout rootView_,
      @NonNull XLibxTextView idButtonCancel, @NonNull XLibxTextView idButtonConfirm,
      @NonNull LibxTextView idContent, @NonNull LibxTextView idTitle, @NonNull ImageView ivTipsArrow,
      @NonNull LinearLayout llTips, @NonNull ConstraintLayout rootView,
      @NonNull GradientTextView tvTips) {
    this.rootView_ = rootView_;
    this.idButtonCancel = idButtonCancel;
    this.idButtonConfirm = idButtonConfirm;
    this.idContent = idContent;
    this.idTitle = idTitle;
    this.ivTipsArrow = ivTipsArrow;
    this.llTips = llTips;
    this.rootView = rootView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikDialogAppExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogAppExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params; the view is attached in the next step if
    // asked, which dereferences parent.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_app_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogAppExitBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow a fixed order with id updated before each one, so on a break id holds exactly
    // the first missing child's id. For example, if ll_tips is absent, the message names ll_tips
    // even if tv_tips is absent too.
    missingId: {
      id = ResourceIds.id_button_cancel;
      XLibxTextView idButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (idButtonCancel == null) {
        break missingId;
      }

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

      id = ResourceIds.iv_tips_arrow;
      ImageView ivTipsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsArrow == null) {
        break missingId;
      }

      id = ResourceIds.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      // The root layout itself is exposed as the public rootView field
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = ResourceIds.tv_tips;
      GradientTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast twice, once for the private root and once, via rootLayout, for the public
      // field; a root that is not a ConstraintLayout throws ClassCastException.
      return new GalvavikDialogAppExitBinding((ConstraintLayout) rootView, idButtonCancel,
          idButtonConfirm, idContent, idTitle, ivTipsArrow, llTips, rootLayout, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the forbidtalk filter layout and binds its root FrameLayout and five required children:
 * a confirm XLibxTextView, a top line image, an option LinearLayout, and content and title text
 * views. bind checks each id in turn and throws on the first one missing; the root itself is cast
 * rather than looked up. The binding exposes the root twice, privately as rootView_ for getRoot
 * and publicly as rootView, and both hold the same object.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XLibxTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikDialogForbidtalkFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final XLibxTextView btConfirm;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final LinearLayout llOption;

  /**
   * Same object as rootView_ and getRoot(). It comes from the cast of the bound view, not from an
   * id lookup.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LibxTextView tvContent;

  @NonNull
  public final LibxTextView tvTitle;

  private GalvavikDialogForbidtalkFilterBinding(@NonNull FrameLayout rootView_,
      @NonNull XLibxTextView btConfirm, @NonNull ImageView lineTop,
      @NonNull LinearLayout llOption, @NonNull FrameLayout rootView,
      @NonNull LibxTextView tvContent, @NonNull LibxTextView tvTitle) {
    this.rootView_ = rootView_;
    this.btConfirm = btConfirm;
    this.lineTop = lineTop;
    this.llOption = llOption;
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GalvavikDialogForbidtalkFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogForbidtalkFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself. addView then attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_dialog_forbidtalk_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogForbidtalkFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.bt_confirm;
      XLibxTextView btConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btConfirm == null) {
        break missingId;
      }

      id = ResourceIds.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.ll_option;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById skips the view it is
      // called on. The cast happens before the remaining lookups, so a root that is not a
      // FrameLayout fails with ClassCastException before tv_content is checked.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = ResourceIds.tv_content;
      LibxTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      LibxTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GalvavikDialogForbidtalkFilterBinding((FrameLayout) rootView, btConfirm, lineTop,
          llOption, rootView_, tvContent, tvTitle);
    }
    // For example, if ll_option is missing, id holds ll_option here and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

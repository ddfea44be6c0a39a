/*
 * Binds a FrameLayout-rooted dialog layout to its switch, click target, picture, divider, switch
 * row and three text views, plus a second reference to the root itself. The inflate overloads
 * create the hierarchy and hand it to bind. bind performs nine child lookups in field order and
 * builds the binding only if all nine succeed; otherwise it throws a NullPointerException with the
 * readable name of the first missing ID. Because rootContent is the root cast rather than a
 * looked-up child, it can never be the missing view, and it always refers to the same object as
 * getRoot.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceLayouts;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XTextView;
import com.widget.ui.view.MixSwitchCompat;

import libx.android.design.core.clipping.RoundedClipFrameLayout;
import libx.android.design.core.featuring.LibxImageView;

public final class GalvavikDialogSettingSwitchBinding implements ViewBinding {
  /**
   * The private root, returned by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MixSwitchCompat btnSwitch;

  @NonNull
  public final View clickView;

  @NonNull
  public final LibxImageView ivPicture;

  @NonNull
  public final XImageView lineTop;

  @NonNull
  public final RoundedClipFrameLayout llImage;

  @NonNull
  public final XLinearLayout llSwitch;

  /**
   * Not a descendant lookup: bind assigns the root view itself here, so rootContent and getRoot
   * return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout rootContent;

  @NonNull
  public final XTextView tvMsg;

  @NonNull
  public final XTextView tvSwitch;

  @NonNull
  public final XTextView tvTitle;

  /**
   * Private so construction goes through bind, where every view has been found. rootContent is
   * passed separately even though it equals rootView.
   */
  private GalvavikDialogSettingSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull MixSwitchCompat btnSwitch, @NonNull View clickView,
      @NonNull LibxImageView ivPicture, @NonNull XImageView lineTop,
      @NonNull RoundedClipFrameLayout llImage, @NonNull XLinearLayout llSwitch,
      @NonNull FrameLayout rootContent, @NonNull XTextView tvMsg, @NonNull XTextView tvSwitch,
      @NonNull XTextView tvTitle) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.clickView = clickView;
    this.ivPicture = ivPicture;
    this.lineTop = lineTop;
    this.llImage = llImage;
    this.llSwitch = llSwitch;
    this.rootContent = rootContent;
    this.tvMsg = tvMsg;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikDialogSettingSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikDialogSettingSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent, if given, only informs the root's layout
    // parameters, and attaching happens below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(ResourceLayouts.galvavik_dialog_setting_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikDialogSettingSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup sets id first so that a failed check leaves the right ID for the error
      // message. For example, if ll_image is absent, id stays at ll_image when the block is left.
      id = ResourceIds.btn_switch;
      MixSwitchCompat btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = ResourceIds.click_view;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = ResourceIds.iv_picture;
      LibxImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = ResourceIds.line_top;
      XImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = ResourceIds.ll_image;
      RoundedClipFrameLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = ResourceIds.ll_switch;
      XLinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      // The root is reused rather than searched for, so no null check or break is needed. A root
      // that is not a FrameLayout fails here with ClassCastException before the remaining lookups
      // run.
      FrameLayout rootContent = (FrameLayout) rootView;

      id = ResourceIds.tv_msg;
      XTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = ResourceIds.tv_switch;
      XTextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      XTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; at this point it is the same instance
      // already stored in rootContent.
      return new GalvavikDialogSettingSwitchBinding((FrameLayout) rootView, btnSwitch, clickView,
          ivPicture, lineTop, llImage, llSwitch, rootContent, tvMsg, tvSwitch, tvTitle);
    }
    // Turns the last assigned id into a package:id/entry style name so the exception identifies
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a screen layout with a ConstraintLayout root holding a toolbar, several FrameLayout
 * containers, a LinearLayout, a RadiusCardView and a plain background view. It also holds an
 * included error layout, wrapped in its own LayoutLoadNetworkErrorBinding. Either inflate overload
 * inflates ResourceIds2.activity_webview and hands the result to bind, which looks up each child
 * in turn and builds the binding only when all eight are found. The root is reachable twice,
 * through getRoot and through the public rootView field, and both hold the same object.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.RadiusCardView;

import libx.android.design.toolbar.LibxToolbar;

public final class ActivityWebviewBinding implements ViewBinding {
  /**
   * Backs getRoot; bind passes the same cast root here as it does to the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final View backgroundTemp;

  @NonNull
  public final FrameLayout fullScreenContent;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final FrameLayout idLoadPb;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RadiusCardView rootCardView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout webViewContent;

  /**
   * Holds the nested binding, not the raw view, so callers reach the included layout's children
   * through it.
   */
  @NonNull
  public final LayoutLoadNetworkErrorBinding webviewFailedLv;

  private ActivityWebviewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull View backgroundTemp, @NonNull FrameLayout fullScreenContent,
      @NonNull LibxToolbar idFixedToolbar, @NonNull FrameLayout idLoadPb,
      @NonNull LinearLayout llContent, @NonNull RadiusCardView rootCardView,
      @NonNull ConstraintLayout rootView, @NonNull FrameLayout webViewContent,
      @NonNull LayoutLoadNetworkErrorBinding webviewFailedLv) {
    this.rootView_ = rootView_;
    this.backgroundTemp = backgroundTemp;
    this.fullScreenContent = fullScreenContent;
    this.idFixedToolbar = idFixedToolbar;
    this.idLoadPb = idLoadPb;
    this.llContent = llContent;
    this.rootCardView = rootCardView;
    this.rootView = rootView;
    this.webViewContent = webViewContent;
    this.webviewFailedLv = webviewFailedLv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only shapes layout params because inflation never attaches. Attaching
   * happens through addView and needs a non-null parent.
   */
  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(ResourceIds2.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = ResourceIds.background_temp;
      View backgroundTemp = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTemp == null) {
        break missingId;
      }

      id = ResourceIds.full_screen_content;
      FrameLayout fullScreenContent = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenContent == null) {
        break missingId;
      }

      id = ResourceIds.id_fixed_toolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.id_load_pb;
      FrameLayout idLoadPb = ViewBindings.findChildViewById(rootView, id);
      if (idLoadPb == null) {
        break missingId;
      }

      id = ResourceIds.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = ResourceIds.root_card_view;
      RadiusCardView rootCardView = ViewBindings.findChildViewById(rootView, id);
      if (rootCardView == null) {
        break missingId;
      }

      // This cast runs before the last two lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException even if web_view_content or webview_failed_lv is also missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = ResourceIds.web_view_content;
      FrameLayout webViewContent = ViewBindings.findChildViewById(rootView, id);
      if (webViewContent == null) {
        break missingId;
      }

      id = ResourceIds.webview_failed_lv;
      View webviewFailedLv = ViewBindings.findChildViewById(rootView, id);
      if (webviewFailedLv == null) {
        break missingId;
      }
      // Anything the nested bind throws for the included layout's own children passes straight out
      // of this method, not through the missing-id message below.
      LayoutLoadNetworkErrorBinding binding_webviewFailedLv = LayoutLoadNetworkErrorBinding.bind(webviewFailedLv);

      return new ActivityWebviewBinding((ConstraintLayout) rootView, backgroundTemp,
          fullScreenContent, idFixedToolbar, idLoadPb, llContent, rootCardView, rootView_,
          webViewContent, binding_webviewFailedLv);
    }
    // id holds the last id tried, so the message names the first view absent in lookup order;
    // getResourceName gives the full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout ResourceIds2.galvavik_activity_type_feeds, whose root is an XFrameLayout, to
 * six child views found by id. Callers either inflate through one of the overloads, which hand the
 * inflated root to bind, or call bind on an existing view. bind builds the instance only when
 * every view exists. Otherwise it throws a NullPointerException naming the first absent id.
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
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XFrameLayout;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XTextView;
import com.widget.ui.view.GradientTextView;

public final class GalvavikActivityTypeFeedsBinding implements ViewBinding {
  /**
   * getRoot returns this with its XFrameLayout type rather than as a plain View.
   */
  @NonNull
  private final XFrameLayout rootView;

  /**
   * Same XFrameLayout type as the root, but a separate child looked up under fl_container.
   */
  @NonNull
  public final XFrameLayout flContainer;

  @NonNull
  public final FrameLayout flEffect;

  @NonNull
  public final XImageView ivTopLogo;

  @NonNull
  public final XLinearLayout llTheme;

  @NonNull
  public final GradientTextView tvTheme;

  @NonNull
  public final XTextView tvTitle;

  /**
   * Private, so bind is the only way to build one and every field is non-null.
   */
  private GalvavikActivityTypeFeedsBinding(@NonNull XFrameLayout rootView,
      @NonNull XFrameLayout flContainer, @NonNull FrameLayout flEffect,
      @NonNull XImageView ivTopLogo, @NonNull XLinearLayout llTheme,
      @NonNull GradientTextView tvTheme, @NonNull XTextView tvTitle) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.flEffect = flEffect;
    this.ivTopLogo = ivTopLogo;
    this.llTheme = llTheme;
    this.tvTheme = tvTheme;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public XFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityTypeFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityTypeFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent. Attaching is done below, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.galvavik_activity_type_feeds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityTypeFeedsBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first view not found, for
    // example fl_effect if only that one is absent.
    missingId: {
      id = ResourceIds.fl_container;
      XFrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = ResourceIds.fl_effect;
      FrameLayout flEffect = ViewBindings.findChildViewById(rootView, id);
      if (flEffect == null) {
        break missingId;
      }

      id = ResourceIds.iv_top_logo;
      XImageView ivTopLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLogo == null) {
        break missingId;
      }

      id = ResourceIds.ll_theme;
      XLinearLayout llTheme = ViewBindings.findChildViewById(rootView, id);
      if (llTheme == null) {
        break missingId;
      }

      id = ResourceIds.tv_theme;
      GradientTextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = ResourceIds.tv_title;
      XTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be an XFrameLayout; otherwise it throws ClassCastException.
      return new GalvavikActivityTypeFeedsBinding((XFrameLayout) rootView, flContainer, flEffect,
          ivTopLogo, llTheme, tvTheme, tvTitle);
    }
    // Reached only via a break. getResourceName resolves the numeric id to its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the system-message chat item in a typed holder. inflate builds the layout, attaches it
 * when asked, and passes the root to bind. bind requires an image, a container and a text view, in
 * that order, and throws naming the first one absent. It then casts the root to RelativeLayout to
 * build the instance.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Binding for galvavik_item_chat_system. The root must be a RelativeLayout holding iv_system,
 * ll_container and tv_system.
 */
public final class GalvavikItemChatSystemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivSystem;

  @NonNull
  public final LibxLinearLayout llContainer;

  @NonNull
  public final LibxTextView tvSystem;

  /**
   * Private, so construction happens only in bind, after all three lookups succeed.
   */
  private GalvavikItemChatSystemBinding(@NonNull RelativeLayout rootView,
      @NonNull LibxFrescoImageView ivSystem, @NonNull LibxLinearLayout llContainer,
      @NonNull LibxTextView tvSystem) {
    this.rootView = rootView;
    this.ivSystem = ivSystem;
    this.llContainer = llContainer;
    this.tvSystem = tvSystem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemChatSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated root is returned for bind, and parent is used only for
    // its layout params.
    View root = inflater.inflate(LayoutIds.galvavik_item_chat_system, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatSystemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the message after the block names the view that was not
    // found.
    int id;
    missingId: {
      id = ResourceIds.iv_system;
      // The assignment casts the found view, so an iv_system that is not a LibxFrescoImageView
      // throws ClassCastException rather than breaking out.
      LibxFrescoImageView ivSystem = ViewBindings.findChildViewById(rootView, id);
      if (ivSystem == null) {
        break missingId;
      }

      id = ResourceIds.ll_container;
      LibxLinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = ResourceIds.tv_system;
      LibxTextView tvSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvSystem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new GalvavikItemChatSystemBinding((RelativeLayout) rootView, ivSystem, llContainer,
          tvSystem);
    }
    // Example: if ll_container is absent, the message ends in id/ll_container, and tv_system is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

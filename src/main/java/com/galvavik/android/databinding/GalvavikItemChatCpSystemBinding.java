/*
 * Gives typed access to the children of the galvavik_item_chat_cp_system row. inflate loads the
 * layout and delegates to bind, which checks ivSystem, llContainer and tvSystem in that order.
 * bind throws at the first one absent, naming its resource. Only after all three succeed is the
 * root cast to RelativeLayout and wrapped.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxLinearLayout;
import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

/**
 * Binds the galvavik_item_chat_cp_system layout: an image, its container and a text view, all
 * required.
 */
public final class GalvavikItemChatCpSystemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LibxFrescoImageView ivSystem;

  @NonNull
  public final LibxLinearLayout llContainer;

  @NonNull
  public final LibxTextView tvSystem;

  private GalvavikItemChatCpSystemBinding(@NonNull RelativeLayout rootView,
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
  public static GalvavikItemChatCpSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemChatCpSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException.
    View root = inflater.inflate(ResourceIds2.galvavik_item_chat_cp_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemChatCpSystemBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id at the failing lookup; for example, if only tv_system is
    // absent, the two earlier checks pass, id becomes ResourceIds.tv_system and the exception
    // names that resource.
    missingId: {
      id = ResourceIds.iv_system;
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

      return new GalvavikItemChatCpSystemBinding((RelativeLayout) rootView, ivSystem, llContainer,
          tvSystem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a store layout with three required children: a selected-state background image, a
 * StoreAndBagRoomChatBubbleView and the ConstraintLayout that holds it. The one-argument inflate
 * delegates to the three-argument overload, which inflates the layout and passes its root to bind.
 * bind resolves the children in field order and throws NullPointerException, naming the resource,
 * at the first one it cannot find.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.commercialization.ui.StoreAndBagRoomChatBubbleView;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;

import libx.android.design.core.featuring.LibxImageView;

public final class GalvavikStoreBubbleViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxImageView bubbleSelectedBgImageView;

  @NonNull
  public final StoreAndBagRoomChatBubbleView bubbleView;

  @NonNull
  public final ConstraintLayout bubbleViewParent;

  /**
   * Called only from bind once all three lookups have returned non-null.
   */
  private GalvavikStoreBubbleViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LibxImageView bubbleSelectedBgImageView,
      @NonNull StoreAndBagRoomChatBubbleView bubbleView,
      @NonNull ConstraintLayout bubbleViewParent) {
    this.rootView = rootView;
    this.bubbleSelectedBgImageView = bubbleSelectedBgImageView;
    this.bubbleView = bubbleView;
    this.bubbleViewParent = bubbleViewParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the overload below with a null parent and false, so the root is left detached.
   */
  @NonNull
  public static GalvavikStoreBubbleViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikStoreBubbleViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it always returns the inflated root, and bind
    // receives that view rather than the parent.
    View root = inflater.inflate(ResourceIds2.galvavik_store_bubble_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikStoreBubbleViewholderBinding bind(@NonNull View rootView) {
    // Lookups run as bubbleSelectedBgImageView, then bubbleView, then bubbleViewParent; if two are
    // missing, only the earlier one is reported.
    int id;
    missingId: {
      id = ResourceIds.bubbleSelectedBgImageView;
      LibxImageView bubbleSelectedBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleSelectedBgImageView == null) {
        break missingId;
      }

      id = ResourceIds.bubbleView;
      StoreAndBagRoomChatBubbleView bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = ResourceIds.bubbleViewParent;
      ConstraintLayout bubbleViewParent = ViewBindings.findChildViewById(rootView, id);
      if (bubbleViewParent == null) {
        break missingId;
      }

      return new GalvavikStoreBubbleViewholderBinding((ConstraintLayout) rootView,
          bubbleSelectedBgImageView, bubbleView, bubbleViewParent);
    }
    // getResourceName resolves id against the root's own resources, which gives the readable name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the bag bubble viewholder layout so callers reach its three child views as typed fields.
 * Either inflate builds the view tree from ResourceIds2.galvavik_bag_bubble_viewholder and passes
 * its root to bind, or a caller passes a root it already holds straight to bind. bind looks up
 * every child by id. The private constructor only ever receives the views bind found, so a binding
 * exists only for a complete layout, and getRoot hands back that same root.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.commercialization.ui.StoreAndBagRoomChatBubbleView;

import libx.android.design.core.featuring.LibxImageView;

/**
 * Holds the views of the galvavik_bag_bubble_viewholder layout. Instances come only from bind, so
 * every field is non-null once an object exists.
 */
public final class GalvavikBagBubbleViewholderBinding implements ViewBinding {
  /**
   * This is the view passed to bind, narrowed to ConstraintLayout; bind throws ClassCastException
   * when the root is any other type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LibxImageView bubbleSelectedBgImageView;

  @NonNull
  public final StoreAndBagRoomChatBubbleView bubbleView;

  @NonNull
  public final ConstraintLayout bubbleViewParent;

  private GalvavikBagBubbleViewholderBinding(@NonNull ConstraintLayout rootView,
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
   * Uses no parent and no attaching, so the root gets no LayoutParams from a container and stays
   * detached.
   */
  @NonNull
  public static GalvavikBagBubbleViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikBagBubbleViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater give the root
    // LayoutParams from parent without adding it; adding happens below, and only on request.
    View root = inflater.inflate(ResourceIds2.galvavik_bag_bubble_viewholder, parent, false);
    if (attachToParent) {
      // Adds the root with the LayoutParams set during inflation; this step needs a non-null
      // parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikBagBubbleViewholderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A break out of this labeled block skips the return and leaves id holding the lookup that
    // failed, which the throw then names.
    missingId: {
      id = ResourceIds.bubbleSelectedBgImageView;
      // findChildViewById searches below rootView's children and not rootView itself; a root that
      // is not a ViewGroup finds nothing, so this first id gets reported.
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

      return new GalvavikBagBubbleViewholderBinding((ConstraintLayout) rootView,
          bubbleSelectedBgImageView, bubbleView, bubbleViewParent);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

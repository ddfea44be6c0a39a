/*
 * Inflates the galvavik_item_group_chat_content_gift layout and holds its CardView root with five
 * required children: a Fresco image view, a Space, a GradientTextView count and two XTextViews.
 * inflate builds the tree and passes it to bind. bind finds the children one by one in a fixed
 * order. The first that is absent ends the search and is reported by resource name in a thrown
 * exception.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XFrescoImageView;
import com.galvavik.android.views.XTextView;
import com.widget.ui.view.GradientTextView;

/**
 * All fields are final. They are assigned once by the private constructor that bind calls when
 * every child was found.
 */
public final class GalvavikItemGroupChatContentGiftBinding implements ViewBinding {
  /**
   * The CardView that getRoot returns, typed as CardView so callers can use card-specific setters
   * without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final XFrescoImageView ivGift;

  /**
   * A Space from androidx.legacy. It is still required by bind even though it draws nothing.
   */
  @NonNull
  public final Space spaceGiftImg;

  @NonNull
  public final GradientTextView tvCount;

  @NonNull
  public final XTextView tvGiftRebate;

  @NonNull
  public final XTextView tvName;

  private GalvavikItemGroupChatContentGiftBinding(@NonNull CardView rootView,
      @NonNull XFrescoImageView ivGift, @NonNull Space spaceGiftImg,
      @NonNull GradientTextView tvCount, @NonNull XTextView tvGiftRebate,
      @NonNull XTextView tvName) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.spaceGiftImg = spaceGiftImg;
    this.tvCount = tvCount;
    this.tvGiftRebate = tvGiftRebate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment, so the root is returned without
   * layout params.
   */
  @NonNull
  public static GalvavikItemGroupChatContentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true with a null parent fails at addView.
   */
  @NonNull
  public static GalvavikItemGroupChatContentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater here. It happens on the next lines, so bind
    // always receives the inflated root.
    View root = inflater.inflate(ResourceIds2.galvavik_item_group_chat_content_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemGroupChatContentGiftBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup and survives the break, which lets the error path name
    // the missing view.
    int id;
    // Lookup order is iv_gift, space_gift_img, tv_count, tv_gift_rebate, tv_name. Example: with
    // tv_count and tv_name both absent, only tv_count is reported.
    missingId: {
      id = ResourceIds.iv_gift;
      XFrescoImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = ResourceIds.space_gift_img;
      Space spaceGiftImg = ViewBindings.findChildViewById(rootView, id);
      if (spaceGiftImg == null) {
        break missingId;
      }

      id = ResourceIds.tv_count;
      GradientTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = ResourceIds.tv_gift_rebate;
      XTextView tvGiftRebate = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftRebate == null) {
        break missingId;
      }

      id = ResourceIds.tv_name;
      XTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new GalvavikItemGroupChatContentGiftBinding((CardView) rootView, ivGift, spaceGiftImg,
          tvCount, tvGiftRebate, tvName);
    }
    // The resource name is resolved from the saved id only when a lookup has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

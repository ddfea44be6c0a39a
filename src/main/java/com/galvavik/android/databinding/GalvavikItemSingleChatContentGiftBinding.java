/*
 * Inflates an item layout whose root is a CardView and binds four required descendants: an image
 * view, a gradient text view and two text views. inflate forwards the root to bind, which looks up
 * iv_gift, tv_count, tv_gift_rebate and tv_name in that order. bind casts the root to CardView
 * only after all four are found, and otherwise throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.views.XFrescoImageView;
import com.galvavik.android.views.XTextView;
import com.widget.ui.view.GradientTextView;

public final class GalvavikItemSingleChatContentGiftBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final XFrescoImageView ivGift;

  @NonNull
  public final GradientTextView tvCount;

  @NonNull
  public final XTextView tvGiftRebate;

  @NonNull
  public final XTextView tvName;

  private GalvavikItemSingleChatContentGiftBinding(@NonNull CardView rootView,
      @NonNull XFrescoImageView ivGift, @NonNull GradientTextView tvCount,
      @NonNull XTextView tvGiftRebate, @NonNull XTextView tvName) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvCount = tvCount;
    this.tvGiftRebate = tvGiftRebate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView passed to the constructor, which bind got by casting the view it was
    // given.
    return rootView;
  }

  @NonNull
  public static GalvavikItemSingleChatContentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemSingleChatContentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the CardView from it. With
    // attachToRoot false, the single addView call below is the only attachment.
    View root = inflater.inflate(LayoutIds.galvavik_item_single_chat_content_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemSingleChatContentGiftBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a failed lookup reports its resource name.
    int id;
    missingId: {
      // No field here aliases the root, so the root cast waits until the constructor call.
      id = ResourceIds.iv_gift;
      XFrescoImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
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

      return new GalvavikItemSingleChatContentGiftBinding((CardView) rootView, ivGift, tvCount,
          tvGiftRebate, tvName);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

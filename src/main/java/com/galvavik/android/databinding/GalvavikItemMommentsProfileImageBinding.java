/*
 * Binds the profile image feed item, rooted in a SimpleFeedItemView, to typed fields for its photo
 * card, content frames, text views, icons and topic rows. Two children are included layouts held
 * as nested bindings, built by GalvavikLayoutCommentsBottomBinding.bind and
 * GalvavikLayoutItemSubTopicBinding.bind. inflate builds the tree from
 * ResourceIds2.galvavikItemMommentsProfileImage and passes it to bind. bind resolves each child in
 * field order and throws at the first one missing, so a constructed instance always has all
 * fourteen references set. Fields are final, so a binding stays tied to the tree it was built
 * from.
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

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.main.feed.ui.widget.SimpleFeedItemView;
import com.galvavik.android.views.XFrameLayout;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.widget.ExpandTextView;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikItemMommentsProfileImageBinding implements ViewBinding {
  @NonNull
  private final SimpleFeedItemView rootView;

  /**
   * cardPhoto and ivPhoto are stored separately. Callers can style the card container and load
   * into the image view independently.
   */
  @NonNull
  public final CardView cardPhoto;

  @NonNull
  public final XFrameLayout flBottomOption;

  @NonNull
  public final XFrameLayout flContent;

  @NonNull
  public final ExpandTextView idFeedContentTv;

  @NonNull
  public final XTextView idFeedDetailTv;

  @NonNull
  public final LibxTextView idItemPubTime2;

  /**
   * Nested binding for the comments-bottom include; its children come from that object, and its
   * root from getRoot.
   */
  @NonNull
  public final GalvavikLayoutCommentsBottomBinding includeCommentsBottom;

  @NonNull
  public final LibxFrescoImageView ivPhoto;

  @NonNull
  public final XImageView ivPin;

  @NonNull
  public final XImageView ivRecommend2;

  @NonNull
  public final XLinearLayout llHolderMine;

  /**
   * Holds the sub-topic include as a nested binding, so its root view is reached with
   * llSubTopic.getRoot().
   */
  @NonNull
  public final GalvavikLayoutItemSubTopicBinding llSubTopic;

  @NonNull
  public final XLinearLayout llTopic;

  @NonNull
  public final View viewTemp;

  private GalvavikItemMommentsProfileImageBinding(@NonNull SimpleFeedItemView rootView,
      @NonNull CardView cardPhoto, @NonNull XFrameLayout flBottomOption,
      @NonNull XFrameLayout flContent, @NonNull ExpandTextView idFeedContentTv,
      @NonNull XTextView idFeedDetailTv, @NonNull LibxTextView idItemPubTime2,
      @NonNull GalvavikLayoutCommentsBottomBinding includeCommentsBottom,
      @NonNull LibxFrescoImageView ivPhoto, @NonNull XImageView ivPin,
      @NonNull XImageView ivRecommend2, @NonNull XLinearLayout llHolderMine,
      @NonNull GalvavikLayoutItemSubTopicBinding llSubTopic, @NonNull XLinearLayout llTopic,
      @NonNull View viewTemp) {
    this.rootView = rootView;
    this.cardPhoto = cardPhoto;
    this.flBottomOption = flBottomOption;
    this.flContent = flContent;
    this.idFeedContentTv = idFeedContentTv;
    this.idFeedDetailTv = idFeedDetailTv;
    this.idItemPubTime2 = idItemPubTime2;
    this.includeCommentsBottom = includeCommentsBottom;
    this.ivPhoto = ivPhoto;
    this.ivPin = ivPin;
    this.ivRecommend2 = ivRecommend2;
    this.llHolderMine = llHolderMine;
    this.llSubTopic = llSubTopic;
    this.llTopic = llTopic;
    this.viewTemp = viewTemp;
  }

  @Override
  @NonNull
  public SimpleFeedItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemMommentsProfileImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemMommentsProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only borrows parent's layout parameters. The
    // explicit addView below then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavikItemMommentsProfileImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemMommentsProfileImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set.
    // For example, if cardPhoto is present but flBottomOption is absent, the exception names
    // flBottomOption and none of the later twelve children are looked up.
    missingId: {
      id = ResourceIds.cardPhoto;
      CardView cardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cardPhoto == null) {
        break missingId;
      }

      id = ResourceIds.flBottomOption;
      XFrameLayout flBottomOption = ViewBindings.findChildViewById(rootView, id);
      if (flBottomOption == null) {
        break missingId;
      }

      id = ResourceIds.flContent;
      XFrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = ResourceIds.idFeedContentTv;
      ExpandTextView idFeedContentTv = ViewBindings.findChildViewById(rootView, id);
      if (idFeedContentTv == null) {
        break missingId;
      }

      id = ResourceIds.idFeedDetailTv;
      XTextView idFeedDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (idFeedDetailTv == null) {
        break missingId;
      }

      id = ResourceIds.idItemPubTime2;
      LibxTextView idItemPubTime2 = ViewBindings.findChildViewById(rootView, id);
      if (idItemPubTime2 == null) {
        break missingId;
      }

      id = ResourceIds.includeCommentsBottom;
      // Found as a plain View because the include's root type belongs to the included layout. The
      // typed binding is made only after the null check.
      View includeCommentsBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeCommentsBottom == null) {
        break missingId;
      }
      // Built before ivPhoto is searched, so this nested binding exists only when the first seven
      // lookups have succeeded.
      GalvavikLayoutCommentsBottomBinding binding_includeCommentsBottom = GalvavikLayoutCommentsBottomBinding.bind(includeCommentsBottom);

      id = ResourceIds.ivPhoto;
      // ivPhoto is searched from rootView, not from cardPhoto, so the lookup does not depend on
      // where the image sits inside the card.
      LibxFrescoImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = ResourceIds.ivPin;
      XImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = ResourceIds.ivRecommend2;
      XImageView ivRecommend2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend2 == null) {
        break missingId;
      }

      id = ResourceIds.llHolderMine;
      XLinearLayout llHolderMine = ViewBindings.findChildViewById(rootView, id);
      if (llHolderMine == null) {
        break missingId;
      }

      id = ResourceIds.llSubTopic;
      View llSubTopic = ViewBindings.findChildViewById(rootView, id);
      if (llSubTopic == null) {
        break missingId;
      }
      // The raw sub-topic View is only used to build this nested binding; the constructor receives
      // the binding, not the view.
      GalvavikLayoutItemSubTopicBinding binding_llSubTopic = GalvavikLayoutItemSubTopicBinding.bind(llSubTopic);

      id = ResourceIds.llTopic;
      XLinearLayout llTopic = ViewBindings.findChildViewById(rootView, id);
      if (llTopic == null) {
        break missingId;
      }

      id = ResourceIds.viewTemp;
      View viewTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      // The cast requires the root to be a SimpleFeedItemView. Any other root type throws
      // ClassCastException here, after every child lookup succeeded.
      return new GalvavikItemMommentsProfileImageBinding((SimpleFeedItemView) rootView, cardPhoto,
          flBottomOption, flContent, idFeedContentTv, idFeedDetailTv, idItemPubTime2,
          binding_includeCommentsBottom, ivPhoto, ivPin, ivRecommend2, llHolderMine,
          binding_llSubTopic, llTopic, viewTemp);
    }
    // Reached only after a break, so id holds the first id that returned null. getResourceName
    // converts it to its package:type/entry form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

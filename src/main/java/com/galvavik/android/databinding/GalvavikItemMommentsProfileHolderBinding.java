/*
 * Binds the profile feed item layout, rooted in a SimpleFeedItemView, to typed fields so a holder
 * can fill it without repeated tree searches. Two children are included layouts. For these the
 * class stores nested bindings built by GalvavikLayoutCommentsBottomBinding.bind and
 * GalvavikLayoutItemSubTopicBinding.bind instead of the raw views. inflate produces the tree and
 * routes it to bind, which resolves every child in field order and builds the object only when
 * none is missing. Callers reach the included children through those nested bindings, not through
 * this class.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public final class GalvavikItemMommentsProfileHolderBinding implements ViewBinding {
  @NonNull
  private final SimpleFeedItemView rootView;

  @NonNull
  public final XFrameLayout flContent;

  @NonNull
  public final ExpandTextView idFeedContentTv;

  @NonNull
  public final XTextView idFeedDetailTv;

  @NonNull
  public final LibxTextView idItemPubTime2;

  /**
   * Holds a nested binding for the comments-bottom include; its child views are read from that
   * object, and its root through getRoot.
   */
  @NonNull
  public final GalvavikLayoutCommentsBottomBinding includeCommentsBottom;

  @NonNull
  public final XImageView ivPin;

  @NonNull
  public final XImageView ivRecommend2;

  @NonNull
  public final XLinearLayout llHolderMine;

  /**
   * Typed as a nested binding rather than a view, so the included layout's root is reached through
   * llSubTopic.getRoot().
   */
  @NonNull
  public final GalvavikLayoutItemSubTopicBinding llSubTopic;

  @NonNull
  public final XLinearLayout llTopic;

  @NonNull
  public final View viewTemp;

  private GalvavikItemMommentsProfileHolderBinding(@NonNull SimpleFeedItemView rootView,
      @NonNull XFrameLayout flContent, @NonNull ExpandTextView idFeedContentTv,
      @NonNull XTextView idFeedDetailTv, @NonNull LibxTextView idItemPubTime2,
      @NonNull GalvavikLayoutCommentsBottomBinding includeCommentsBottom, @NonNull XImageView ivPin,
      @NonNull XImageView ivRecommend2, @NonNull XLinearLayout llHolderMine,
      @NonNull GalvavikLayoutItemSubTopicBinding llSubTopic, @NonNull XLinearLayout llTopic,
      @NonNull View viewTemp) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.idFeedContentTv = idFeedContentTv;
    this.idFeedDetailTv = idFeedDetailTv;
    this.idItemPubTime2 = idItemPubTime2;
    this.includeCommentsBottom = includeCommentsBottom;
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
  public static GalvavikItemMommentsProfileHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemMommentsProfileHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters. Attachment is done explicitly below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.galvavikItemMommentsProfileHolder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemMommentsProfileHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup so that a break carries the failing id out. For example,
    // if flContent through idItemPubTime2 resolve but the includeCommentsBottom view is absent, id
    // equals ResourceIds.includeCommentsBottom on exit, and ivPin and every later child are never
    // looked up.
    missingId: {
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
      // The include is first found as a plain View because its concrete type is defined by the
      // included layout. Only after its presence is confirmed is it handed to the nested bind.
      View includeCommentsBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeCommentsBottom == null) {
        break missingId;
      }
      // The nested binding is built here, before ivPin is searched, so it exists only when every
      // earlier child was found.
      GalvavikLayoutCommentsBottomBinding binding_includeCommentsBottom = GalvavikLayoutCommentsBottomBinding.bind(includeCommentsBottom);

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
      // As with the comments-bottom include, the raw view is checked for null first. Only the
      // nested binding, not this View, is passed to the constructor.
      GalvavikLayoutItemSubTopicBinding binding_llSubTopic = GalvavikLayoutItemSubTopicBinding.bind(llSubTopic);

      id = ResourceIds.llTopic;
      XLinearLayout llTopic = ViewBindings.findChildViewById(rootView, id);
      if (llTopic == null) {
        break missingId;
      }

      id = ResourceIds.viewTemp;
      // viewTemp is kept as a plain View, so any view type carrying this id satisfies the lookup.
      View viewTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      // The cast assumes the layout root is a SimpleFeedItemView. A different root type throws
      // ClassCastException even though every child was found.
      return new GalvavikItemMommentsProfileHolderBinding((SimpleFeedItemView) rootView, flContent,
          idFeedContentTv, idFeedDetailTv, idItemPubTime2, binding_includeCommentsBottom, ivPin,
          ivRecommend2, llHolderMine, binding_llSubTopic, llTopic, viewTemp);
    }
    // id still names the lookup that returned null, and getResourceName converts it into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

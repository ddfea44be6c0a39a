/*
 * Binds the views of one profile feed item layout that includes an image list, so callers get
 * typed fields instead of repeated id lookups. Both inflate overloads end in bind. bind looks up
 * thirteen required children below the root in a fixed order, wraps the two included sub-layouts
 * in their own binding classes, and passes every result to the private constructor. All fields are
 * final, so a binding never changes after it is built. The root is cast to SimpleFeedItemView only
 * when the object is built, so a layout whose root has another type fails with ClassCastException
 * even if every child is present.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;
import com.galvavik.android.main.feed.ui.widget.SimpleFeedItemView;
import com.galvavik.android.views.XFrameLayout;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLinearLayout;
import com.galvavik.android.views.XTextView;
import com.galvavik.android.widget.ExpandTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemMommentsProfileImagesBinding implements ViewBinding {
  @NonNull
  private final SimpleFeedItemView rootView;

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
   * Included sub-layout, kept as its own binding rather than as a raw View, so callers reach its
   * children through that binding's typed fields.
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
   * Also an included sub-layout held as a binding: bind finds the include's root view by
   * ll_sub_topic and wraps it.
   */
  @NonNull
  public final GalvavikLayoutItemSubTopicBinding llSubTopic;

  @NonNull
  public final XLinearLayout llTopic;

  /**
   * The text variant, GalvavikItemMommentsProfileTextBinding, has no such field. It is the only
   * view this binding adds over that one.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final View viewTemp;

  /**
   * Private, so every instance comes from bind, which has already checked each argument; the
   * constructor only stores references and checks nothing itself.
   */
  private GalvavikItemMommentsProfileImagesBinding(@NonNull SimpleFeedItemView rootView,
      @NonNull XFrameLayout flBottomOption, @NonNull XFrameLayout flContent,
      @NonNull ExpandTextView idFeedContentTv, @NonNull XTextView idFeedDetailTv,
      @NonNull LibxTextView idItemPubTime2,
      @NonNull GalvavikLayoutCommentsBottomBinding includeCommentsBottom,
      @NonNull XImageView ivPin, @NonNull XImageView ivRecommend2,
      @NonNull XLinearLayout llHolderMine, @NonNull GalvavikLayoutItemSubTopicBinding llSubTopic,
      @NonNull XLinearLayout llTopic, @NonNull RecyclerView mRecyclerView,
      @NonNull View viewTemp) {
    this.rootView = rootView;
    this.flBottomOption = flBottomOption;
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
    this.mRecyclerView = mRecyclerView;
    this.viewTemp = viewTemp;
  }

  @Override
  @NonNull
  public SimpleFeedItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemMommentsProfileImagesBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemMommentsProfileImagesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // for parent's type, while the attach itself is left to the next step.
    View root = inflater.inflate(LayoutIds.galvavik_item_momments_profile_images, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required child is missing, the root is already in parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static GalvavikItemMommentsProfileImagesBinding bind(@NonNull View rootView) {
    // Any required child view that is missing leaves the block with its id.
    int id;
    // Each failed lookup breaks out with id still holding the id that failed. The success path
    // returns from inside the block, so the code after it runs only for a missing view. The order
    // of the checks decides which id is reported: if iv_pin and ll_topic are both missing, the
    // message names iv_pin because it is checked first.
    missingId: {
      id = ResourceIds.fl_bottom_option;
      // If a view with this id exists but is not an XFrameLayout, the cast throws
      // ClassCastException rather than the missing-view exception.
      XFrameLayout flBottomOption = (XFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBottomOption == null) {
        break missingId;
      }

      id = ResourceIds.fl_content;
      XFrameLayout flContent = (XFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = ResourceIds.id_feed_content_tv;
      ExpandTextView idFeedContentTv = (ExpandTextView) ViewBindings.findChildViewById(rootView, id);
      if (idFeedContentTv == null) {
        break missingId;
      }

      id = ResourceIds.id_feed_detail_tv;
      XTextView idFeedDetailTv = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (idFeedDetailTv == null) {
        break missingId;
      }

      id = ResourceIds.id_item_pub_time2;
      LibxTextView idItemPubTime2 = (LibxTextView) ViewBindings.findChildViewById(rootView, id);
      if (idItemPubTime2 == null) {
        break missingId;
      }

      id = ResourceIds.include_comments_bottom;
      View includeCommentsBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeCommentsBottom == null) {
        break missingId;
      }
      // The include is found as a plain View and then passed to its own binding class, which gives
      // typed access to the children inside it.
      GalvavikLayoutCommentsBottomBinding binding_includeCommentsBottom = GalvavikLayoutCommentsBottomBinding.bind(includeCommentsBottom);

      id = ResourceIds.iv_pin;
      XImageView ivPin = (XImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = ResourceIds.iv_recommend2;
      XImageView ivRecommend2 = (XImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecommend2 == null) {
        break missingId;
      }

      id = ResourceIds.ll_holder_mine;
      XLinearLayout llHolderMine = (XLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHolderMine == null) {
        break missingId;
      }

      id = ResourceIds.ll_sub_topic;
      View llSubTopic = ViewBindings.findChildViewById(rootView, id);
      if (llSubTopic == null) {
        break missingId;
      }
      GalvavikLayoutItemSubTopicBinding binding_llSubTopic = GalvavikLayoutItemSubTopicBinding.bind(llSubTopic);

      id = ResourceIds.ll_topic;
      XLinearLayout llTopic = (XLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTopic == null) {
        break missingId;
      }

      id = ResourceIds.m_recycler_view;
      RecyclerView mRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = ResourceIds.view_temp;
      View viewTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have succeeded; the root cast here is the last
      // point that can fail.
      return new GalvavikItemMommentsProfileImagesBinding((SimpleFeedItemView) rootView,
          flBottomOption, flContent, idFeedContentTv, idFeedDetailTv, idItemPubTime2,
          binding_includeCommentsBottom, ivPin, ivRecommend2, llHolderMine, binding_llSubTopic,
          llTopic, mRecyclerView, viewTemp);
    }
    // getResourceName turns the integer id into its full package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException from bind and, through it, from both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

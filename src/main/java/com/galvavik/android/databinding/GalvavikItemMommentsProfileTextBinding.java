/*
 * Binds the views of the text-only profile feed item layout to typed fields. Either inflate
 * overload inflates the layout and calls bind. bind looks up twelve required children in a fixed
 * order, turns the two included sub-layouts into their own bindings, and builds the object through
 * the private constructor. All fields are final once set. The root must be a SimpleFeedItemView,
 * and that cast happens only after every child has been found.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public final class GalvavikItemMommentsProfileTextBinding implements ViewBinding {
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
   * An included layout exposed as its binding, so its inner views are typed fields of that object.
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
   * Also an included layout: bind wraps the view found by ll_sub_topic in its own binding class.
   */
  @NonNull
  public final GalvavikLayoutItemSubTopicBinding llSubTopic;

  @NonNull
  public final XLinearLayout llTopic;

  @NonNull
  public final View viewTemp;

  /**
   * Private: bind is the only caller and has already made sure that no argument is null.
   */
  private GalvavikItemMommentsProfileTextBinding(@NonNull SimpleFeedItemView rootView,
      @NonNull XFrameLayout flBottomOption, @NonNull XFrameLayout flContent,
      @NonNull ExpandTextView idFeedContentTv, @NonNull XTextView idFeedDetailTv,
      @NonNull LibxTextView idItemPubTime2,
      @NonNull GalvavikLayoutCommentsBottomBinding includeCommentsBottom,
      @NonNull XImageView ivPin, @NonNull XImageView ivRecommend2,
      @NonNull XLinearLayout llHolderMine, @NonNull GalvavikLayoutItemSubTopicBinding llSubTopic,
      @NonNull XLinearLayout llTopic, @NonNull View viewTemp) {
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
    this.viewTemp = viewTemp;
  }

  @Override
  @NonNull
  public SimpleFeedItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemMommentsProfileTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemMommentsProfileTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater uses parent only to generate layout params here, because attachToRoot is
    // false; attaching is done by hand just below.
    View root = inflater.inflate(LayoutIds.galvavik_item_momments_profile_text, parent, false);
    // parent must not be null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so a root that fails binding has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static GalvavikItemMommentsProfileTextBinding bind(@NonNull View rootView) {
    // Any required child view that is missing leaves the block with its id.
    int id;
    // A failed lookup breaks out with id set to that view's id. A successful run returns inside
    // the block, so the code after it is only the failure path. Checks run top to bottom, and the
    // first missing view is the one reported: with both fl_content and view_temp absent, the
    // message names fl_content.
    missingId: {
      id = ResourceIds.fl_bottom_option;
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
      // A view with this id but a different class throws ClassCastException at this cast instead
      // of being reported as missing.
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
      // The include's root is found as a plain View and handed to its own binding, which resolves
      // the views inside it.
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

      id = ResourceIds.view_temp;
      View viewTemp = ViewBindings.findChildViewById(rootView, id);
      if (viewTemp == null) {
        break missingId;
      }

      // Only reached after all twelve lookups succeed; casting the root is the last step that can
      // fail.
      return new GalvavikItemMommentsProfileTextBinding((SimpleFeedItemView) rootView, flBottomOption,
          flContent, idFeedContentTv, idFeedDetailTv, idItemPubTime2,
          binding_includeCommentsBottom, ivPin, ivRecommend2, llHolderMine, binding_llSubTopic,
          llTopic, viewTemp);
    }
    // Converts the numeric id into its package:type/entry resource name for the message; an id
    // unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the five child views of the publish row, rooted in an XConstraintLayout,
 * so a list holder can set the time, icon and text without searching the tree each time. inflate
 * builds the tree from ResourceIds2.galvavikItemMommentsMePublishHolder and hands it to bind. bind
 * looks up each child by its ResourceIds id in a fixed order and constructs the binding only when
 * every lookup succeeds. The resulting fields are final and set once in the private constructor.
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
import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLinearLayout;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikItemMommentsMePublishHolderBinding implements ViewBinding {
  @NonNull
  private final XConstraintLayout rootView;

  @NonNull
  public final XConstraintLayout clPublish;

  @NonNull
  public final LibxTextView idItemPubTime2;

  @NonNull
  public final XImageView ivPub;

  @NonNull
  public final XLinearLayout llHolderMine;

  @NonNull
  public final GradientTextView tvPub;

  private GalvavikItemMommentsMePublishHolderBinding(@NonNull XConstraintLayout rootView,
      @NonNull XConstraintLayout clPublish, @NonNull LibxTextView idItemPubTime2,
      @NonNull XImageView ivPub, @NonNull XLinearLayout llHolderMine,
      @NonNull GradientTextView tvPub) {
    this.rootView = rootView;
    this.clPublish = clPublish;
    this.idItemPubTime2 = idItemPubTime2;
    this.ivPub = ivPub;
    this.llHolderMine = llHolderMine;
    this.tvPub = tvPub;
  }

  @Override
  @NonNull
  public XConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemMommentsMePublishHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemMommentsMePublishHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout parameters. The root is
    // attached below, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(ResourceIds2.galvavikItemMommentsMePublishHolder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikItemMommentsMePublishHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null. For example, if clPublish and
    // idItemPubTime2 are found but ivPub is not, id still holds ResourceIds.ivPub when the block
    // is left, so the exception names ivPub and llHolderMine and tvPub are never searched for.
    missingId: {
      id = ResourceIds.clPublish;
      XConstraintLayout clPublish = ViewBindings.findChildViewById(rootView, id);
      if (clPublish == null) {
        break missingId;
      }

      id = ResourceIds.idItemPubTime2;
      LibxTextView idItemPubTime2 = ViewBindings.findChildViewById(rootView, id);
      if (idItemPubTime2 == null) {
        break missingId;
      }

      id = ResourceIds.ivPub;
      XImageView ivPub = ViewBindings.findChildViewById(rootView, id);
      if (ivPub == null) {
        break missingId;
      }

      id = ResourceIds.llHolderMine;
      XLinearLayout llHolderMine = ViewBindings.findChildViewById(rootView, id);
      if (llHolderMine == null) {
        break missingId;
      }

      id = ResourceIds.tvPub;
      GradientTextView tvPub = ViewBindings.findChildViewById(rootView, id);
      if (tvPub == null) {
        break missingId;
      }

      // The cast requires the inflated root to be an XConstraintLayout; otherwise this throws
      // ClassCastException after all five children were found.
      return new GalvavikItemMommentsMePublishHolderBinding((XConstraintLayout) rootView, clPublish,
          idItemPubTime2, ivPub, llHolderMine, tvPub);
    }
    // Reached only through a break, and id is assigned before each lookup, so id is always the id
    // that came back null. getResourceName turns that number into its package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

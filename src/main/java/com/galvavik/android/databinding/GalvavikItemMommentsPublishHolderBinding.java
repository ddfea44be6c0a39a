/*
 * Binds the four required child views of the publish holder item to typed fields under an
 * XConstraintLayout root. Each inflate overload inflates the layout and calls bind. bind finds the
 * children in a fixed order and either builds the binding or throws NullPointerException naming
 * the first id it could not find.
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
import com.galvavik.android.views.XConstraintLayout;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XTextView;

public final class GalvavikItemMommentsPublishHolderBinding implements ViewBinding {
  @NonNull
  private final XConstraintLayout rootView;

  @NonNull
  public final XImageView ivArrow;

  @NonNull
  public final XImageView ivPub;

  @NonNull
  public final XTextView tvPubContent;

  @NonNull
  public final XTextView tvPubTitle;

  /**
   * Private; only bind calls it, once every view has been found.
   */
  private GalvavikItemMommentsPublishHolderBinding(@NonNull XConstraintLayout rootView,
      @NonNull XImageView ivArrow, @NonNull XImageView ivPub, @NonNull XTextView tvPubContent,
      @NonNull XTextView tvPubTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivPub = ivPub;
    this.tvPubContent = tvPubContent;
    this.tvPubTitle = tvPubTitle;
  }

  @Override
  @NonNull
  public XConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikItemMommentsPublishHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikItemMommentsPublishHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching happens below, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.galvavik_item_momments_publish_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was attached above stays in parent.
    return bind(root);
  }

  @NonNull
  public static GalvavikItemMommentsPublishHolderBinding bind(@NonNull View rootView) {
    // Any required child view that is missing leaves the block with its id.
    int id;
    // A failed lookup breaks out carrying its id; only that path reaches the throw. With iv_pub
    // and tv_pub_title both missing, iv_pub is reported because it is checked first.
    missingId: {
      id = ResourceIds.iv_arrow;
      XImageView ivArrow = (XImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = ResourceIds.iv_pub;
      XImageView ivPub = (XImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPub == null) {
        break missingId;
      }

      id = ResourceIds.tv_pub_content;
      XTextView tvPubContent = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPubContent == null) {
        break missingId;
      }

      id = ResourceIds.tv_pub_title;
      XTextView tvPubTitle = (XTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPubTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not an XConstraintLayout throws
      // ClassCastException only after all four children were found.
      return new GalvavikItemMommentsPublishHolderBinding((XConstraintLayout) rootView, ivArrow,
          ivPub, tvPubContent, tvPubTitle);
    }
    // Builds a readable package:type/entry name from the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the layout referenced by ResourceIds2.galvavikActivityMatchingVideoEnd, or wraps an
 * already inflated one, and resolves its required child views into typed final fields so callers
 * reach each view without their own lookups. Both inflate overloads end in bind, which looks up
 * every child ID in a fixed order and builds the object only after all of them are found. A
 * missing ID stops the lookups at that point and is reported as a NullPointerException that names
 * the resource, so a partly filled instance is never returned.
 */
package com.galvavik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvavik.android.ResourceIds;
import com.galvavik.android.ResourceIds2;
import com.galvavik.android.views.XImageView;
import com.galvavik.android.views.XLibxTextView;
import com.galvavik.android.views.avatar.AvatarImageView;
import com.widget.ui.view.GradientTextView;

import libx.android.design.core.featuring.LibxTextView;

public final class GalvavikActivityMatchingVideoEndBinding implements ViewBinding {
  /**
   * Root of the bound layout, exposed only through getRoot; it is typed as ConstraintLayout
   * because bind casts the root view to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clCallPrice;

  @NonNull
  public final AvatarImageView idAvatar;

  @NonNull
  public final XImageView ivClose;

  @NonNull
  public final ImageView ivImageType;

  @NonNull
  public final XImageView ivReport;

  @NonNull
  public final ConstraintLayout llTop;

  @NonNull
  public final XLibxTextView tvContinueMatch;

  @NonNull
  public final XLibxTextView tvGoChat;

  @NonNull
  public final LibxTextView tvMatchingDuration;

  @NonNull
  public final GradientTextView tvMatchingEnd;

  @NonNull
  public final LibxTextView tvMatchingName;

  @NonNull
  public final LibxTextView tvMatchingTimeTips;

  @NonNull
  public final GradientTextView tvPrice;

  @NonNull
  public final LibxTextView tvPriceStar;

  /**
   * Private so that instances come only from bind, which has already rejected every null argument;
   * that check is what backs the non-null promise on each public field.
   */
  private GalvavikActivityMatchingVideoEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clCallPrice, @NonNull AvatarImageView idAvatar,
      @NonNull XImageView ivClose, @NonNull ImageView ivImageType, @NonNull XImageView ivReport,
      @NonNull ConstraintLayout llTop, @NonNull XLibxTextView tvContinueMatch,
      @NonNull XLibxTextView tvGoChat, @NonNull LibxTextView tvMatchingDuration,
      @NonNull GradientTextView tvMatchingEnd, @NonNull LibxTextView tvMatchingName,
      @NonNull LibxTextView tvMatchingTimeTips, @NonNull GradientTextView tvPrice,
      @NonNull LibxTextView tvPriceStar) {
    this.rootView = rootView;
    this.clCallPrice = clCallPrice;
    this.idAvatar = idAvatar;
    this.ivClose = ivClose;
    this.ivImageType = ivImageType;
    this.ivReport = ivReport;
    this.llTop = llTop;
    this.tvContinueMatch = tvContinueMatch;
    this.tvGoChat = tvGoChat;
    this.tvMatchingDuration = tvMatchingDuration;
    this.tvMatchingEnd = tvMatchingEnd;
    this.tvMatchingName = tvMatchingName;
    this.tvMatchingTimeTips = tvMatchingTimeTips;
    this.tvPrice = tvPrice;
    this.tvPriceStar = tvPriceStar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityMatchingVideoEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // until the caller attaches it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalvavikActivityMatchingVideoEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater still uses parent to
    // build layout params while the returned view is always the inflated root rather than parent;
    // the addView below does the attaching.
    View root = inflater.inflate(ResourceIds2.galvavikActivityMatchingVideoEnd, parent, false);
    // Passing true together with a null parent fails on the next line with a NullPointerException,
    // because parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalvavikActivityMatchingVideoEndBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so any break out of this labeled block
    // leaves id holding exactly the first ID that was not found, which the code after the block
    // reports.
    missingId: {
      id = ResourceIds.clCallPrice;
      // The generic result is assigned to the declared type, so a view that exists under this ID
      // but has another class fails with a ClassCastException instead of reaching the null check.
      LinearLayout clCallPrice = ViewBindings.findChildViewById(rootView, id);
      if (clCallPrice == null) {
        break missingId;
      }

      id = ResourceIds.idAvatar;
      AvatarImageView idAvatar = ViewBindings.findChildViewById(rootView, id);
      if (idAvatar == null) {
        break missingId;
      }

      id = ResourceIds.ivClose;
      XImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ResourceIds.ivImageType;
      ImageView ivImageType = ViewBindings.findChildViewById(rootView, id);
      if (ivImageType == null) {
        break missingId;
      }

      id = ResourceIds.ivReport;
      XImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = ResourceIds.llTop;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = ResourceIds.tvContinueMatch;
      XLibxTextView tvContinueMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueMatch == null) {
        break missingId;
      }

      id = ResourceIds.tvGoChat;
      XLibxTextView tvGoChat = ViewBindings.findChildViewById(rootView, id);
      if (tvGoChat == null) {
        break missingId;
      }

      id = ResourceIds.tvMatchingDuration;
      LibxTextView tvMatchingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchingDuration == null) {
        break missingId;
      }

      id = ResourceIds.tvMatchingEnd;
      GradientTextView tvMatchingEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchingEnd == null) {
        break missingId;
      }

      id = ResourceIds.tvMatchingName;
      LibxTextView tvMatchingName = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchingName == null) {
        break missingId;
      }

      id = ResourceIds.tvMatchingTimeTips;
      LibxTextView tvMatchingTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchingTimeTips == null) {
        break missingId;
      }

      id = ResourceIds.tvPrice;
      GradientTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ResourceIds.tvPriceStar;
      LibxTextView tvPriceStar = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws a ClassCastException if the
      // layout's root view is not a ConstraintLayout.
      return new GalvavikActivityMatchingVideoEndBinding((ConstraintLayout) rootView, clCallPrice,
          idAvatar, ivClose, ivImageType, ivReport, llTop, tvContinueMatch, tvGoChat,
          tvMatchingDuration, tvMatchingEnd, tvMatchingName, tvMatchingTimeTips, tvPrice,
          tvPriceStar);
    }
    // Worked case: if clCallPrice through tvContinueMatch are found but tvGoChat is not, id still
    // equals ResourceIds.tvGoChat here, the message ends with its full resource name in
    // package:type/entry form, and the IDs after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view tree of layout LayoutIds.galvavikActivityMatchVoiceWait, which has a
 * ConstraintLayout root, to seven typed child references. inflate builds the tree and delegates to
 * bind. bind resolves each required child by id, then passes them all to the private constructor.
 * The first missing child aborts binding with a NullPointerException naming its resource, so every
 * public field of a returned instance refers to a real view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.galvavik.android.LayoutIds;
import com.galvavik.android.ResourceIds;

import libx.android.design.core.featuring.LibxTextView;
import libx.android.design.toolbar.LibxToolbar;
import libx.android.image.fresco.widget.LibxFrescoImageView;

public final class GalvavikActivityMatchVoiceWaitBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's root to be a ConstraintLayout,
   * otherwise a ClassCastException is thrown before any field is stored.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 banner;

  @NonNull
  public final LibxToolbar idFixedToolbar;

  @NonNull
  public final LibxFrescoImageView ivPicture;

  @NonNull
  public final FlexboxLayout labelLayout;

  @NonNull
  public final LibxTextView tvBannerIndex;

  @NonNull
  public final LibxTextView tvName;

  @NonNull
  public final LibxTextView tvWaitingTips;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private GalvavikActivityMatchVoiceWaitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 banner, @NonNull LibxToolbar idFixedToolbar,
      @NonNull LibxFrescoImageView ivPicture, @NonNull FlexboxLayout labelLayout,
      @NonNull LibxTextView tvBannerIndex, @NonNull LibxTextView tvName,
      @NonNull LibxTextView tvWaitingTips) {
    this.rootView = rootView;
    this.banner = banner;
    this.idFixedToolbar = idFixedToolbar;
    this.ivPicture = ivPicture;
    this.labelLayout = labelLayout;
    this.tvBannerIndex = tvBannerIndex;
    this.tvName = tvName;
    this.tvWaitingTips = tvWaitingTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalvavikActivityMatchVoiceWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the root is added to parent afterwards, and only when
   * attachToParent is true. A null parent with attachToParent true throws at addView.
   */
  @NonNull
  public static GalvavikActivityMatchVoiceWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.galvavikActivityMatchVoiceWait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup so that, after a break, it names the view that was missing.
   * With banner and idFixedToolbar present but ivPicture absent, id holds ResourceIds.ivPicture
   * when the block exits.
   */
  @NonNull
  public static GalvavikActivityMatchVoiceWaitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.banner;
      // The search covers the views below rootView, not rootView itself. If two views share an id,
      // the first one the search finds is bound.
      ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = ResourceIds.idFixedToolbar;
      LibxToolbar idFixedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (idFixedToolbar == null) {
        break missingId;
      }

      id = ResourceIds.ivPicture;
      LibxFrescoImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = ResourceIds.labelLayout;
      FlexboxLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = ResourceIds.tvBannerIndex;
      LibxTextView tvBannerIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerIndex == null) {
        break missingId;
      }

      id = ResourceIds.tvName;
      LibxTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = ResourceIds.tvWaitingTips;
      LibxTextView tvWaitingTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingTips == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point. The order of arguments must match the
      // constructor's parameter order, because several share the LibxTextView type and a swap
      // would still compile.
      return new GalvavikActivityMatchVoiceWaitBinding((ConstraintLayout) rootView, banner,
          idFixedToolbar, ivPicture, labelLayout, tvBannerIndex, tvName, tvWaitingTips);
    }
    // getResourceName converts the failing int id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
